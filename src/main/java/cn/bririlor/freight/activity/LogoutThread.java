/*
 * Logs a transporter out in the background. It checks the network through the activity's app,
 * calls FreightApi.logoutTransporter and hands the outcome to the given handler as one Message.
 */
package cn.bririlor.freight.activity;

import android.os.Handler;
import android.os.Message;

import cn.bririlor.freight.R;
import cn.bririlor.freight.api.FreightApi;
import cn.bririlor.freight.api.ServiceException;
import cn.bririlor.vo.TransporterVo;

/**
 * Runs off the UI thread and reports to the handler: what 1 carries the TransporterVo from
 * logoutTransporter, what 0 carries an error string.
 */
final class LogoutThread extends Thread {

	private SettingActivity activity;

	private String tranNum;

	private Handler handler;

	LogoutThread(SettingActivity activity, String tranNum, Handler handler) {
		this.activity = activity;
		this.tranNum = tranNum;
		this.handler = handler;
	}

	// 重载run函数
	@Override
	public final void run() {
		Message msg = new Message();
		try {
			if (activity.app.isNetworkAvailable()) {
				TransporterVo transporter = FreightApi.logoutTransporter(tranNum);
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
		// Exactly one message is sent per run, and a ServiceException becomes what 0 carrying its
		// message text.
		handler.sendMessage(msg);
	}

}
