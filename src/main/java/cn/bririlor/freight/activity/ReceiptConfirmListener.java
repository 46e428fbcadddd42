/*
 * Positive button of the receipt dialog: closes the dialog, then calls confirmReceipt on the
 * OrderAreaActivity held by the parent click listener.
 */
package cn.bririlor.freight.activity;

import android.content.DialogInterface;

final class ReceiptConfirmListener implements DialogInterface.OnClickListener
{
	private ReceiptClickListener parent;

	ReceiptConfirmListener(ReceiptClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		this.parent.activity.confirmReceipt();
	}
}
