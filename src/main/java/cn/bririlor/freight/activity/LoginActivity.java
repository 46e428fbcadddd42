/*
 * Login screen. On creation it fills the phone and password fields from stored settings, locks the
 * inputs and starts LoginVersionCheckThread with the installed version code. It hands that thread
 * a LoginResultHandler that carries the stored auto-login flag and credentials. A manual login
 * goes through login(), which locks the inputs and runs LoginAuthThread with a
 * LoginSuccessHandler. endLoading() unlocks the inputs again. setUiState is the single place that
 * switches between the busy and idle states.
 */
package cn.bririlor.freight.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.bririlor.freight.R;
import cn.bririlor.freight.api.FreightUtils;
import cn.bririlor.freight.api.HttpUtils;

public class LoginActivity extends BaseActivity
{
	EditText passwordEdit;
	EditText phoneEdit;
	/**
	 * Both listeners are created once, when the activity is constructed. State 1 detaches them so
	 * taps during a request have no effect, and state 2 reattaches the same instances.
	 */
	private View.OnClickListener loginClickListener = new LoginSubmitListener(this);
	private TextView loginButton;
	private ProgressBar progressBar;
	private TextView registerButton;
	private View.OnClickListener registerClickListener = new LoginRegisterListener(this);

	// 1: busy, inputs locked; 2: idle, inputs enabled
	final void setUiState(int state) {
		// Any state other than 1 or 2 leaves the views unchanged.
		switch (state) {
		case 1:
			this.progressBar.setVisibility(View.VISIBLE);
			this.phoneEdit.setEnabled(false);
			this.passwordEdit.setEnabled(false);
			this.loginButton.setOnClickListener(null);
			this.registerButton.setOnClickListener(null);
			break;
		case 2:
			this.progressBar.setVisibility(View.GONE);
			this.phoneEdit.setEnabled(true);
			this.passwordEdit.setEnabled(true);
			this.loginButton.setOnClickListener(this.loginClickListener);
			this.registerButton.setOnClickListener(this.registerClickListener);
			break;
		}

	}

	/**
	 * Returns the screen to idle: progress bar hidden, fields enabled, both buttons listening
	 * again.
	 */
	static void endLoading(LoginActivity activity, int state) {
		activity.setUiState(2);
	}

	/**
	 * The UI is locked before the thread starts, so a second tap cannot start a second request
	 * while the first is running.
	 */
	static void login(LoginActivity activity, String phone, String password) {
		activity.setUiState(1);
		LoginSuccessHandler handler = new LoginSuccessHandler(activity);
		new LoginAuthThread(activity, phone, password, handler).start();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_login);
		// Having no network only shows a short toast; the layout still loads and the version check
		// below still starts.
		if (!this.app.isNetworkAvailable()) {
			Toast.makeText(this, R.string.network_not_connected, Toast.LENGTH_SHORT).show();
		}

		TextView titleView = (TextView) this.findViewById(R.id.title_left_button);
		titleView.setVisibility(View.GONE);
		titleView = (TextView) this.findViewById(R.id.title_name);
		titleView.setText(R.string.LOGIN_LOGIN_TITLE);
		this.progressBar = (ProgressBar) this.findViewById(R.id.title_refresh);
		this.phoneEdit = (EditText) this.findViewById(R.id.phonenum_edit);
		this.passwordEdit = (EditText) this.findViewById(R.id.password_edit);
		this.loginButton = (TextView) this.findViewById(R.id.go_login);
		this.registerButton = (TextView) this.findViewById(R.id.go_register);
		// The screen starts idle so the fields are usable even if the package lookup below throws.
		this.setUiState(2);

		// If getPackageInfo throws NameNotFoundException, the UI is never locked and no version
		// check runs; only the stack trace is printed.
		try {
			int versionCode = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionCode;
			String phone = this.app.getString("tran.driverPhone");
			String password = this.app.getString("tran.pwd");
			// The auto-login flag is stored as a string and parsed leniently. The credentials are
			// read from the same stored settings under the "tran." keys.
			Boolean autoLogin = FreightUtils.safeParseBoolean(this.app.getString("tran.isAutoLogin"));
			// Blank stored values leave the fields as the layout defines them.
			if (!FreightUtils.isBlank(phone)) {
				this.phoneEdit.setText(phone);
			}

			if (!FreightUtils.isBlank(password)) {
				this.passwordEdit.setText(password);
			}

			// The inputs stay locked while the version check runs. The handler also gets the
			// stored phone and password, which may be blank.
			this.setUiState(1);
			LoginResultHandler resultHandler = new LoginResultHandler(this, autoLogin, phone, password);
			(new LoginVersionCheckThread(this, versionCode, resultHandler)).start();
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled;
		// Back on this screen exits the whole app through HttpUtils instead of finishing only this
		// activity. Returning true consumes the key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			HttpUtils.getInstance().exitApp(this);
			handled = true;
		} else {
			handled = super.onKeyDown(keyCode, event);
		}

		return handled;
	}
}
