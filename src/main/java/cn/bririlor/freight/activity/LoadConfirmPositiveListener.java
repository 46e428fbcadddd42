/*
 * Confirm button of the load confirmation dialog: it closes the dialog, then passes the activity
 * held by the owning click listener to OrderMilActivity.confirmLoading.
 */
package cn.bririlor.freight.activity;

import android.content.DialogInterface;

/**
 * 货运站订单出车点击确定按钮监听事件：触发装车确认事件
 *
 */
final class LoadConfirmPositiveListener implements android.content.DialogInterface.OnClickListener {
	private LoadConfirmClickListener owner;

	LoadConfirmPositiveListener(LoadConfirmClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();

		OrderMilActivity.confirmLoading(owner.activity);
	}
}
