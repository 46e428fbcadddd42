/*
 * Title bar right button of the settings screen: it forwards the click to the static
 * SettingActivity.onRightButtonClick with the activity it was built with.
 */
package cn.bririlor.freight.activity;

import android.view.View;

/**
 * 货运站设置界面右侧按钮点击事件监听
 *
 */
final class SettingRightButtonListener implements View.OnClickListener {
	private SettingActivity activity;
	
	SettingRightButtonListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		SettingActivity.onRightButtonClick(activity);
	}
}
