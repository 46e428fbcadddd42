/*
 * Acts as a back button: on click, the HttpUtils singleton finishes every open IncomeActivity. The
 * constructor argument is ignored.
 */
package cn.bririlor.freight.activity;

import android.view.View;

import cn.bririlor.freight.api.HttpUtils;

final class IncomeNavigateListener implements View.OnClickListener {

	IncomeNavigateListener(IncomeActivity activity) {

	}

	@Override
	public final void onClick(View v) {
		HttpUtils.getInstance().finishActivitiesOfClass(IncomeActivity.class);
	}

}
