/*
 * Cancel button of the logout confirmation dialog: it only dismisses the dialog, so the user stays
 * logged in.
 */
package cn.bririlor.freight.activity;

import android.content.DialogInterface;

/**
 * 货运站设置退出登录的取消按钮事件监听
 *
 */
final class LogoutCancelListener implements android.content.DialogInterface.OnClickListener{

	LogoutCancelListener(LogoutClickListener owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
