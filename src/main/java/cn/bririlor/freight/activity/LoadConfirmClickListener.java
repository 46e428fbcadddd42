/*
 * Asks the user to confirm that an order has been loaded before anything else happens. Each dialog
 * button gets a listener holding this object, and the confirm one reaches the activity through it.
 */
package cn.bririlor.freight.activity;

import android.app.AlertDialog;
import android.view.View;

import cn.bririlor.freight.R;

/**
 * 货运站订单出车点击事件监听
 *
 */
final class LoadConfirmClickListener implements android.view.View.OnClickListener {
	/**
	 * Package-visible so LoadConfirmPositiveListener can pass this activity on to
	 * OrderMilActivity.confirmLoading.
	 */
	final OrderMilActivity activity;

	LoadConfirmClickListener(OrderMilActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Hides the soft keyboard first so it does not cover the dialog.
		activity.inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);

		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setIcon(android.R.drawable.ic_dialog_info);
		builder.setTitle("确定该订单已完成装车吗？");
		builder.setPositiveButton(R.string.dialog_sure, new LoadConfirmPositiveListener(
				this));
		builder.setNegativeButton(R.string.dialog_cancel, new LoadConfirmNegativeListener(
				this));
		builder.show();
	}
}
