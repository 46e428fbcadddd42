/*
 * Receives the mileage loading outcome. Success closes every OrderMilActivity and shows a toast;
 * what 0 toasts the error text carried in obj.
 */
package cn.bririlor.freight.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import cn.bririlor.freight.api.HttpUtils;

final class OrderMilLoadedHandler extends Handler {

	private OrderMilActivity activity;

	OrderMilLoadedHandler(OrderMilActivity activity) {
		this.activity = activity;
	}

	/**
	 * setViewState(2) runs for every message, whether it reports success or failure.
	 */
	@Override
	public final void handleMessage(Message msg) {
		activity.setViewState(2);
		if (msg.what == 1) {
			// RESULT_OK is set before finishing so the result reaches the calling screen.
			activity.setResult(Activity.RESULT_OK);
			// Goes through the HttpUtils singleton, so every open OrderMilActivity is finished,
			// not only this one.
			HttpUtils.getInstance().finishActivitiesOfClass(
					OrderMilActivity.class);
			HttpUtils.showToast(activity, "恭喜您，装车成功了");
		} else if (msg.what == 0) {
			HttpUtils.showToast(activity, String.valueOf(msg.obj));
		}
	}

}
