package cn.bririlor.freight.activity;

import android.content.DialogInterface;

final class OrderMilConfirmListener implements
		android.content.DialogInterface.OnClickListener {

	private OrderMilDeliverClickListener dialog;

	OrderMilConfirmListener(OrderMilDeliverClickListener dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Closes the dialog first, then starts delivery on the owning activity.
		dialog.dismiss();
		// this.dialog is the listener that built the dialog; the parameter shadows it.
		OrderMilActivity.confirmDelivered(this.dialog.activity);
	}

}
