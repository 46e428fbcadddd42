/*
 * Cancel button of the merged-order confirmation dialog. It only dismisses the dialog and keeps
 * nothing from its parent.
 */
package cn.bririlor.freight.activity;

import android.content.DialogInterface;

final class ReceivingMergeCancelListener implements
		android.content.DialogInterface.OnClickListener {

	ReceivingMergeCancelListener(ReceivingMergeConfirmListener parent) {

	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
