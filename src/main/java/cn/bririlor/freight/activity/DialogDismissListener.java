/*
 * Dismisses the dialog when its button is pressed. The constructor takes a parent listener but
 * stores nothing from it.
 */
package cn.bririlor.freight.activity;

import android.content.DialogInterface;

final class DialogDismissListener implements
		android.content.DialogInterface.OnClickListener {

	DialogDismissListener(OrderMilDeliverClickListener parent) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
