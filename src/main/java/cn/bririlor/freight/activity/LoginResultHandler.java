/*
 * Handles a login-related Message on the handler's thread, always resetting the UI state to 2
 * first. A what of 1 starts an update check without forcing it. A what of 0 shows msg.obj as a
 * toast.
 */
package cn.bririlor.freight.activity;

import android.os.Handler;
import android.os.Message;

import cn.bririlor.freight.api.AppUpdater;
import cn.bririlor.freight.api.FreightUtils;
import cn.bririlor.freight.api.HttpUtils;

final class LoginResultHandler extends Handler {

	private LoginActivity activity;

	private Boolean autoLogin;

	private String account;

	private String password;

	LoginResultHandler(LoginActivity activity, Boolean autoLogin,
			String account, String password) {
		this.activity = activity;
		this.autoLogin = autoLogin;
		this.account = account;
		this.password = password;
	}

	@Override
	public final void handleMessage(Message msg) {
		activity.setUiState(2);
		if (msg.what == 1) {
			AppUpdater.getInstance().checkUpdate(activity, false);
		} else if (msg.what == 0) {
			HttpUtils.showToast(activity, String.valueOf(msg.obj));
		} else if (msg.what == -1 && autoLogin && !FreightUtils.isBlank(account) && !FreightUtils.isBlank(password)) {
			// This runs for a what of -1 only when autoLogin is set and neither the stored account
			// nor the password is blank. A login then starts with them.
			LoginActivity.login(activity, account, password);
		}
	}

}
