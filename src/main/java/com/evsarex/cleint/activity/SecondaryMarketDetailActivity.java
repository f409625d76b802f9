/*
 * Shows one secondary-market item: its current price, total sales, name, image, a price-history
 * chart and two notification switches. onCreate reads the "ID" extra into secId, and
 * createRootLayout then queues a get_sec_chart request whose listeners are built with this
 * activity. bindData fills the views from the detail field once that field is set. pushSetting
 * sends a type and value as a sec_market_push request for the same secId and the stored user.
 */
package com.evsarex.cleint.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evsarex.cleint.R;
import com.evsarex.cleint.image.FadeInDisplayListener;
import com.evsarex.cleint.util.StringUtils;
import com.evsarex.cleint.user.UserInfoStore;
import com.evsarex.cleint.model.BaseModel;
import com.evsarex.cleint.model.GetSecChartModel;
import com.evsarex.cleint.network.ApiRequest;
import com.evsarex.cleint.network.RequestManager;
import com.evsarex.cleint.view.ErrorView;
import com.evsarex.cleint.view.HelloCanvasView;
import com.evsarex.cleint.view.LoadingDialog;
import com.evsarex.cleint.view.SlipSwitch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SecondaryMarketDetailActivity extends BaseActivity {
    // 二手行情报价详情
    private HelloCanvasView chartView;
    private RelativeLayout chartContainer;
    SlipSwitch priceAlertSwitch;
    SlipSwitch delistingAlertSwitch;
    private com.nostra13.universalimageloader.core.DisplayImageOptions imageOptions;
    private com.nostra13.universalimageloader.core.listener.ImageLoadingListener imageListener;
    private ImageView productImage;
    private TextView priceText;
    private TextView turnoverText;
    private TextView titleText;
    private TextView featuresText;
    private TextView timeText;
    private LinearLayout marketLayout;
    ErrorView errorView;
    Dialog loadingDialog;
    GetSecChartModel.GetSecChart detail;
    private Bundle extras;
    private String secId;

    /**
     * One list instance is handed to the chart and refilled in place on each bind rather than
     * replaced.
     */
    private List<Double> chartData = new ArrayList<Double>();
    private List<Double> priceHistory;

    /**
     * Clears chartData and copies listData into it in order. It returns the same chartData object
     * every time, so the chart always holds one list whose contents are swapped.
     */
    private List<Double> copyToChartData(List<Double> listData) {
        chartData.clear();
        for (Double data : listData) {
            chartData.add(data);
        }
        return chartData;
    }

    /**
     * Requires secId to be set already. It sends sec_id and the stored user id while a
     * LoadingDialog, kept in loadingDialog, is shown.
     */
    public void createRootLayout() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("sec_id", secId);
        params.put("user_id", UserInfoStore.getUid(activity));
        RequestManager.getRequestQueue().add(new ApiRequest("get_sec_chart", params, GetSecChartModel.class, new SecondaryMarketDetailChartListener(
                this), new SecondaryMarketDetailErrorListener(this)));
    }

    /**
     * Does nothing while detail is null, so no view is touched before a response has set it.
     */
    public void bindData() {
        if (detail == null) {
            return;
        }
        marketLayout.setVisibility(View.VISIBLE);
        priceText.setText(StringUtils.formatPrice(detail.nowPrice));
        turnoverText.setText("累计成交:" + String.valueOf(detail.totalSaleNum) + "台");
        titleText.setText(detail.goodsName);
        // The features label shows the maximum price, not nowPrice, prefixed with ¥.
        featuresText.setText("¥" + StringUtils.formatPrice(String.valueOf(detail.maxPrice)));
        timeText.setText(detail.delistingTime);

        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(detail.imgUrl, productImage, imageOptions, imageListener);

        // The history is copied into temp and then into chartData, so the chart never holds the
        // response's own list. With a null list the chart is left as it was. maxIndex is passed
        // through unchanged.
        List<Double> temp = new ArrayList<Double>();
        priceHistory = detail.list;
        int index = detail.maxIndex;
        if (detail.list != null) {
            for (int i = 0; i < priceHistory.size(); ++i) {
                temp.add(priceHistory.get(i));
            }
            chartView.setFirstLine(copyToChartData(temp), index);
        }
        // The switches get their state and listeners only here, after the null check, because both
        // init methods read fields of detail.
        initPriceAlert("isPriceAlertKey");
        initDelistingAlert("isDelistingAlertKey");
    }

    /**
     * Sends type_ and value as decimal strings together with secId and the user id. A new
     * LoadingDialog replaces the field reference for the duration of the request.
     */
    void pushSetting(int type_, int value) {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        com.android.volley.RequestQueue queue = RequestManager.getRequestQueue();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("id", secId);
        params.put("user_id", UserInfoStore.getUid(activity));
        params.put("type", String.valueOf(type_));
        params.put("value", String.valueOf(value));
        queue.add(new ApiRequest("sec_market_push", params, BaseModel.class, new SecondaryMarketDetailSuccessListener(this), new SecondaryMarketDetailErrorListener2(this)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secondarymarket_detail);
        setRightButtonVisible(false);

        // Views are found before the request is queued so that bindData has targets when it runs.
        initViews();
        extras = getIntent().getExtras();
        // Requires the "ID" extra set by SecondaryMarketActivity.onItemClick. createRootLayout
        // must come after this line because it sends secId.
        secId = extras.getString("ID");
        createRootLayout();
    }

    private void initViews() {
        setTitleText("二手行情详情");
        errorView = (ErrorView) findViewById(R.id.error_view);
        errorView.setErrorClickListener(new SecondaryMarketDetailRetryClickListener(this));

        // Loading, empty-URI and failed images all fall back to mobile_default. RGB_565 stores 2
        // bytes per pixel instead of the 4 of ARGB_8888, and decoded images are kept in the memory
        // cache.
        imageOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().showImageOnLoading(R.drawable.mobile_default)
                .showImageForEmptyUri(R.drawable.mobile_default).bitmapConfig(Bitmap.Config.RGB_565).showImageOnFail(R.drawable.mobile_default).resetViewBeforeLoading(false)
                .cacheInMemory(true).imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY).considerExifParams(true).build();
        imageListener = new FadeInDisplayListener();
        // The chart view is built in code and placed inside the hellochart container.
        chartView = new HelloCanvasView(this);
        chartContainer = (RelativeLayout) findViewById(R.id.hellochart);
        chartContainer.addView(chartView);
        priceAlertSwitch = (SlipSwitch) findViewById(R.id.price_alert);
        delistingAlertSwitch = (SlipSwitch) findViewById(R.id.delisting_alert);

        productImage = (ImageView) findViewById(R.id.image_secondarymarket_view);
        priceText = (TextView) findViewById(R.id.tv_secondarymarket_price);
        turnoverText = (TextView) findViewById(R.id.tv_secondarymarket_turnover);
        titleText = (TextView) findViewById(R.id.tv_secondarymarket_title);
        featuresText = (TextView) findViewById(R.id.features);
        timeText = (TextView) findViewById(R.id.time);
        // Both switches stay hidden until bindData shows them, once there is a detail to read
        // their state from.
        priceAlertSwitch.setVisibility(View.GONE);
        delistingAlertSwitch.setVisibility(View.GONE);
        marketLayout = (LinearLayout) findViewById(R.id.linear_market);
    }

    private void initPriceAlert(String key) {
        priceAlertSwitch.setVisibility(View.VISIBLE);
        priceAlertSwitch.setImageResource(R.drawable.curve_btnopen, R.drawable.curve_btnclose, R.drawable.curve_btn);
        // Only the value 1 turns this switch on; 0 or any other value leaves it off.
        if (detail.is_desc_push == 1) {
            priceAlertSwitch.setSwitchState(true);
        } else {
            priceAlertSwitch.setSwitchState(false);
        }
        priceAlertSwitch.setOnSwitchListener(new SecondaryMarketDetailSwitchListener(this));
    }

    private void initDelistingAlert(String key) {
        delistingAlertSwitch.setVisibility(View.VISIBLE);
        delistingAlertSwitch.setImageResource(R.drawable.curve_btnopen, R.drawable.curve_btnclose, R.drawable.curve_btn);
        // Same rule as the price alert, read from is_back_push.
        if (detail.is_back_push == 1) {
            delistingAlertSwitch.setSwitchState(true);
        } else {
            delistingAlertSwitch.setSwitchState(false);
        }
        delistingAlertSwitch.setOnSwitchListener(new SecondaryMarketSwitchListener(this));
    }
}
