/*
 * Success callback for the banner request: a non-empty banner list replaces the fragment's bundled
 * images, resizes the page adapter to that count, attaches the adapter to the banner view and
 * marks the banner loaded.
 */
package com.evsarex.cleint.fragment;

import com.android.volley.Response;
import com.evsarex.cleint.model.BannerModel;

class BannerResponseListener implements Response.Listener {
    final BannerFragment fragment;

    BannerResponseListener(BannerFragment bannerFragment) {
        this.fragment = bannerFragment;
    }

    public void onBannerResponse(BannerModel response) {
        // Null or empty data leaves the bundled images in place and bannerLoaded unchanged.
        if (response.data != null && response.data.size() > 0) {
            this.fragment.banners = response.data;
            this.fragment.pageAdapter.setSize(this.fragment.activity,
                    this.fragment.banners.size());
            this.fragment.bannerView
                    .setBannerAdapter(this.fragment.pageAdapter);
            this.fragment.bannerLoaded = true;
        }
    }

    @Override
    public void onResponse(Object obj) {
        onBannerResponse((BannerModel)obj);
    }
}
