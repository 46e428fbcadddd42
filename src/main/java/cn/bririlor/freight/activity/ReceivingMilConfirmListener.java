package cn.bririlor.freight.activity;

import android.app.AlertDialog;
import android.view.View;

import cn.bririlor.freight.R;

final class ReceivingMilConfirmListener implements View.OnClickListener {

	final ReceivingMilActivity activity;

	ReceivingMilConfirmListener(ReceivingMilActivity activity) {
		this.activity = activity;
	}

	/**
	 * Unlike the merge screen, no fee is entered or checked here. The keyboard is hidden and
	 * confirmation is asked before confirmReceiving runs.
	 */
	@Override
	public final void onClick(View view) {
		activity.inputMethodManager.hideSoftInputFromWindow(
				view.getWindowToken(), 0);
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setIcon(android.R.drawable.ic_dialog_info);
		builder.setTitle("确定接单吗？");
		builder.setPositiveButton(R.string.dialog_sure,
				new ReceivingMilConfirmOkListener(this));
		builder.setNegativeButton(R.string.dialog_cancel,
				new ReceivingMilCancelListener(this));
		builder.show();
	}

}
