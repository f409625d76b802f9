/*
 * Shows installment goods in a pull-to-refresh list with a fixed image header. createRootLayout
 * wires the list, adapter and retry view, then loads the first page. loadFinancingList sends the
 * current page number to financing_pro_list, and the response, error and refresh listeners are
 * each given this activity. Tapping a goods row opens FenQiProductDetailActivity with that row's
 * goods id.
 */
package com.evsarex.cleint.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.volley.RequestQueue;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evsarex.cleint.R;
import com.evsarex.cleint.adapter.InstallmentGoodsAdapter;
import com.evsarex.cleint.model.Goods;
import com.evsarex.cleint.model.NewPhoneModel;
import com.evsarex.cleint.network.ApiRequest;
import com.evsarex.cleint.network.RequestManager;
import com.evsarex.cleint.util.LogUtil;
import com.evsarex.cleint.view.ErrorView;
import com.evsarex.cleint.view.LoadingDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 分期付款
 */
public class FenQiActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {

	InstallmentGoodsAdapter adapter;
	/**手机列表*/
	List<Goods> goodsList;

	ErrorView errorView;

	private void createRootLayout() {
		setTitleText("分期付款");
		errorView = (ErrorView) findViewById(R.id.error_view);
		errorView.setErrorClickListener(new FenQiLoadClickListener(this));
		
		listView = (PullToRefreshListView) findViewById(R.id.pull_to_refresh_list_view);
		LayoutInflater inflater = LayoutInflater.from(this);
		View view = inflater.inflate(R.layout.image_fenqi, null);
		ListView actualListView = (ListView) listView.getRefreshableView();
		// The header is added before setAdapter, which older Android releases require for ListView
		// headers.
		actualListView.addHeaderView(view);
		actualListView.setOnItemClickListener(this);
		adapter = new InstallmentGoodsAdapter(activity);
		actualListView.setAdapter(adapter);
		// BOTH enables pulling down at the top as well as pulling up at the end.
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setOnRefreshListener(new FenQiPullRefreshListener(this));
		// The first load starts as soon as the views exist.
		loadFinancingList();
	}

	PullToRefreshListView listView;
	LoadingDialog loadingDialog;
	/**
	 * Starts at 1 and is sent as a string, such as "1".
	 */
	int page = 1;

	final void loadFinancingList() {
		LogUtil.debug("TAG", "获取数据");
		// Created lazily and reused across loads.
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog(activity);
		}
		// Showing a dialog on a finishing activity fails, and a dialog already showing is left as
		// it is.
		if (!loadingDialog.isShowing() && !isFinishing()) {
			loadingDialog.show();
		}
		RequestQueue queue = RequestManager
				.getRequestQueue();
		Map<String, String> params = new HashMap<String, String>();
		params.put("page", new StringBuilder(String.valueOf(page)).toString());
		queue.add(new ApiRequest(
				"financing_pro_list", params,
				NewPhoneModel.class, new FenQiListResponseListener(this),
				new FenQiListErrorListener(this)));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_fen_qi);
		createRootLayout();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// parent.getAdapter() wraps the header, so position 0 is the header image, whose item is
		// null and is skipped; goods rows start at position 1.
		Object item = parent.getAdapter().getItem(position);
		if (item != null) {
			Goods goods = (Goods) item;
			Bundle bundle = new Bundle();
			bundle.putString("id", goods.goodsId);
			openActivity(FenQiProductDetailActivity.class, bundle);
		}

	}
}
