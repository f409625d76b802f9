/*
 * Shows one service booking fetched by order number, and lets the user cancel it, pay for it, dial
 * its contact or open its track log. onCreate reads the "orderNo" extra, binds every view in
 * initViews, then loadDetail queues a "feature_service_detail" request whose success and error
 * listeners receive this activity. createRootLayout paints the screen from the detail field, and
 * onClick branches on that same field, so both depend on detail being set. Cancelling runs through
 * showCancelDialog, whose buttons get listeners built with this activity, and cancelOrder posts
 * "service_status_update" with tostatus "cancel".
 */
package com.evsarex.cleint.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evsarex.cleint.R;
import com.evsarex.cleint.image.FadeInDisplayListener;
import com.evsarex.cleint.util.StringUtils;
import com.evsarex.cleint.util.TextSpanUtil;
import com.evsarex.cleint.util.ToastUtil;
import com.evsarex.cleint.model.BaseModel;
import com.evsarex.cleint.model.ServiceDetailModel;
import com.evsarex.cleint.network.ApiRequest;
import com.evsarex.cleint.network.RequestManager;
import com.evsarex.cleint.user.UserInfoStore;
import com.evsarex.cleint.view.ErrorView;
import com.evsarex.cleint.view.LoadingDialog;

import java.util.HashMap;

public class ServiceDetailActivity extends BaseActivity implements View.OnClickListener{
	private TextView nameView;
	private TextView phoneView;
	private TextView addressView;
	private TextView statusView;
	private TextView goodNameView;
	private TextView goodTimeView;
	private TextView textLabView;
	private TextView contactNameView;
	private TextView contactPhoneView;
	private TextView noteView;
	private TextView orderNoView;
	private TextView orderTimeView;
	private TextView priceView;
	private TextView submitButton;
	private LinearLayout peopleLayout;
	private ImageView serviceImage;
	private TextView serviceLabel;
	
	/**
	 * Order number from the launching intent; it is sent as order_id by both loadDetail and
	 * cancelOrder.
	 */
	private String orderNo;
	
	ErrorView errorView;
	/**
	 * Holds only the most recent LoadingDialog, because loadDetail and cancelOrder each replace it
	 * with a new one.
	 */
	Dialog loadingDialog;
	/**
	 * Package-visible and never assigned by this class's own methods; while it is null,
	 * createRootLayout draws nothing.
	 */
	ServiceDetailModel.ServiceDetail detail;
	
	private com.nostra13.universalimageloader.core.DisplayImageOptions displayOptions;
	private com.nostra13.universalimageloader.core.listener.ImageLoadingListener imageListener;
	private FrameLayout contentFrame;
	/**
	 * Kept in a package-visible field so the dialog listeners, which are given this activity, can
	 * reach the shown dialog.
	 */
	AlertDialog cancelDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_service_detail);
		// If the extra is absent, orderNo is null and HashMap still stores that null under
		// order_id.
		this.orderNo = getIntent().getStringExtra("orderNo");
		// initViews has to run first, because loadDetail and the listeners it creates work against
		// the view fields it fills.
		initViews();
		loadDetail();
	}
	/*
	 * 初始化View
	 */
	private void initViews() {
		setTitleText("预约详情");
		errorView = (ErrorView) findViewById(R.id.error_view);
		errorView.setErrorClickListener(new ServiceDetailRetryClickListener(this));
		// 商品图片的显示配置
		displayOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.mobile_default)
				.showImageOnFail(R.drawable.mobile_default)
				.resetViewBeforeLoading(true)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(300))
				.build();
		imageListener = new FadeInDisplayListener();
		contentFrame = (FrameLayout) findViewById(R.id.frame);
		nameView = (TextView) findViewById(R.id.servicedetail_name);
		phoneView = (TextView) findViewById(R.id.servicedetail_phone);
		addressView = (TextView) findViewById(R.id.servicedetail_address);
		statusView = (TextView) findViewById(R.id.tv_status);
		goodNameView = (TextView) findViewById(R.id.service_good_name);
		goodTimeView = (TextView) findViewById(R.id.service_good_time);
		textLabView = (TextView) findViewById(R.id.service_text_lab);
		contactNameView = (TextView) findViewById(R.id.service_name);
		contactPhoneView = (TextView) findViewById(R.id.service_phone);
		submitButton = (TextView) findViewById(R.id.tv_service_sumbut);
		noteView = (TextView) findViewById(R.id.service_note);
		orderNoView = (TextView) findViewById(R.id.orderdetail_no);
		orderTimeView = (TextView) findViewById(R.id.orderdetail_time);
		priceView = (TextView) findViewById(R.id.service_price);
		peopleLayout = (LinearLayout) findViewById(R.id.linear_people);
		serviceImage = (ImageView) findViewById(R.id.service_image_icon);
		serviceLabel = (TextView) findViewById(R.id.service_lab);
		
		// Three views share this activity as their listener, and onClick tells them apart by view
		// id.
		submitButton.setOnClickListener(this);
		statusView.setOnClickListener(this);
		contactPhoneView.setOnClickListener(this);
	}
	
	/*
	 * 通过获得的实体类填充View
	 */
	public void createRootLayout(){
		// Nothing is shown until detail arrives, and contentFrame only becomes visible past this
		// check.
		if(detail == null){
			return;
		}
		contentFrame.setVisibility(View.VISIBLE);
		nameView.setText(detail.consignee);
		phoneView.setText(detail.mobile);
		addressView.setText(detail.address);
		// The status blocks are separate ifs, not else-ifs, so every matching block applies in
		// turn; an orderStatus outside 1 to 4 leaves the status text as the layout set it.
		if(detail.orderStatus==1){//待审核
			statusView.setText("待审核");
			priceView.setText("服务费待定");
			serviceLabel.setVisibility(View.GONE);
		}
		if(detail.orderStatus ==2 ){//已取消
			statusView.setText("已取消");
			priceView.setVisibility(View.GONE);
			serviceLabel.setVisibility(View.GONE);
		}
		if(detail.orderStatus == 3){//服务中
			statusView.setText("服务中");
			priceView.setText("服务费待定");
			submitButton.setVisibility(View.GONE);
			serviceLabel.setVisibility(View.GONE);
		}
		if(detail.orderStatus==4 && detail.payStatus==0){//未付款
			statusView.setText("未付款");
			serviceLabel.setVisibility(View.VISIBLE);
			submitButton.setVisibility(View.VISIBLE);
			priceView.setVisibility(View.VISIBLE);
			// The currency sign is given the price view's pixel text size less 6, truncated to
			// int, so a 42 px view gives 36; the formatted amount is then appended after it.
			priceView.setText(TextSpanUtil.createSizedSpan("¥ ",(int)(priceView.getTextSize()-6)));
			priceView.append(StringUtils.formatPrice(detail.orderAmount));
		}
		if(detail.orderStatus==4 && detail.payStatus==1){//已完成
			statusView.setText("已完成");
			serviceLabel.setVisibility(View.VISIBLE);
			priceView.setVisibility(View.VISIBLE);
			priceView.setText(TextSpanUtil.createSizedSpan("¥ ",(int)(priceView.getTextSize()-6)));
			priceView.append(StringUtils.formatPrice(detail.orderAmount));
		}
		// Only the first goods entry is shown, and the whole block is skipped for a null or empty
		// list.
		if (detail.goods != null && detail.goods.size() != 0) {
			goodNameView.setText(detail.goods.get(0).goodsName);
			goodTimeView.setText("上门时间: "+detail.bestTime);
			textLabView.setText("备注: "+detail.postscript);
			// A null URL leaves the image view untouched, while a non-null URL loads through
			// displayOptions, which falls back to mobile_default for an empty or failed URI.
			if (detail.goods.get(0).imgUrl != null) {
				com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(detail.goods.get(0).imgUrl, serviceImage, displayOptions, imageListener);
			}
		}
		
		// The contact section needs both extend_info and its orderId; otherwise the section is
		// hidden.
		if (detail.extend_info != null && detail.extend_info.orderId != null) {
			peopleLayout.setVisibility(View.VISIBLE);
			contactNameView.setText(detail.extend_info.confirmName);
			contactPhoneView.setText(detail.extend_info.mobile);
			noteView.setText(detail.extend_info.desc);
		}else{
			peopleLayout.setVisibility(View.GONE);
		}
		
		orderNoView.setText("订单号: "+detail.orderSn);
		orderTimeView.setText("下单时间: "+detail.addTime);
		//根据订单状态改变submitButton的属性
		if(detail.orderStatus==1&&detail.payStatus==0){
			submitButton.setText("取消预约");
			submitButton.setFocusable(true);
			submitButton.setTextColor(getResources().getColor(R.color.white));
			serviceLabel.setText(detail.payName);
			submitButton.setBackgroundResource(R.drawable.shape_red);
		}
		if(detail.orderStatus==4&&detail.payStatus==0){
			submitButton.setText("付款");
			submitButton.setFocusable(true);
			submitButton.setTextColor(getResources().getColor(R.color.white));
			submitButton.setBackgroundResource(R.drawable.shape_red);
		}
		if(detail.orderStatus==4&&detail.payStatus==1){
			submitButton.setText("已完成");
			submitButton.setFocusable(false);
			submitButton.setTextColor(getResources().getColor(R.color.color_999999));
			submitButton.setBackgroundResource(R.color.transparent);
		}
		if(detail.orderStatus==2&&detail.payStatus==0){
			submitButton.setText("取消预约");
			submitButton.setFocusable(false);
			submitButton.setTextColor(getResources().getColor(R.color.color_999999));
			submitButton.setBackgroundResource(R.color.transparent);
		}
		// This runs last and overrides the "付款" styling. For example, with orderStatus 4,
		// payStatus 0 and payId 3, the button shows payName in grey, the label is hidden, and
		// onClick will not open payment.
		if((detail.payId==0||detail.payId==3)&&detail.orderStatus==4){
			submitButton.setFocusable(false);
			serviceLabel.setVisibility(View.GONE);
			submitButton.setText(detail.payName);
			submitButton.setTextColor(getResources().getColor(R.color.color_999999));
			submitButton.setBackgroundResource(R.color.transparent);
		}
	}
	
	/*
	 * 取消订单弹出框
	 */
	public void showCancelDialog() {
		// The dialog layout is inflated with no parent, then handed to ToastUtil.showDialog before
		// its texts and listeners are set.
		View view = LayoutInflater.from(ServiceDetailActivity.this).inflate(R.layout.dialog, null);
		cancelDialog = ToastUtil.showDialog(ServiceDetailActivity.this, view);
		TextView dialogTitle = (TextView) view.findViewById(R.id.tv_dialog);
		TextView okButton = (TextView) view.findViewById(R.id.ok);
		TextView cancleButton = (TextView) view.findViewById(R.id.canle);
		dialogTitle.setText("\n您确定取消该预约？\n");
		dialogTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
		// The view with id ok is labelled "取消" and gets the cancel listener, while the one with id
		// canle is labelled "确定" and gets the confirm listener.
		okButton.setText("取消"); 
		cancleButton.setText("确定");
		
		okButton.setOnClickListener(new ServiceDetailCancelClickListener(this));
		cancleButton.setOnClickListener(new ServiceDetailConfirmClickListener(this));
	}
	
	/*
	 * 提交取消订单
	 */
	public void cancelOrder() {
		loadingDialog = new LoadingDialog(this);
		loadingDialog.show();
		
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("order_id", orderNo);
		params.put("user_id", UserInfoStore.getUid(this));
		params.put("tostatus", "cancel");
		// The reply is parsed only as BaseModel, and both listeners receive this activity.
		ApiRequest request = new ApiRequest(1, 
				"service_status_update", 
				params, 
				BaseModel.class,new ServiceDetailSuccessListener(this),new ServiceDetailErrorListener(this));
		RequestManager.getRequestQueue().add(request);
	}
	
	/*
	 * 获取服务详情
	 */
	public void loadDetail() {
		loadingDialog = new LoadingDialog(this);
		loadingDialog.show();
		
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("order_id", orderNo);
		params.put("user_id", UserInfoStore.getUid(this));
		ApiRequest request = new ApiRequest(1, 
					"feature_service_detail", 
					params, 
					ServiceDetailModel.class,new ServiceDetailDataSuccessListener(this),new ServiceDetailDataErrorListener(this));
		RequestManager.getRequestQueue().add(request);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_status://查看订单轨迹
			Bundle bundle = new Bundle();
			// The track log is keyed by the server's orderId, not by the orderNo extra.
			bundle.putString("order_id", detail.orderId);
			openActivity(TrackLogActivity.class, bundle);
			break;
		case R.id.service_phone://联系人电话
			// Dials the same extend_info.mobile that createRootLayout put into contactPhoneView.
			startActivity(new Intent("android.intent.action.DIAL",Uri.parse("tel:"+detail.extend_info.mobile)));
			break;
		case R.id.tv_service_sumbut://取消和付款
			// Only state 1 offers cancelling and only state 4 with payStatus 0 opens payment, unless
			// payId 0 or 3 greyed the button. A greyed button, such as state 2's "取消预约", falls
			// through and does nothing.
			if(detail.orderStatus == 1){//订单状态1为待审核状态
				showCancelDialog();
			}
			if(detail.orderStatus==4&&detail.payStatus == 0&&detail.payId!=0&&detail.payId!=3){
				Bundle bundles = new Bundle();
				bundles.putString("orderNumber", detail.orderId);
				bundles.putDouble("orderPrice", detail.orderAmount);
				bundles.putString("orderSn", detail.orderSn);
				bundles.putInt("type", detail.orderType);
				openActivity(PayNewPhoneActivity.class, bundles);
			}
			break;
		default:
			break;
		}
	}
}
