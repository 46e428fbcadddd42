/*
 * Shows the registration page from the REGISTER_URL resource in a WebView and switches among three
 * views: a loading panel, the page and a network error panel. loadRegisterPage enters the loading
 * state and starts the load. RegisterWebViewClient then moves the screen to loaded or error as the
 * page progresses. The title bar's reload button calls loadRegisterPage again.
 */
package cn.bririlor.freight.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bririlor.freight.R;

public class RegisterActivity extends BaseActivity {
	private TextView rightButton;			//标题栏按钮
	private ProgressBar refreshProgress;	//右边刷新
	private WebView webView;
	private RelativeLayout netErrorView,loadingInfoView;		//网络异常界面，加载中信息栏视图
	private String statusText = "";
	
	/**
	 * Both clients are built during field initialisation and keep a reference to this activity;
	 * onCreate attaches them to the WebView.
	 */
	private WebChromeClient chromeClient = new RegisterChromeClient(this);
	private WebViewClient webClient = new RegisterWebViewClient(this);
	
	final void loadRegisterPage() {
		setViewState(1);
		
		webView.loadUrl(getResources().getString(R.string.REGISTER_URL));
	}
	
	// 1：加载中，2：加载成功，3：加载失败
	final void setViewState(int state) {
		// Any state other than 1, 2 or 3 leaves every view unchanged.
		switch(state){
		case 1:
			rightButton.setVisibility(View.GONE);	//刷新按钮不可点击
			refreshProgress.setVisibility(View.VISIBLE);
			
			webView.setVisibility(View.GONE);
			loadingInfoView.setVisibility(View.VISIBLE);
			netErrorView.setVisibility(View.GONE);
			break;
		case 2:
			rightButton.setVisibility(View.VISIBLE);
			refreshProgress.setVisibility(View.GONE);

			webView.setVisibility(View.VISIBLE);
			loadingInfoView.setVisibility(View.GONE);
			netErrorView.setVisibility(View.GONE);
			break;
		case 3:
			rightButton.setVisibility(View.VISIBLE);
			refreshProgress.setVisibility(View.GONE);
			
			webView.setVisibility(View.GONE);
			loadingInfoView.setVisibility(View.GONE);
			netErrorView.setVisibility(View.VISIBLE);
			break;
		}
	}
	
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Request code 1 is taken here with no action; every other code goes to the base class.
		switch (requestCode) {
		case 1:
			break;
		default:
			super.onActivityResult(requestCode, resultCode, intent);
			break;
		}
	}
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web);
		
		// 自定义标题栏实现
		TextView titleText = (TextView)findViewById(R.id.title_name);
		titleText.setText(R.string.REGISTER_TITLE);
		TextView backButton = (TextView)findViewById(R.id.title_left_button);
		backButton.setOnClickListener(new RegisterBackClickListener(this));
		//刷新按钮及事件响应
		rightButton = (TextView)findViewById(R.id.title_right_button);
		rightButton.setText(R.string.REGISTER_RIGHT_BUTTON);
		rightButton.setOnClickListener(new RegisterReloadClickListener(this));
		refreshProgress = (ProgressBar)findViewById(R.id.title_refresh);
		
		webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
		webView.setWebViewClient(webClient);
		webView.setWebChromeClient(chromeClient);
		
		netErrorView = (RelativeLayout)findViewById(R.id.net_error_view);
		loadingInfoView = (RelativeLayout)findViewById(R.id.loading_info_view);
		
		// This must run last: setViewState touches the title button, the progress bar, the WebView
		// and both panels, which would still be null if it ran earlier.
		loadRegisterPage();
	}
}
