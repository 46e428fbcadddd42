/*
 * Handles the delivery button of a mileage order. It hides the keyboard and checks the entered
 * real fee, and only then asks for confirmation in a dialog. The dialog's button listeners receive
 * this listener and reach the activity through its field.
 */
package cn.bririlor.freight.activity;

import android.app.AlertDialog;
import android.view.View;

import cn.bririlor.freight.R;
import cn.bririlor.freight.api.HttpUtils;

/**
 * 配送员订单送达点击事件监听
 *
 */
final class OrderMilDeliverClickListener implements android.view.View.OnClickListener {
	/**
	 * Package-visible so the dialog listeners can reach the activity through their owner.
	 */
	final OrderMilActivity activity;

	OrderMilDeliverClickListener(OrderMilActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);

		// The entered fee must pass isPositiveNumeric before any dialog opens. Otherwise a toast
		// asks for it and nothing else happens.
		if (!HttpUtils.isPositiveNumeric(activity.realFeeEdit.getText().toString())) {
			HttpUtils.showToast(view.getContext(), activity.getString(R.string.order_input_fee_message));
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setIcon(android.R.drawable.ic_dialog_info);
			builder.setTitle("确定该订单已完成送达吗？");
			// OrderMilConfirmListener is built with this listener rather than with the activity,
			// so it reads the activity through the package-visible field.
			builder.setPositiveButton(R.string.dialog_sure, new OrderMilConfirmListener(
					this));
			builder.setNegativeButton(R.string.dialog_cancel, new DialogDismissListener(
					this));
			builder.show();
		}
	}
}
