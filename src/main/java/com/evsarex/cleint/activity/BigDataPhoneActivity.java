/*
 * Binds the tip and empty text views, then shows a loading dialog and queues a get_big_fun request
 * for the goods id from the launching intent. BigDataPhoneLoadListener and
 * BigDataPhoneErrorListener receive the BigDataProgressBarVModel result or the error.
 */
package com.evsarex.cleint.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.evsarex.cleint.R;
import com.evsarex.cleint.model.BigDataProgressBarVModel;
import com.evsarex.cleint.network.ApiRequest;
import com.evsarex.cleint.network.RequestManager;
import com.evsarex.cleint.view.LoadingDialog;
import com.evsarex.cleint.view.ProgressBarH;

import java.util.HashMap;
import java.util.Map;

public class BigDataPhoneActivity extends BaseActivity {

	ProgressBarH progressBar;
	TextView tipText1;
	TextView tipText2;
	View contentView;
	TextView emptyText;
	LoadingDialog loadingDialog;

	private void createRootLayout() {

		loadingDialog = new LoadingDialog(activity);
		loadingDialog.show();

		final RequestQueue requestQueue = RequestManager.getRequestQueue();

		final Map<String, String> params = new HashMap<String, String>();

		// The launching intent must carry extras, since getExtras() returns null otherwise. A
		// missing "id" puts null in params.
		params.put("goods_id", this.getIntent().getExtras().getString("id"));

		final ApiRequest request = new ApiRequest("get_big_fun", params, BigDataProgressBarVModel.class,
				new BigDataPhoneLoadListener(this), new BigDataPhoneErrorListener(this));

		requestQueue.add(request);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Views are looked up after setContentView, because earlier lookups would return null.
		setContentView(R.layout.activity_big_data_phone);
		setTitleText("据说手机党");

		contentView = findViewById(R.id.view_content);
		this.tipText1 = (TextView) findViewById(R.id.tv_tip1);
		this.tipText2 = (TextView) findViewById(R.id.tv_tip2);
		this.emptyText = (TextView) findViewById(R.id.tv_empty1);
		createRootLayout();

	}

}
