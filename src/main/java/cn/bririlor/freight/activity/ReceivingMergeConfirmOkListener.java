/*
 * Confirmed-dialog handler for the merged order. It dismisses the dialog, parses the fee text with
 * Double.valueOf and submits it through ReceivingMergeActivity.confirmReceiving.
 */
package cn.bririlor.freight.activity;

import android.content.DialogInterface;

final class ReceivingMergeConfirmOkListener implements
		android.content.DialogInterface.OnClickListener {

	private ReceivingMergeConfirmListener parent;

	private String amount;

	ReceivingMergeConfirmOkListener(ReceivingMergeConfirmListener parent,
			String amount) {
		this.parent = parent;
		this.amount = amount;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		ReceivingMergeActivity.confirmReceiving(parent.activity, Double.valueOf(amount));
	}

}
