/*
 * Maps page load events to RegisterActivity view states. A page start shows loading, a finish
 * shows the page and a reported error shows the error panel. With no network, both start and
 * finish show the error panel instead.
 */
package cn.bririlor.freight.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 注册界面WebViewClient：根据网络状态和页面加载情况切换界面显示
 *
 */
final class RegisterWebViewClient extends WebViewClient {
	private RegisterActivity activity;

	RegisterWebViewClient(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		if (!activity.app.isNetworkAvailable()) {
			activity.setViewState(3);
		} else {
			// Network availability is checked again here because it may have changed while the
			// page was loading.
			activity.setViewState(2);
		}
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		if (!activity.app.isNetworkAvailable()) {
			activity.setViewState(3);
		} else {
			activity.setViewState(1);
		}
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
	{
		super.onReceivedError(view, errorCode, description, failingUrl);
		activity.setViewState(3);
	}
}
