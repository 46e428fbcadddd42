/*
 * Title bar reload button of the registration screen: it calls loadRegisterPage, which shows the
 * loading view and loads the page again.
 */
package cn.bririlor.freight.activity;

import android.view.View;

/**
 *  注册界面刷新点击事件监听：再次加载注册界面
 *
 */
final class RegisterReloadClickListener implements View.OnClickListener {
	private RegisterActivity activity;
	
	RegisterReloadClickListener(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.loadRegisterPage();
	}
}
