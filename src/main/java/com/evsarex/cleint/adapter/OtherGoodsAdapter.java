/*
 * Lists extra goods with an image, name, market price, a check box and a divider; ticking the box
 * records the choice on the Goods item through OtherGoodsCheckListener. Rows are recycled through
 * a holder kept in the view tag.
 */
package com.evsarex.cleint.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.evsarex.cleint.R;
import com.evsarex.cleint.image.FadeInDisplayListener;
import com.evsarex.cleint.model.Goods;

public class OtherGoodsAdapter extends BaseListAdapter<Goods> {

	/**
	 * Loading, empty and failed states all show mobile_default. Memory caching is off and disk
	 * caching stays on. RGB_565 uses two bytes per pixel instead of the four of ARGB_8888, so list
	 * images take less memory.
	 */
	private com.nostra13.universalimageloader.core.DisplayImageOptions displayOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.mobile_default)
			.showImageForEmptyUri(R.drawable.mobile_default)
			.showImageOnFail(R.drawable.mobile_default).cacheInMemory(false).bitmapConfig(Bitmap.Config.RGB_565)
			.cacheOnDisk(true).considerExifParams(true).build();
	private com.nostra13.universalimageloader.core.listener.ImageLoadingListener imageListener = new FadeInDisplayListener();

	public OtherGoodsAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OtherGoodsViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.new_phone_detail_other_goods_list_item, null);
			holder = new OtherGoodsViewHolder();
			holder.image = (ImageView) convertView
					.findViewById(R.id.image_view);
			holder.name = (TextView) convertView
					.findViewById(R.id.tv_name);
			holder.price = (TextView) convertView
					.findViewById(R.id.tv_price);
			holder.checkBox = (CheckBox) convertView
					.findViewById(R.id.check_box);

			holder.divider = convertView.findViewById(R.id.divider);
			convertView.setTag(holder);
		} else {
			holder = (OtherGoodsViewHolder) convertView.getTag();
		}
		Goods goods = mList.get(position);

		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(goods.imgUrl, holder.image,
				displayOptions, imageListener);
		holder.name.setText(goods.goodsName);
		// marketPrice is appended as it is, without StringUtils formatting.
		holder.price.setText("¥"+goods.marketPrice);

		// The last row hides its divider: with three items only position 2 gets GONE. Other rows
		// set VISIBLE so a recycled former last row shows it again.
		if (position == mList.size() -1){
			holder.divider.setVisibility(View.GONE);
		} else {
			holder.divider.setVisibility(View.VISIBLE);
		}
		// A fresh listener on each bind makes a recycled check box write to the goods now shown.
		holder.checkBox.setOnCheckedChangeListener(new OtherGoodsCheckListener(this,goods));
		return convertView;
	}

	static class OtherGoodsViewHolder {
		ImageView image;
		TextView name;
		TextView price;
		CheckBox checkBox;
		View divider;
	}
}
