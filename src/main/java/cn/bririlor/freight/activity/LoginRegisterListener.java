/*
 * Opens the registration page. It parses the REGISTER_URL string resource into a Uri and starts an
 * ACTION_VIEW intent, so the system picks the app that shows it.
 */
package cn.bririlor.freight.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.bririlor.freight.R;

final class LoginRegisterListener implements View.OnClickListener {

	private LoginActivity activity;

	LoginRegisterListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		Uri uri = Uri.parse(activity.getString(R.string.REGISTER_URL));
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		activity.startActivity(intent);
	}

}
