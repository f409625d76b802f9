package com.evsarex.cleint.view.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.evsarex.cleint.R;

/**
 * A banner: a pager of images with a row of dots marking the page shown. While auto scroll is on
 * it moves to the next page every few seconds, from the last back to the first.
 */
public class BannerView extends FrameLayout {

	private static final long AUTO_SCROLL_INTERVAL = 4000;

	private ViewPager viewPager;
	private LinearLayout dotLayout;
	private ImagePageAdapter adapter;
	private boolean autoScroll;

	private final Runnable autoScrollTask = new Runnable() {
		@Override
		public void run() {
			if (adapter != null && adapter.getCount() > 1) {
				viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % adapter.getCount());
			}
			if (autoScroll) {
				postDelayed(this, AUTO_SCROLL_INTERVAL);
			}
		}
	};

	public BannerView(Context context) {
		this(context, null);
	}

	public BannerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.view_banner, this);
		viewPager = (ViewPager) findViewById(R.id.banner_pager);
		dotLayout = (LinearLayout) findViewById(R.id.banner_dots);
		viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				updateDots(position);
			}
		});
	}

	/**
	 * Shows adapter's pages from the first one. May be called again with the same adapter after
	 * its size changed.
	 */
	public void setBannerAdapter(ImagePageAdapter adapter) {
		this.adapter = adapter;
		viewPager.setAdapter(adapter);
		dotLayout.removeAllViews();
		int count = adapter.getCount();
		int size = dip2px(6);
		for (int i = 0; i < count; i++) {
			View dot = new View(getContext());
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
			params.leftMargin = params.rightMargin = dip2px(3);
			dotLayout.addView(dot, params);
		}
		// A single page needs no dots.
		dotLayout.setVisibility(count > 1 ? View.VISIBLE : View.GONE);
		updateDots(viewPager.getCurrentItem());
	}

	public void startAutoScroll() {
		autoScroll = true;
		removeCallbacks(autoScrollTask);
		postDelayed(autoScrollTask, AUTO_SCROLL_INTERVAL);
	}

	public void stopAutoScroll() {
		autoScroll = false;
		removeCallbacks(autoScrollTask);
	}

	private void updateDots(int selected) {
		for (int i = 0; i < dotLayout.getChildCount(); i++) {
			GradientDrawable dot = new GradientDrawable();
			dot.setShape(GradientDrawable.OVAL);
			dot.setColor(i == selected ? Color.WHITE : 0x80ffffff);
			dotLayout.getChildAt(i).setBackgroundDrawable(dot);
		}
	}

	private int dip2px(float dp) {
		return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
	}
}
