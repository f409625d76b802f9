/*
 * Fills each banner page image. With no fetched banners it sets a bundled drawable indexed by
 * page. Otherwise it loads that banner's image URL through the shared Volley image loader and
 * makes the page clickable.
 */
package com.evsarex.cleint.fragment;

import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader;
import com.evsarex.cleint.R;
import com.evsarex.cleint.network.RequestManager;
import com.evsarex.cleint.view.banner.ImagePageAdapter;

class BannerImageListener implements ImagePageAdapter.ImagePageAdapterListener {
    final BannerFragment fragment;

	BannerImageListener(BannerFragment bannerFragment) {
        this.fragment = bannerFragment;
    }

	@Override
	public void dispalyImage(ImageView v, int i) {
		if (this.fragment.banners == null) {
			v.setImageResource(this.fragment.bannerImages[i]);
		} else {
			// The banner drawable is shown both while loading and on failure.
			ImageLoader.ImageListener listener = ImageLoader.getImageListener(v,
					R.drawable.banner, R.drawable.banner);
			RequestManager.getImageLoader().get(
					this.fragment.banners.get(i).imageUrl,
					listener);
			v.setOnClickListener(new BannerItemClickListener(this, i));
		}

	}
}
