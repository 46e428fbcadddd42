/*
 * Opens SettingActivity from the main screen on click. MainActivity is not finished, so it stays
 * on the back stack.
 */
package cn.bririlor.freight.activity;

import android.content.Intent;
import android.view.View;

final class MainSettingListener implements View.OnClickListener {

	private MainActivity activity;

	MainSettingListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, SettingActivity.class);
		activity.startActivity(intent);
	}

}
