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
final class TransporterLoadThread extends Thread {

	private SettingActivity activity;

	private String code;

	private Handler handler;

	TransporterLoadThread(SettingActivity activity, String code, Handler handler) {
		this.activity = activity;
		this.code = code;
		this.handler = handler;
	}

	// 重载run函数
	@Override
	public final void run() {
		Message msg = new Message();
		try {
			if (activity.app.isNetworkAvailable()) {
				TransporterVo transporter = FreightApi.logoutTransporter(code);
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
		handler.sendMessage(msg);
	}

}
