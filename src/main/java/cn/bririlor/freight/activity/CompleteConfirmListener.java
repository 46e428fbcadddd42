/*
 * Positive button of the load-completion dialog: closes the dialog, then calls confirmLoading on
 * the OrderAreaActivity reached through the parent click listener.
 */
package cn.bririlor.freight.activity;

import android.content.DialogInterface;

final class CompleteConfirmListener implements DialogInterface.OnClickListener {
	private CompleteClickListener parent;

	CompleteConfirmListener(CompleteClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		this.parent.activity.confirmLoading();
	}
}
