/*
 * Opens the web address stored in the SETTING_URL_GO_WEB string resource through an ACTION_VIEW
 * intent, which the system hands to an app able to show the link.
 */
package cn.bririlor.freight.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.bririlor.freight.R;

/**
 * 货运站设置去官网按钮点击事件监听：在浏览器中打开官网
 *
 */
final class GoWebClickListener implements View.OnClickListener {
	private SettingActivity activity;
	
	GoWebClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Uri uri = Uri.parse(activity.getString(R.string.SETTING_URL_GO_WEB));
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		activity.startActivity(intent);
	}
}
