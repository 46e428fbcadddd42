/*
 * On a button press, dismisses the dialog first and then starts the download through the owner's
 * startDownload.
 */
package cn.bririlor.freight.api;

import android.content.DialogInterface;

final class ConfirmClickListener implements DialogInterface.OnClickListener {

	private AppUpdater owner;

	ConfirmClickListener(AppUpdater owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		this.owner.startDownload();
	}
}
