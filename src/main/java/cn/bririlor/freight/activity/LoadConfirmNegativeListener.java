/*
 * Cancel button of the load confirmation dialog: it only dismisses the dialog, so the order is
 * left as it was.
 */
package cn.bririlor.freight.activity;

import android.content.DialogInterface;

/**
 * 货运站订单出车点击取消按钮监听事件
 *
 */
final class LoadConfirmNegativeListener implements android.content.DialogInterface.OnClickListener {

	LoadConfirmNegativeListener(LoadConfirmClickListener owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
