/*
 * Full-screen swipeable gallery. onCreate builds a FrameLayout holding a HackyViewPager and a
 * bottom-centred index label, reads the URL array and start page from intent extras, and hands the
 * URLs to ImagePagerAdapter. Each page is a PhotoView filled by Universal Image Loader with the
 * shared options and tap listener. The current page survives recreation through STATE_POSITION,
 * which takes precedence over the intent's position.
 */
package com.evsarex.cleint.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evsarex.cleint.R;

import org.wavefar.lib.widget.photoview.HackyViewPager;
import android.support.v4.view.ViewPager;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

@SuppressLint("WrongViewCast")
public class BigImageActivity extends BaseActivity {

	HackyViewPager viewPager;
	TextView indexText;
	Context context;

	private com.nostra13.universalimageloader.core.DisplayImageOptions options;

	private com.nostra13.universalimageloader.core.listener.ImageLoadingListener loadingListener;

	int position;

	private String[] imageUrls;

	/**
	 * Writes the 1-based index over the total: position 2 of 5 URLs gives 3/5. An empty array
	 * leaves the label blank.
	 */
	void createRootLayout() {

		if (imageUrls.length > 0) {
			indexText.setText(String.format("%d/%d", position + 1, imageUrls.length));
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		FrameLayout layout = new FrameLayout(this);
		viewPager = new HackyViewPager(this);
		indexText = new TextView(this);
		indexText.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);

		indexText.setPadding(5, 5, 5, 5);
		indexText.setTextColor(Color.WHITE);
		layout.addView(viewPager);
		layout.addView(indexText);

	
		setContentView(layout);

		
		
		context = this;

		Bundle extras = getIntent().getExtras();
		assert extras != null;
		// "images" must be present, because getStringArray returns null otherwise and the later
		// length reads throw.
		imageUrls = extras.getStringArray("images");
		position = extras.getInt("position", 0);
		// Empty and failed URLs show mobile_default. Images are cached in memory and on disk,
		// scaled exactly, rotated per EXIF and faded in over 300 ms.
		options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.mobile_default).showImageOnFail(R.drawable.mobile_default).resetViewBeforeLoading(true).cacheInMemory(true)
				.cacheOnDisk(true).imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY).considerExifParams(true).displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(300)).build();

		if (savedInstanceState != null) {
			position = savedInstanceState.getInt("STATE_POSITION");
		}

		viewPager.setAdapter(new ImagePagerAdapter(imageUrls));
		// setCurrentItem comes after setAdapter, because the pager needs the adapter to know the
		// page count.
		viewPager.setCurrentItem(position);
		viewPager.setOnPageChangeListener(pageChangeListener);
		createRootLayout();
		
	}

	/**
	 * The content view is set as a view, not a layout id, so BaseActivity's chat button is never
	 * made; there is no unread mark to show here.
	 */
	@Override
	public void onMessageReceived() {
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("STATE_POSITION", viewPager.getCurrentItem());
	}

	/**
	 * Field initializers run before onCreate, so both listeners exist when the pager and its pages
	 * use them.
	 */
	ViewPager.OnPageChangeListener pageChangeListener = new BigImagePageChangeListener(this);

	private PhotoViewAttacher.OnPhotoTapListener tapListener = new BigImageTapListener(
			this);

	private class ImagePagerAdapter extends PagerAdapter {

		private String[] urls;

		private LayoutInflater inflater;

		ImagePagerAdapter(String[] urls) {
			this.urls = urls;
			inflater = getLayoutInflater();
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public int getCount() {
			return urls.length;
		}

		@Override
		public Object instantiateItem(ViewGroup view, int position) {
			// Inflated against the pager to get layout params, but attached by hand below. The
			// inflated root also serves as the page key returned to the pager.
			View imageLayout = inflater.inflate(R.layout.item_pager_image, view, false);
			assert imageLayout != null;
			PhotoView imageView = (PhotoView) imageLayout.findViewById(R.id.image);

			com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(urls[position], imageView, options,
					loadingListener);

			imageView.setOnPhotoTapListener(tapListener);
			view.addView(imageLayout, 0);

			return imageLayout;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {

			// Pages are keyed by their own view, so this matches the object returned by
			// instantiateItem.
			return view.equals(object);
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		/**
		 * No adapter state is saved; the current page is carried by STATE_POSITION instead.
		 */
		@Override
		public Parcelable saveState() {
			return null;
		}
	}

}
