/*
 * Handles the result of the area loading confirmation. On what 1 it closes all OrderAreaActivity
 * screens with RESULT_OK and a success toast; on what 0 it toasts the error; any other what only
 * resets the state.
 */
package cn.bririlor.freight.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import cn.bririlor.freight.api.HttpUtils;

/**
 * <p>
 * OrderAreaLoadingHandler
 * </p>
 * 描述：装车异步响应器
 * <p>
 */
final class OrderAreaLoadingHandler extends Handler {

	/**
	 * 上下文
	 */
	private OrderAreaActivity activity;

	/**
	 * 构造方法
	 * @param activity 当前区域订单页面
	 */
	OrderAreaLoadingHandler(OrderAreaActivity activity) {
		this.activity = activity;
	}

	/**
	 * 负责处理装车异步响应器
	 */
	public final void handleMessage(Message msg) {
		// This runs first for every message, success or failure, so the progress bar hides and the
		// operation is rebound before any toast.
		activity.setLoadingState(2);
		// 成功
		if (msg.what == 1) {
			// 返回进行加载的Activity中
			activity.setResult(Activity.RESULT_OK);
			// 关闭页面
			HttpUtils.getInstance().finishActivitiesOfClass(OrderAreaActivity.class);
			// The toast uses the activity after finishing has been requested.
			HttpUtils.showToast(activity, "恭喜您，装车成功了");
		}
		// 失败
		else if (msg.what == 0) {
			// String.valueOf also accepts a null obj and shows "null" instead of throwing.
			HttpUtils.showToast(activity, String.valueOf(msg.obj));
		}
	}

}
