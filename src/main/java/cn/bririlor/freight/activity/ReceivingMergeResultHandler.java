/*
 * Handles the merge submit result, always ending the loading state with 2 first. A what of 1 sets
 * RESULT_OK, closes the merge screen and shows a success toast. A what of 0 shows msg.obj as a
 * toast.
 */
package cn.bririlor.freight.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import cn.bririlor.freight.api.HttpUtils;

final class ReceivingMergeResultHandler extends Handler {

	private ReceivingMergeActivity activity;

	ReceivingMergeResultHandler(ReceivingMergeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		ReceivingMergeActivity.endLoading(activity, 2);
		if (msg.what == 1) {
			// The result is set before finishing so that the activity that started this screen for
			// a result receives RESULT_OK.
			activity.setResult(Activity.RESULT_OK);
			HttpUtils.getInstance().finishActivitiesOfClass(
					ReceivingMergeActivity.class);
			HttpUtils.showToast(activity, "恭喜您，接单成功了");
		} else if (msg.what == 0) {
			HttpUtils.showToast(activity, String.valueOf(msg.obj));
		}
	}

}
