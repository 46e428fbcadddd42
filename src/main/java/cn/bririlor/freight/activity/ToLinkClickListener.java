/*
 * Opens the dialer with the order's customer phone filled in, read from orderAreaVo when clicked;
 * ACTION_DIAL leaves placing the call to the user.
 */
package cn.bririlor.freight.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * 收货联系点击事件：拨打收货客户电话
 */
final class ToLinkClickListener implements View.OnClickListener {

	private OrderAreaActivity activity;

	ToLinkClickListener(OrderAreaActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.startActivity(new Intent(Intent.ACTION_DIAL,
				Uri.parse("tel:" + activity.orderAreaVo.getCustomerPhone())));
	}
}
