/*
 * Shows one insurance order fetched from the server. onCreate reads the order number from the
 * intent extra "orderNo" and queues a POST to feature_service_detail with that order id and the
 * stored user id. It then finds the views and sets up the image options. Response, error and
 * error-view clicks go through listener objects that are handed this activity, and bindData fills
 * the views from serviceDetail. The pay button opens PayNewPhoneActivity with the order's id,
 * amount, serial number and type.
 */
package com.evsarex.cleint.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.R;
import com.evsarex.cleint.image.FadeInDisplayListener;
import com.evsarex.cleint.model.ServiceDetailModel;
import com.evsarex.cleint.network.ApiRequest;
import com.evsarex.cleint.network.RequestManager;
import com.evsarex.cleint.user.UserInfoStore;
import com.evsarex.cleint.util.StringUtils;
import com.evsarex.cleint.view.ErrorView;
import com.evsarex.cleint.view.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

public class InsuranceOrderDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Holds the fetched order; while it is null, bindData leaves every view untouched.
     */
    ServiceDetailModel.ServiceDetail serviceDetail;
    ErrorView errorView;
    private ImageView orderImage;
    private TextView orderTitleText;
    private TextView orderPriceText;
    private TextView payButton;
    //保期
    private TextView lastText;
    //起止日期
    private TextView periodText;
    private TextView labelText;
    private TextView tipPriceText;
    private TextView userTimeText;
    private TextView userNameText;
    private TextView userLabelText;
    private TextView userShowText;
    //订单号
    private TextView orderSnText;
    //下单时间
    private TextView orderTimeText;
    private LinearLayout useLayout;

    private com.nostra13.universalimageloader.core.DisplayImageOptions imageOptions;
    private com.nostra13.universalimageloader.core.listener.ImageLoadingListener imageLoadingListener;

    Dialog loadingDialog;

    private String orderNo;
    private ScrollView scrollView;

    private void createRootLayout() {
        this.setTitleText("保险详情");
        this.errorView = (ErrorView) findViewById(R.id.error_view);
        this.errorView.setErrorClickListener(new InsuranceOrderDismissClickListener(this));
        // An empty URL or a failed load both show mobile_default. Images are cached in memory and
        // on disk, the view is cleared before each load, and each image fades in over 300 ms.
        this.imageOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
                        .showImageForEmptyUri(R.drawable.mobile_default)
                        .showImageOnFail(R.drawable.mobile_default)
                        .resetViewBeforeLoading(true)
                        .cacheInMemory(true)
                        .cacheOnDisk(true)
                        .considerExifParams(true)
                        .displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(300)).build();
        this.imageLoadingListener = new FadeInDisplayListener();
        this.scrollView = (ScrollView) findViewById(R.id.scroll);
        this.orderImage = (ImageView) findViewById(R.id.image_order);
        this.orderTitleText = (TextView) findViewById(R.id.tv_order_title);
        this.orderPriceText = (TextView) findViewById(R.id.tv_order_price);
        this.payButton = (TextView) findViewById(R.id.tv_order_pay);
        this.lastText = (TextView) findViewById(R.id.tv_order_last);
        this.periodText = (TextView) findViewById(R.id.tv_order_time);
        this.labelText = (TextView) findViewById(R.id.orderdetail_lab);
        this.tipPriceText = (TextView) findViewById(R.id.orderdetail_tipprice);
        this.userTimeText = (TextView) findViewById(R.id.user_time);
        this.userNameText = (TextView) findViewById(R.id.user_name);
        this.userLabelText = (TextView) findViewById(R.id.user_lab);
        this.userShowText = (TextView) findViewById(R.id.user_show);
        this.orderSnText = (TextView) findViewById(R.id.order_sn);
        this.orderTimeText = (TextView) findViewById(R.id.order_time);
        this.useLayout = (LinearLayout) findViewById(R.id.linear_use);
        // Only the pay button uses this activity as its click listener, so onClick needs just the
        // tv_order_pay case.
        this.payButton.setOnClickListener(this);
    }

    final void bindData(){
        if(this.serviceDetail!=null){
            // The scroll view is only made visible here, once an order has been received.
            this.scrollView.setVisibility(View.VISIBLE);
            if(this.serviceDetail.goods!=null){
                // Only the first goods entry is shown. A null or empty goods list leaves the
                // title, price, image and period views as they were, while the order number and
                // time below are still set.
                if(this.serviceDetail.goods.size()!=0){
                    this.orderTitleText.setText(this.serviceDetail.goods.get(0).goodsName);
                    // The price shown is the order's total orderAmount, formatted by
                    // StringUtils.formatPrice, not a price taken from the goods entry.
                    this.orderPriceText.setText(StringUtils.formatPrice(this.serviceDetail.orderAmount));
                    // A null imgUrl skips the loader call, so the image view keeps what the layout
                    // gave it.
                    if(this.serviceDetail.goods.get(0).imgUrl!=null)
                        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(this.serviceDetail.goods.get(0).imgUrl, this.orderImage, this.imageOptions, this.imageLoadingListener);
                    this.lastText.setText("保期: " + this.serviceDetail.goods.get(0).lasts);
                    this.periodText.setText("起止日期: " + this.serviceDetail.goods.get(0).timesPan);
                }
            }
            // Both views are hidden whatever the order holds.
            this.labelText.setVisibility(View.GONE);
            this.payButton.setVisibility(View.GONE);
            this.orderSnText.setText("订单号: " + this.serviceDetail.orderSn);
            this.orderTimeText.setText("下单时间: " + this.serviceDetail.addTime);
        }
    }

    /**
     * Also called on retry from the error view, so each call makes and shows a new dialog. Only
     * code 2000 binds the data; a network failure toasts the message and shows the error view.
     */
    final void loadDetail() {
        this.loadingDialog = new LoadingDialog(InsuranceOrderDetailActivity.this);
        this.loadingDialog.show();
        Map<String,String> params = new HashMap<String,String>();
        // order_id carries the intent's orderNo; user_id comes from the stored login.
        params.put("order_id", this.orderNo);
        params.put("user_id", UserInfoStore.getUid(this));
        ApiRequest<ServiceDetailModel> request = new ApiRequest<ServiceDetailModel>(Request.Method.POST, "feature_service_detail", params, ServiceDetailModel.class,
                new ServiceDetailResponseListener(this), new InsuranceOrderErrorListener(this));
        // The call returns at once, and the result comes back later through the two listeners
        // built above.
        RequestManager.getRequestQueue().add(request);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance_order_detail);
        // The activity must be started with an intent that has extras, or getExtras() returns null
        // and this line throws.
        this.orderNo = this.getIntent().getExtras().getString("orderNo");
        // The request is queued before the views are looked up. Volley delivers responses on the
        // main thread, so a response cannot be handled before onCreate returns and
        // createRootLayout has run.
        this.loadDetail();
        this.createRootLayout();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_order_pay:
                Intent intent = new Intent();
                // PayNewPhoneActivity receives orderId under the key orderNumber, orderSn under
                // orderSn, and order_type fixed at 1.
                intent.putExtra("orderNumber", this.serviceDetail.orderId);
                intent.putExtra("orderPrice", this.serviceDetail.orderAmount);
                intent.putExtra("orderSn", this.serviceDetail.orderSn);
                intent.putExtra("type", this.serviceDetail.orderType);
                intent.putExtra("order_type", 1);
                intent.setClass(activity, PayNewPhoneActivity.class);
                activity.startActivity(intent);
                break;
        }
    }
}
