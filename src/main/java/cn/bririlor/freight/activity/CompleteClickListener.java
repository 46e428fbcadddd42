/*
 * Load-complete button handler for OrderAreaActivity: it hides the keyboard and then builds a
 * confirmation dialog from the activity's current orderAreaVo. Only the positive button goes on,
 * through CompleteConfirmListener, to activity.confirmLoading(). The negative button only
 * dismisses the dialog.
 */
package cn.bririlor.freight.activity;

import android.app.AlertDialog;
import android.view.View;

import cn.bririlor.freight.R;
import cn.bririlor.freight.api.FreightUtils;

final class CompleteClickListener implements View.OnClickListener
{
	final OrderAreaActivity activity;

	CompleteClickListener(OrderAreaActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Hiding the keyboard first keeps the soft input from covering the dialog.
		this.activity.inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
		AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
		builder.setIcon(android.R.drawable.ic_dialog_info);
		builder.setTitle("确定该订单已完成装车吗？");
		StringBuilder message = new StringBuilder();
		// The fee reminder is shown only when both the receipt flag and the deliver-fee flag parse
		// as false. In every other case the dialog shows only the title and the two buttons.
		if (!FreightUtils.safeParseBoolean(this.activity.orderAreaVo.getFlagReceipt())
				&& !FreightUtils.safeParseBoolean(this.activity.orderAreaVo.getDeliverFeeFlag())) {
			message.append("当前订单为送货费现付且无需回单，请务必确定已经收取￥").append(this.activity.orderAreaVo.getDeliverFee()).append("元送货费！");
			builder.setMessage(message.toString());
		}

		builder.setPositiveButton(R.string.dialog_sure, new CompleteConfirmListener(this));
		builder.setNegativeButton(R.string.dialog_cancel, new CompleteCancelListener(this));
		builder.show();
	}
}
