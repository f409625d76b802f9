/*
 * Binds Goods to qxj_list_item rows with an image, a name, three price lines, a tag text and a
 * badge shown when isFinancing is not 0. Views are cached in a holder on the row tag. Images load
 * through Universal Image Loader with RGB_565 bitmaps, no memory cache and EXACTLY scaling.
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
import com.evsarex.cleint.util.StringUtils;
import com.evsarex.cleint.util.TextSpanUtil;
import com.evsarex.cleint.model.Goods;

/**
 * Rows are inflated with a null parent, which lint would otherwise flag.
 */
@SuppressLint("InflateParams")
public class QxjListAdapter extends BaseListAdapter<Goods> {
	private com.nostra13.universalimageloader.core.DisplayImageOptions displayOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.mobile_default)
			.showImageForEmptyUri(R.drawable.mobile_default)
			.showImageOnFail(R.drawable.mobile_default).cacheInMemory(false).imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY)
			.cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true).build();
	private com.nostra13.universalimageloader.core.listener.ImageLoadingListener imageListener = new FadeInDisplayListener();

	public QxjListAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		QxjViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.qxj_list_item, null);
			holder = new QxjViewHolder();
			holder.image = (ImageView) convertView
					.findViewById(R.id.image_view);
			holder.tagImage = (ImageView) convertView.findViewById(R.id.image_view_tag);
			holder.title = (TextView) convertView.findViewById(R.id.tv_title);
			holder.tag = (TextView) convertView.findViewById(R.id.tv_tag);
			holder.price1 = (TextView) convertView.findViewById(R.id.tv_price1);
			holder.price2 = (TextView) convertView.findViewById(R.id.tv_price2);
			holder.price3 = (TextView) convertView.findViewById(R.id.tv_price3);
			convertView.setTag(holder);
		} else {
			holder = (QxjViewHolder) convertView.getTag();
		}
		Goods goods = mList.get(position);
		holder.title.setText(goods.goodsName);
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(goods.imgUrl, holder.image,
				displayOptions, imageListener);
		// setText resets price1 before the two appends; without it a recycled row would keep
		// adding spans to its old text.
		holder.price1.setText("以旧换新：");
		// The currency sign uses the view's own text size cast to int, and the price uses that
		// size plus 8: a text size of 36.5 gives 36 and 44.
		holder.price1.append(TextSpanUtil.createSizedSpan("¥", (int)holder.price1.getTextSize()));
		holder.price1.append(TextSpanUtil.createSizedSpan(StringUtils.formatPrice(goods.exchangePrice), (int)holder.price1.getTextSize() + 8));
		// The market price and jdPrice lines are formatted with StringUtils.formatPrice after
		// their labels.
		holder.price2.setText("原价：¥"+StringUtils.formatPrice(goods.marketPrice));
		holder.price3.setText("京东价：¥"+StringUtils.formatPrice(goods.jdPrice));
		// isFinancing 0 hides the badge and any other value shows it; both branches run so
		// recycled rows are reset.
		if (goods.isFinancing == 0){
			holder.tagImage.setVisibility(View.GONE);
		} else {
			holder.tagImage.setVisibility(View.VISIBLE);
		}
		 holder.tag.setText(goods.other);
		return convertView;
	}

	static class QxjViewHolder {
		ImageView image;
		ImageView tagImage;
		TextView title;
		TextView tag;
		TextView price1;
		TextView price2;
		TextView price3;
	}
}
