/*
 * Click handler that keeps the given OrderMergeActivity and calls its loadMerge on every click.
 */
package cn.bririlor.freight.activity;

import android.view.View;

final class OrderMergeRefreshListener implements View.OnClickListener {

	private OrderMergeActivity activity;
	
	OrderMergeRefreshListener(OrderMergeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		this.activity.loadMerge();
	}

}
