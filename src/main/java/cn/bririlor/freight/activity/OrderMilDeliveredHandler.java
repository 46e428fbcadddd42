/*
 * Receives the mileage delivery outcome. what 1 closes all OrderMilActivity screens and toasts
 * success, what 0 toasts the text in obj, and any other what only sets view state 2.
 */
package cn.bririlor.freight.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import cn.bririlor.freight.api.HttpUtils;

final class OrderMilDeliveredHandler extends Handler {

	private OrderMilActivity activity;

	OrderMilDeliveredHandler(OrderMilActivity activity) {
		this.activity = activity;
	}

	/**
	 * Same flow as loading, but for delivery. The view state is reset first, and RESULT_OK is set
	 * before finishing so the result reaches the caller.
	 */
	@Override
	public final void handleMessage(Message msg) {
		activity.setViewState(2);
		if (msg.what == 1) {
			activity.setResult(Activity.RESULT_OK);
			HttpUtils.getInstance().finishActivitiesOfClass(
					OrderMilActivity.class);
			HttpUtils.showToast(activity, "恭喜您，送达成功了");
		} else if (msg.what == 0) {
			// A null obj is shown as the text "null" by String.valueOf.
			HttpUtils.showToast(activity, String.valueOf(msg.obj));
		}
	}

}
