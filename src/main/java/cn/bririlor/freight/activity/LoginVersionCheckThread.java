/*
 * Checks in the background whether the server offers a newer app version and posts one Message to
 * the handler. A what of 1 carries the UpdateVo when its code exceeds versionCode, and -1 means no
 * newer version. A what of 0 carries an error text.
 */
package cn.bririlor.freight.activity;

import android.os.Handler;
import android.os.Message;

import cn.bririlor.freight.R;
import cn.bririlor.freight.api.FreightApi;
import cn.bririlor.freight.api.ServiceException;
import cn.bririlor.vo.UpdateVo;

final class LoginVersionCheckThread extends Thread {

	private LoginActivity activity;

	private int versionCode;

	private Handler handler;

	LoginVersionCheckThread(LoginActivity activity, int versionCode,
			Handler handler) {
		this.activity = activity;
		this.versionCode = versionCode;
		this.handler = handler;
	}

	// 重载run函数
	@Override
	public final void run() {
		// 生成消息对象
		Message msg = new Message();
		// 执行云版本检查
		if (activity.app.isNetworkAvailable()) {
			try {
				UpdateVo app = FreightApi.fetchAppVersion();
				// The comparison is strictly greater, so an equal version code, such as 12 against
				// 12, counts as up to date.
				if (app.getVersionCode() > versionCode) {
					msg.what = 1;
					msg.obj = app;
				} else {
					msg.what = -1;
				}
			} catch (ServiceException e) {
				msg.what = 0;
				msg.obj = e.getMessage();
			}
		} else {
			msg.what = 0;
			msg.obj = activity.getString(R.string.ERROR_NET_FAIL);
		}
		handler.sendMessage(msg);
	}

}
