/*
 * Handles the result of the area delivery request. Loading state 2 is set first; what 1 then
 * closes every OrderAreaActivity with RESULT_OK and a success toast, and what 0 toasts the error
 * text.
 */
package cn.bririlor.freight.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import cn.bririlor.freight.api.HttpUtils;

final class OrderAreaDeliveryHandler extends Handler {

	private OrderAreaActivity activity;

	OrderAreaDeliveryHandler(OrderAreaActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		// The idle state is restored for every message, before the outcome is handled.
		this.activity.setLoadingState(2);
		if (msg.what == 1) {
			// Set before finishing so the calling screen receives RESULT_OK.
			this.activity.setResult(Activity.RESULT_OK);
			HttpUtils.getInstance().finishActivitiesOfClass(OrderAreaActivity.class);
			HttpUtils.showToast(this.activity, "恭喜您，送达成功了");
		}
		else if (msg.what == 0) {
			// String.valueOf turns a null obj into the text "null" instead of throwing.
			HttpUtils.showToast(this.activity, String.valueOf(msg.obj));
		}
	}
	
}
