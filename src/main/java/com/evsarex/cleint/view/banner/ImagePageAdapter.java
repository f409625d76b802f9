package com.evsarex.cleint.view.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a banner, one ImageView each. What each page shows is left to the listeners, which are
 * handed every page's ImageView and position when the page is made.
 */
public class ImagePageAdapter extends PagerAdapter {

	private Context context;
	private int size;
	private final List<ImagePageAdapterListener> listeners = new ArrayList<ImagePageAdapterListener>();

	/**
	 * Sets the number of pages; the pages are made anew.
	 */
	public void setSize(Context context, int size) {
		this.context = context;
		this.size = size;
		notifyDataSetChanged();
	}

	public void addImagePageAdapterListener(ImagePageAdapterListener listener) {
		listeners.add(listener);
	}

	@Override
	public int getCount() {
		return size;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView imageView = new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		for (ImagePageAdapterListener listener : listeners) {
			listener.dispalyImage(imageView, position);
		}
		container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		return imageView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	/**
	 * Every page is made again after notifyDataSetChanged, so it shows the current images.
	 */
	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	public interface ImagePageAdapterListener {
		void dispalyImage(ImageView imageView, int position);
	}
}
