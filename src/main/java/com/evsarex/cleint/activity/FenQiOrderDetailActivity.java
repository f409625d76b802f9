/*
 * Shows one installment order's details and lets a pending order be cancelled. onCreate reads the
 * order id from the launching intent, binds the view fields, then posts a feature_service_detail
 * request through the shared Volley queue with the stored user id and that order id; the success
 * and error listeners are built with this activity. createRootLayout fills every field from model,
 * picks what is visible from the order status, and then reveals the scroll view. The title bar's
 * right button repeats loadDetail, and cancelOrder posts a service_status_update request for the
 * loaded order. Each request creates and shows a new LoadingDialog in loadingDialog, replacing the
 * reference to any earlier one.
 */
package com.evsarex.cleint.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.evsarex.cleint.R;
import com.evsarex.cleint.model.BaseModel;
import com.evsarex.cleint.model.FenQiOrderDetailModel;
import com.evsarex.cleint.network.ApiRequest;
import com.evsarex.cleint.network.RequestManager;
import com.evsarex.cleint.util.PrefsUtil;
import com.evsarex.cleint.view.ErrorView;
import com.evsarex.cleint.view.LoadingDialog;

import java.util.HashMap;

/**
 * 分期订单详情
 */
public class FenQiOrderDetailActivity extends BaseActivity {

    /**
     * Made visible only at the end of createRootLayout, after every field has been filled.
     */
    private ScrollView scrollView;
    private TextView nameText;
    private TextView addressText;
    private TextView phoneText;
    private ImageView goodsImage;
    private TextView titleText;
    private TextView priceText;
    private TextView statusText;
    /**
     * Block holding the bank, handler and repayment lines; createRootLayout shows it only for
     * status 4.
     */
    private View fenQiInfoView;
    private TextView bankNameText;
    private TextView optionNameText;
    private TextView payTimeText;
    private TextView orderIdText;
    private TextView orderTimeText;
    /**
     * Shown, and given its click listener, only when the order status is 1.
     */
    private TextView cancelButton;
    private TextView invoiceText;
    private TextView noteText;
    private TextView invoiceHintText;
    private TextView markHintText;
    ErrorView errorView;

    /**
     * Value of the intent's "orderId" extra; getStringExtra gives null when that extra is absent,
     * and the value is sent as order_id on every detail request.
     */
    private String orderId;
    /**
     * Detail response read by createRootLayout and cancelOrder; both dereference it, so it must be
     * set before either runs.
     */
    FenQiOrderDetailModel model;

    /**
     * Each request overwrites this field, so only the most recent dialog stays reachable for
     * dismissal.
     */
    LoadingDialog loadingDialog;

    /**
     * Must run after setContentView so findViewById can resolve these ids; onCreate calls it
     * before loadDetail, so the fields are bound before any response is rendered.
     */
    private void initViews() {

        setTitleText("分期详情");
        Drawable rightDrawable = getResources().getDrawable(R.drawable.orderinfo_refr);
        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
        getTitleBar().getRightButton().setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);

        errorView = (ErrorView) findViewById(R.id.error_view);
        // The retry listener is built with this activity.
        errorView.setErrorClickListener(new FenQiOrderDetailRetryListener(this));

        scrollView = (ScrollView) findViewById(R.id.scroll_view);
        nameText = (TextView) findViewById(R.id.orderdetail_name);
        addressText = (TextView) findViewById(R.id.orderdetail_address);
        phoneText = (TextView) findViewById(R.id.orderdetail_phone);
        goodsImage = (ImageView) findViewById(R.id.image_order);
        titleText = (TextView) findViewById(R.id.tv_order_title);
        priceText = (TextView) findViewById(R.id.tv_order_price);
        statusText = (TextView) findViewById(R.id.orderdetail_status);
        fenQiInfoView = findViewById(R.id.orderdetail_fenqi_info);
        bankNameText = (TextView) findViewById(R.id.tv_bank_name);
        optionNameText = (TextView) findViewById(R.id.tv_option_name);
        payTimeText = (TextView) findViewById(R.id.tv_pay_time);
        invoiceHintText = (TextView) findViewById(R.id.tv_order_invoice_hint);
        markHintText = (TextView) findViewById(R.id.tv_order_mark_hint);


        orderIdText = (TextView) findViewById(R.id.tv_order_id);
        orderTimeText = (TextView) findViewById(R.id.tv_order_time);
        cancelButton = (TextView) findViewById(R.id.tv_cancel);
        invoiceText = (TextView) findViewById(R.id.tv_order_invoice);
        noteText = (TextView) findViewById(R.id.tv_order_note);
    }

    @Override
    public void onRightBtnClick() {
        loadDetail();
    }

    /**
     * Reads only the first goods entry, so goods must hold at least one item or get(0) throws
     * IndexOutOfBoundsException; extendInfo, invoiceNo and postscript must be non-null as well.
     */
    public void createRootLayout() {
        nameText.setText(model.data.consignee);
        addressText.setText(model.data.address);
        phoneText.setText(model.data.mobile);
        // mobile_default serves as both the placeholder while loading and the image shown on
        // error.
        ImageLoader.ImageListener listener = ImageLoader.getImageListener(
                goodsImage,
                R.drawable.mobile_default,
                R.drawable.mobile_default);
        RequestManager.getImageLoader().get(model.data.goods.get(0).imgUrl, listener);
        titleText.setText(model.data.goods.get(0).goodsName);
        priceText.setText(model.data.goods.get(0).txt);
        bankNameText.setText("付款银行：" + model.data.extendInfo.bankName);
        optionNameText.setText("办理人员：" + model.data.extendInfo.opUserName);
        payTimeText.setText("最迟还款期：" + model.data.extendInfo.repayment);
        orderIdText.setText(model.data.orderSn);
        orderTimeText.setText(model.data.addTime);
        // An empty invoice number hides both the value and its label; any other value shows both
        // and sets the text.
        if (model.data.invoiceNo.equals("")) {
            invoiceText.setVisibility(View.GONE);
            invoiceHintText.setVisibility(View.GONE);
        } else {
            invoiceHintText.setVisibility(View.VISIBLE);
            invoiceText.setVisibility(View.VISIBLE);
            invoiceText.setText(model.data.invoiceNo);
        }


        if (model.data.postscript.equals("")) {
            noteText.setVisibility(View.GONE);
            markHintText.setVisibility(View.GONE);
        } else {
            markHintText.setVisibility(View.VISIBLE);
            noteText.setVisibility(View.VISIBLE);
            noteText.setText(model.data.postscript);
        }

        // Both are hidden first so that a reload landing on another status cannot leave them
        // visible from the previous render; the switch then turns on only what that status needs.
        fenQiInfoView.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);

        // Status 1 is pending review and the only case with a cancel button; 2 is cancelled, 3 in
        // service, 4 completed with the installment block shown. Any other value leaves statusText
        // as it was.
        switch (model.data.orderStatus) {
            case 1:
                cancelButton.setVisibility(View.VISIBLE);
                statusText.setText("待审核");
                cancelButton.setOnClickListener(new FenQiOrderCancelDialogListener(this));
                break;
            case 2:
                statusText.setText("已取消");
                break;
            case 3:
                statusText.setText("服务中");
                break;
            case 4:
                fenQiInfoView.setVisibility(View.VISIBLE);
                statusText.setText("已完成");
                break;
            default:
                break;
        }
        scrollView.setVisibility(View.VISIBLE);
    }

    /**
     * Sends the uid stored under the "UserInfo" preferences and the intent's orderId.
     */
    public void loadDetail() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        RequestQueue queue = RequestManager.getRequestQueue();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("user_id", PrefsUtil.getString("UserInfo", this, "uid"));
        params.put("order_id", orderId);

        ApiRequest<FenQiOrderDetailModel>
                request = new ApiRequest<>(
                "feature_service_detail",
                params,
                FenQiOrderDetailModel.class,
                new FenQiOrderDetailResponseListener(this),
                new FenQiOrderDetailErrorListener(this));
        queue.add(request);
    }

    /**
     * Uses model.data.orderId rather than the orderId field, so the detail must already be loaded;
     * the activity context comes from the inherited activity field.
     */
    public void cancelOrder() {
        loadingDialog = new LoadingDialog(activity);
        loadingDialog.show();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("user_id", PrefsUtil.getString("UserInfo", activity, "uid"));
        params.put("order_id", model.data.orderId);
        // The server is asked to move the order to the "cancel" status.
        params.put("tostatus", "cancel");
        RequestQueue queue = RequestManager.getRequestQueue();
        ApiRequest<BaseModel>
                request = new ApiRequest(
                "service_status_update",
                params,
                BaseModel.class,
                new FenQiOrderCancelResponseListener(this),
                new FenQiOrderCancelErrorListener(this));
        queue.add(request);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout must be set before initViews looks up ids, and orderId must be
        // read before loadDetail sends it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fen_qi_order_detail);
        orderId = getIntent().getStringExtra("orderId");
        initViews();
        loadDetail();
    }

}
