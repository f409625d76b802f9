/*
 * Lists parts goods with picture, name and market price. Rows reuse their views through a holder
 * in the view tag. Pictures come from the shared Universal Image Loader, using the options and
 * listener fields declared at the end of the class.
 */
package com.evsarex.cleint.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evsarex.cleint.R;
import com.evsarex.cleint.image.FadeInDisplayListener;
import com.evsarex.cleint.model.Goods;
import com.evsarex.cleint.util.StringUtils;

/**
 * 配件列表Adapter
 *
 */
@SuppressLint("InflateParams")
public class PartsListAdapter extends BaseListAdapter<Goods> {

	public PartsListAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PartsHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.parts_list_item, null);
			holder = new PartsHolder();
			holder.image = (ImageView) convertView
					.findViewById(R.id.parts_phone_image);
			holder.title = (TextView) convertView
					.findViewById(R.id.parts_phone_title);

			holder.price = (TextView) convertView
					.findViewById(R.id.parts_phone_price);

			convertView.setTag(holder);
		} else {
			holder = (PartsHolder) convertView.getTag();
		}
		Goods goods = mList.get(position);

		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(goods.imgUrl, holder.image,
				imageOptions, imageListener);
		holder.price.setText(StringUtils.formatPrice(goods.marketPrice));
		holder.title.setText(goods.goodsName);

		return convertView;
	}

	static class PartsHolder {
		ImageView image;
		TextView title;
		TextView price;
	}

	/**
	 * Every load state shows mobile_default; bitmaps are cached on disk but not in memory and
	 * decode as RGB_565 at 2 bytes per pixel. No displayer is set, so the library's default
	 * displayer shows the image and the listener handles the fade.
	 */
	private final com.nostra13.universalimageloader.core.DisplayImageOptions imageOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.mobile_default)
			.showImageForEmptyUri(R.drawable.mobile_default)
			.showImageOnFail(R.drawable.mobile_default).cacheInMemory(false).bitmapConfig(Bitmap.Config.RGB_565)
			.cacheOnDisk(true).considerExifParams(true).build();
	/**
	 * One listener instance serves every row of this adapter.
	 */
	private final com.nostra13.universalimageloader.core.listener.ImageLoadingListener imageListener = new FadeInDisplayListener();

}
