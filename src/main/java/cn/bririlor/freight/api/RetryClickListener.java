/*
 * Button handler that dismisses its dialog and calls the owner's resetUpdate with true, the same
 * reaction as a cancelled dialog.
 */
package cn.bririlor.freight.api;

import android.content.DialogInterface;

final class RetryClickListener implements DialogInterface.OnClickListener {

	private AppUpdater owner;

	RetryClickListener(AppUpdater owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		this.owner.resetUpdate(true);
	}
}
