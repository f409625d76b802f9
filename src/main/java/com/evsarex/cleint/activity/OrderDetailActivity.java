/*
 * Shows the details of one order and lets the user enter a waybill number for it. onCreate reads
 * the order number from the intent, looks up the views, starts loadOrderDetail and registers a
 * broadcast receiver. The title bar's refresh button, the error view's retry and a refresh
 * broadcast carrying the same order number all load the detail again. Network results arrive
 * through separate listener objects built with this activity, and createRootLayout fills the
 * screen from the orderDetail field. A typed waybill number passes format checks and a
 * confirmation dialog first, and submitWaybillNumber sends it with the loaded order's id, so an
 * order must have been loaded.
 */
package com.evsarex.cleint.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.evsarex.cleint.R;
import com.evsarex.cleint.adapter.DetailedOrderAdapter;
import com.evsarex.cleint.model.BaseModel;
import com.evsarex.cleint.model.OrderDetailModel;
import com.evsarex.cleint.model.OrderDetailModel.OrderDetail;
import com.evsarex.cleint.network.ApiRequest;
import com.evsarex.cleint.network.RequestManager;
import com.evsarex.cleint.receiver.OrderDetailReceiver;
import com.evsarex.cleint.util.PrefsUtil;
import com.evsarex.cleint.util.StringUtils;
import com.evsarex.cleint.util.ToastUtil;
import com.evsarex.cleint.view.ErrorView;
import com.evsarex.cleint.view.LoadingDialog;
import com.evsarex.cleint.view.NoScrollListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderDetailActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
        OrderDetailReceiver.OrderNoListener {
    private FrameLayout frameLayout;
    private LinearLayout newPhoneLayout;
    private LinearLayout oldPhoneLayout;
    private LinearLayout accessoriesLayout;
    private LinearLayout insuranceLayout;
    private LinearLayout doorLayout;
    private LinearLayout stateLayout;
    private DetailedOrderAdapter newPhoneAdapter;
    private DetailedOrderAdapter oldPhoneAdapter;
    private DetailedOrderAdapter partsAdapter;
    private DetailedOrderAdapter insuranceAdapter;
    private List<OrderDetail.orderItem.Good> newPhones;
    private List<OrderDetail.orderItem.Good> oldPhones;
    private List<OrderDetail.orderItem.Good> insurances;
    private List<OrderDetail.orderItem.Good> parts;
    private TextView nameText;
    private TextView phoneText;
    private TextView addressText;
    private TextView tipPriceText;
    private TextView applyPriceText;
    private TextView orderNoText;
    private TextView timeText;
    private TextView payTypeText;
    private TextView remarkText;
    private TextView submitButton;
    private TextView statusText;
    TextView waybillNumberText;
    private TextView doorLabel;
    private TextView invoiceText;
    private TextView applyPriceLabel;
    private TextView couponText;
    /**
     * This activity is set as its listener, so onOrderNoReceived is where its broadcasts reach
     * this screen.
     */
    private OrderDetailReceiver orderDetailReceiver;
    /**
     * Taken from the intent's "orderNo" extra. It is sent as order_id when loading and compared
     * against order numbers from broadcasts.
     */
    private String orderNo;
    /**
     * Loaded order; while it is null, createRootLayout does nothing beyond the status check.
     */
    OrderDetail orderDetail;
    /**
     * Only compared here: 0 hides the door section, and 1 lets it show for order statuses "14" and
     * "7".
     */
    int status;
    EditText waybillEdit;
    RelativeLayout waybillLayout;
    /**
     * Replaced by a new LoadingDialog on each load or submit.
     */
    Dialog loadingDialog;
    ErrorView errorView;

    /**
     * Looks up every view once. It must run after setContentView and before createRootLayout,
     * which dereferences these fields. The right title button gets the refresh icon, and its click
     * reloads through onRightBtnClick.
     */
    private void initViews() {
        setTitleText("订单详情");
        Drawable refresh = getResources().getDrawable(R.drawable.orderinfo_refr);
        refresh.setBounds(0, 0, refresh.getMinimumWidth(), refresh.getMinimumHeight());
        getTitleBar().getRightButton().setCompoundDrawablesWithIntrinsicBounds(null, null, refresh, null);
        errorView = (ErrorView) findViewById(R.id.error_view);
        // Retrying from the error view goes through OrderDetailRetryClickListener, which is built
        // with this activity.
        errorView.setErrorClickListener(new OrderDetailRetryClickListener(this));
        frameLayout = (FrameLayout) findViewById(R.id.frame);
        nameText = (TextView) findViewById(R.id.orderdetail_name);
        phoneText = (TextView) findViewById(R.id.orderdetail_phone);
        addressText = (TextView) findViewById(R.id.orderdetail_address);
        tipPriceText = (TextView) findViewById(R.id.orderdetail_tipprice);
        applyPriceText = (TextView) findViewById(R.id.orderdetail_applyprice);
        orderNoText = (TextView) findViewById(R.id.orderdetail_no);
        timeText = (TextView) findViewById(R.id.orderdetail_time);
        payTypeText = (TextView) findViewById(R.id.orderdetail_paytype);
        remarkText = (TextView) findViewById(R.id.orderdetail_remark);
        submitButton = (TextView) findViewById(R.id.tv_sumbut1);
        waybillEdit = (EditText) findViewById(R.id.edt_waybill_no);
        newPhoneLayout = (LinearLayout) findViewById(R.id.layout_new_phone_list);
        oldPhoneLayout = (LinearLayout) findViewById(R.id.layout_old_phone_list);
        accessoriesLayout = (LinearLayout) findViewById(R.id.layout_accessories_list);
        insuranceLayout = (LinearLayout) findViewById(R.id.layout_insurance_list);
        waybillLayout = (RelativeLayout) findViewById(R.id.orderdetail_relativelayout1);
        waybillNumberText = (TextView) findViewById(R.id.orderdetail_waybill_number);
        doorLayout = (LinearLayout) findViewById(R.id.orderdetail_door_layout);
        stateLayout = (LinearLayout) findViewById(R.id.orderdetail_state);
        invoiceText = (TextView) findViewById(R.id.orderdetail_invoice);
        doorLabel = (TextView) findViewById(R.id.orderdetail_door_lab);
        // Only the submit button and the state row are wired here; the list rows get their click
        // handler in createRootLayout.
        submitButton.setOnClickListener(this);
        stateLayout.setOnClickListener(this);
        applyPriceLabel = (TextView) findViewById(R.id.orderdetail_applyprice_lab);
        statusText = (TextView) findViewById(R.id.tv_status);
        couponText = (TextView) findViewById(R.id.tv_coupon);
    }

    @Override
    public void onRightBtnClick() {
        // Reloads the whole order detail and shows a fresh loading dialog.
        loadOrderDetail();
    }

    /**
     * Fills every view from orderDetail. Each call builds new adapters for the four item lists, so
     * a reload replaces the old rows.
     */
    public void createRootLayout() {
        if (status == 0) {
            doorLayout.setVisibility(View.GONE);
        }
        if (orderDetail != null) {
            // An empty invoice hides its line; otherwise the invoice title is shown after its
            // label.
            if (StringUtils.isEmpty(orderDetail.order.invoice)) {
                invoiceText.setVisibility(View.GONE);
            } else {
                invoiceText.setText("发票抬头：" + orderDetail.order.invoice);
            }
            frameLayout.setVisibility(View.VISIBLE);
            // This choice is provisional: the marking check further down sets doorLayout's
            // visibility again, so that later check decides what shows.
            if (status == 1 && (orderDetail.order.status.equals("14") || orderDetail.order.status.equals("7"))) {
                doorLayout.setVisibility(View.VISIBLE);
            } else {
                doorLayout.setVisibility(View.GONE);
            }
            // All four sections follow the same pattern. An empty list hides both its heading
            // layout and its list view, and a non-empty one leaves their visibility untouched. In
            // either case a fresh adapter is set, and every row opens ShareOrderActivity through
            // onItemClick.
            NoScrollListView newListView = (NoScrollListView) findViewById(R.id.no_scroll_newlist_view);
            newPhones = orderDetail.item.new_phone;
            if (newPhones.size() == 0) {
                newPhoneLayout.setVisibility(View.GONE);
                newListView.setVisibility(View.GONE);
            }
            newPhoneAdapter = new DetailedOrderAdapter(activity);
            newPhoneAdapter.setList(newPhones);
            newListView.setAdapter(newPhoneAdapter);
            newListView.setOnItemClickListener(this);

            NoScrollListView oldListView = (NoScrollListView) findViewById(R.id.no_scroll_oldlist_view);
            oldPhones = orderDetail.item.old_phone;
            if (oldPhones.size() == 0) {
                oldPhoneLayout.setVisibility(View.GONE);
                oldListView.setVisibility(View.GONE);
            }
            oldPhoneAdapter = new DetailedOrderAdapter(activity);
            oldPhoneAdapter.setList(oldPhones);
            oldListView.setAdapter(oldPhoneAdapter);
            oldListView.setOnItemClickListener(this);

            NoScrollListView accessoriesListView = (NoScrollListView) findViewById(R.id.no_scroll_accessorieslist_view);
            parts = orderDetail.item.parts;
            if (parts.size() == 0) {
                accessoriesLayout.setVisibility(View.GONE);
                accessoriesListView.setVisibility(View.GONE);
            }
            partsAdapter = new DetailedOrderAdapter(activity);
            partsAdapter.setList(parts);
            accessoriesListView.setAdapter(partsAdapter);
            accessoriesListView.setOnItemClickListener(this);

            NoScrollListView insuranceListView = (NoScrollListView) findViewById(R.id.no_scroll_insurancelist_view);
            insurances = orderDetail.item.insurance;
            if (insurances.size() == 0) {
                insuranceLayout.setVisibility(View.GONE);
                insuranceListView.setVisibility(View.GONE);
            }
            insuranceAdapter = new DetailedOrderAdapter(activity);
            insuranceAdapter.setList(insurances);
            insuranceListView.setAdapter(insuranceAdapter);
            insuranceListView.setOnItemClickListener(this);
            nameText.setText("收货人：" + orderDetail.order.consignee);
            addressText.setText(orderDetail.order.address);
            phoneText.setText(orderDetail.order.phone);
            // Math.abs drops the sign, so a total of -12.5 is formatted from 12.5 and shown after
            // "¥".
            tipPriceText.setText("¥" + StringUtils.formatPrice(java.lang.Math.abs(orderDetail.order.total)));
            orderNoText.setText("订单号：" + orderDetail.order.orderSn);
            timeText.setText("下单时间：" + orderDetail.order.created);
            // The payment line shows only when payment is non-null and non-empty.
            if (orderDetail.order.payment != null && !orderDetail.order.payment.equals("")) {
                payTypeText.setVisibility(View.VISIBLE);
                payTypeText.setText("支付方式：" + orderDetail.order.payment);
            } else {
                payTypeText.setVisibility(View.GONE);
            }

            // The balance row can appear only for orders with old phones. Both views are hidden
            // first. When other == 1, dealMoney is shown with the transaction-amount label.
            // Otherwise money and then addMoney are checked in turn, so when both are non-zero the
            // later addMoney wins: money 50 and addMoney 20 show 20 with the label for balance
            // still to be added. If no case applies, the row stays hidden.
            if (orderDetail.item.old_phone.size() != 0) {
                applyPriceLabel.setVisibility(View.GONE);
                applyPriceText.setVisibility(View.GONE);
                if (orderDetail.order.other == 1) {
                    applyPriceLabel.setVisibility(View.VISIBLE);
                    applyPriceText.setVisibility(View.VISIBLE);
                    applyPriceText.setText("¥" + StringUtils.formatPrice(java.lang.Math.abs(orderDetail.order.dealMoney)));
                    applyPriceLabel.setText("交易金额:");
                } else {
                    if (orderDetail.order.money != 0) {
                        applyPriceLabel.setVisibility(View.VISIBLE);
                        applyPriceText.setVisibility(View.VISIBLE);
                        applyPriceText.setText("¥" + StringUtils.formatPrice(java.lang.Math.abs(orderDetail.order.money)));
                        applyPriceLabel.setText("待申请余额:");
                    }
                    if (orderDetail.order.addMoney != 0) {
                        applyPriceLabel.setVisibility(View.VISIBLE);
                        applyPriceText.setVisibility(View.VISIBLE);
                        applyPriceText.setText("¥" + StringUtils.formatPrice(java.lang.Math.abs(orderDetail.order.addMoney)));
                        applyPriceLabel.setText("待追加余额:");
                    }
                }

            } else {
                applyPriceLabel.setVisibility(View.GONE);
                applyPriceText.setVisibility(View.GONE);
            }
            // waybillNumberStatus 0 hides both the number and the entry field. 1 shows and fills
            // in the number text and hides the entry field. 2
            // shows only the entry field. Any other value leaves both views as they were.
            if (orderDetail.order.waybillNumberStatus == 0) {
                waybillNumberText.setVisibility(View.GONE);
                waybillLayout.setVisibility(View.GONE);
            }
            if (orderDetail.order.waybillNumberStatus == 1) {
                waybillNumberText.setVisibility(View.VISIBLE);
                waybillNumberText.setText("运单号：" + orderDetail.order.waybillNumber);
                waybillLayout.setVisibility(View.GONE);
            }
            if (orderDetail.order.waybillNumberStatus == 2) {
                waybillNumberText.setVisibility(View.GONE);
                waybillLayout.setVisibility(View.VISIBLE);
            }
            // The remark shows with its prefix only when postscript has text.
            if (orderDetail.order.postscript == null || orderDetail.order.postscript.equals("")) {
                remarkText.setVisibility(View.GONE);
            } else {
                remarkText.setVisibility(View.VISIBLE);
                remarkText.setText("订单备注：" + orderDetail.order.postscript);
            }
            // This check has the final say on the door section. A non-empty marking is rendered as
            // HTML into doorLabel and shows the section; an empty one hides it whatever the status
            // was.
            if (orderDetail.order.marking == null || orderDetail.order.marking.equals("")) {
                doorLayout.setVisibility(View.GONE);
            } else {
                doorLayout.setVisibility(View.VISIBLE);
                doorLabel.setText(Html.fromHtml(orderDetail.order.marking));
            }
            statusText.setText(orderDetail.order.statusText);
            // The coupon line is hidden when couponMarking is empty.
            if (StringUtils.isEmpty(orderDetail.order.couponMarking)) {
                couponText.setVisibility(View.GONE);
            } else {
                couponText.setText("优惠券：" + orderDetail.order.couponMarking);
            }
        }
    }


    /**
     * Sends user_order_detail with the user id stored under "uid" in the "UserInfo" prefs and the
     * intent's order number. The loading dialog is shown here; the response goes to the success
     * and error listener objects, which receive this activity.
     */
    public void loadOrderDetail() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        RequestQueue requestQueue = RequestManager.getRequestQueue();
        Map<String, String> params = new HashMap<>();
        params.put("user_id", PrefsUtil.getString("UserInfo", this, "uid"));
        params.put("order_id", orderNo);

        ApiRequest request = new ApiRequest("user_order_detail", params,
                OrderDetailModel.class, new OrderDetailSuccessListener(this),
                new OrderDetailErrorListener(this));
        requestQueue.add(request);
    }

    /**
     * Sends the typed waybill number for the loaded order. It reads orderDetail.order.orderId, so
     * it may only run after a load has set orderDetail. The text is sent exactly as typed;
     * onClick's checks run before the confirmation dialog opens.
     */
    public void submitWaybillNumber() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", PrefsUtil.getString("UserInfo", this, "uid"));
        map.put("order_id", String.valueOf(orderDetail.order.orderId));
        map.put("waybill_number", waybillEdit.getText().toString());
        RequestManager.getRequestQueue().add(
                new ApiRequest(1, "user_order_waybill_number", map,
                        BaseModel.class, new OrderDetailShipSuccessListener(this),
                        new OrderDetailShipErrorListener(this)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // Read before initViews and loadOrderDetail, because the first request uses it.
        orderNo = getIntent().getStringExtra("orderNo");
        initViews();
        loadOrderDetail();
        // Listens for the "com.evsarex.cleint.activity.Refresh" action. It must stay paired with
        // the unregisterReceiver call in onDestroy, since the registered receiver holds this
        // activity as its listener.
        orderDetailReceiver = new OrderDetailReceiver();
        orderDetailReceiver.setListener(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.evsarex.cleint.activity.Refresh");
        registerReceiver(orderDetailReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(orderDetailReceiver);
    }

    @Override
    public void onOrderNoReceived(String orderNo) {
        // Broadcasts for other orders are ignored; only a matching order number triggers a reload.
        if (this.orderNo.equals(orderNo)) {
            loadOrderDetail();
        }
    }

    /**
     * Builds the confirmation dialog from R.layout.dialog and repeats the typed number so the user
     * can check it. The view with id ok is labelled as cancel and gets the cancel listener. The
     * view with id canle is labelled as confirm and gets the confirm listener. Both listeners
     * receive the dialog.
     */
    public void showConfirmDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog, null);
        AlertDialog dialog = ToastUtil.showDialog(this, view);
        TextView infoText = (TextView) view.findViewById(R.id.tv_dialog);
        TextView cancelText = (TextView) view.findViewById(R.id.ok);
        TextView okText = (TextView) view.findViewById(R.id.canle);
        cancelText.setText("取消");
        okText.setText("确定");
        infoText.setText("请再次确认您的订单号\n" + waybillEdit.getText().toString());
        cancelText.setOnClickListener(new OrderDetailCancelDialogListener(this, dialog));
        okText.setOnClickListener(new OrderDetailConfirmDialogListener(this, dialog));
    }

    @Override
    public void onClick(View v) {
        // Submit path: empty text shows an error toast, and text that fails
        // StringUtils.isWaybillNumber shows a format toast. Only a passing number opens the
        // confirmation dialog; nothing is sent from here.
        switch (v.getId()) {
            case R.id.tv_sumbut1:
                String waybilldNumber = waybillEdit.getText().toString();
                if (TextUtils.isEmpty(waybilldNumber)) {
                    ToastUtil.show(this, "运单号不能为空！");
                } else {
                    if (StringUtils.isWaybillNumber(waybilldNumber)) {
                        showConfirmDialog();
                    } else {
                        ToastUtil.show(this, "请输入正确运单号！");
                    }
                }
                break;
            case R.id.orderdetail_state:
                // Opens the order log for this order, passing orderDetail.order.orderId as
                // "order_id", which OrderLogActivity reads in its onCreate.
                Bundle extras = new Bundle();
                extras.putString("order_id", orderDetail.order.orderId);
                openActivity(OrderLogActivity.class, extras);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position and list are ignored: a tap on any row in any of the four lists opens
        // ShareOrderActivity with no extras.
        openActivity(ShareOrderActivity.class);
    }
}
