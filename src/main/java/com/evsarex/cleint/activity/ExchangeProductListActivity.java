/*
 * Lists the goods of one trade-in activity in a grid. onCreate binds the views and reads act_id,
 * and every onResume queues an activity_page request for that id. The request is tagged with this
 * activity so onPause can cancel it and dismiss its loading dialog. Tapping a grid item opens
 * ExchangeProductDetailActivity with the goods id, product id and status that screen reads from
 * its extras.
 */
package com.evsarex.cleint.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.evsarex.cleint.R;
import com.evsarex.cleint.adapter.ExchangeGoodsAdapter;
import com.evsarex.cleint.model.ExchangeGoodsModel;
import com.evsarex.cleint.network.ApiRequest;
import com.evsarex.cleint.network.RequestManager;
import com.evsarex.cleint.view.LoadingDialog;
import com.evsarex.cleint.view.NoScrollGridView;

import java.util.HashMap;
import java.util.Map;

/**
 * 活动专场页面 以旧换新
 * 
 */
public class ExchangeProductListActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {

	ExchangeGoodsAdapter goodsAdapter;
	ImageView imageView;
	TextView headerText;
	NoScrollGridView gridView;
	LoadingDialog loadingDialog;
	/**
	 * Read once from the act_id extra in createRootLayout and sent on every reload.
	 */
	private String actId;
	com.nostra13.universalimageloader.core.DisplayImageOptions imageLoader;
	com.nostra13.universalimageloader.core.listener.ImageLoadingListener displayOptions;
	private FrameLayout frameLayout;
	TextView titleText;

	TextView copyrightText;

	private void createRootLayout() {
		setTitleText("以旧换新");
		imageView = (ImageView) findViewById(R.id.image_view);
		headerText = (TextView) findViewById(R.id.text_view);
		actId = getIntent().getStringExtra("act_id");
		frameLayout = (FrameLayout) findViewById(R.id.frame_2);
		gridView = (NoScrollGridView) findViewById(R.id.no_scroll_grid_view1);
		titleText = (TextView) findViewById(R.id.title_name);
		copyrightText = (TextView) findViewById(R.id.copyright);
		gridView.setOnItemClickListener(this);
		// Draws this frame above any siblings it overlaps.
		frameLayout.bringToFront();
	}

	private void loadActivityPage() {
		// The previous dialog is dismissed before a new one is made, so a repeated call never
		// leaves an older dialog showing without a reference.
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
		loadingDialog = new LoadingDialog(this);
		loadingDialog.show();
		RequestQueue queue = RequestManager
				.getRequestQueue();
		Map<String, String> params = new HashMap<String, String>();
		params.put("act_id", actId);
		ApiRequest request = new ApiRequest(
				"activity_page", params,
				ExchangeGoodsModel.class,
				new ExchangeProductListResponseListener(this), 
				new ExchangeProductListErrorListener(this));
		// The tag lets onPause cancel the requests this screen queued.
		request.setTag(this);
		queue.add(request);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_exchange_product_list);
		createRootLayout();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		ExchangeGoodsModel.ExchangeGoods goods = (ExchangeGoodsModel.ExchangeGoods) parent
				.getItemAtPosition(position);
		Intent intent = new Intent(this, ExchangeProductDetailActivity.class);
		intent.putExtra("id", goods.goodsId);
		intent.putExtra("product_id", goods.productId);
		intent.putExtra("status", goods.status);
		startActivity(intent);
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Reloading here refreshes the grid each time the screen returns to the foreground.
		loadActivityPage();
	}

	@Override
	protected void onPause() {
		super.onPause();
		RequestManager.getRequestQueue().cancelAll(this);
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}
}
