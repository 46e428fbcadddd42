/*
 * Opens ReceivingAreaActivity for a tapped row, passing the row's OrderAreaVo as the "orderAreaVo"
 * extra. It uses startActivity, so no result comes back to this screen.
 */
package cn.bririlor.freight.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.bririlor.vo.OrderAreaVo;

final class ReceivingMergeItemClickListener implements AdapterView.OnItemClickListener {

	private ReceivingMergeActivity activity;

	ReceivingMergeItemClickListener(ReceivingMergeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		Intent intent = new Intent(activity, ReceivingAreaActivity.class);
		Bundle bundle = new Bundle();
		// The cast assumes the adapter holds OrderAreaVo items.
		OrderAreaVo orderAreaVo = (OrderAreaVo) parent.getAdapter().getItem(
				position);
		bundle.putSerializable("orderAreaVo", orderAreaVo);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}

}
