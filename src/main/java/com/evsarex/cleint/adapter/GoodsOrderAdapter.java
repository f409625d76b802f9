/*
 * Order-goods list adapter: each row shows the product image, name, formatted price and quantity,
 * with the icon and price colour chosen by order type. Images load through the shared ImageLoader
 * with a fade-in, and the divider under the last row is hidden.
 */
package com.evsarex.cleint.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evsarex.cleint.R;
import com.evsarex.cleint.image.FadeInDisplayListener;
import com.evsarex.cleint.model.GoodsOrderModle;
import com.evsarex.cleint.util.StringUtils;

public class GoodsOrderAdapter extends BaseListAdapter<GoodsOrderModle> {
	/**
	 * Listener passed to every displayImage call made by this adapter.
	 */
	private com.nostra13.universalimageloader.core.listener.ImageLoadingListener downloader = new FadeInDisplayListener();
	/**
	 * The default image covers empty URLs and failed loads, resetViewBeforeLoading clears a
	 * recycled row's old picture, results are cached in memory and on disk, and each bitmap fades
	 * in over 300 ms.
	 */
	private com.nostra13.universalimageloader.core.DisplayImageOptions options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.mobile_default)
		.showImageOnFail(R.drawable.mobile_default)
		.resetViewBeforeLoading(true)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.considerExifParams(true)
		.displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(300))
		.build();

	public GoodsOrderAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GoodsOrderViewHolder holder = null;
		if (convertView == null) {
			// Rows inflate goods_item once and keep their seven views in a holder tag.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.goods_item, null);
			holder = new GoodsOrderViewHolder();
			holder.orderImage = (ImageView) convertView.findViewById(R.id.image_order);
			holder.iconImage = (ImageView) convertView.findViewById(R.id.image_icon);
			holder.titleText = (TextView) convertView.findViewById(R.id.tv_order_title);
			holder.priceText = (TextView) convertView.findViewById(R.id.tv_price1);
			holder.numText = (TextView) convertView.findViewById(R.id.tv_num_order);
			holder.priceLabelText = (TextView) convertView.findViewById(R.id.tv_price1_order_lab);
			holder.divider = convertView.findViewById(R.id.driverhorizontal);
			convertView.setTag(holder);
		} else {
			holder = (GoodsOrderViewHolder) convertView.getTag();
		}

		GoodsOrderModle model = mList.get(position);
		// orderType 1 gets the old-item icon with green price text; every other value gets the
		// new-item icon in red.
		if (model.orderType == 1) {
			holder.iconImage.setBackgroundResource(R.drawable.myorder_oldicon);
			holder.priceText.setTextColor(mContext.getResources().getColor(R.color.green_color));
			holder.priceLabelText.setTextColor(mContext.getResources().getColor(R.color.green_color));
		} else {
			holder.iconImage.setBackgroundResource(R.drawable.myorder_newicon);
			holder.priceText.setTextColor(mContext.getResources().getColor(R.color.red_color));
			holder.priceLabelText.setTextColor(mContext.getResources().getColor(R.color.red_color));
		}

		holder.titleText.setText(model.goodsName);
		holder.priceText.setText(String.valueOf(StringUtils.formatPrice(model.goodsPrice)));
		// A goodsNumber of 3 shows as x3.
		holder.numText.setText("x" + model.goodsNumber);
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(model.imgUrl , holder.orderImage, options, downloader);

		// With four rows only position 3 hides its divider; the else branch brings it back on
		// recycled rows.
		if (position == mList.size() - 1) {
			holder.divider.setVisibility(View.GONE);
		} else {
			holder.divider.setVisibility(View.VISIBLE);
		}

		return convertView;
	}

	static class GoodsOrderViewHolder {
		ImageView orderImage;
		TextView titleText;
		TextView priceText;
		ImageView iconImage;
		TextView numText;
		TextView priceLabelText;
		View divider;
	}
}
