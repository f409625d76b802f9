/*
 * Shows the about screen with the app version and four entry rows. onCreate inflates the layout,
 * then createRootLayout binds the rows and appends the version name to the version label. onClick
 * routes each tap. Three rows open WebViewActivity with an article URL made from
 * ApiUrls.apiBaseUrl plus a type value, and the update row hands a version check to the
 * UpdateManager singleton.
 */
package com.evsarex.cleint.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evsarex.cleint.R;
import com.evsarex.cleint.network.ApiUrls;
import com.evsarex.cleint.util.VersionUtil;
import com.evsarex.cleint.update.UpdateManager;

/**
 * 关于界面。<br/>
 * 显示版本号，并提供简介、服务承诺、帮助中心和版本更新入口。
 */
public class AboutActivity extends BaseActivity implements View.OnClickListener {

	private TextView versionText;
	private TextView aboutText;
	private TextView serviceText;
	private TextView helpText;
	private TextView updateText;

	/**
	 * This must run after setContentView, because every findViewById here reads the inflated
	 * layout. append keeps the label's layout text and adds the version after it, so a version
	 * name X shows as "  (VX)".
	 */
	private void createRootLayout() {
		setTitleText("关于示例商城");
		versionText = (TextView) findViewById(R.id.tv_version);
		aboutText = (TextView) findViewById(R.id.tv_about);
		serviceText = (TextView) findViewById(R.id.tv_service);
		helpText = (TextView) findViewById(R.id.tv_help);
		updateText = (TextView) findViewById(R.id.tv_update);
		aboutText.setOnClickListener(this);
		serviceText.setOnClickListener(this);
		helpText.setOnClickListener(this);
		updateText.setOnClickListener(this);
		versionText.append("  (V" + VersionUtil.getVersionName(activity) + ")");
	}

	@Override
	public void onClick(View view) {
		// One Intent serves every case. The three article rows differ only in the type value
		// (about, server, help) and the title, both passed as extras under the keys data and
		// title.
		Intent intent = new Intent();
		switch (view.getId()) {
		case R.id.tv_about:
			intent.putExtra("data", ApiUrls.apiBaseUrl + "&serverver=v2&task=get_article&type=about");
			intent.putExtra("title", "关于示例商城");
			intent.setClass(activity, WebViewActivity.class);
			startActivity(intent);
			break;
		case R.id.tv_service:
			intent.putExtra("data", ApiUrls.apiBaseUrl + "&serverver=v2&task=get_article&type=server");
			intent.putExtra("title", "服务承诺");
			intent.setClass(activity, WebViewActivity.class);
			startActivity(intent);
			break;
		case R.id.tv_help:
			intent.putExtra("data", ApiUrls.apiBaseUrl + "&serverver=v2&task=get_article&type=help");
			intent.putExtra("title", "帮助中心");
			intent.setClass(activity, WebViewActivity.class);
			startActivity(intent);
			break;
		case R.id.tv_update:
			// The shared instance is set up before the check runs: its context, then the check
			// task name, then the target class. checkVersion is chained on the same instance with
			// false as its argument.
			UpdateManager updateManager = UpdateManager.getInstance();
			updateManager.setContext(this);
			updateManager.setCheckUrl("lasted_version");
			updateManager.setTargetClass(WelcomeActivity.class).checkVersion(false);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		createRootLayout();
	}
}
