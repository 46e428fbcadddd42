/*
 * Receipt button handler for OrderAreaActivity. It computes a signed cash balance from orderAreaVo
 * and shows it in a confirmation dialog. The deliver fee counts as money in when it is paid at
 * receipt. Freight fee and COD count as money out to the customer. Confirming calls
 * activity.confirmReceipt() through ReceiptConfirmListener.
 */
package cn.bririlor.freight.activity;

import android.app.AlertDialog;
import android.view.View;

import cn.bririlor.freight.R;
import cn.bririlor.freight.api.FreightUtils;

final class ReceiptClickListener implements View.OnClickListener
{
	final OrderAreaActivity activity;

	ReceiptClickListener(OrderAreaActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// A signed sum: the deliver fee adds, freight fee and COD subtract. For example, a deliver
		// fee of 10 with a freight fee of 25 gives -15.
		double total = 0.0D;
		this.activity.inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
		AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
		builder.setIcon(android.R.drawable.ic_dialog_info);
		builder.setTitle("确定该订单已完成回单吗？");
		StringBuilder message = new StringBuilder();
		// The deliver fee is paid at receipt only when a receipt is required and the fee is not
		// paid on delivery. This is the mirror of the condition in CompleteClickListener.
		if (FreightUtils.safeParseBoolean(this.activity.orderAreaVo.getFlagReceipt())
				&& !FreightUtils.safeParseBoolean(this.activity.orderAreaVo.getDeliverFeeFlag())) {
			message.append("当前订单为送货费回付，请务必确定已经收取￥").append(this.activity.orderAreaVo.getDeliverFee()).append("元送货费！");
			total = 0.0D + this.activity.orderAreaVo.getDeliverFee();
		}

		if (FreightUtils.safeParseBoolean(this.activity.orderAreaVo.getFreightFeeFlag())) {
			message.append("\n当前订单有代收运费，请务必确定已支付￥").append(this.activity.orderAreaVo.getFreightFee()).append("元代收运费！");
			// Unlike delivery, here the freight fee is paid to the customer, so it lowers the
			// balance.
			total -= this.activity.orderAreaVo.getFreightFee();
		}

		if (FreightUtils.safeParseBoolean(this.activity.orderAreaVo.getCodFlag())) {
			message.append("\n当前订单有代收货款，请务必确定已支付￥").append(this.activity.orderAreaVo.getCod()).append("元代收货款！");
			// COD is handed over at receipt, so it also lowers the balance.
			total -= this.activity.orderAreaVo.getCod();
		}

		// A positive balance is collected from the customer, a negative one is paid out
		if (total > 0.0D) {
			message.append("\n\n您确认回单时总共应收取该客户现金￥").append(total).append("元。");
		} else if (total < 0.0D) {
			// Negating the balance shows a positive amount; the -15 example above is shown as
			// paying 15. A balance of exactly zero adds no summary line.
			message.append("\n\n您确认回单时总共应支付该客户现金￥").append(0.0D - total).append("元。");
		}

		builder.setMessage(message.toString());
		builder.setPositiveButton(R.string.dialog_sure, new ReceiptConfirmListener(this));
		builder.setNegativeButton(R.string.dialog_cancel, new ReceiptCancelListener(this));
		builder.show();
	}
}
