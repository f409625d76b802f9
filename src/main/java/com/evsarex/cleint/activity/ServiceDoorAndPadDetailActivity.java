/*
 * Shows a door-service or pad booking from an order number. It lets the user pay through one
 * button and cancel through a separate button, and it shows the payment type in its own view.
 * onCreate reads "orderNo", binds the views, and loadDetail queues "feature_service_detail" with
 * listeners built on this activity. createRootLayout renders detail through a chain of independent
 * ifs keyed on orderStatus, payStatus and payId, where later matches overwrite earlier ones.
 * onClick uses the same keys to decide when payment opens, and the cancel button always goes
 * through showCancelDialog, while cancelOrder posts "service_status_update" with tostatus
 * "cancel".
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
import android.widget.RelativeLayout;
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

public class ServiceDoorAndPadDetailActivity extends BaseActivity implements View.OnClickListener {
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
	/**
	 * Shows detail.payType, which every status branch below writes.
	 */
	private TextView payNameView;
	/**
	 * Separate cancel button, made visible only for unpaid orders in state 1.
	 */
	private TextView cancelButton;
	private RelativeLayout peopleLayout;
	private ImageView serviceImage;
	/**
	 * Taken from the "orderNo" intent extra and sent as order_id by both requests.
	 */
	private String orderNo;
	
	ErrorView errorView;
	Dialog loadingDialog;
	/**
	 * Package-visible and never assigned by this class's own methods; createRootLayout returns
	 * early while it is null.
	 */
	ServiceDetailModel.ServiceDetail detail;
	
	private com.nostra13.universalimageloader.core.DisplayImageOptions displayOptions;
	private com.nostra13.universalimageloader.core.listener.ImageLoadingListener imageListener;
	private FrameLayout contentFrame;
	AlertDialog cancelDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_service_doorandpad_detail);
		// A missing extra leaves orderNo null, and that null is still placed in the request map.
		this.orderNo = getIntent().getStringExtra("orderNo");
		initViews();
		loadDetail();
	}

	private void initViews() {
		setTitleText("预约详情");
		errorView = (ErrorView) findViewById(R.id.error_view);
		errorView.setErrorClickListener(new ServiceDoorAndPadRetryClickListener(this));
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
		peopleLayout = (RelativeLayout) findViewById(R.id.linear_people);
		serviceImage = (ImageView) findViewById(R.id.service_image_icon);
		payNameView = (TextView) findViewById(R.id.service_payname);
		cancelButton = (TextView) findViewById(R.id.tv_service_cancle);

		submitButton.setOnClickListener(this);
		statusView.setOnClickListener(this);
		contactPhoneView.setOnClickListener(this);
		// Four views route here, and the new cancel view is the one added beyond the shared
		// status, phone and submit views.
		cancelButton.setOnClickListener(this);
	}

	public void createRootLayout(){
		if(detail == null){
			return;
		}
		contentFrame.setVisibility(View.VISIBLE);
		nameView.setText(detail.consignee);
		phoneView.setText(detail.mobile);
		addressView.setText(detail.address);
		// The payId groups decide the label. For example, state 1 unpaid with payId 1, 4 or 5
		// reads "待付款", while payId 0 or 3 falls into the next block as "待审核".
		if(detail.orderStatus==1 && (detail.payId == 1 || detail.payId == 4 || detail.payId == 5)&&detail.payStatus==0){//待付款
			statusView.setText("待付款");
			payNameView.setText(detail.payType);
			priceView.setText(TextSpanUtil.createSizedSpan("¥ ",(int)(priceView.getTextSize()-6)));
			priceView.append(StringUtils.formatPrice(detail.orderAmount));
		}
		// "待审核" covers two cases: a paid state-1 order with payId 1, 4 or 5, and an unpaid state-1
		// order with payId 0 or 3.
		if((detail.orderStatus==1&&detail.payStatus==1&&(detail.payId == 1 || detail.payId == 4 || detail.payId == 5))||(detail.orderStatus==1&& detail.payStatus==0 &&(detail.payId==0||detail.payId==3))){//待审核
			statusView.setText("待审核");
			payNameView.setText(detail.payType);
			priceView.setText(TextSpanUtil.createSizedSpan("¥ ",(int)(priceView.getTextSize()-6)));
			priceView.append(StringUtils.formatPrice(detail.orderAmount));
		}
		// Cancelled and in-service orders still show price and pay type but hide the pay button.
		// The button blocks further down hide it again, along with the cancel button.
		if(detail.orderStatus == 2){//已取消
			statusView.setText("已取消");
			payNameView.setText(detail.payType);
			priceView.setText(TextSpanUtil.createSizedSpan("¥ ",(int)(priceView.getTextSize()-6)));
			priceView.append(StringUtils.formatPrice(detail.orderAmount));
			submitButton.setVisibility(View.GONE);
		}
		if(detail.orderStatus == 3){//服务中
			statusView.setText("服务中");
			payNameView.setText(detail.payType);
			priceView.setText(TextSpanUtil.createSizedSpan("¥ ",(int)(priceView.getTextSize()-6)));
			priceView.append(StringUtils.formatPrice(detail.orderAmount));
			submitButton.setVisibility(View.GONE);
		}
		// An unpaid state-4 order forces the pay button visible. The payId 0 or 3 block at the end
		// can still hide it again.
		if(detail.orderStatus==4 && detail.payStatus==0){//未付款
			statusView.setText("未付款");
			submitButton.setVisibility(View.VISIBLE);
			priceView.setVisibility(View.VISIBLE);
			payNameView.setText(detail.payType);
			priceView.setText(TextSpanUtil.createSizedSpan("¥ ",(int)(priceView.getTextSize()-6)));
			priceView.append(StringUtils.formatPrice(detail.orderAmount));
		}
		if(detail.orderStatus==4 && detail.payStatus==1){//已完成
			statusView.setText("已完成");
			priceView.setVisibility(View.VISIBLE);
			payNameView.setText(detail.payType);
			priceView.setText(TextSpanUtil.createSizedSpan("¥ ",(int)(priceView.getTextSize()-6)));
			priceView.append(StringUtils.formatPrice(detail.orderAmount));
		}
		if (detail.goods != null && detail.goods.size() != 0) {
			goodNameView.setText(detail.goods.get(0).goodsName);
			goodTimeView.setText("上门时间: "+detail.bestTime);
			// A non-empty postscript shows the note line, and an empty postscript hides it.
			if(!detail.postscript.equals("")){
				textLabView.setVisibility(View.VISIBLE);
				textLabView.setText("备注: "+detail.postscript);
			}else{
				textLabView.setVisibility(View.GONE);
			}
			if (detail.goods.get(0).imgUrl != null) {
				com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(detail.goods.get(0).imgUrl, serviceImage, displayOptions, imageListener);
			}
		}
		
		// The contact section is shown when fromUserMobilePhone is non-empty, with fromUserName
		// beside it. Inside it, the note line is hidden when extend_info.desc is empty.
		if (!detail.fromUserMobilePhone.equals("")) {
			peopleLayout.setVisibility(View.VISIBLE);
			contactNameView.setText(detail.fromUserName);
			contactPhoneView.setText(detail.fromUserMobilePhone);
			if(!detail.extend_info.desc.equals("")){
				noteView.setVisibility(View.VISIBLE);
				noteView.setText(detail.extend_info.desc);
			}else{
				noteView.setVisibility(View.GONE);
			}
		}else{
			peopleLayout.setVisibility(View.GONE);
		}
		
		orderNoView.setText("订单号: "+detail.orderSn);
		orderTimeView.setText("下单时间: "+detail.addTime);
		// The remaining blocks set button visibility in order, and each later match overrides
		// earlier ones. For example, state 1 unpaid with payId 4 shows a red pay button and the
		// cancel button, while payId 3 shows only the cancel button.
		if(detail.orderStatus==1&&detail.payStatus == 0 &&(detail.payId==1||detail.payId==4||detail.payId==5)){
			submitButton.setVisibility(View.VISIBLE);
			cancelButton.setVisibility(View.VISIBLE);
			payNameView.setText(detail.payType);
		}
		if(detail.orderStatus==1&& detail.payStatus == 0 &&(detail.payId==0||detail.payId==3)){
			cancelButton.setVisibility(View.VISIBLE);
			payNameView.setText(detail.payType);
			submitButton.setVisibility(View.GONE);
		}
		if(detail.orderStatus==1&&(detail.payId==1||detail.payId==4||detail.payId==5)&&detail.payStatus == 0){
			submitButton.setVisibility(View.VISIBLE);
			cancelButton.setVisibility(View.VISIBLE);
			payNameView.setText(detail.payType);
			submitButton.setTextColor(getResources().getColor(R.color.white));
			submitButton.setBackgroundResource(R.drawable.shape_red);
		}
		// Any paid order hides both buttons, whatever its orderStatus.
		if(detail.payStatus==1){
			submitButton.setVisibility(View.GONE);
			cancelButton.setVisibility(View.GONE);
			payNameView.setText(detail.payType);
		}
		// The grey style set here has no visible effect because the button is hidden. It only
		// matters if a later change shows the button again.
		if(detail.orderStatus==4&&detail.payStatus==1){
			cancelButton.setVisibility(View.GONE);
			submitButton.setVisibility(View.GONE);
			payNameView.setText(detail.payType);
			submitButton.setTextColor(getResources().getColor(R.color.color_999999));
			submitButton.setBackgroundResource(R.color.transparent);
		}
		if(detail.orderStatus==3){
			cancelButton.setVisibility(View.GONE);
			submitButton.setVisibility(View.GONE);
			payNameView.setText(detail.payType);
		}
		if(detail.orderStatus==2&&detail.payStatus==0){
			cancelButton.setVisibility(View.GONE);
			submitButton.setVisibility(View.GONE);
			payNameView.setText(detail.payType);
			submitButton.setTextColor(getResources().getColor(R.color.color_999999));
			submitButton.setBackgroundResource(R.color.transparent);
		}
		// payId 0 or 3 in state 4 hides both buttons, so state 4 unpaid with payId 0 offers no
		// payment, matching the check in onClick.
		if((detail.payId==0||detail.payId==3)&&detail.orderStatus==4){
			cancelButton.setVisibility(View.GONE);
			payNameView.setText(detail.payType);
			submitButton.setVisibility(View.GONE);
			submitButton.setTextColor(getResources().getColor(R.color.color_999999));
			submitButton.setBackgroundResource(R.color.transparent);
		}
	}

	public void showCancelDialog() {
		View view = LayoutInflater.from(ServiceDoorAndPadDetailActivity.this).inflate(R.layout.dialog, null);
		// The inflated view is shown first, and its texts and listeners are filled in after it is
		// displayed.
		cancelDialog = ToastUtil.showDialog(ServiceDoorAndPadDetailActivity.this, view);
		TextView dialogTitle = (TextView) view.findViewById(R.id.tv_dialog);
		TextView okButton = (TextView) view.findViewById(R.id.ok);
		TextView cancleButton = (TextView) view.findViewById(R.id.canle);
		dialogTitle.setText("\n您确定取消该预约？\n");
		dialogTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
		// The button with id ok is labelled "取消" and gets the cancel listener, while the one with
		// id canle is labelled "确定" and gets the confirm listener.
		okButton.setText("取消"); 
		cancleButton.setText("确定");
		
		okButton.setOnClickListener(new ServiceDoorAndPadCancelClickListener(this));
		cancleButton.setOnClickListener(new ServiceDoorAndPadConfirmClickListener(this));
	}

	public void cancelOrder() {
		loadingDialog = new LoadingDialog(this);
		loadingDialog.show();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("order_id", orderNo);
		params.put("user_id", UserInfoStore.getUid(this));
		params.put("tostatus", "cancel");
		// The reply is parsed as BaseModel, and both listeners are built with this activity.
		ApiRequest request = new ApiRequest(1, 
				"service_status_update", 
				params, 
				BaseModel.class,new ServiceDoorAndPadSuccessListener(this),new ServiceDoorAndPadErrorListener(this));
		RequestManager.getRequestQueue().add(request);
	}


	public void loadDetail() {
		loadingDialog = new LoadingDialog(this);
		loadingDialog.show();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("order_id", orderNo);
		params.put("user_id", UserInfoStore.getUid(this));
		// This call uses the ApiRequest overload without the leading integer argument that
		// cancelOrder passes.
		ApiRequest request = new ApiRequest("feature_service_detail", 
				params, 
				ServiceDetailModel.class,new ServiceDoorAndPadDataSuccessListener(this),new ServiceDoorAndPadDataErrorListener(this));
		RequestManager.getRequestQueue().add(request);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_status:
			Bundle bundle = new Bundle();
			// The track log is opened with the server orderId, not the orderNo extra.
			bundle.putString("order_id", detail.orderId);
			openActivity(TrackLogActivity.class, bundle);
			break;
		case R.id.service_phone:
			startActivity(new Intent("android.intent.action.DIAL",Uri.parse("tel:"+detail.extend_info.mobile)));
			break;
		case R.id.tv_service_sumbut:
			// Payment opens in state 1 or 4 unpaid for payId 1, 4 or 5, where the button is shown.
			if((detail.orderStatus==1||detail.orderStatus==4)&& (detail.payId == 1 || detail.payId == 4 || detail.payId == 5)&&detail.payStatus == 0){
				Bundle bundles = new Bundle();
				bundles.putString("orderNumber", detail.orderId);
				bundles.putDouble("orderPrice", detail.orderAmount);
				bundles.putString("orderSn", detail.orderSn);
				bundles.putInt("type", detail.orderType);
				// Besides the fields shared with the other detail screen, this screen also passes
				// order_type 1 to the payment screen.
				bundles.putInt("order_type", 1);
				openActivity(PayNewPhoneActivity.class, bundles);
			}
			break;
		case R.id.tv_service_cancle:
			// This shows no status check here, because createRootLayout shows the cancel button
			// only for unpaid state-1 orders.
			showCancelDialog();
			break;
		default:
			break;
		}
	}
}
