/*
 * Back button for the merged-order screen: a click finishes every open ReceivingMergeActivity
 * through the HttpUtils singleton. Nothing is stored.
 */
package cn.bririlor.freight.activity;

import android.view.View;

import cn.bririlor.freight.api.HttpUtils;

final class ReceivingMergeBackListener implements View.OnClickListener {

	ReceivingMergeBackListener(ReceivingMergeActivity activity) {

	}

	@Override
	public final void onClick(View view) {
		HttpUtils.getInstance().finishActivitiesOfClass(
				ReceivingMergeActivity.class);
	}

}
