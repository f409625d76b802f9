/*
 * Lists the user's orders for repair, return or exchange. onCreate builds the views first and then
 * calls loadOrders. loadOrders shows a loading dialog and queues a "goods_repair" request carrying
 * the user id to the response and error listeners, both of which receive this activity. The
 * adapter is bound to the activity's orders list, and the error view's retry listener also
 * receives this activity.
 */
package com.evsarex.cleint.activity;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.evsarex.cleint.R;
import com.evsarex.cleint.adapter.OrderAdapter2;
import com.evsarex.cleint.model.OrderList;
import com.evsarex.cleint.network.ApiRequest;
import com.evsarex.cleint.network.RequestManager;
import com.evsarex.cleint.user.UserInfoStore;
import com.evsarex.cleint.view.ErrorView;
import com.evsarex.cleint.view.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 返修退换货
 */
public class SalesReturnActivity extends BaseActivity {
	private ListView listView;// 显示的布局对象
	View emptyView;// 布局对象
	Dialog loadingDialog;// 正在加载的提示框
	private TextView logView;// 空列表时显示的提示文本
	List<OrderList.Order> orders = new ArrayList<OrderList.Order>();// 订单列表
	OrderAdapter2 adapter;// 订单适配器
	ErrorView errorView;// 错误的显示视图

	/**
	 *  网络加载请求
	 */
	final void loadOrders() {
		// A new dialog is created on each call and replaces the field's previous reference.
		loadingDialog = new LoadingDialog(this);
		loadingDialog.show();// 显示正在加载提示框
		RequestQueue requestQueue = RequestManager.getRequestQueue();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("user_id", UserInfoStore.getUid(this));
		ApiRequest request = new ApiRequest("goods_repair", params,
				OrderList.class, new SalesReturnOrderListener(this),
				new SalesReturnErrorListener(this));
		requestQueue.add(request);
	}

	/**
	 * 创建根布局
	 */
	public void createRootLayout() {
		setTitleText("返修退换货");
		setRightButtonVisible(false);
		emptyView = findViewById(R.id.view_empty);
		errorView = (ErrorView) findViewById(R.id.error_view);
		errorView.setErrorClickListener(new SalesReturnRetryClickListener(this));// 点击监听
		emptyView = findViewById(R.id.view_empty);
		logView = (TextView) findViewById(R.id.text_log);
		logView.setText("（你还未购买任何商品）"
				+ "\n" + "新买的手机不满意，想退、想换、要返修，"
				+ "\n" + "来这里优选机帮你轻松搞定。");
		Drawable drawable = getResources().getDrawable(R.drawable.noorder_img);
		// setCompoundDrawables draws using the drawable's own bounds, so they are set to its
		// minimum size first; without this the image would not appear.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		logView.setCompoundDrawables(null, drawable, null, null);// （可以在文字的左右上下画图咯，使用数组顺序为：left,top,right,bottom）
		listView = (ListView) findViewById(R.id.salereturn_list);
		adapter = new OrderAdapter2(this);
		// The adapter is given the same orders list that this activity holds.
		adapter.setList(orders);
		listView.setAdapter(adapter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_salesreturn);
		createRootLayout();
		// Runs after createRootLayout, so the list, adapter and error view already exist when any
		// response arrives.
		loadOrders();
	}
}
