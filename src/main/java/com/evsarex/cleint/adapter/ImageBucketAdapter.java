/*
 * Adapter that shows a list of image addresses as thumbnails. It loads every entry except the last
 * as a local file and loads the last one exactly as given.
 */
package com.evsarex.cleint.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evsarex.cleint.R;
import com.evsarex.cleint.image.FadeInDisplayListener;

public class ImageBucketAdapter extends BaseListAdapter<String> {
	private com.nostra13.universalimageloader.core.listener.ImageLoadingListener downloader = new FadeInDisplayListener();
	/**
	 * Shows the default image while loading, for empty URLs and on failure; it skips the memory
	 * cache, keeps the disk cache and decodes as RGB_565, which uses two bytes per pixel instead
	 * of four.
	 */
	private com.nostra13.universalimageloader.core.DisplayImageOptions options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().showImageOnLoading(R.drawable.mobile_default)
		.showImageForEmptyUri(R.drawable.mobile_default)
		.showImageOnFail(R.drawable.mobile_default)
		.resetViewBeforeLoading(true)
		.cacheInMemory(false)
		.cacheOnDisk(true)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.considerExifParams(true)
		.displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(300)).build();

	public ImageBucketAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageBucketViewHolder holder = null;
		if (convertView == null) {
			holder = new ImageBucketViewHolder();
			convertView = View.inflate(mContext, R.layout.item_image_bucket, null);
			holder.imageView = (ImageView) convertView.findViewById(R.id.image);
			convertView.setTag(holder);
		} else {
			holder = (ImageBucketViewHolder) convertView.getTag();
		}

		// 最后一项直接按给出的地址加载, 其余项为本地文件路径
		if (position == getCount() - 1) {
			// Index getCount() - 1 loads its string unchanged, so that entry may be any URI the
			// loader accepts.
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(mList.get(position), holder.imageView, options, downloader);
		} else {
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage("file://" + mList.get(position), holder.imageView, options, downloader);
		}

		return convertView;
	}

	static class ImageBucketViewHolder {
		ImageView imageView;
	}
}
