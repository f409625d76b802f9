/*
 * Shows one trade-in activity product. onCreate reads the goods id, product id and activity status
 * from the intent, and initViews sets the buy button from that status. loadPhoneDetail then queues
 * a get_new_phone_detail request whose listeners are given this activity. showPhoneDetail fills
 * the views from phoneDetail, and setupWebView loads its attribute page. Confirming a colour or
 * size in the filter dialog replaces phoneDetail and queues get_new_phone_attr, the buy button
 * queues check_activity_goods, and the share button builds a bottom dialog whose buttons lead to
 * share. phoneDetail and loadingDialog are shared state that these steps expect to be set first.
 */
package com.evsarex.cleint.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.evsarex.cleint.R;
import com.evsarex.cleint.adapter.OtherGoodsAdapter;
import com.evsarex.cleint.adapter.PhoneDetailImagePagerAdapter;
import com.evsarex.cleint.model.BaseModel;
import com.evsarex.cleint.model.NewPhoneDetailModel;
import com.evsarex.cleint.network.ApiRequest;
import com.evsarex.cleint.network.RequestManager;
import com.evsarex.cleint.user.UserInfoStore;
import com.evsarex.cleint.util.ShareHelper;
import com.evsarex.cleint.util.StringUtils;
import com.evsarex.cleint.util.TextSpanUtil;
import com.evsarex.cleint.util.ToastUtil;
import com.evsarex.cleint.view.ErrorView;
import com.evsarex.cleint.view.ExchangeProductDetailFilterDialog;
import com.evsarex.cleint.view.LoadingDialog;
import com.evsarex.cleint.view.NoScrollListView;
import com.evsarex.cleint.view.ScrollViewContainer;
import com.evsarex.cleint.view.WordWrapLayout;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.UMSsoHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * 活动商品详情页
 * 
 */
public class ExchangeProductDetailActivity extends BaseActivity implements View.OnClickListener,ExchangeProductDetailFilterDialog.OnComfirmListener {
	/**
	 * Null until a detail arrives; onConfirm replaces it with the detail picked in the filter
	 * dialog, and onClick ignores every click while it is null.
	 */
	NewPhoneDetailModel.NewPhoneDetail phoneDetail;//用户点击事件以后获取到的商品详情

	int imageCount;//轮播中图片的数量
	boolean pageLoaded = false;

	ScrollViewContainer scrollViewContainer;//滚动 ScrollView

	private WebView webView;
	private ExchangeProductDetailFilterDialog filterDialog;//里面选择颜色大小的filter对话框
	private PhoneDetailImagePagerAdapter imageAdapter;//图片轮播的adapes
	ErrorView errorView;//错误的时候重试的节目
	LoadingDialog loadingDialog;//加载中的菊花
	private String shareUrl;
	private ViewPager viewPager;
	TextView imgSizeText;
	private WordWrapLayout serviceLayout;
	private TextView shareButton;
	private ShareHelper shareManager;
	 Dialog shareDialog;
	 private UMImage shareImage;
	private TextView nameText;
	private TextView price1Text;
	private TextView price2Text;
	private TextView price3Text;
	private TextView selectParamText;
	private TextView goodsDescText;
	private ImageView goodsDescImage;
	private LinearLayout xinServiceLayout;
	private NoScrollListView listView;
	private OtherGoodsAdapter otherGoodsAdapter;
	private TextView bigDataPhoneButton;
	private TextView buyButton;
	private String goodsId;
	private String productId;
	 private ViewPager.OnPageChangeListener pageChangeListener = new ExchangeProductPageChangeListener(this);
	 private String shareContent;
	 /**
	  * Activity state taken from the intent extra: 0 not started, 1 in progress, 2 ended, as
	  * initViews and showPhoneDetail treat it; a missing extra reads as 0.
	  */
	 private int status;
	 /**
	  * Sends the prepared text, link and image to one platform. shareContent is only filled by
	  * createRootLayout, so a call before the share dialog was built shows the failure toast and
	  * returns.
	  */
	 void share(SHARE_MEDIA platform) {
		 if (TextUtils.isEmpty(shareContent)) {
			 ToastUtil.show(this, "分享失败,没有分享内容！");
				return;
			}
			shareManager.share(shareContent, shareUrl, shareImage, platform, null);
	}
	/**
	 * Must run after status is read in onCreate, because the closing switch uses it; a status
	 * other than 0, 1 or 2 leaves the buy button as the layout defines it.
	 */
	private void initViews() {
		scrollViewContainer = (ScrollViewContainer) findViewById(R.id.scroll_view_container);
		webView = (WebView) findViewById(R.id.web_view);
		errorView = (ErrorView) findViewById(R.id.error_view);
		errorView.setErrorClickListener(new ExchangeDetailRetryListener(this));
		titleBar.setMiddleTitle("商品详情");
		titleBar.getRightButton().setCompoundDrawablesWithIntrinsicBounds(0, 0,
				R.drawable.info_car, 0);
		titleBar.setOnTitleBarClickListener(new ExchangeDetailTitleBarListener(this));
		serviceLayout =  (WordWrapLayout) findViewById(R.id.layout_warp);
		shareButton  = (TextView) findViewById(R.id.tv_share);
		viewPager = (ViewPager) findViewById(R.id.view_page);
		imgSizeText = (TextView) findViewById(R.id.tv_img_size);
		
		nameText = (TextView) findViewById(R.id.tv_name);
		price1Text = (TextView) findViewById(R.id.tv_price1);
		price2Text = (TextView) findViewById(R.id.tv_price2);
		price3Text = (TextView) findViewById(R.id.tv_price3);
		selectParamText = (TextView) findViewById(R.id.tv_select_param);
		goodsDescText = (TextView) findViewById(R.id.tv_goods_desc);
		goodsDescImage = (ImageView) findViewById(R.id.iv_goods_desc);
		xinServiceLayout = (LinearLayout) findViewById(R.id.layout_xin_service); 
		
		listView = (NoScrollListView) findViewById(R.id.no_scroll_list_view);
		otherGoodsAdapter = new OtherGoodsAdapter(activity);
		listView.setAdapter(otherGoodsAdapter);
		bigDataPhoneButton = (TextView) findViewById(R.id.btn_big_data_phone);
		buyButton = (TextView) findViewById(R.id.btn_buy);
		
		bigDataPhoneButton.setOnClickListener(this);
		selectParamText.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		buyButton.setOnClickListener(this);
		// The third price line stays hidden; showPhoneDetail only fills the first two.
		price3Text.setVisibility(View.GONE);
		scrollViewContainer
				.setOnSecondViewShowListener(new ExchangeDetailScrollListener(this));
		scrollViewContainer
				.setOnUpPullHintListener(new ExchangeDetailPullHintListener(this));
		switch (status) {
		case 0:
			//活动未开始
			buyButton.setEnabled(false);
			buyButton.setText("活动未开始");
			buyButton.setBackgroundResource(R.color.sort0);
			break;
		case 1:
			//正在进行
			buyButton.setEnabled(true);
			buyButton.setText("立即购买");
			buyButton.setBackgroundResource(R.color.color_ff7c19);
			break;
		case 2:
			//活动已结束
			buyButton.setEnabled(false);
			buyButton.setText("活动已结束");
			buyButton.setBackgroundResource(R.color.sort0);
			break;
		}
		
	}

	/**
	 * 用于复位加载详情成功以后的相关显示
	 */
	final void showPhoneDetail() {
		// Needs phoneDetail with non-null images, defaultColor, defaultSize and service, and a
		// loadingDialog, which it dismisses at the end. A new pager adapter is built on each call,
		// so a later call replaces the old images.
		imageAdapter = new PhoneDetailImagePagerAdapter(activity);
		imageAdapter.setItems(phoneDetail.images);
		viewPager.setAdapter(imageAdapter);
		viewPager.setOnPageChangeListener(pageChangeListener);
		imageCount = phoneDetail.images.size();
		// With five images the counter starts at "1/5"; an empty list hides it.
		if (imageCount !=0) {
			imgSizeText.setVisibility(View.VISIBLE);
			imgSizeText.setText("1/" + imageCount);
		} else {
			imgSizeText.setVisibility(View.GONE);
		}
		nameText.setText(phoneDetail.goodsName);
		price1Text.setText(phoneDetail.advertise);
		price1Text.append(" ¥ ");
		// The market price is drawn larger than the rest of the line: with a text size of 30 the
		// span is given 44.
		price1Text.append(TextSpanUtil.createSizedSpan(StringUtils.formatPrice(phoneDetail.marketPrice),
				(int) price1Text.getTextSize() + 14));
		price2Text.setText("¥ "+StringUtils.formatPrice(phoneDetail.exchangePrice));
		price2Text.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //加横线
		if (StringUtils.isEmpty(phoneDetail.goodsPrompt)) {
			goodsDescText.setVisibility(View.GONE); 
			goodsDescImage.setVisibility(View.GONE); 
		} else {
			goodsDescText.setVisibility(View.VISIBLE);
			goodsDescText.setText(phoneDetail.goodsPrompt);
		}
		// Builds text such as "已选  1个  <colour>  <size>", coloured after the prefix; defaultColor
		// and defaultSize must not be null.
		selectParamText.setText("已选  ");
		selectParamText.append(TextSpanUtil.colorSpan(phoneDetail.number+"个  "+phoneDetail.defaultColor.name+"  "+phoneDetail.defaultSize.name
				,
				getResources().getColor(R.color.color_333333)));
		
		// goodsOther is null-checked here, unlike service below, so a missing list just hides its
		// section.
		if (phoneDetail.goodsOther!=null&&phoneDetail.goodsOther.size() != 0) {
			xinServiceLayout.setVisibility(View.VISIBLE);
			otherGoodsAdapter.setList(phoneDetail.goodsOther);
			otherGoodsAdapter.notifyDataSetChanged();
		} else {
			xinServiceLayout.setVisibility(View.GONE);
		}
		// post queues the task on the UI thread, so it runs after the views have been laid out
		// with the new content.
		scrollViewContainer.post(new ExchangeDetailScrollToTopTask(this));
		// goodsNumber is a string. Only the exact value "0" counts as sold out; any other value,
		// null included, enables buying unless status is not started (0) or ended (2), in which
		// case the state that initViews set from status is kept.
		if ("0".equals(phoneDetail.goodsNumber)) {
			buyButton.setEnabled(false);
			buyButton.setText("手慢，商品已抢光");
			buyButton.setBackgroundResource(R.color.sort0);
		}else if (status != 0 && status != 2) {
			buyButton.setEnabled(true);
			buyButton.setText("立即购买");
			buyButton.setBackgroundResource(R.color.color_ff7c19);
		}
		
	    // Old tags are removed first so repeated calls do not stack duplicates, and spacing is set
	    // before children are added.
	    serviceLayout.removeAllViews();
	    serviceLayout.initChildHVSpacing(30, 30);
	    // service has no null check, so it must be at least an empty list.
	    if (phoneDetail.service.size() == 0) {
	    	serviceLayout.setVisibility(View.GONE);
		} else {
			serviceLayout.setVisibility(View.VISIBLE);
			LayoutInflater layoutInflater = LayoutInflater.from(activity);
			for (int i = 0; i < phoneDetail.service.size(); i++) {
				TextView textView = (TextView) layoutInflater
						.inflate(R.layout.text_view_product_detail_service, null);
				textView.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.info_gou, 0, 0, 0);
				textView.setText(phoneDetail.service.get(i));
				// Each tag is capped at the container's last measured width, when it has one, so
				// that a long service text wraps inside it.
				if (serviceLayout.getMeasuredWidth() > 0) {
					textView.setMaxWidth(serviceLayout.getMeasuredWidth());
				}
				serviceLayout.addView(textView);
			}
		}
		
	    loadingDialog.dismiss();
	}

	/**
	 * 获取手机的详情
	 */
	final void loadPhoneDetail() {
		// Each call makes a new LoadingDialog and keeps only the newest one in the field.
		loadingDialog = new LoadingDialog(activity);
		loadingDialog.show();
		RequestQueue queue = RequestManager
				.getRequestQueue();
		Map<String, String> params = new HashMap<String, String>();
		params.put("goods_id", goodsId);
		params.put("product_id", productId);
		queue.add(new ApiRequest(
				"get_new_phone_detail", params,
				NewPhoneDetailModel.class, new ExchangeDetailResponseListener(this),
				new ExchangeDetailFetchErrorListener(this)));
	}

	/**
	 * Sends the default size and colour ids of phoneDetail, which onConfirm has just replaced with
	 * the filter dialog's choice, so the request names the chosen variant.
	 */
	private void loadPhoneAttr() {
		loadingDialog = new LoadingDialog(activity);
		loadingDialog.show();
		RequestQueue queue = RequestManager
				.getRequestQueue();
		Map<String, String> params = new HashMap<String, String>();
		params.put("goods_id", goodsId);
		params.put("size_id", phoneDetail.defaultSize.id);
		params.put("color_id", phoneDetail.defaultColor.id);
		queue.add(new ApiRequest(
				"get_new_phone_attr", params,
				NewPhoneDetailModel.class, new ExchangeDetailLoadListener(this),
				new ExchangeDetailErrorListener(this)));
	}

	@SuppressLint("NewApi")
	final void setupWebView() {
		// Reuses the current loadingDialog, so loadPhoneDetail or loadPhoneAttr must already have
		// created it.
		loadingDialog.show();
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setSupportZoom(true);
		settings.setBuiltInZoomControls(false);
		settings.setLoadWithOverviewMode(true);
		// setDisplayZoomControls exists only from API 11 on, hence this guard and the NewApi
		// suppression.
		if (Build.VERSION.SDK_INT >= 11) {
			settings.setDisplayZoomControls(false);
		}
		settings.setDefaultTextEncodingName("UTF-8");
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		settings.setLoadWithOverviewMode(true);
		settings.setUseWideViewPort(true);
		webView.setWebChromeClient(new WebChromeClient());
		webView.setWebViewClient(new DetailWebViewClient(this));
		// goodsAttr serves as the URL of the attribute page; when it is empty no page loads.
		if (!StringUtils.isEmpty(phoneDetail.goodsAttr)) {
			webView.loadUrl(phoneDetail.goodsAttr);
		}
	}
	/** 
	 * 进行分享
	 */
	public void createRootLayout() {
		 // Fills the fields that share reads; the user's agent code is appended after "&" as one
		 // more query parameter on phoneDetail.share.
		 shareUrl = phoneDetail.share + "&code=" + UserInfoStore.getAgentCode(this);
		 shareContent = phoneDetail.goodsName + "我在示例商城发现了一款不错的手机，价格好便宜，赶快来看看";
		 shareImage = new UMImage(this, R.drawable.iconshare);
		LayoutInflater inflater = getLayoutInflater();
		View layout = inflater.inflate(R.layout.share_item,
				null);
		// A new dialog is built on every tap of the share button.
		shareDialog = new Dialog(this,
				R.style.transparentFrameWindowStyle);
		shareDialog.setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		Window window = shareDialog.getWindow();
		window.setWindowAnimations(R.style.main_menu_animstyle);
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = 0;
		// A y offset equal to the display height pushes the full-width dialog to the bottom edge
		// of the screen.
		wl.y = getWindowManager().getDefaultDisplay().getHeight();
		wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
		wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		shareDialog.onWindowAttributesChanged(wl);
		shareDialog.setCanceledOnTouchOutside(true);

		shareDialog.show();
		ImageView weibo_share = (ImageView) layout
				.findViewById(R.id.weibo1);
		ImageView qq_weixin = (ImageView) layout
				.findViewById(R.id.qq1);
		ImageView weixin_share = (ImageView) layout
				.findViewById(R.id.weixin1);
		TextView clean_share = (TextView) layout
				.findViewById(R.id.cancel_share);

		clean_share.setOnClickListener(new ExchangeDetailCancelListener(this));
		weibo_share.setOnClickListener(new ExchangeProductSinaShareClickListener(this));
		qq_weixin.setOnClickListener(new ExchangeProductWeixinCircleShareClickListener(this));
		weixin_share.setOnClickListener(new ExchangeProductWeixinShareClickListener(this));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Hands the result of a platform sign-in started for sharing to its SSO handler; request
		// codes with no handler are ignored.
		UMSsoHandler ssoHandler = shareManager
				.getController().getConfig()
				.getSsoHandler(requestCode);
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	@Override
	public void onClick(View view) {
		Bundle bundle = new Bundle();
		// Taps before any detail has loaded do nothing.
		if (phoneDetail == null) {
			return;
		}
		switch (view.getId()) {
		case R.id.tv_share:
			createRootLayout();
			break;
		case R.id.tv_select_param:
			filterDialog = new ExchangeProductDetailFilterDialog(activity,phoneDetail,this);
			filterDialog.show();
			break;
		case R.id.btn_big_data_phone:
			bundle.putString("id", phoneDetail.goodsId);
			openActivity(BigDataPhoneActivity.class,bundle);
			break;
		case R.id.btn_buy:
			// Buying is blocked while the error view is shown, and a signed-out user is sent to
			// login instead of the goods check.
			if (errorView.getVisibility() != View.VISIBLE) {
				if(UserInfoStore.isLoggedIn(activity)){
					checkActivityGoods();
				}else{
					openActivity(LoginActivity.class);
				}
			}
			break;
		}
	}
	@Override
	public void onConfirm(NewPhoneDetailModel.NewPhoneDetail detail) {
		// The detail from the filter dialog becomes the current one before its attributes are
		// requested.
		this.phoneDetail = detail;
		loadPhoneAttr();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exchange_product_detail);
		shareManager = new ShareHelper(this);
		// getExtras() must not be null; ExchangeProductListActivity supplies id, product_id and
		// status.
		goodsId = getIntent().getExtras().getString("id");
		productId = getIntent().getExtras().getString("product_id");
		status = getIntent().getExtras().getInt("status");
		// initViews must follow the status read above.
		initViews();
		loadPhoneDetail();

	}
	/**
	 * Joins the ids of selected extra goods with commas: selected ids 12 and 15 give "12,15," and
	 * the trailing comma is cut to leave "12,15"; with none selected the value stays empty.
	 */
	final String getSelectedGoodsIds() {
		StringBuilder builder = new StringBuilder();
		if (phoneDetail.goodsOther!=null) {
			int size = phoneDetail.goodsOther.size();
			for (int i = 0; i < size; i++) {
				if (phoneDetail.goodsOther.get(i).selected) {
					builder.append(phoneDetail.goodsOther.get(i).goodsId).append(",");
				}
			}
		}
		String value = builder.toString();
		if (!StringUtils.isEmpty(value)) {
			value = value.substring(0, value.length()-1);
		}
		return value;
	}
	private void checkActivityGoods() {
		// Reuses the dialog that loadPhoneDetail created in onCreate.
		loadingDialog.show();
		RequestQueue queue = RequestManager
				.getRequestQueue();
		Map<String, String> params = new HashMap<String, String>();
		params.put("user_id", UserInfoStore.getUid(activity));
		params.put("goods_id", goodsId);
		// The product id comes from phoneDetail rather than the intent, so it follows the variant
		// confirmed in the filter dialog.
		params.put("product_id", phoneDetail.productId);
		queue.add(new ApiRequest( 1,
				"check_activity_goods", params,
				BaseModel.class, new ExchangeProductExchangeSuccessListener(this),
				new ExchangeProductErrorListener(this)));
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first steps through the web view's history and leaves the activity only when there
		// is none.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack(); 
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
