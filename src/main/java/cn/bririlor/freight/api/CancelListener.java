/*
 * Reacts to a cancelled dialog by dismissing it and calling the owner's resetUpdate with true.
 */
package cn.bririlor.freight.api;

import android.content.DialogInterface;

final class CancelListener implements DialogInterface.OnCancelListener {

	private AppUpdater owner;

	CancelListener(AppUpdater owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		dialog.dismiss();
		this.owner.resetUpdate(true);
	}
}
