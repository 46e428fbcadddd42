/*
 * Validates the login form on click and starts a login only when both fields pass. Otherwise it
 * shows a toast for the first check that failed. The soft keyboard is hidden first.
 */
package cn.bririlor.freight.activity;

import android.view.View;

import cn.bririlor.freight.R;
import cn.bririlor.freight.api.FreightUtils;
import cn.bririlor.freight.api.HttpUtils;

final class LoginSubmitListener implements View.OnClickListener {

	private LoginActivity activity;

	LoginSubmitListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// 收起输入键盘
		activity.inputMethodManager.hideSoftInputFromWindow(
				view.getWindowToken(), 0);
		// 校验用户名和密码
		String account = activity.phoneEdit.getText().toString();
		String password = activity.passwordEdit.getText().toString();
		// The account must be non-blank and pass HttpUtils.isMobileNumber before the password is
		// checked.
		if (FreightUtils.isBlank(account)
				|| !HttpUtils.isMobileNumber(account)) {
			HttpUtils.showToast(view.getContext(),
					activity.getString(R.string.LOGIN_MSG_PHONE));
		} else if (FreightUtils.isBlank(password) || password.length() < 4
				|| password.length() > 10) {
			HttpUtils.showToast(view.getContext(),
					activity.getString(R.string.LOGIN_MSG_PWD));
		} else {
			// Reached only when the password is 4 to 10 characters long. A 3- or 11-character
			// entry gets the password toast instead.
			LoginActivity.login(activity, account, password);

		}
	}

}
