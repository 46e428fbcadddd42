/*
 * Starts an update check when the settings menu item is tapped, passing the owning SettingActivity
 * and true to AppUpdater's shared instance.
 */
package cn.bririlor.freight.activity;

import android.view.View;

import cn.bririlor.freight.api.AppUpdater;

/**
 * 货运站设置检查更新按钮点击事件监听
 *
 */
final class CheckUpClickListener implements View.OnClickListener {
	private SettingActivity activity;
	
	CheckUpClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		AppUpdater.getInstance().checkUpdate(activity, true);
	}
}
