/*
 * Runs the transporter login off the UI thread and reports the outcome to a Handler as a single
 * Message. A what of 1 carries the TransporterVo returned by loginTransporter. A what of 0 carries
 * an error text, either the network-failure string or the ServiceException message.
 */
package cn.bririlor.freight.activity;

import android.os.Handler;
import android.os.Message;

import cn.bririlor.freight.R;
import cn.bririlor.freight.api.FreightApi;
import cn.bririlor.freight.api.ServiceException;
import cn.bririlor.vo.TransporterVo;

final class LoginAuthThread extends Thread {

	private LoginActivity activity;

	private String account;

	private String password;

	private Handler handler;

	LoginAuthThread(LoginActivity activity, String account, String password,
			Handler handler) {
		this.activity = activity;
		this.account = account;
		this.password = password;
		this.handler = handler;
	}

	// 重载run函数
	@Override
	public final void run() {
		Message msg = new Message();
		try {
			if (activity.app.isNetworkAvailable()) {
				// 执行登录，将信息放入Message
				TransporterVo transporter = FreightApi.loginTransporter(account,
						password);
				// 保存用户名和密码
				activity.app.saveTransporter(transporter, password);
				// The transporter and password are saved only after loginTransporter returns
				// without throwing, so a failed login stores nothing.
				msg.what = 1;
				msg.obj = transporter;
			} else {
				msg.what = 0;
				msg.obj = activity.getString(R.string.ERROR_NET_FAIL);
			}
		} catch (ServiceException e) {
			msg.what = 0;
			msg.obj = e.getMessage();
		}
		// Exactly one message is sent per run, whichever branch was taken.
		handler.sendMessage(msg);
	}

}
