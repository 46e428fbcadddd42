/*
 * Back button for the area screen: on click, the HttpUtils singleton finishes every open
 * ReceivingAreaActivity. The constructor argument is ignored.
 */
package cn.bririlor.freight.activity;

import android.view.View;

import cn.bririlor.freight.api.HttpUtils;

final class ReceivingAreaBackListener implements View.OnClickListener {

	ReceivingAreaBackListener(ReceivingAreaActivity activity) {

	}

	@Override
	public final void onClick(View view) {
		HttpUtils.getInstance().finishActivitiesOfClass(
				ReceivingAreaActivity.class);
	}

}
