/*
 * Back button for the mil detail screen: a click finishes every open ReceivingMilActivity through
 * the HttpUtils singleton.
 */
package cn.bririlor.freight.activity;

import android.view.View;

import cn.bririlor.freight.api.HttpUtils;

final class ReceivingMilBackListener implements View.OnClickListener {

	ReceivingMilBackListener(ReceivingMilActivity activity) {

	}

	@Override
	public final void onClick(View view) {
		HttpUtils.getInstance().finishActivitiesOfClass(ReceivingMilActivity.class);
	}

}
