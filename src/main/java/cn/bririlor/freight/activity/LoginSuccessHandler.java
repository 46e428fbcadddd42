/*
 * Handles a login result Message, always resetting the UI state to 2 first. A what of 1 opens
 * MainActivity and finishes the login screen. A what of 0 shows msg.obj as a toast.
 */
package cn.bririlor.freight.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.bririlor.freight.api.HttpUtils;

final class LoginSuccessHandler extends Handler {

	private LoginActivity activity;

	LoginSuccessHandler(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		activity.setUiState(2);
		if (msg.what == 1) {
			Intent intent = new Intent(activity, MainActivity.class);
			activity.startActivity(intent);
			HttpUtils.finishActivity(activity);
		} else if (msg.what == 0) {
			HttpUtils
					.showToast(activity, String.valueOf(msg.obj));
		}
	}
}
