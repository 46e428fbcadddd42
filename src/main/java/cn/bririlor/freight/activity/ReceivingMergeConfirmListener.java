/*
 * Validates the entered real fee on click. When it passes, an AlertDialog asks for confirmation,
 * and its buttons hand off to the OK and cancel listeners.
 */
package cn.bririlor.freight.activity;

import android.app.AlertDialog;
import android.view.View;

import cn.bririlor.freight.R;
import cn.bririlor.freight.api.HttpUtils;

final class ReceivingMergeConfirmListener implements View.OnClickListener {

	/**
	 * Package-visible so that the OK listener can reach the activity through this object.
	 */
	final ReceivingMergeActivity activity;

	ReceivingMergeConfirmListener(ReceivingMergeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.inputMethodManager.hideSoftInputFromWindow(
				view.getWindowToken(), 0);
		String amount = activity.realFeeEdit.getText().toString();
		// Any text that HttpUtils.isPositiveNumeric rejects shows a toast and no dialog. Accepted
		// text goes to the OK listener as typed.
		if (!HttpUtils.isPositiveNumeric(amount)) {
			HttpUtils.showToast(view.getContext(),
					activity.getString(R.string.RECEIVING_MESSAGE_REALFEE));
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setIcon(android.R.drawable.ic_dialog_info);
			builder.setTitle("确定接单吗？");
			builder.setPositiveButton(R.string.dialog_sure,
					new ReceivingMergeConfirmOkListener(this, amount));
			builder.setNegativeButton(R.string.dialog_cancel,
					new ReceivingMergeCancelListener(this));
			builder.show();
		}
	}

}
