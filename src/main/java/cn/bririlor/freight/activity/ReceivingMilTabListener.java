/*
 * Switches to tab 0 and enables only the merge button. tabNum is set before loadOrders because the
 * load thread reads it to choose the query.
 */
package cn.bririlor.freight.activity;

import android.view.View;

final class ReceivingMilTabListener implements View.OnClickListener {

	private ReceivingActivity activity;

	ReceivingMilTabListener(ReceivingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.tabNum = 0;
		activity.milButton.setEnabled(false);
		activity.mergeButton.setEnabled(true);
		activity.loadOrders();
	}

}
