package com.evsarex.cleint.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evsarex.cleint.R;
import com.evsarex.cleint.image.FadeInDisplayListener;

/**
 * A grid of image paths. Every entry is a local file path except the last, which is loaded exactly
 * as given.
 */
public class ImageBucketAdapter extends BaseListAdapter<String> {
	private com.a.a.b.f.a_2 downloader = new FadeInDisplayListener();
	/**
	 * RGB_565 decoding uses two bytes per pixel instead of the four used by ARGB_8888.
	 */
	private com.a.a.b.c_2 options = new com.a.a.b.c_2.a_2().a(R.drawable.mobile_default)
		.b(R.drawable.mobile_default)
		.c(R.drawable.mobile_default)
		.a(true)
		.b(false)
		.c(true)
		.a(Bitmap.Config.RGB_565)
		.d(true)
		.a(new com.a.a.b.c.b_2(300)).a();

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
			com.a.a.b.d_2.a().a(mList.get(position), holder.imageView, options, downloader);
		} else {
			com.a.a.b.d_2.a().a("file://" + mList.get(position), holder.imageView, options, downloader);
		}

		return convertView;
	}

	static class ImageBucketViewHolder {
		ImageView imageView;
	}
}
