/*
 * Shows one pull-to-refresh list of the user's type-3 home-service bookings from the my_service
 * endpoint and reloads it from page 1 on every onResume. onClick reads an order from a button's
 * tags and chooses between cancelling, paying and commenting. Tapping a row opens
 * ServiceDetailActivity with that order's ID. A confirmed cancel posts service_status_update with
 * the order ID and the user ID.
 */
package com.evsarex.cleint.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evsarex.cleint.R;
import com.evsarex.cleint.adapter.DoorServiceAdapter;
import com.evsarex.cleint.util.ToastUtil;
import com.evsarex.cleint.model.BaseModel;
import com.evsarex.cleint.model.MyServiceModel;
import com.evsarex.cleint.network.ApiRequest;
import com.evsarex.cleint.network.RequestManager;
import com.evsarex.cleint.user.UserInfoStore;
import com.evsarex.cleint.view.ErrorView;
import com.evsarex.cleint.view.LoadingDialog;

import java.util.HashMap;
import java.util.List;

/**
 * 上门服务预约列表
 */
public class MyFixServiceActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    PullToRefreshListView orderList;
    ErrorView errorView;
    View emptyView;
    private TextView logText;
    TextView button;
    /**
     * Sent as the page parameter with each request; onResume puts it back to 1.
     */
    int pageNo = 1;
    List<MyServiceModel.MyService> orders;
    DoorServiceAdapter orderAdapter;
    /**
     * createRootLayout creates this only while it is null, but cancelOrder always replaces it with
     * a new dialog.
     */
    Dialog loadingDialog;
    AlertDialog cancelDialog;
    private int orderType = 0;

    /**
     * The activity reuses the base_pulllist_view2 layout directly, so the lookups here search the
     * activity's own views. The activity also serves as the list's item-click handler.
     */
    private void setupViews() {
        setTitleText("上门服务");
        setRightButtonVisible(false);
        orderList = (PullToRefreshListView) findViewById(R.id.pulltorefresh_list_view);
        errorView = (ErrorView) findViewById(R.id.error_view);
        errorView.setErrorClickListener(new FixReloadClickListener(this));
        emptyView = findViewById(R.id.view_empty);
        logText = (TextView) findViewById(R.id.text_log);
        logText.setText("暂无预约信息！\n方便、快捷，悦家帮为您提供优质上门服务！");
        button = (TextView) findViewById(R.id.text_btn);
        button.setOnClickListener(new FixBrandModelClickListener(this));
        Drawable dw1 = getResources().getDrawable(R.drawable.noorder_img1);
        dw1.setBounds(0, 0, dw1.getMinimumWidth(), dw1.getMinimumHeight());
        // The bounds must be set before setCompoundDrawables, which draws only inside bounds
        // already set on the drawable.
        logText.setCompoundDrawables(null, dw1, null, null);
        ListView listView = orderList.getRefreshableView();
        orderAdapter = new DoorServiceAdapter(this, this);
        listView.setAdapter(orderAdapter);
        listView.setOnItemClickListener(this);
        orderList.setOnRefreshListener(new FixListPullRefreshListener(this));
    }

    // 请求 type 3 的预约列表
    public void createRootLayout() {
        // Reuses a loading dialog that is already held, so a repeat load does not stack a second
        // one.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.show();
        }

        RequestQueue rq = RequestManager.getRequestQueue();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("user_id", UserInfoStore.getUid(this));
        params.put("page", String.valueOf(pageNo));
        params.put("type", "3");
        rq.add(new ApiRequest("my_service", params, MyServiceModel.class, new FixServiceSuccessListener(this), new FixServiceErrorListener(this)));
    }

    /**
     * The labels run opposite to the IDs: the ok view reads 取消 (cancel) and goes to
     * FixDialogCancelClickListener, while the canle view reads 确定 (confirm) and passes the order
     * and index to FixServiceActionClickListener.
     */
    public void showCancelDialog(final MyServiceModel.MyService order, final int index) {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog, null);
        cancelDialog = ToastUtil.showDialog(this, dialogView);
        TextView dialog_notice = (TextView) dialogView.findViewById(R.id.tv_dialog);
        TextView ok = (TextView) dialogView.findViewById(R.id.ok);
        TextView cancel = (TextView) dialogView.findViewById(R.id.canle);
        dialog_notice.setText("\n您确定取消该预约？\n");
        dialog_notice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        ok.setText("取消");
        cancel.setText("确定");
        ok.setOnClickListener(new FixDialogCancelClickListener(this));
        cancel.setOnClickListener(new FixServiceActionClickListener(this, order, index));
    }

    /**
     * Here FixActionSuccessListener receives only the activity, not the row index.
     */
    public void cancelOrder(MyServiceModel.MyService order, int index) {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("order_id", order.orderId);
        params.put("user_id", UserInfoStore.getUid(this));
        params.put("tostatus", "cancel");
        RequestManager.getRequestQueue().add(new ApiRequest(1, "service_status_update",
                params, BaseModel.class,
                new FixActionSuccessListener(this),
                new FixActionErrorListener(this)));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_service_btn:
                final MyServiceModel.MyService order = (MyServiceModel.MyService) v.getTag(R.id.tag_first);
                final Integer index = (Integer) v.getTag(R.id.tag_second);

                Bundle data = new Bundle();
                // Any status-1 order opens the cancel dialog whatever its payment fields, so there
                // is no payment path for status 1. For example, orderStatus 1 with payStatus 1
                // still opens the dialog. Status 4, unpaid, with an empty isComment opens payment,
                // and isComment equal to "need" opens the comment screen.
                if (order.orderStatus == 1) {
                    showCancelDialog(order, index);
                } else if (order.payStatus == 0 && order.orderStatus == 4 && order.isComment.equals("")) {
                    data.putString("orderNumber", order.orderId);
                    data.putDouble("orderPrice", order.orderAmount);
                    data.putString("orderSn", order.orderSn);
                    data.putInt("type", order.orderType);
                    data.putInt("order_type", 1);
                    openActivity(PayNewPhoneActivity.class, data);
                } else if (order.isComment.equals("need")) {
                    data.putString("Type", "1");
                    data.putString("orderType", "1");
                    data.putString("toUserId", order.fromUserId);
                    data.putString("orderId", order.orderId);
                    openActivity(AdviserCommentActivity.class, data);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_pulllist_view2);

        Bundle data = getIntent().getExtras();
        if (data != null) {
            orderType = data.getInt("Type");
        }

        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen reloads the list from page 1.
        pageNo = 1;
        createRootLayout();
    }

    @Override
    public void onItemClick(AdapterView<?> listView, View source, int index, long id) {
        // If the list has header views, ListView.getAdapter returns the wrapping adapter, so its
        // positions count the headers the same way the index passed to onItemClick does.
        Adapter listAdapter = listView.getAdapter();
        MyServiceModel.MyService order = (MyServiceModel.MyService) listAdapter.getItem(index);
        Bundle data = new Bundle();
        data.putString("orderNo", order.orderId);
        openActivity(ServiceDetailActivity.class, data);
    }
}
