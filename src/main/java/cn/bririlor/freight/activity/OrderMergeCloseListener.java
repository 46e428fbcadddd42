/*
 * Click handler that passes OrderMergeActivity.class to the HttpUtils singleton's
 * finishActivitiesOfClass. The activity given to the constructor is ignored.
 */
package cn.bririlor.freight.activity;

import android.view.View;

import cn.bririlor.freight.api.HttpUtils;

final class OrderMergeCloseListener implements View.OnClickListener {

	OrderMergeCloseListener(OrderMergeActivity activity) {}
	
	@Override
	public final void onClick(View v) {
		HttpUtils.getInstance().finishActivitiesOfClass(OrderMergeActivity.class);
	}

}
