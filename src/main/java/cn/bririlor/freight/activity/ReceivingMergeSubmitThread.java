/*
 * Submits acceptance of a merged order in the background. It sends the stored transporter number,
 * the merge order's number and the fee, then posts a what of 1 on success or 0 with an error text.
 */
package cn.bririlor.freight.activity;

import android.os.Handler;
import android.os.Message;

import cn.bririlor.freight.R;
import cn.bririlor.freight.api.FreightApi;
import cn.bririlor.freight.api.ServiceException;

final class ReceivingMergeSubmitThread extends Thread {

	private ReceivingMergeActivity activity;

	private Double fee;

	private Handler handler;

	ReceivingMergeSubmitThread(ReceivingMergeActivity activity, Double fee,
			Handler handler) {
		this.activity = activity;
		this.fee = fee;
		this.handler = handler;
	}

	// 重载run函数
	@Override
	public final void run() {
		Message msg = new Message();
		try {
			if (activity.app.isNetworkAvailable()) {
				String num = activity.app.getString("tran.num");
				// Success means only that receiveMergeOrder returned without throwing, so the
				// message carries no payload.
				FreightApi.receiveMergeOrder(num, activity.orderMergeVo.getNum(), fee.doubleValue());
				msg.what = 1;
				msg.obj = null;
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
