/*
 * Button handler that only dismisses its dialog; the updater passed to the constructor is neither
 * kept nor used.
 */
package cn.bririlor.freight.api;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {

	DismissClickListener(AppUpdater updater) {
		super();
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
