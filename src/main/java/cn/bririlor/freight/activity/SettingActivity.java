/*
 * Settings screen with an update check, a password item, a website link and logout. The four menu
 * listeners are created once as fields and reused: setViewState(1) detaches them and shows the
 * title progress bar while logout runs, and setViewState(2) reattaches the same instances. Logout
 * runs through LogoutClickListener, LogoutConfirmListener, logout, LogoutThread and then
 * LogoutResultHandler, which calls setLoading to return to state 2.
 */
package cn.bririlor.freight.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bririlor.freight.R;

/**
 * 
 * 运输员设置：进行检查更新、修改运输员密码等功能
 *
 */
public class SettingActivity extends BaseActivity {
	private TextView loginOutMenu;							//退出登录
	private RelativeLayout checkUpMenu,modifyPwdMenu,goWebMenu;	//检查更新菜单项，修改密码项
	private ProgressBar refreshProgress;
	
	/**
	 * Field initialisers run before onCreate, so these listeners already exist when the menu views
	 * are bound and can be reattached later.
	 */
	private View.OnClickListener checkUpListener = new CheckUpClickListener(this);
	private View.OnClickListener goWebListener = new GoWebClickListener(this);
	private View.OnClickListener modifyPwdListener = new EmptyClickListener(this);
	private View.OnClickListener logoutListener = new LogoutClickListener(this);
	
	// 1：加载中，菜单不可点击；2：加载结束，恢复菜单点击
	final void setViewState(int state)
	{
	    // Clearing the listeners in state 1 stops the menu from starting a second logout or
	    // another action while the request is pending; other state values change nothing.
	    switch(state)
	    {
	        case 1:
	            refreshProgress.setVisibility(View.VISIBLE);
	            checkUpMenu.setOnClickListener(null);
	            modifyPwdMenu.setOnClickListener(null);
	            goWebMenu.setOnClickListener(null);
	            
	            loginOutMenu.setOnClickListener(null);
	            break;
	        case 2:
                refreshProgress.setVisibility(View.GONE);
                checkUpMenu.setOnClickListener(checkUpListener);
                modifyPwdMenu.setOnClickListener(modifyPwdListener);
                goWebMenu.setOnClickListener(goWebListener);
                
                loginOutMenu.setOnClickListener(logoutListener);
                break;
            default:
                break;
	    }
	}
	
	static void onRightButtonClick(SettingActivity activity) {
	}
	
	static void setLoading(SettingActivity activity, int state) {
		// LogoutResultHandler calls this to end the loading state, which hides the progress bar
		// and restores the menu listeners.
		activity.setViewState(2);
	}
	
	// 进入加载状态并启动退出登录线程
	static void logout(SettingActivity activity) {
		activity.setViewState(1);
		// The value saved under tran.num goes to LogoutThread, which reports to the handler when
		// it is done.
		String tranNum = activity.app.getString("tran.num");
		LogoutResultHandler handler = new LogoutResultHandler(activity);
		new LogoutThread(activity, tranNum, handler).start();
	}
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		
		// 自定义标题栏实现
		TextView titleText = (TextView)findViewById(R.id.title_name);
		titleText.setText(R.string.SETTING_TITLE);
		TextView backButton = (TextView)findViewById(R.id.title_left_button);
		backButton.setOnClickListener(new SettingBackClickListener(this));
		// 刷新按钮及事件响应
		refreshProgress = (ProgressBar)findViewById(R.id.title_refresh);
		TextView rightButton = (TextView)findViewById(R.id.title_right_button);
		rightButton.setText(getString(R.string.SETTING_RIGHT_BUTTON));
		rightButton.setOnClickListener(new SettingRightButtonListener(this));
		
		checkUpMenu = (RelativeLayout)findViewById(R.id.menu_check_up);
		checkUpMenu.setOnClickListener(checkUpListener);
		modifyPwdMenu = (RelativeLayout)findViewById(R.id.menu_modifi_pwd);
		modifyPwdMenu.setOnClickListener(modifyPwdListener);
		goWebMenu = (RelativeLayout)findViewById(R.id.menu_go_web);
		goWebMenu.setOnClickListener(goWebListener);
		loginOutMenu = (TextView)findViewById(R.id.menu_login_out);
		loginOutMenu.setOnClickListener(logoutListener);
	}
}
