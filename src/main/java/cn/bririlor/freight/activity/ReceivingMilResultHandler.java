/*
 * Ends the order-taking request through ReceivingMilActivity's static endLoading with state 2. It
 * then either closes all ReceivingMilActivity screens with RESULT_OK on what 1, or toasts the
 * error on what 0.
 */
package cn.bririlor.freight.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import cn.bririlor.freight.api.HttpUtils;

/**
 * 配送员接单结果更新UI响应Handler：接单成功则提示并返回列表界面，失败则进行相应提示
 *
 */
final class ReceivingMilResultHandler extends Handler {
	private ReceivingMilActivity activity;

	ReceivingMilResultHandler(ReceivingMilActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message message) {
		// Loading ends first, for every outcome.
		ReceivingMilActivity.endLoading(activity, 2);
		if (message.what == 1) {
			// RESULT_OK is set before the screen is finished, so the calling screen receives it.
			activity.setResult(Activity.RESULT_OK);
			// Goes through the HttpUtils singleton, so every open ReceivingMilActivity is
			// finished, not only this one.
			HttpUtils.getInstance().finishActivitiesOfClass(
					ReceivingMilActivity.class);
			HttpUtils.showToast(activity, "恭喜您，接单成功了");
		} else if (message.what == 0) {
			// Other what values only end loading, with no toast.
			HttpUtils.showToast(activity, String.valueOf(message.obj));
		}
	}
}
