/*
 * Shows the splash layout with the app's version name, runs a two-second animation reported to
 * SplashAnimationListener, and exits the whole app if Back is pressed. startLogin opens
 * LoginActivity and finishes the splash screen, so Back from the login screen does not return
 * here.
 */
package cn.bririlor.freight.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import cn.bririlor.freight.R;
import cn.bririlor.freight.api.HttpUtils;

/**
 * 启动场景：客户端启动时展现，结束后将跳转到登录场景
 */
public class SplashScreenActivity extends Activity {
	private TextView versionText;
	
	/**
     * 获取程序版本号名称
     */
    private String getVersionName() {
    	// Stays empty if the package lookup fails, so the version text is blank instead of the
    	// screen crashing.
    	String versionName = "";
    	try {
    		final PackageManager packageManager = getPackageManager();
        	versionName = packageManager.getPackageInfo(getPackageName(), 0).versionName;
    	} catch(PackageManager.NameNotFoundException e) {
    		e.printStackTrace(System.err);
    	}
    	return versionName;
    }
    
    /**
     * 跳转到登录界面并结束启动界面
     */
    static void startLogin(SplashScreenActivity activity) {
    	activity.startActivity(new Intent(activity, LoginActivity.class));
    	activity.finish();
    }
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		View splash = View.inflate(this, R.layout.activity_splash_screen, null);
		setContentView(splash);
		versionText = (TextView)findViewById(R.id.version);
		// 填充当前使用的程序版本号
		versionText.setText(getVersionName());

		// 透明度变化即splash的纯展示动画
		AlphaAnimation aa = new AlphaAnimation(1.0f, 1.0f);
		// 2000ms
		aa.setDuration(2000);
		// Opacity goes from 1.0 to 1.0, so the view does not visibly change; the animation serves
		// as a 2000 ms timer for this listener.
		aa.setAnimationListener(new SplashAnimationListener(this));
		splash.startAnimation(aa);
	}
	
	/**
	 * 重写退出程序，由退出键触发退出事件
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			HttpUtils.getInstance().exitApp(this);	//退出程序
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
