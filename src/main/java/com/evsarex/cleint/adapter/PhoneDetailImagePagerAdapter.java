package com.evsarex.cleint.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evsarex.cleint.R;
import com.evsarex.cleint.image.FadeInDisplayListener;

/**
 * Pages over image URL strings. A new page view is inflated each time instantiateItem runs.
 */
public class PhoneDetailImagePagerAdapter extends BasePagerAdapter<String> {
	private com.a.a.b.c_2 displayOptions = new com.a.a.b.c_2.a_2()
			.b(R.drawable.info_noimg)
			.c(R.drawable.info_noimg).a(true).b(true).c(true)
			.a(com.a.a.b.a.d_2.EXACTLY).d(true)
			.a(new com.a.a.b.c.b_2(300)).a();
	private com.a.a.b.f.a_2 imageListener = new FadeInDisplayListener();

	public PhoneDetailImagePagerAdapter(Context context) {
		super(context);

	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// attachToRoot is false because the view is added to the container explicitly below.
		View imageLayout = inflater.inflate(
				R.layout.new_phone_detail_images_item, container,
				false);
		ImageView imageView = (ImageView) imageLayout
				.findViewById(R.id.image_view);
		com.a.a.b.d_2.a().a(items.get(position),
				imageView, displayOptions, imageListener);
		// The page is inserted at index 0, and the inflated root is returned as the page object.
		container.addView(imageLayout, 0);
		return imageLayout;
	}
}
