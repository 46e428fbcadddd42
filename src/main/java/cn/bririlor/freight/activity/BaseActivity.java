/*
 * Base screen class that registers each activity instance with HttpUtils when it is created and
 * removes it when it is destroyed. It also stores the application object as AppContext and the
 * input method service, so subclasses can read settings and hide the keyboard.
 */
package cn.bririlor.freight.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import cn.bririlor.freight.application.AppContext;
import cn.bririlor.freight.api.HttpUtils;

public class BaseActivity extends Activity
{
	protected AppContext app;
	protected InputMethodManager inputMethodManager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registration happens right after super.onCreate, and finishActivity in onDestroy undoes
		// it, so each activity is listed only while it is alive.
		HttpUtils.pushActivity(this);
		// The cast assumes the application class is AppContext.
		this.app = (AppContext) this.getApplication();
		this.inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		HttpUtils.finishActivity(this);
	}
}
