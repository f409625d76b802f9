package com.evsarex.cleint.activity;

import android.view.View;

class BigImageTapListener implements org.wavefar.lib.widget.photoview.d_2.d_3 {

    final BigImageActivity activity;

    BigImageTapListener(BigImageActivity bigImageActivity) {
        activity = bigImageActivity;
    }

    /**
     * Any tap closes the screen; the tap coordinates are ignored.
     */
    @Override
    public void a(View view, float v, float v1) {
        activity.finish();
    }
}
