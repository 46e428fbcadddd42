/*
 * Fetches the app version off the main thread and always posts exactly one message: what 1 with
 * the UpdateVo on success, or what 0 with no object when ServiceException is thrown.
 */
package cn.bririlor.freight.api;

import android.os.Handler;
import android.os.Message;

import cn.bririlor.vo.UpdateVo;

final class UpdateCheckThread extends Thread {

	private Handler handler;

	UpdateCheckThread(AppUpdater updater, Handler handler) {
		super();
		this.handler = handler;
	}

	@Override
	public final void run() {
		Message msg = new Message();
		try {
			UpdateVo uv = FreightApi.fetchAppVersion();
			msg.what = 1;
			msg.obj = uv;
		} catch (ServiceException e) {
			e.printStackTrace();
		}
		this.handler.sendMessage(msg);
	}
}
