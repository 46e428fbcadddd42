/*
 * Refresh button of the receiving screen: a click reloads orders for whichever tab is current.
 */
package cn.bririlor.freight.activity;

import android.view.View;

final class ReceivingRefreshListener implements View.OnClickListener {

	private ReceivingActivity activity;

	ReceivingRefreshListener(ReceivingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.loadOrders();
	}

}
