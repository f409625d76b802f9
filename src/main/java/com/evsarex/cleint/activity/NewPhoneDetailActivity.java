/*
 * Shows one new-phone product and lets the user change its parameters, share it, add it to the
 * cart or open related screens. onCreate reads the goods and product ids from the intent extras,
 * wires the views in initViews, then sends a get_new_phone_detail request whose success and error
 * handling live in separate listener classes that are given this activity. bindProduct fills the
 * image pager, prices, selected parameters, bundled goods and service tags from the product field.
 * initWebView loads the product's attribute page into the embedded WebView. When the parameter
 * dialog confirms, onConfirm replaces product and sends get_new_phone_attr for the chosen size and
 * color. The loadingDialog field is shared by the load, cart and web view steps.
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
import com.evsarex.cleint.view.LoadingDialog;
import com.evsarex.cleint.view.NewPhoneDetailFilterDialog;
import com.evsarex.cleint.view.NoScrollListView;
import com.evsarex.cleint.view.ScrollViewContainer;
import com.evsarex.cleint.view.WordWrapLayout;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.UMSsoHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * Serves as the click listener for its own buttons and as the confirm callback of the parameter
 * dialog, so both user taps and dialog results come back through this one object.
 */
@SuppressLint("NewApi")
public class NewPhoneDetailActivity extends BaseActivity implements
		View.OnClickListener, NewPhoneDetailFilterDialog.OnComfirmListener {

	/**
	 * Created on the first tap of the selected-parameters text and reused after that.
	 */
	private NewPhoneDetailFilterDialog filterDialog;
	private LinearLayout xinServiceLayout;
	private WordWrapLayout wordWrapLayout;
	private WebView webView;
	private TextView bigDataPhoneButton;
	LinearLayout bottomLayout;
	/**
	 * Both ids come from the launching intent in onCreate and are sent as-is with the detail and
	 * cart requests.
	 */
	private String productId;
	private String goodsId;
	private TextView adviserButton;
	private LinearLayout addCartButton;
	/**
	 * Read from the "fenqi" extra with a default of 0, so the installment button starts hidden
	 * unless the caller passes a non-zero value; bindProduct later overrides this from the loaded
	 * product.
	 */
	private int fenqiFlag;
	/**
	 * 页面滚动容器
	 */
	ScrollViewContainer scrollContainer;
	/**
	 * 商品图片
	 */
	private ViewPager viewPager;
	/**
	 * 图片适配器
	 */
	private PhoneDetailImagePagerAdapter imagePagerAdapter;
	/**
	 * 显示页码的TextView
	 */
	TextView imageSizeText;
	/**
	 * 商品名称
	 */
	private TextView nameText;
	/**
	 * 商品价格
	 */
	private TextView price1Text, price2Text,price3Text;
	/**
	 * 已选TextView
	 */
	private TextView selectParamText;

	private LinearLayout fenqiButton;
	/**
	 * 商品描述
	 */
	private TextView goodsDescText;
	/**
	 * 商品描述图片
	 */
	private ImageView goodsDescImage;
	/**
	 * 商品详情
	 */
	NewPhoneDetailModel.NewPhoneDetail product;
	/**
	 * 其他商品列表
	 */
	private NoScrollListView otherListView;
	/**
	 * 其他商品适配器
	 */
	private OtherGoodsAdapter otherAdapter;
	/**
	 * 加载数据对话框
	 */
	LoadingDialog loadingDialog;

	/**
	 * A visible error view marks a failed load, and onClick uses that to ignore the cart and
	 * installment buttons.
	 */
	ErrorView errorView;

	/**
	 * 页码改变监听器
	 */
	private ViewPager.OnPageChangeListener pageChangeListener = new PhoneDetailPageChangeListener(
			this);
	/**
	 * 图片的总页数
	 */
	int imageCount;
	private TextView shareButton;
	Dialog shareDialog;
	/**
	 * 数据是否加载
	 */
	boolean isLoaded = false;
	/**
	 * 分享地址
	 */
	private String shareUrl;
	/**
	 * 分享标题
	 */
	private String shareText;
	/**
	 * 分享图片
	 */
	private UMImage shareImage;

	/**
	 * Built in onCreate; it sends shares and also supplies the SSO handler used in
	 * onActivityResult.
	 */
	private ShareHelper shareManager;

	/**
	 * 分享到各平台
	 */
	void share(SHARE_MEDIA shareType) {
		// shareText is only filled by createRootLayout, so any share attempt before the share
		// dialog has been opened ends here with a toast.
		if (TextUtils.isEmpty(shareText)) {
			ToastUtil.show(this, "分享失败,没有分享内容！");
			return;
		}
		shareManager.share(shareText, shareUrl, shareImage, shareType, null);
	}

	/**
	 * Must run after setContentView, because every view is looked up in the inflated layout.
	 */
	private void initViews() {
		bottomLayout = (LinearLayout) findViewById(R.id.layout_bottom);
		scrollContainer = (ScrollViewContainer) findViewById(R.id.scroll_view_container);
		webView = (WebView) findViewById(R.id.web_view);

		errorView = (ErrorView) findViewById(R.id.error_view);
		errorView.setErrorClickListener(new PhoneDetailRetryClickListener(this));
		titleBar.setMiddleTitle("商品详情");
		titleBar.getRightButton().setCompoundDrawablesWithIntrinsicBounds(0, 0,
				R.drawable.info_car, 0);
		titleBar.setOnTitleBarClickListener(new PhoneDetailTitleBarListener(
				this));
		wordWrapLayout = (WordWrapLayout) findViewById(R.id.layout_warp);
		shareButton = (TextView) findViewById(R.id.tv_share);
		viewPager = (ViewPager) findViewById(R.id.view_page);
		imageSizeText = (TextView) findViewById(R.id.tv_img_size);
		nameText = (TextView) findViewById(R.id.tv_name);
		price1Text = (TextView) findViewById(R.id.tv_price1);
		price2Text = (TextView) findViewById(R.id.tv_price2);
		price3Text = (TextView) findViewById(R.id.tv_price3);

		selectParamText = (TextView) findViewById(R.id.tv_select_param);
		goodsDescText = (TextView) findViewById(R.id.tv_goods_desc);
		goodsDescImage = (ImageView) findViewById(R.id.iv_goods_desc);
		xinServiceLayout = (LinearLayout)findViewById(R.id.layout_xin_service);
		otherListView = (NoScrollListView) findViewById(R.id.no_scroll_list_view);
		otherAdapter = new OtherGoodsAdapter(activity);
		otherListView.setAdapter(otherAdapter);
		bigDataPhoneButton = (TextView) findViewById(R.id.btn_big_data_phone);
		addCartButton = (LinearLayout) findViewById(R.id.btn_add_shopping_car);
		fenqiButton = (LinearLayout) findViewById(R.id.btn_fenqi);
		adviserButton = (TextView) findViewById(R.id.btn_adviser);
		bigDataPhoneButton.setOnClickListener(this);
		selectParamText.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		addCartButton.setOnClickListener(this);
		fenqiButton.setOnClickListener(this);
		adviserButton.setOnClickListener(this);
		// The third price line is hidden here, and bindProduct never fills or shows it.
		price3Text.setVisibility(View.GONE);
		scrollContainer
				.setOnSecondViewShowListener(new PhoneDetailSecondViewListener(
						this));
		scrollContainer
				.setOnUpPullHintListener(new PhoneDetailUpPullListener(this));
		// With no "fenqi" extra the default 0 hides the installment button until bindProduct
		// applies isFinancing.
		fenqiFlag = getIntent().getIntExtra("fenqi", 0);
		if(fenqiFlag==0){
			fenqiButton.setVisibility(View.GONE);
		}else{
			fenqiButton.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 绑定数据
	 */
	final void bindProduct() {
		// Assumes product, its images and service lists, and its defaultColor and defaultSize are
		// non-null; of these fields only goodsOther is null-checked.
		errorView.setVisibility(View.GONE);
		bottomLayout.setVisibility(View.VISIBLE);
		// A new adapter on every bind lets a re-bind after onConfirm replace the old pages instead
		// of adding to them.
		imagePagerAdapter = new PhoneDetailImagePagerAdapter(activity);
		imagePagerAdapter.setItems(product.images);
		viewPager.setAdapter(imagePagerAdapter);
		viewPager.setOnPageChangeListener(pageChangeListener);
		// The page counter starts at the first page, e.g. four images give "1/4"; with no images
		// the counter is hidden.
		imageCount = product.images.size();
		if (imageCount == 0) {
			imageSizeText.setVisibility(View.GONE);
		} else {
			imageSizeText.setVisibility(View.VISIBLE);
			imageSizeText.setText("1/" + imageCount);
		}
		// 商品名称
		nameText.setText(product.goodsName);
		price1Text.setText(product.advertise);
		price1Text.append(" ¥ ");
		// The exchange price is appended after the advertise text with a larger size, the current
		// text size plus 14, e.g. a 28px text size gives 42.
		price1Text.append(TextSpanUtil.createSizedSpan(
				StringUtils.formatPrice(product.exchangePrice),
				(int) price1Text.getTextSize() + 14));
		// 市场价
		price2Text.setText("¥ " + StringUtils.formatPrice(product.marketPrice));
		// Paint.setFlags replaces the whole flag set with just the strike-through flag, marking
		// the market price as the old price.
		price2Text.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		// The description image is only hidden here; the non-empty branch shows the text but
		// leaves the image's visibility unchanged.
		if (StringUtils.isEmpty(product.goodsPrompt)) {
			goodsDescText.setVisibility(View.GONE);
			goodsDescImage.setVisibility(View.GONE);
		} else {
			goodsDescText.setVisibility(View.VISIBLE);
			goodsDescText.setText(product.goodsPrompt);
		}
		// 数量，颜色，规格
		selectParamText.setText("已选  ");
		// Builds e.g. number 1, color "Black", size "64G" into "1个  Black  64G", colored and
		// appended after the "已选" prefix.
		selectParamText.append(TextSpanUtil.colorSpan(
				new StringBuilder(String.valueOf(product.number)).append(
						"个  ").append(product.defaultColor.name).append("  ")
						.append(product.defaultSize.name).toString(),
				getResources().getColor(R.color.color_333333)));

		// With no bundled goods the whole section is hidden and the adapter keeps whatever list it
		// had before.
		if (product.goodsOther == null || product.goodsOther.size() == 0) {
			xinServiceLayout.setVisibility(View.GONE);
		} else {
			xinServiceLayout.setVisibility(View.VISIBLE);
			otherAdapter.setList(product.goodsOther);
			otherAdapter.notifyDataSetChanged();
		}
		// Posted so the scroll reset runs after the layout changes above have been applied.
		scrollContainer.post(new PhoneDetailScrollResetTask(this));

		// Old tags are removed first so a re-bind after onConfirm does not duplicate them.
		wordWrapLayout.removeAllViews();
		wordWrapLayout.initChildHVSpacing(30, 30);
		if (product.service.size() == 0) {
			wordWrapLayout.setVisibility(View.GONE);
		} else {
			wordWrapLayout.setVisibility(View.VISIBLE);
			LayoutInflater factory = LayoutInflater.from(activity);
			for (int i = 0; i < product.service.size(); i++) {
				TextView view = (TextView) factory.inflate(
						R.layout.text_view_product_detail_service, null);
				view.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.info_gou, 0, 0, 0);
				view.setText(product.service.get(i));
				// Caps each tag at the container's measured width so one long service line stays
				// inside the wrapping layout.
				view.setMaxWidth(wordWrapLayout.getMeasuredWidth());
				wordWrapLayout.addView(view);
			}
		}
		// The loaded product's isFinancing overrides the intent flag set in initViews.
		if (product.isFinancing==0) {
			fenqiButton.setVisibility(View.GONE);
		} else {
			fenqiButton.setVisibility(View.VISIBLE);
		}
		loadingDialog.dismiss();
	}

	final void loadProductDetail() {
		// Each call creates a fresh dialog and replaces the field, so later code that shows or
		// dismisses loadingDialog acts on this one.
		loadingDialog = new LoadingDialog(activity);
		loadingDialog.show();
		com.android.volley.RequestQueue queue = RequestManager
				.getRequestQueue();
		Map<String, String> params = new HashMap<String, String>();
		params.put("goods_id", goodsId);
		params.put("product_id", productId);
		queue.add(new ApiRequest("get_new_phone_detail",
				params, NewPhoneDetailModel.class,
				new PhoneDetailResponseListener2(this), 
				new PhoneDetailLoadErrorListener(this)));
	}

	/**
	 * Reads the size and color ids from product, so it relies on onConfirm having set product
	 * before the call.
	 */
	private void loadProductAttr() {
		loadingDialog = new LoadingDialog(activity);
		loadingDialog.show();
		com.android.volley.RequestQueue queue = RequestManager
				.getRequestQueue();
		Map<String, String> params = new HashMap<String, String>();
		params.put("goods_id", goodsId);
		params.put("size_id", product.defaultSize.id);
		params.put("color_id", product.defaultColor.id);
		queue.add(new ApiRequest("get_new_phone_attr",
				params, NewPhoneDetailModel.class,
				new NewPhoneDetailSuccessListener(this),
				new PhoneDetailErrorListener2(this)));
	}

	/**
	 * 加入到购物车
	 */
	private void addToCart() {
		// Guards against a tap before a product with a product id has been loaded.
		if (product == null || StringUtils.isEmpty(product.productId)) {
			ToastUtil.show(activity, "加入购物车失败，请重试");
			return;
		}
		// Reuses the dialog created by the last load request rather than creating a new one.
		loadingDialog.show();
		com.android.volley.RequestQueue queue = RequestManager.getRequestQueue();
		Map<String, String> params = new HashMap<String, String>();
		params.put("user_id", UserInfoStore.getUid(activity));
		params.put("goods_id", goodsId);
		params.put("product_id", product.productId);
		params.put("goods_number", String.valueOf(product.number));
		params.put("goods_other", buildGoodsOtherIds());
		queue.add(new ApiRequest("add_new_to_cart", params,
				BaseModel.class, new PhoneDetailHomeResponseListener(this),
				new PhoneDetailFailListener(this)));
	}

	/**
	 * 拼接已选其他商品的ID，以逗号分隔
	 */
	private String buildGoodsOtherIds() {
		// Example: bundled goods with ids 12 and 15 selected give "12,15," and then "12,15" after
		// the trailing comma is cut; none selected gives an empty string.
		StringBuilder builder = new StringBuilder();
		if (product.goodsOther != null) {
			int size = product.goodsOther.size();
			for (int i = 0; i < size; i++) {
				if (product.goodsOther.get(i).selected) {
					builder.append(product.goodsOther.get(i).goodsId).append(
							",");
				}
			}
		}
		String ids = builder.toString();
		if (!StringUtils.isEmpty(ids)) {
			return ids.substring(0, ids.length() - 1);
		}
		return ids;
	}

	@SuppressLint("NewApi")
	final void initWebView() {
		// Shown while the page loads; it is dismissed at once when there is no URL to load.
		loadingDialog.show();
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(false);

		webSettings.setLoadWithOverviewMode(true);
		// setDisplayZoomControls exists only from API level 11, so older devices skip it.
		if (Build.VERSION.SDK_INT >= 11) {
			webSettings.setDisplayZoomControls(false);
		}

		webSettings.setDefaultTextEncodingName("UTF-8");
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setUseWideViewPort(true);

		webView.setWebChromeClient(new WebChromeClient());
		webView.setWebViewClient(new PhoneDetailWebViewClient(this));
		// goodsAttr holds the address of the attribute page; an empty value leaves the WebView
		// blank.
		if (!StringUtils.isEmpty(product.goodsAttr)) {
			webView.loadUrl(product.goodsAttr);
		} else {
			loadingDialog.dismiss();
		}
	}

	/**
	 * 分享弹窗
	 */
	public void createRootLayout() {
		// Appends the agent code as a query parameter, e.g. share "…?id=5" and code "A1" give
		// "…?id=5&code=A1"; a null share becomes the text "null".
		shareUrl = new StringBuilder(String.valueOf(product.share)).append(
				"&code=").append(UserInfoStore.getAgentCode(this)).toString();
		shareText = new StringBuilder(String.valueOf(product.goodsName))
				.append("我在示例商城发现了一款不错的手机，价格好便宜，赶快来看看").toString();
		// Sets the share text, link and image each time the dialog opens, which makes share usable
		// from then on.
		shareImage = new UMImage(this, R.drawable.iconshare);
		View view = getLayoutInflater().inflate(R.layout.share_item, null);
		shareDialog = new Dialog(this, R.style.transparentFrameWindowStyle);
		shareDialog.setContentView(view, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		Window window = shareDialog.getWindow();
		// 设置显示动画
		window.setWindowAnimations(R.style.main_menu_animstyle);
		// Full width, wrapped height and a vertical offset of the whole display height push the
		// dialog to the bottom edge.
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = 0;
		wl.y = getWindowManager().getDefaultDisplay().getHeight();
		wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
		wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		// 设置显示位置
		shareDialog.onWindowAttributesChanged(wl);
		// 设置点击外围解散
		shareDialog.setCanceledOnTouchOutside(true);
		// Shown before the buttons are wired; each open inflates a new view and dialog.
		shareDialog.show();
		ImageView weibo1, qq1, weixin1;
		TextView cancle_share;
		weibo1 = (ImageView) view.findViewById(R.id.weibo1);
		qq1 = (ImageView) view.findViewById(R.id.qq1);
		weixin1 = (ImageView) view.findViewById(R.id.weixin1);
		cancle_share = (TextView) view.findViewById(R.id.cancel_share);
		cancle_share.setOnClickListener(new PhoneDetailCancelClickListener(this));

        weibo1.setOnClickListener(new PhoneDetailShareSinaClickListener(this));

		qq1.setOnClickListener(new PhoneDetailShareCircleClickListener(this));

		weixin1.setOnClickListener(new PhoneDetailShareWeixinClickListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Routes the result of a platform login started for sharing to the matching SSO handler so
		// authorisation completes; other request codes have no handler and are ignored here.
		UMSsoHandler ssoHandler = shareManager.getController().getConfig()
				.getSsoHandler(requestCode);
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	@Override
	public void onClick(View v) {
		// One Bundle per tap, filled only by the cases that open another screen with extras.
		Bundle params = new Bundle();
		switch (v.getId()) {
		case R.id.btn_add_shopping_car:
			// Ignored while the error view is up; otherwise logged-out users are sent to login
			// instead of adding.
			if (errorView.getVisibility()!= View.VISIBLE) {
				if (UserInfoStore.isLoggedIn(activity)) {
					addToCart();
				} else {
					openActivity(LoginActivity.class);
				}				
			}
			break;
		case R.id.tv_share:
			createRootLayout();
			break;
		case R.id.tv_select_param:
			// Built with the product held at that moment; later taps only re-show the same dialog
			// if it is not already showing.
			if (filterDialog == null) {
				filterDialog = new NewPhoneDetailFilterDialog(activity,
						product, this);
			}
			if (!filterDialog.isShowing()) {
				filterDialog.show();
			}
			break;
		case R.id.btn_adviser:
			if (UserInfoStore.isLoggedIn(activity)) {
				// Opens the home screen with tab index 3 selected.
				params.putInt("tabSelected", 3);
				openActivity(HomeTabActivity.class, params);
			} else {
				openActivity(LoginActivity.class);
			}
			break;
		case R.id.btn_big_data_phone:
			// Uses the goods id from the loaded product rather than the intent extra.
			params.putString("id", product.goodsId);
			openActivity(BigDataPhoneActivity.class, params);
			break;
		case R.id.btn_fenqi:
			// Returns instead of breaking, which has the same effect because nothing follows the
			// switch.
			if (errorView.getVisibility() == View.VISIBLE) {
				return;
			}
			params.putString("id", product.goodsId);
			openActivity(FenQiProductDetailActivity.class, params);
			break;
		}
	}

	@Override
	public void onConfirm(NewPhoneDetailModel.NewPhoneDetail product) {
		// The field is replaced first because loadProductAttr reads the new size and color from
		// it.
		this.product = product;
		loadProductAttr();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_phone_detail);
		shareManager = new ShareHelper(this);
		// Requires the launching intent to carry extras; "id" and "product_id" may be absent and
		// are then sent as null.
		goodsId = getIntent().getExtras().getString("id");
		productId = getIntent().getExtras().getString("product_id");
		// Views must exist before loading starts, since the response path binds data into them.
		initViews();
		loadProductDetail();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first steps back through the web page history and only leaves the activity when
		// there is none.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
