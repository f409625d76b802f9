/*
 * Binds insurance orders to rows that show the order number, the first goods entry's image, name,
 * term and end time, a payment line and a status. Views are looked up once per new row and kept in
 * a holder set as the tag. Images load through Universal Image Loader with the shared options and
 * FadeInDisplayListener.
 */
package com.evsarex.cleint.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evsarex.cleint.R;
import com.evsarex.cleint.image.FadeInDisplayListener;
import com.evsarex.cleint.util.StringUtils;
import com.evsarex.cleint.model.MyInsuranceModel;

public class MyInsuranceOrderAdapter extends BaseListAdapter<MyInsuranceModel.MyInsurance> {
	/**
	 * Empty URIs and failed loads show mobile_default. resetViewBeforeLoading clears a recycled
	 * row's old image before the new one arrives, and results are cached in memory and on disk.
	 * EXIF orientation is applied, and images fade in over 300 ms.
	 */
	private com.nostra13.universalimageloader.core.DisplayImageOptions displayOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.mobile_default)
			.showImageOnFail(R.drawable.mobile_default).resetViewBeforeLoading(true).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
			.displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(300)).build();
	private com.nostra13.universalimageloader.core.listener.ImageLoadingListener imageListener = new FadeInDisplayListener();

	public MyInsuranceOrderAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyInsuranceViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.my_insurance_order_list_item, null);
			holder = new MyInsuranceViewHolder();
			holder.image = (ImageView) convertView
					.findViewById(R.id.image_order);
			holder.title = (TextView) convertView
					.findViewById(R.id.tv_order_title);
			holder.orderNum = (TextView) convertView
					.findViewById(R.id.tv_order_num);
			holder.status = (TextView) convertView
					.findViewById(R.id.tv_order_status);
			holder.validity = (TextView) convertView
					.findViewById(R.id.tv_validity_date);
			holder.endDate = (TextView) convertView
					.findViewById(R.id.tv_end_date);
			holder.payLayout = (LinearLayout) convertView
					.findViewById(R.id.linear_pay);
			holder.payText = (TextView) convertView
					.findViewById(R.id.text_pay);
			holder.paySumButton = (TextView) convertView
					.findViewById(R.id.tv_pay_sumbut);
			convertView.setTag(holder);
		} else {
			holder = (MyInsuranceViewHolder) convertView.getTag();
		}
		MyInsuranceModel.MyInsurance myInsurance = mList.get(position);
		holder.orderNum.setText("订单号: " + myInsurance.orderSn);
		// Only goods.get(0) is shown; with a null or empty list the image and three texts are not
		// set, so a recycled row keeps what it showed before.
		if (myInsurance.goods != null && myInsurance.goods.size() != 0) {
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(
					myInsurance.goods.get(0).imgUrl, holder.image,
					displayOptions, imageListener);
			holder.title.setText(myInsurance.goods.get(0).goodsName);
			holder.validity.setText("保期: "+myInsurance.goods.get(0).time);
			holder.endDate.setText("结束时间: "+myInsurance.goods.get(0).endtime);
		}
		// payLayout is visible only when payStatus is 0; any other value hides it.
		if (myInsurance.payStatus == 0){
			holder.payLayout.setVisibility(View.VISIBLE);
		} else {
			holder.payLayout.setVisibility(View.GONE);
		}
		// The status text is the same fixed string for every order.
		holder.status.setText("购买成功");
		// orderAmount is read as a double and formatted by StringUtils.formatPrice after the ￥
		// sign.
		holder.payText.setText("已支付:￥"+StringUtils.formatPrice(myInsurance.orderAmount.doubleValue()));
		holder.paySumButton.setVisibility(View.GONE);
		return convertView;
	}

	static class MyInsuranceViewHolder {
		ImageView image;
		TextView title;
		TextView orderNum;
		TextView status;
		TextView validity;
		TextView endDate;
		LinearLayout payLayout;
		TextView payText;
		TextView paySumButton;
	}
}
