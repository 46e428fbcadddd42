/*
 * Confirm button of the logout dialog: it dismisses the dialog, then calls SettingActivity.logout
 * with the activity held by the owning LogoutClickListener, which starts the logout.
 */
package cn.bririlor.freight.activity;

import android.content.DialogInterface;

/**
 * 货运站设置了点击退出登录的确定按钮事件监听
 *
 */
final class LogoutConfirmListener implements android.content.DialogInterface.OnClickListener{
	private LogoutClickListener owner;
	
	LogoutConfirmListener(LogoutClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		
		SettingActivity.logout(owner.activity);
	}
}
