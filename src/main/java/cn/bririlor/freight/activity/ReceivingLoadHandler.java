/*
 * Fills the ReceivingActivity list from a load result. The orders array is stored in the field for
 * its type, a new adapter is built on it and set on the one shared listView, so the two order
 * types replace each other.
 */
package cn.bririlor.freight.activity;

import android.os.Handler;
import android.os.Message;

import cn.bririlor.freight.adapter.OrderAreaMergeAdapter;
import cn.bririlor.freight.adapter.OrderMilAdapter;
import cn.bririlor.vo.OrderAreaMergeVo;
import cn.bririlor.vo.OrderMilVo;

final class ReceivingLoadHandler extends Handler {

	private ReceivingActivity activity;

	ReceivingLoadHandler(ReceivingActivity activity) {
		this.activity = activity;
	}

	/**
	 * what 1 carries mil orders and what 2 carries area-merge orders, each shown through a fresh
	 * adapter. Any other code, including 0, shows msg.obj as error text in view state 3.
	 */
	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 1) {
			activity.setViewState(2);
			// The cast throws ClassCastException unless obj is an OrderMilVo array, so what 1 must
			// always be paired with that type.
			activity.milOrders = (OrderMilVo[]) msg.obj;
			activity.milAdapter = new OrderMilAdapter(activity,
					activity.milOrders);
			activity.listView.setAdapter(activity.milAdapter);
		} else if (msg.what == 2) {
			activity.setViewState(2);
			activity.mergeOrders = (OrderAreaMergeVo[]) msg.obj;
			activity.mergeAdapter = new OrderAreaMergeAdapter(activity,
					activity.mergeOrders);
			activity.listView.setAdapter(activity.mergeAdapter);
		} else {
			activity.setViewState(3);
			activity.errorMessage.setText(String.valueOf(msg.obj));
		}
	}

}
