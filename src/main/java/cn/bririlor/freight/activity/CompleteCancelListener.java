/*
 * Negative button of the load-completion dialog: closes the dialog and does nothing else.
 */
package cn.bririlor.freight.activity;

import android.content.DialogInterface;

final class CompleteCancelListener implements DialogInterface.OnClickListener
{
	CompleteCancelListener(CompleteClickListener parent) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
