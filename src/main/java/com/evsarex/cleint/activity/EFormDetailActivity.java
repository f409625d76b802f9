/*
 * Shows one electronic insurance policy passed as a serialized EFormModel.EForm in the "orderinfo"
 * extra. onInitView finds the views, then fills price, device name, order number, start and end
 * times, and the device image. If the policy has virtual items, they are listed through an
 * EFormVirtualAdapter under a visible header. Without the extra the screen closes at once.
 */
package com.evsarex.cleint.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evsarex.cleint.R;
import com.evsarex.cleint.adapter.EFormVirtualAdapter;
import com.evsarex.cleint.model.EFormModel;
import com.evsarex.cleint.view.NoScrollListView;

public class EFormDetailActivity extends BasicActivity {

	private TextView priceView;
	private TextView phoneInfoView;
	private ImageView phoneImage;
	private TextView orderNumView;
	private TextView startTimeView;
	private TextView endTimeView;
	private NoScrollListView virtualListView;

	private LinearLayout headLayout;
	private EFormVirtualAdapter virtualAdapter;
	private EFormModel.EForm eForm;

	@Override
	public void onInitView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_eform_detial);
		setTitleText(getResources().getString(R.string.aftersale_eform_title));
		phoneImage = (ImageView) findViewById(R.id.eform_detail_phone);
		priceView = (TextView) findViewById(R.id.eform_detail_price);
		phoneInfoView = (TextView) findViewById(R.id.eform_detail_phoneinfo);
		orderNumView = (TextView) findViewById(R.id.eform_order_num);
		startTimeView = (TextView) findViewById(R.id.eform_insurance_start);
		endTimeView = (TextView) findViewById(R.id.eform_insurance_end);
		virtualListView = (NoScrollListView) findViewById(R.id.no_scroll_eformdetail_view);
		headLayout = (LinearLayout) findViewById(R.id.linear_head_i);

		if (getIntent().hasExtra("orderinfo")) {
			eForm = (EFormModel.EForm) getIntent().getSerializableExtra("orderinfo");
			// price must be non-null, because toString is called on it directly.
			priceView.setText(eForm.price.toString());
			phoneInfoView.setText(eForm.goods_name);
			orderNumView.setText(eForm.order_sn);
			endTimeView.setText(eForm.end_time);
			startTimeView.setText(eForm.buy_time);
			// The image loads only for a non-empty URL, with mobile_default as the placeholder,
			// and otherwise the view keeps its layout image.
			if (!TextUtils.isEmpty(eForm.img_url)) {
				loadImage(phoneImage, eForm.img_url, R.drawable.mobile_default);
			}
			// virtual must be non-null. An empty list hides the header and leaves the list with no
			// adapter.
			if (eForm.virtual.size() != 0) {
				headLayout.setVisibility(View.VISIBLE);
				virtualAdapter = new EFormVirtualAdapter(this);
				virtualAdapter.setList(eForm.virtual);
				virtualListView.setAdapter(virtualAdapter);
			} else {
				headLayout.setVisibility(View.GONE);
			}

		} else {
			finish();
		}
	}
}
