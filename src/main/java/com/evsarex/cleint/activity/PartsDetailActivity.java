/*
 * Shows one spare part with an image pager, price, tips and an add-to-cart button. onInitView
 * reads the part id from the "id" extra, looks up views in getRequestQueue and requests
 * get_parts_detail; bindPart then fills the views from the part field. Adding to the cart needs a
 * logged-in user and stock, and it sends the quantity chosen on the NumberButton.
 */
package com.evsarex.cleint.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evsarex.cleint.R;
import com.evsarex.cleint.adapter.PhoneDetailImagePagerAdapter;
import com.evsarex.cleint.model.BaseModel;
import com.evsarex.cleint.model.Parts;
import com.evsarex.cleint.model.PartsList;
import com.evsarex.cleint.user.UserInfoStore;
import com.evsarex.cleint.util.StringUtils;
import com.evsarex.cleint.util.TextSpanUtil;
import com.evsarex.cleint.view.NumberButton;

import java.util.HashMap;
import java.util.Map;

public class PartsDetailActivity extends BasicActivity implements View.OnClickListener {
	private ViewPager imagePager;
	TextView imageCountText;
	private TextView nameText, priceText, tipsText;
	private TextView addToCartText;
	private LinearLayout addToCartLayout;
	NumberButton numberButton;
	private String goodsId;
	Parts part;
	int selectedImage, imageCount;

	/**
	 * Created once with this activity and attached to the pager only when the part has images.
	 */
	private final ViewPager.OnPageChangeListener pageChangeListener = new PartsDetailPageChangeListener(this);

	/**
	 * With stock, the row gets the selector background and this activity as its click handler.
	 * Without stock, it turns gray and loses its handler, so taps do nothing.
	 */
	private void updateAddToCartState(boolean hasStock) {
		if (hasStock) {
			addToCartLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_rectangle_selector));
			addToCartText.setText("加入购物车");
			addToCartLayout.setOnClickListener(this);
		} else {
			addToCartLayout.setBackgroundColor(getResources().getColor(
					R.color.alert_gray));
			addToCartText.setText("暂无库存");
			addToCartLayout.setOnClickListener(null);
		}
	}

	/**
	 * Sets the title and looks up views. The add-to-cart row is made clickable here, before any
	 * part has loaded.
	 */
	private void getRequestQueue() {
		titleBar.setRightButtonVisibiable(false);
		titleBar.setMiddleTitle("配件详情");
		imagePager = (ViewPager) findViewById(R.id.parts_detail_view_page);
		imageCountText = (TextView) findViewById(R.id.parts_detail_tv_img_size);
		nameText = (TextView) findViewById(R.id.parts_detail_tv_name);
		priceText = (TextView) findViewById(R.id.parts_detail_tv_price);
		TextView paramsButton = (TextView) findViewById(R.id.parts_detail_btn_detail_param);
		addToCartLayout = (LinearLayout) findViewById(R.id.parts_detail_btn_add_shopping_car);
		addToCartText = (TextView) findViewById(R.id.parts_detail_add_shopping_car_txt);
		paramsButton.setOnClickListener(this);
		addToCartLayout.setOnClickListener(this);
		numberButton = (NumberButton) findViewById(R.id.parts_detail_number_button);
		numberButton.setOnClickGetNumberListener(new PartsDetailNumberListener(this));
		tipsText = (TextView) findViewById(R.id.parts_detail_tips);
	}
	
	final void bindPart() {
		// The image counter starts at the first page, so 3 URLs show "1/3". A null or empty array
		// sets no adapter and shows "0/0".
		if (part.imgUrl != null && part.imgUrl.length > 0) {
			PhoneDetailImagePagerAdapter adapter = new PhoneDetailImagePagerAdapter(
					activity);
			adapter.setItems(part.imgUrl);
			imagePager.setAdapter(adapter);
			imagePager.setOnPageChangeListener(pageChangeListener);
			imageCount = part.imgUrl.length;
			imageCountText.setText("1/" + imageCount);
		} else {
			imageCountText.setText("0/0");
		}
		updateAddToCartState(part.number > 0);
		nameText.setText(part.goodsName);
		// Appends the retail-price label, then the formatted market price as a span 20 px larger
		// than the view's text size, which getTextSize returns in pixels.
		priceText.append("零售价   ¥");
		priceText.append(TextSpanUtil.createSizedSpan(
						StringUtils.formatPrice(part.marketPrice),
						(int) priceText.getTextSize() + 20));
		// Tips are hidden when goods_prompt is empty.
		if (TextUtils.isEmpty(part.goods_prompt)) {
			tipsText.setVisibility(View.GONE);
		} else {
			tipsText.setText(part.goods_prompt);
			tipsText.setVisibility(View.VISIBLE);
		}
	}

	private void requestPartDetail() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("goods_id", goodsId);
		request(0, "get_parts_detail", params, PartsList.class,
				new PartsDetailSuccessListener(this), "获取详情失败", true);
	}

	private void addToCart() {
		Map<String, String> map = new HashMap<>();
		map.put("user_id", UserInfoStore.getUid(activity));
		map.put("goods_id", goodsId);
		map.put("attr_ids", "");
		// goods_number is the NumberButton's value as a string; attr_ids is sent empty.
		map.put("goods_number", numberButton.getNumber());
		request(1, "add_new_to_cart", map, BaseModel.class,
				new PartsDetailBuySuccessListener(this),
				new PartsDetailErrorListener(this), false);
	}

	/**
	 * This is the same test bindPart uses to set the button state.
	 */
	final boolean hasStock() {
		return part.number > 0;
	}

	@Override
	public void onInitView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_parts_detail);
		// Requires extras that contain "id".
		goodsId = getIntent().getExtras().getString("id");
		getRequestQueue();
		requestPartDetail();
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		switch (v.getId()) {
		case R.id.parts_detail_btn_detail_param:
			// The parameter page opens only when goodsAttr has text; that text is passed as the
			// page's data with a fixed title.
			if (!TextUtils.isEmpty(part.goodsAttr)) {
				bundle.putString("title", "详细参数");
				bundle.putString("data", part.goodsAttr);
				openActivity(WebViewActivity.class, bundle);
			}
			break;
		case R.id.parts_detail_btn_add_shopping_car:
			// Logged-out users are sent to LoginActivity; logged-in users without stock get no
			// response.
			if (UserInfoStore.isLoggedIn(activity)) {
				if (hasStock())
					addToCart();
			} else {
				openActivity(LoginActivity.class);
			}
			break;
		default:
			break;
		}
	}
}
