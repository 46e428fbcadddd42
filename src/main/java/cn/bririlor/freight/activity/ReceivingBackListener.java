/*
 * Back button for the receiving screen: a click finishes every open ReceivingActivity through the
 * HttpUtils singleton.
 */
package cn.bririlor.freight.activity;

import android.view.View;

import cn.bririlor.freight.api.HttpUtils;

final class ReceivingBackListener implements View.OnClickListener {

	ReceivingBackListener(ReceivingActivity activity) {

	}

	@Override
	public final void onClick(View view) {
		HttpUtils.getInstance().finishActivitiesOfClass(ReceivingActivity.class);
	}

}
