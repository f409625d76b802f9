/*
 * Shows a web page whose URL and title come from the "data" and "title" extras. createRootLayout
 * sets up the WebView, with JavaScript on, a wide viewport and network images blocked, and
 * attaches BaoXianWebViewClient and BaoXianWebChromeClient. The title bar's left button and the
 * hardware back key step back through the page history and only leave the screen when no history
 * remains. Back, forward and refresh-or-stop handlers use the loading flag to decide between
 * stopping and reloading.
 */
package com.evsarex.cleint.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evsarex.cleint.R;

/**
 * 保险网页
 * 
 */
public class BaoXianWebViewActivity extends BaseActivity {
	protected WebView webView;
	private boolean zoomEnabled;
	boolean pendingFlag;
	String[] extraUrls;
	/**
	 * goRefreshClick reads this to choose stop or reload.
	 */
	boolean loading;
	private String url;
	private Bundle extras;
	private WebViewClient webClient = new BaoXianWebViewClient(this);
	String title;

	private void createRootLayout() {
		webView = (WebView) findViewById(R.id.webview);
		// An empty or missing title keeps the title bar's existing text.
		if (!TextUtils.isEmpty(title)) {
			setTitleText(title);
		}
		webView.setWebChromeClient(new BaoXianWebChromeClient(this));
		setRightButtonVisible(false);
		WebSettings settings = webView.getSettings();
		if (zoomEnabled) {
			settings.setSupportZoom(true); // 说明WebView是否支持变焦
			settings.setBuiltInZoomControls(true); // 说明WebView是否使用其内置的变焦机制
		}
		settings.setLoadWithOverviewMode(true);// 如果页面宽度超出WebView分辨率，页面缩小显示全部
		settings.setUseWideViewPort(true);// 宽度超出，会出现横向滚动条
		settings.setJavaScriptEnabled(true);
		// Network images are not fetched while this block stays set.
		settings.setBlockNetworkImage(true);
		webView.setEnabled(true);
		webView.setWebViewClient(webClient);
		// url is null when the intent had no extras.
		webView.loadUrl(url);
	}

	@Override
	public void onLeftBtnClick() {
		if (webView.canGoBack()) {
			webView.goBack();// 返回上一页面
		} else {
			finish();
		}
	}

	/**
	 * The single View parameter fits the android:onClick handler signature. With no history this
	 * does nothing.
	 */
	public void goBackClick(View view) {
		if (webView.canGoBack()) {
			webView.goBack();// 返回上一页面
		}
	}

	public void goForwardClick(View view) {
		if (webView.canGoForward()) {
			webView.goForward();// 前进到下一页面
		}
	}

	public void goRefreshClick(View view) {
		// While a page is loading, the refresh control stops it instead.
		if (loading) {
			webView.stopLoading();
		} else {
			webView.reload();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_web);
		extras = this.getIntent().getExtras();
		if (extras != null) {
			url = extras.getString("data");
			title = extras.getString("title");
		}
		createRootLayout();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key with history left is consumed; everything else goes to the default
		// handling.
		if (webView.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
