/*
 * Confirmed-dialog handler for the mil order. It dismisses the dialog, then calls
 * ReceivingMilActivity.confirmReceiving with the activity held by the parent listener.
 */
package cn.bririlor.freight.activity;

import android.content.DialogInterface;

final class ReceivingMilConfirmOkListener implements
		android.content.DialogInterface.OnClickListener {

	private ReceivingMilConfirmListener parent;

	ReceivingMilConfirmOkListener(ReceivingMilConfirmListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		ReceivingMilActivity.confirmReceiving(parent.activity);
	}

}
