/*
 * Opens a detail screen for a tapped order row, choosing the screen by the activity's current tab.
 * The row's item is passed as a Serializable extra, and the screen is started for a result with
 * request code 0.
 */
package cn.bririlor.freight.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.bririlor.vo.OrderAreaMergeVo;
import cn.bririlor.vo.OrderMilVo;

final class ReceivingItemClickListener implements AdapterView.OnItemClickListener {

	private ReceivingActivity activity;

	ReceivingItemClickListener(ReceivingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {

		// Tab 0 means the list holds OrderMilVo items. Any other tab value is treated as a list of
		// OrderAreaMergeVo, so each cast relies on the adapter's contents matching tabNum.
		if (activity.tabNum == 0) {
			Intent intent = new Intent(activity, ReceivingMilActivity.class);
			Bundle bundle = new Bundle();
			OrderMilVo orderMilVo = (OrderMilVo) parent.getAdapter().getItem(
					position);
			bundle.putSerializable("orderMilVo", orderMilVo);
			intent.putExtras(bundle);
			activity.startActivityForResult(intent, 0);
		} else {
			Intent intent = new Intent(activity, ReceivingMergeActivity.class);
			Bundle bundle = new Bundle();
			OrderAreaMergeVo orderAreaMergeVo = (OrderAreaMergeVo) parent
					.getAdapter().getItem(position);
			bundle.putSerializable("orderAreaMergeVo", orderAreaMergeVo);
			intent.putExtras(bundle);
			activity.startActivityForResult(intent, 0);
		}
	}

}
