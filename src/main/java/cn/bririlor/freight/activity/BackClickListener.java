/*
 * Closes every open OrderAreaActivity through the shared HttpUtils activity list; the activity
 * passed to the constructor is not kept.
 */
package cn.bririlor.freight.activity;

import android.view.View;

import cn.bririlor.freight.api.HttpUtils;

final class BackClickListener implements View.OnClickListener {
	BackClickListener(OrderAreaActivity activity) {
	}

	@Override
	public final void onClick(View view) {
		HttpUtils.getInstance().finishActivitiesOfClass(OrderAreaActivity.class);
	}
}
