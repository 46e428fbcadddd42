/*
 * Positive-button handler for a delivery confirmation dialog. It dismisses the dialog first, then
 * calls OrderMilActivity.confirmDelivered with the activity held by the parent listener.
 */
package cn.bririlor.freight.activity;

import android.content.DialogInterface;

final class OrderMilConfirmListener implements
		android.content.DialogInterface.OnClickListener {

	private OrderMilDeliverClickListener parent;

	OrderMilConfirmListener(OrderMilDeliverClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// parent is the listener that built the dialog.
		OrderMilActivity.confirmDelivered(this.parent.activity);
	}

}
