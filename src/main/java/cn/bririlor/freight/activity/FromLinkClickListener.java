/*
 * Opens the dialer with the orderAreaVo's profession phone filled in, read from the activity at
 * click time; ACTION_DIAL does not place the call itself.
 */
package cn.bririlor.freight.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * 取货联系点击事件：拨打取货联系人电话
 */
final class FromLinkClickListener implements View.OnClickListener {

	private OrderAreaActivity activity;

	FromLinkClickListener(OrderAreaActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.startActivity(new Intent(Intent.ACTION_DIAL,
				Uri.parse("tel:" + activity.orderAreaVo.getProfessionPhone())));
	}
}
