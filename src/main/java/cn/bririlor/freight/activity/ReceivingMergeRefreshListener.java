/*
 * Refresh button of the merged-order screen: a click calls showOrderList on the activity given to
 * the constructor.
 */
package cn.bririlor.freight.activity;

import android.view.View;

final class ReceivingMergeRefreshListener implements View.OnClickListener {

	private ReceivingMergeActivity activity;

	ReceivingMergeRefreshListener(ReceivingMergeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.showOrderList();
	}

}
