/*
 * Lists the signed-in user's installment orders in a pull-to-refresh list. Each onResume resets
 * page to 1 and calls createRootLayout, which shows a loading dialog and posts a my_financing
 * request for that page with a size of 10; the response and error listeners are built with this
 * activity. Tapping a row opens FenQiOrderDetailActivity with that row's order id. The empty
 * view's button, the error view and the pull-to-refresh control get listeners constructed with
 * this activity.
 */
package com.evsarex.cleint.activity;

import android.app.Dialog;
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
import com.evsarex.cleint.adapter.InstallmentOrderAdapter;
import com.evsarex.cleint.model.FenQiOrderModel;
import com.evsarex.cleint.network.ApiRequest;
import com.evsarex.cleint.network.RequestManager;
import com.evsarex.cleint.util.PrefsUtil;
import com.evsarex.cleint.view.ErrorView;
import com.evsarex.cleint.view.LoadingDialog;

import java.util.HashMap;
import java.util.List;

/**
 * 分期订单
 */
public class FenQiOrderListActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    PullToRefreshListView listView;
    InstallmentOrderAdapter adapter;
    View emptyView;
    private TextView emptyText;
    TextView emptyButton;
    List<FenQiOrderModel.Order> orders;
    ErrorView errorView;
    /**
     * 1-based page number sent as the "page" parameter; onResume puts it back to 1 before each
     * reload.
     */
    int page = 1;
    Dialog loadingDialog;

    private void initViews() {
        setTitleText("我的分期");
        setRightButtonVisible(false);

        errorView = (ErrorView) findViewById(R.id.error_view);
        // The error view's click listener is built with this activity.
        errorView.setErrorClickListener(new FenQiOrderListHideListener(this));

        emptyView = findViewById(R.id.view_empty);
        emptyText = (TextView) findViewById(R.id.text_log);
        emptyText.setText("暂无分期信息！\n分期自由、付款灵活，赶快把爱机带回家！");
        emptyButton = (TextView) findViewById(R.id.text_btn);
        emptyButton.setOnClickListener(new FenQiOrderListOpenListener(this));

        Drawable topDrawable = getResources().getDrawable(R.drawable.fenqi_img);
        topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
        // setCompoundDrawables draws with the drawable's own bounds, so the setBounds call above
        // is what gives the top icon its size.
        emptyText.setCompoundDrawables(null, topDrawable, null, null);

        listView = (PullToRefreshListView) findViewById(R.id.list_view);
        ListView refreshableView = listView.getRefreshableView();
        refreshableView.setOnItemClickListener(this);
        adapter = new InstallmentOrderAdapter(this);
        adapter.setList(orders);
        refreshableView.setAdapter(adapter);
        // BOTH lets a pull down and a pull up each fire the refresh listener.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new FenQiOrderListPullRefreshListener(this));
    }

    /**
     * Requests one page: the current page number with a fixed size of 10, plus the uid stored
     * under "UserInfo".
     */
    public void createRootLayout() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("user_id", PrefsUtil.getString("UserInfo", activity, "uid"));
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(10));

        RequestQueue queue = RequestManager.getRequestQueue();
        ApiRequest<FenQiOrderModel>
                request = new ApiRequest(
                "my_financing",
                params, FenQiOrderModel.class,
                new FenQiOrderListResponseListener(this),
                new FenQiOrderListErrorListener(this));
        queue.add(request);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fen_qi_order_list);
        initViews();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        FenQiOrderModel.Order info = (FenQiOrderModel.Order) parent.getItemAtPosition(position);
        bundle.putString("orderId", info.orderId);
        openActivity(FenQiOrderDetailActivity.class, bundle);
    }

    @Override
    protected void onResume() {
        // Runs after onCreate and on every return, such as back from the detail screen, so the
        // list restarts at page 1 and reloads each time.
        super.onResume();
        this.page = 1;
        createRootLayout();
    }
}
