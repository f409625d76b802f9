/*
 * Shows exchange goods as image-only rows, loading each item's detailImgUrl through the Universal
 * Image Loader singleton. The display options and the FadeInDisplayListener are built once in the
 * constructor and shared by every row.
 */
package com.evsarex.cleint.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evsarex.cleint.R;
import com.evsarex.cleint.image.FadeInDisplayListener;
import com.evsarex.cleint.model.ExchangeGoodsModel;

public class ExchangeGoodsAdapter extends BaseListAdapter<ExchangeGoodsModel.ExchangeGoods> {

	private com.nostra13.universalimageloader.core.DisplayImageOptions options;
	private com.nostra13.universalimageloader.core.listener.ImageLoadingListener imageLoader;
	
	public ExchangeGoodsAdapter(Context context) {
		super(context);
		
		// Images are cached on disk but not in memory, and the banner drawable stands in while
		// loading, for a missing URL and on failure. RGB_565 uses two bytes per pixel instead of
		// four, and the fade-in lasts 300 ms.
		options =  new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
		.cacheInMemory(false)
		.cacheOnDisk(true)
		.showImageOnLoading(R.drawable.banner)
		.showImageForEmptyUri(R.drawable.banner)
		.showImageOnFail(R.drawable.banner)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.considerExifParams(true)
		.displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(300))
		.build();
		
		imageLoader = new FadeInDisplayListener();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.exchange_product_list_item, null);
			holder = new ViewHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.image_view);
			
			convertView.setTag(holder);
		}
		else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		ExchangeGoodsModel.ExchangeGoods model = mList.get(position);
		// Called on every bind, new or recycled, so a reused ImageView is pointed at the current
		// item's URL.
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(model.detailImgUrl, holder.image, options, imageLoader);

		return convertView;
	}
	
	static class ViewHolder {
		ImageView image;
	}
}
