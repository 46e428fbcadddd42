/*
 * Negative button of the delivery confirmation dialog: closes the dialog and does nothing else.
 */
package cn.bririlor.freight.activity;

import android.content.DialogInterface;

final class DeliverCancelListener implements DialogInterface.OnClickListener
{
	DeliverCancelListener(DeliverClickListener parent) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
