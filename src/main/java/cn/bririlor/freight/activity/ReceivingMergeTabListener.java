/*
 * Switches the receiving screen to tab 1 and enables only the other tab's button. It then reloads,
 * so the load reads the new tabNum.
 */
package cn.bririlor.freight.activity;

import android.view.View;

final class ReceivingMergeTabListener implements View.OnClickListener {

	private ReceivingActivity activity;

	ReceivingMergeTabListener(ReceivingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.tabNum = 1;
		activity.mergeButton.setEnabled(false);
		activity.milButton.setEnabled(true);
		activity.loadOrders();
	}

}
