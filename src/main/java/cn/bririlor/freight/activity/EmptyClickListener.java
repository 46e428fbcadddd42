/*
 * Click listener for the settings password item; its onClick body is empty, so a tap on that item
 * has no effect.
 */
package cn.bririlor.freight.activity;

import android.view.View;

/**
 * 货运站设置修改密码空的点击事件监听器
 * 
 */
final class EmptyClickListener implements View.OnClickListener {

	EmptyClickListener(SettingActivity activity){
	}

	@Override
	public final void onClick(View v) {

	}
}
