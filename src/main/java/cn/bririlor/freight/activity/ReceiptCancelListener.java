/*
 * Negative button of the receipt confirmation dialog: closes the dialog and does nothing else.
 */
package cn.bririlor.freight.activity;

import android.content.DialogInterface;

final class ReceiptCancelListener implements DialogInterface.OnClickListener
{
	ReceiptCancelListener(ReceiptClickListener parent) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
