/*
 * Shows a confirm/cancel dialog when the logout item is tapped. Only the confirm button goes on to
 * log out, through LogoutConfirmListener, which reads the activity kept here.
 */
package cn.bririlor.freight.activity;

import android.app.AlertDialog;
import android.view.View;

import cn.bririlor.freight.R;

/**
 * 货运站设置登出点击事件监听
 */
final class LogoutClickListener implements View.OnClickListener {
	/**
	 * Read by LogoutConfirmListener, so it is not private.
	 */
	final SettingActivity activity;

	LogoutClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setIcon(android.R.drawable.ic_dialog_info);
		builder.setTitle("确定退出登录吗？");
		builder.setPositiveButton(R.string.dialog_sure, new LogoutConfirmListener(this));
		builder.setNegativeButton(R.string.dialog_cancel, new LogoutCancelListener(this));
		builder.show();
	}
}
