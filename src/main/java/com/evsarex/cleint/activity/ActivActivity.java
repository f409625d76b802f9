/*
 * Lists promotional activities in a pull-to-refresh list and opens a detail screen for the tapped
 * item. onCreate reads the optional "Type" extra, which picks the title ("6" gives the trade-in
 * title) and is also sent as the type filter. createRootLayout wires the list, adapter, empty view
 * and error view. loadActivities then queues an activity_manage request for the current page, and
 * ActivSuccessListener and ActivErrorListener both receive this activity. The page field is the
 * shared paging cursor and is reset to 1 before each full reload.
 */
package com.evsarex.cleint.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evsarex.cleint.R;
import com.evsarex.cleint.adapter.ActivAdapter;
import com.evsarex.cleint.model.ActivModel;
import com.evsarex.cleint.network.ApiRequest;
import com.evsarex.cleint.network.RequestManager;
import com.evsarex.cleint.view.ErrorView;
import com.evsarex.cleint.view.LoadingDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 活动列表界面。
 */
public class ActivActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	private TextView logText;
	PullToRefreshListView listView;
	Dialog loadingDialog;
	ActivAdapter adapter;
	List<ActivModel.Activ> activities;
	ErrorView errorView;
	View emptyView;
	/**
	 * Holds the 1-based page number sent as the page parameter. Every reload from the start resets
	 * it to 1.
	 */
	int page = 1;
	private Bundle extras;
	/**
	 * Defaults to empty so the title check and the type parameter have a value when the launching
	 * intent carries no extras.
	 */
	private String type = "";

	private void createRootLayout() {
		if (type.equals("6")) {
			setTitleText("以旧换新");
		} else {
			setTitleText("示例商城促销");
		}
		setRightButtonVisible(false);
		emptyView = findViewById(R.id.view_empty);
		errorView = (ErrorView) findViewById(R.id.error_view);
		errorView.setErrorClickListener(new HideErrorClickListener(this));
		emptyView = findViewById(R.id.view_empty);
		logText = (TextView) findViewById(R.id.text_log);
		logText.setText("活动正在紧张筹备中，\n敬请期待!");
		Drawable drawable = getResources().getDrawable(R.drawable.activ_noactiv);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		logText.setCompoundDrawables(null, drawable, null, null);
		listView = (PullToRefreshListView) findViewById(R.id.activ_list);
		ListView actualListView = listView.getRefreshableView();
		actualListView.setOnItemClickListener(this);
		adapter = new ActivAdapter(this);
		adapter.setList(activities);
		actualListView.setAdapter(adapter);
		// BOTH lets the user pull from the top and the bottom. What each pull does is handled by
		// ActivRefreshListener.
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setOnRefreshListener(new ActivRefreshListener(this));
		listView.setOnItemClickListener(this);
	}

	/**
	 * 加载活动数据。
	 * 
	 * @param loadingType
	 *            为1时显示加载对话框。
	 */
	public void loadActivities(int loadingType) {
		// Only loadingType 1 creates and shows a fresh LoadingDialog. Any other value, such as 2
		// from onItemClick, reloads without one.
		if (loadingType == 1) {
			loadingDialog = new LoadingDialog(this);
			loadingDialog.show();
		}
		RequestQueue queue = RequestManager.getRequestQueue();
		Map<String, String> params = new HashMap<String, String>();
		params.put("page", String.valueOf(page));
		// The page size is fixed at 10, so page 2 covers items 11 to 20.
		params.put("size", String.valueOf(10));
		params.put("type", type);
		queue.add(new ApiRequest("activity_manage", params, ActivModel.class, new ActivSuccessListener(this),
				new ActivErrorListener(this)));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any return from a started screen resets to page 1 and reloads with the dialog, whatever
		// the request or result code.
		page = 1;
		loadActivities(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_activ_list);
		extras = this.getIntent().getExtras();
		// Only a present extras bundle replaces the empty default type.
		if (null != extras) {
			type = extras.getString("Type");
		}
		createRootLayout();
		loadActivities(1);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		page = 1;
		loadActivities(2);
		Bundle bundle = new Bundle();
		// The item is read back through the list's own adapter. actType picks the target screen. A
		// value of 5 opens ActivityDetailActivity with goodsId, 7 opens NewPhoneDetailActivity
		// with id, product_id and status, and any other value opens ExchangeProductListActivity
		// with act_id.
		ActivModel.Activ activ = (ActivModel.Activ) parent.getAdapter().getItem(position);

		if (activ.actType == 5) {
			bundle.putString("goodsId", activ.goodsId);
			// Started for a result with request code 0, so coming back runs onActivityResult and
			// reloads from page 1.
			startActivityForResult(new Intent(this, ActivityDetailActivity.class).putExtras(bundle), 0);
		}else if (activ.actType == 7) {
			bundle.putString("id", activ.goodsId);
			bundle.putString("product_id", activ.productId);
			bundle.putInt("status", activ.status);
			openActivity(NewPhoneDetailActivity.class, bundle);
		} else {
			bundle.putString("act_id", activ.actId);
			openActivity(ExchangeProductListActivity.class, bundle);
		}
	}

	@Override
	public void onLeftBtnClick() {
		finish();
	}
}
