/*
 * Back button of the settings screen: it asks HttpUtils' shared instance to finish activities of
 * class SettingActivity, which closes the screen.
 */
package cn.bririlor.freight.activity;

import android.view.View;

import cn.bririlor.freight.api.HttpUtils;

/**
 * 货运站设置界面返回键点击事件监听
 *
 */
final class SettingBackClickListener implements View.OnClickListener{
	SettingBackClickListener(SettingActivity activity) {
	}

	@Override
	public final void onClick(View v) {
            HttpUtils.getInstance().finishActivitiesOfClass(SettingActivity.class);
	}
}
