package com.evsarex.cleint.activity;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

class BigImageTapListener implements PhotoViewAttacher.OnPhotoTapListener {

    final BigImageActivity activity;

    BigImageTapListener(BigImageActivity bigImageActivity) {
        activity = bigImageActivity;
    }

    /**
     * Any tap closes the screen; the tap coordinates are ignored.
     */
    @Override
    public void onPhotoTap(View view, float v, float v1) {
        activity.finish();
    }
}
