/*
 * Reloads the income orders on click by calling loadOrders on the IncomeActivity passed to the
 * constructor.
 */
package cn.bririlor.freight.activity;

import android.view.View;

final class IncomeRefreshListener implements View.OnClickListener {

	private IncomeActivity activity;

	IncomeRefreshListener(IncomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.loadOrders();
	}

}
