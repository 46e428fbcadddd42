/*
 * Handles the area return confirmation. It always sets loading state 2 first; what 1 then finishes
 * every OrderAreaActivity with RESULT_OK and a success toast, and what 0 toasts the error text.
 */
package cn.bririlor.freight.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import cn.bririlor.freight.api.HttpUtils;

final class OrderAreaReceiptHandler extends Handler
{
	private OrderAreaActivity activity;

	OrderAreaReceiptHandler(OrderAreaActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message message) {
		this.activity.setLoadingState(2);
		if (message.what == 1) {
			this.activity.setResult(Activity.RESULT_OK);
			HttpUtils.getInstance().finishActivitiesOfClass(OrderAreaActivity.class);
			HttpUtils.showToast(this.activity, "恭喜您，回单成功了");
		} else if (message.what == 0) {
			HttpUtils.showToast(this.activity, String.valueOf(message.obj));
		}

	}
}
