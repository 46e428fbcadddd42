/*
 * Positive button of the delivery dialog: closes the dialog, then calls confirmDelivery on the
 * OrderAreaActivity held by the parent click listener.
 */
package cn.bririlor.freight.activity;

import android.content.DialogInterface;

final class DeliverConfirmListener implements DialogInterface.OnClickListener
{
	private DeliverClickListener parent;

	DeliverConfirmListener(DeliverClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		this.parent.activity.confirmDelivery();
	}
}
