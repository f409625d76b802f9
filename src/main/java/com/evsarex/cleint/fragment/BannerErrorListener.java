/*
 * Error callback for the banner request; its body is empty, so a failed fetch changes nothing on
 * the banner fragment.
 */
package com.evsarex.cleint.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class BannerErrorListener implements Response.ErrorListener {
    final BannerFragment fragment;

    BannerErrorListener(BannerFragment bannerFragment) {
        this.fragment = bannerFragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
