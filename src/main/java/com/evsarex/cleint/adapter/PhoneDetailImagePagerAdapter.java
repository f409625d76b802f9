/*
 * Pages through a list of image URLs: one page is inflated per position, its image is loaded with
 * Universal Image Loader, and a tap opens BigImageActivity. It uses the inflater, items and
 * context inherited from BasePagerAdapter, and returns the inflated page as the object that
 * identifies it.
 */
package com.evsarex.cleint.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evsarex.cleint.R;
import com.evsarex.cleint.activity.BigImageActivity;
import com.evsarex.cleint.image.FadeInDisplayListener;

public class PhoneDetailImagePagerAdapter extends BasePagerAdapter<String> {
	/**
	 * EXACTLY decodes each image scaled down to the view's size. Empty or failed URIs show
	 * info_noimg, and images are cached in memory and on disk and faded in over 300 ms.
	 */
	private com.nostra13.universalimageloader.core.DisplayImageOptions displayOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
			.showImageForEmptyUri(R.drawable.info_noimg)
			.showImageOnFail(R.drawable.info_noimg).resetViewBeforeLoading(true).cacheInMemory(true).cacheOnDisk(true)
			.imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY).considerExifParams(true)
			.displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(300)).build();
	private com.nostra13.universalimageloader.core.listener.ImageLoadingListener imageListener = new FadeInDisplayListener();

	public PhoneDetailImagePagerAdapter(Context context) {
		super(context);

	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Inflating with the container but attachToRoot false takes its layout params without
		// adding the page; it is added explicitly below.
		View imageLayout = inflater.inflate(
				R.layout.new_phone_detail_images_item, container,
				false);
		ImageView imageView = (ImageView) imageLayout
				.findViewById(R.id.image_view);
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(items.get(position),
				imageView, displayOptions, imageListener);
		// A tap shows the images full screen, starting at this page.
		final int index = position;
		// The URL list is copied into a String array at tap time, so the full-screen view gets the
		// list as it is at that moment.
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				context.startActivity(new Intent(context, BigImageActivity.class)
						.putExtra("images", items.toArray(new String[items.size()])).putExtra("position", index));
			}
		});
		container.addView(imageLayout, 0);
		return imageLayout;
	}
}
