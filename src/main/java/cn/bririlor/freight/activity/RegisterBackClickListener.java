/*
 * Back button of the registration screen: it asks HttpUtils' shared instance to finish activities
 * of class RegisterActivity, which closes the screen.
 */
package cn.bririlor.freight.activity;

import android.view.View;

import cn.bririlor.freight.api.HttpUtils;

/**
 * 注册界面返回键点击事件监听：结束注册界面
 *
 */
final class RegisterBackClickListener implements View.OnClickListener{
	RegisterBackClickListener(RegisterActivity activity) {
	}

	@Override
	public final void onClick(View v) {
            HttpUtils.getInstance().finishActivitiesOfClass(RegisterActivity.class);
	}
}
