/*
 * Shows the user's home-service bookings in three swipeable tabs. Each tab is a pull-to-refresh
 * list loaded from the my_service endpoint with its own type code (2, 5 and 3 for positions 0, 1
 * and 2), its own page counter and its own adapter. The ViewPager checks the matching radio button
 * through PageChangeListener, and a DoorServiceTabChangeListener is attached to the radio group
 * for taps on the tabs. onCreate picks the starting tab and builds the views, and every onResume
 * resets all three page counters and reloads all three lists. onClick reads an order from a
 * button's tags and chooses between cancelling, paying and commenting; a confirmed cancel posts
 * service_status_update.
 */
package com.evsarex.cleint.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evsarex.cleint.R;
import com.evsarex.cleint.adapter.DoorServiceAdapter;
import com.evsarex.cleint.adapter.MyServiceAdapter;
import com.evsarex.cleint.adapter.ServiceListAdapter;
import com.evsarex.cleint.adapter.ViewPagerAdapter;
import com.evsarex.cleint.util.ToastUtil;
import com.evsarex.cleint.model.BaseModel;
import com.evsarex.cleint.model.MyServiceModel;
import com.evsarex.cleint.network.ApiRequest;
import com.evsarex.cleint.network.RequestManager;
import com.evsarex.cleint.user.UserInfoStore;
import com.evsarex.cleint.view.ErrorView;
import com.evsarex.cleint.view.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 上门服务预约列表
 */
public class MyDoorServiceActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Its three buttons correspond to pager positions 0, 1 and 2, in the same order as the pages
     * list.
     */
    private RadioGroup tabGroup;
    private RadioButton clearDataTab;
    private RadioButton doorFilmTab;
    private RadioButton maintenanceTab;
    ViewPager pager;
    List<View> pages;
    ViewPagerAdapter pageAdapter;

    private View clearDataPage;
    PullToRefreshListView clearDataList;
    ErrorView clearDataErrorView;
    View clearDataEmptyView;
    private TextView clearDataLogText;
    TextView clearDataButton;
    /**
     * Sent as the page parameter with the first tab's request; onResume puts it back to 1 before
     * each reload.
     */
    int clearDataPageNo = 1;
    List<MyServiceModel.MyService> clearDataOrders;
    ServiceListAdapter clearDataAdapter;

    private View doorFilmPage;
    PullToRefreshListView doorFilmList;
    ErrorView doorFilmErrorView;
    View doorFilmEmptyView;
    private TextView doorFilmLogText;
    TextView doorFilmButton;
    /**
     * Page parameter for the second tab's type-5 request; reset to 1 in onResume.
     */
    int doorFilmPageNo = 1;
    List<MyServiceModel.MyService> doorFilmOrders;
    MyServiceAdapter doorFilmAdapter;

    private View maintenancePage;
    PullToRefreshListView maintenanceList;
    ErrorView maintenanceErrorView;
    View maintenanceEmptyView;
    private TextView maintenanceLogText;
    TextView maintenanceButton;
    /**
     * Page parameter for the third tab's type-3 request; reset to 1 in onResume.
     */
    int maintenancePageNo = 1;
    List<MyServiceModel.MyService> maintenanceOrders;
    DoorServiceAdapter maintenanceAdapter;

    /**
     * The three list loaders create a dialog only while this is null, so within one onResume the
     * dialog made by the first loader also covers the other two requests.
     */
    Dialog loadingDialog;
    AlertDialog cancelDialog;
    int firstIndex;
    int secondIndex;
    /**
     * Pager position and checked tab to start on, taken from the Type extra; it stays 0 when the
     * intent carries no extras.
     */
    private int initialTab = 0;

    public class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int p1) {
        }

        @Override
        public void onPageScrolled(int p1, float p2, int p3) {
        }

        /**
         * Checks the radio button for the page the user swiped to. A position outside 0..2 matches
         * no case and changes nothing.
         */
        @Override
        public void onPageSelected(int pos) {
            switch (pos) {
                case 0:
                    tabGroup.check(R.id.tab_clear_data);
                    break;

                case 1:
                    tabGroup.check(R.id.tab_door_film);
                    break;

                case 2:
                    tabGroup.check(R.id.tab_door_maintenance);
                    break;
            }
        }
    }

    private void setupTabs() {
        setTitleText("上门服务");

        tabGroup = (RadioGroup) findViewById(R.id.tab_rg);
        pager = (ViewPager) findViewById(R.id.vPager);
        clearDataTab = (RadioButton) findViewById(R.id.tab_clear_data);
        doorFilmTab = (RadioButton) findViewById(R.id.tab_door_film);
        maintenanceTab = (RadioButton) findViewById(R.id.tab_door_maintenance);

        // The starting tab is checked before the change listener is attached at the end of this
        // method, so this first check does not reach DoorServiceTabChangeListener. A Type value
        // other than 0, 1 or 2 leaves every tab unchecked.
        switch (initialTab) {
            case 0:
                clearDataTab.setChecked(true);
                break;
            case 1:
                doorFilmTab.setChecked(true);
                break;
            case 2:
                maintenanceTab.setChecked(true);
                break;
        }

        setupPages();
        tabGroup.setOnCheckedChangeListener(new DoorServiceTabChangeListener(this));
    }

    /**
     * The three pages use the same view IDs, so every lookup goes through that page's own inflated
     * root and not through the activity's findViewById. Each page gets its own retry handler,
     * empty-state button, adapter, item-click listener and pull-to-refresh listener.
     */
    private void setupPages() {
        pages = new ArrayList<View>();
        clearDataPage = getLayoutInflater().inflate(R.layout.base_pulllist_view, null);
        clearDataErrorView = (ErrorView) clearDataPage.findViewById(R.id.error_view);
        clearDataErrorView.setErrorClickListener(new DoorReloadClickListener(this));
        clearDataEmptyView = (View) clearDataPage.findViewById(R.id.view_empty);
        clearDataLogText = (TextView) clearDataPage.findViewById(R.id.text_log);
        clearDataLogText.setText("暂无预约信息！\n方便、快捷，悦家帮为您提供优质上门服务！");
        clearDataButton = (TextView) clearDataPage.findViewById(R.id.text_btn);
        clearDataButton.setOnClickListener(new DoorClearDataClickListener(this));
        Drawable dw1 = getResources().getDrawable(R.drawable.noorder_img1);
        // setCompoundDrawables draws a drawable only inside bounds already set on it, so the
        // bounds are set to the drawable's minimum size first; the other two pages repeat this
        // step.
        dw1.setBounds(0, 0, dw1.getMinimumWidth(), dw1.getMinimumHeight());
        clearDataLogText.setCompoundDrawables(null, dw1, null, null);
        clearDataList = (PullToRefreshListView) clearDataPage.findViewById(R.id.pulltorefresh_list_view);
        ListView listView = clearDataList.getRefreshableView();
        clearDataAdapter = new ServiceListAdapter(this, this);
        listView.setAdapter(clearDataAdapter);
        listView.setOnItemClickListener(new DoorServiceItemClickListener2(this));
        clearDataList.setOnRefreshListener(new DoorListPullRefreshListener(this));

        doorFilmPage = getLayoutInflater().inflate(R.layout.base_pulllist_view1, null);
        doorFilmList = (PullToRefreshListView) doorFilmPage.findViewById(R.id.pulltorefresh_list_view);
        doorFilmErrorView = (ErrorView) doorFilmPage.findViewById(R.id.error_view);
        doorFilmErrorView.setErrorClickListener(new DoorEmptyReloadClickListener(this));
        doorFilmEmptyView = doorFilmPage.findViewById(R.id.view_empty);
        doorFilmLogText = (TextView) doorFilmPage.findViewById(R.id.text_log);
        doorFilmLogText.setText("暂无预约信息！\n方便、快捷，悦家帮为您提供优质上门服务！");
        doorFilmButton = (TextView) doorFilmPage.findViewById(R.id.text_btn);
        doorFilmButton.setOnClickListener(new DoorPastingClickListener(this));
        Drawable dw2 = getResources().getDrawable(R.drawable.noorder_img1);
        dw2.setBounds(0, 0, dw2.getMinimumWidth(), dw2.getMinimumHeight());
        doorFilmLogText.setCompoundDrawables(null, dw2, null, null);
        ListView listView2 = doorFilmList.getRefreshableView();
        doorFilmAdapter = new MyServiceAdapter(this, this);
        listView2.setAdapter(doorFilmAdapter);
        listView2.setOnItemClickListener(new DoorServiceItemClickListener(this));
        doorFilmList.setOnRefreshListener(new DoorPadListPullRefreshListener(this));

        maintenancePage = getLayoutInflater().inflate(R.layout.base_pulllist_view2, null);
        maintenanceList = (PullToRefreshListView) maintenancePage.findViewById(R.id.pulltorefresh_list_view);
        maintenanceErrorView = (ErrorView) maintenancePage.findViewById(R.id.error_view);
        maintenanceErrorView.setErrorClickListener(new DoorServiceRefreshClickListener(this));
        maintenanceEmptyView = maintenancePage.findViewById(R.id.view_empty);
        maintenanceLogText = (TextView) maintenancePage.findViewById(R.id.text_log);
        maintenanceLogText.setText("暂无预约信息！\n方便、快捷，悦家帮为您提供优质上门服务！");
        maintenanceButton = (TextView) maintenancePage.findViewById(R.id.text_btn);
        maintenanceButton.setOnClickListener(new SelectBrandClickListener(this));
        Drawable dw3 = getResources().getDrawable(R.drawable.noorder_img1);
        dw3.setBounds(0, 0, dw3.getMinimumWidth(), dw3.getMinimumHeight());
        maintenanceLogText.setCompoundDrawables(null, dw3, null, null);
        ListView listView3 = maintenanceList.getRefreshableView();
        maintenanceAdapter = new DoorServiceAdapter(this, this);
        listView3.setAdapter(maintenanceAdapter);
        listView3.setOnItemClickListener(new DoorServiceItemOpenClickListener(this));
        maintenanceList.setOnRefreshListener(new DoorServiceRefreshListener(this));

        // The order of insertion fixes the page positions (clear-data 0, door-film 1, maintenance
        // 2), and these must match the switch cases in PageChangeListener and setupTabs.
        pages.add(clearDataPage);
        pages.add(doorFilmPage);
        pages.add(maintenancePage);

        pageAdapter = new ViewPagerAdapter(pages);
        // ViewPager raises any limit below 1 to its default of 1, so the pages next to the current
        // one stay attached.
        pager.setOffscreenPageLimit(0);
        pager.setAdapter(pageAdapter);
        // Selects the starting page before the page listener is set, so this call does not trigger
        // onPageSelected.
        pager.setCurrentItem(initialTab);
        pager.setOnPageChangeListener(new PageChangeListener());
    }

    // 请求第一个标签页（type 2）的预约列表
    public void createRootLayout() {
        // Shows a loading dialog only when none is held yet and then queues the type-2 request for
        // the current clearDataPageNo. Both the response listener and the error listener receive
        // the activity.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.show();
        }

        RequestQueue rq = RequestManager.getRequestQueue();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("user_id", UserInfoStore.getUid(this));
        params.put("page", String.valueOf(clearDataPageNo));
        params.put("type", "2");
        rq.add(new ApiRequest("my_service", params, MyServiceModel.class, new MyServiceResponseListener(this), new MyServiceErrorListener(this)));
    }

    /**
     * Builds a confirmation dialog asking whether to cancel the booking. The labels run opposite
     * to the IDs: the view with id ok reads 取消 (cancel) and goes to DoorDialogCancelClickListener,
     * while the view with id canle reads 确定 (confirm) and passes the order and its list index to
     * DoorServiceActionClickListener.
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
        ok.setOnClickListener(new DoorDialogCancelClickListener(this));
        cancel.setOnClickListener(new DoorServiceActionClickListener(this, order, index));
    }

    /**
     * Queues the second tab's type-5 request for doorFilmPageNo. It skips the dialog when the
     * activity is finishing or when a dialog is already held.
     */
    public void loadDoorFilmOrders() {
        if (loadingDialog == null) {
            if (!isFinishing()) {
                loadingDialog = new LoadingDialog(this);
                loadingDialog.show();
            }
        }

        RequestQueue rq = RequestManager.getRequestQueue();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("user_id", UserInfoStore.getUid(this));
        params.put("page", String.valueOf(doorFilmPageNo));
        params.put("type", "5");
        rq.add(new ApiRequest("my_service", params, MyServiceModel.class, new DoorServiceSuccessListener(this), new DoorServiceErrorListener(this)));
    }

    /**
     * Always opens a new loading dialog and overwrites the reference in loadingDialog. It then
     * posts a cancel status for the order, and the row index goes to DoorActionSuccessListener
     * along with the activity.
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
                new DoorActionSuccessListener(this, index),
                new DoorActionErrorListener(this)));
    }

    /**
     * Queues the third tab's type-3 request for maintenancePageNo, with the same dialog rule as
     * loadDoorFilmOrders.
     */
    public void loadMaintenanceOrders() {
        if (loadingDialog == null) {
            if (!isFinishing()) {
                loadingDialog = new LoadingDialog(this);
                loadingDialog.show();
            }
        }
        RequestQueue rq = RequestManager.getRequestQueue();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("user_id", UserInfoStore.getUid(this));
        params.put("page", String.valueOf(maintenancePageNo));
        params.put("type", "3");
        rq.add(new ApiRequest("my_service", params, MyServiceModel.class, new DoorPadListSuccessListener(this), new DoorPadListErrorListener(this)));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_service_btn:
                // The order and its list position come from tags on the clicked button. The
                // Integer index is unboxed only on the cancel path, so a missing tag_second fails
                // only there.
                MyServiceModel.MyService order = (MyServiceModel.MyService) v.getTag(R.id.tag_first);
                final Integer index = (Integer) v.getTag(R.id.tag_second);

                Bundle data = new Bundle();
                // The branches are tried in order and at most one runs. Status 1, unpaid, with
                // payId 0 opens the cancel dialog. Status 1, payId 1, unpaid, with an empty
                // isComment opens payment. Status 4, unpaid, with an empty isComment also opens
                // payment. isComment equal to "need" opens the comment screen, and anything else
                // does nothing. For example, orderStatus 1, payStatus 0, payId 1 and an empty
                // isComment fails the first test on payId and matches the second. isComment must
                // not be null once the first test fails.
                if (order.orderStatus == 1 && order.payStatus == 0 && order.payId == 0) {
                    showCancelDialog(order, index);
                } else if (order.orderStatus == 1 && order.payId == 1 && order.payStatus == 0 && order.isComment.equals("")) {
                    data.putString("orderNumber", order.orderId);
                    data.putDouble("orderPrice", order.orderAmount);
                    data.putString("orderSn", order.orderSn);
                    data.putInt("type", order.orderType);
                    data.putInt("order_type", 1);
                    openActivity(PayNewPhoneActivity.class, data);

                } else if (order.payStatus == 0 && order.orderStatus == 4 && order.isComment.equals("")) {
                    data.putString("orderNumber", order.orderId);
                    data.putDouble("orderPrice", order.orderAmount);
                    data.putString("orderSn", order.orderSn);
                    data.putInt("type", order.orderType);
                    data.putInt("order_type", 1);
                    openActivity(PayNewPhoneActivity.class, data);
                } else if (order.isComment.equals("need")) {
                    // The comment screen gets Type and orderType as the string "1", while the
                    // payment branches send type as the order's int orderType and order_type as
                    // the int 1.
                    data.putString("Type", "1");
                    data.putString("toUserId", order.fromUserId);
                    data.putString("orderId", order.orderId);
                    data.putString("orderType", "1");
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
        setContentView(R.layout.activity_my_door_service);

        // getInt returns 0 when Type is absent, so the first tab is the default.
        Bundle data = getIntent().getExtras();
        if (data != null) {
            initialTab = data.getInt("Type");
        }

        setupTabs();
    }

    @Override
    protected void onResume() {
        // Returning from the payment or comment screen shows every list again from page 1.
        // createRootLayout runs first and creates the loading dialog, and the next two loaders
        // then find it already set.
        super.onResume();
        clearDataPageNo = 1;
        doorFilmPageNo = 1;
        maintenancePageNo = 1;
        createRootLayout();
        loadDoorFilmOrders();
        loadMaintenanceOrders();
    }
}
