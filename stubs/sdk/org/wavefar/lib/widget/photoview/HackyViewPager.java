// Stand-in for the image-viewer pager of org.wavefar.lib.widget.photoview: the support ViewPager
// that pages PhotoViews (uk.co.senab.photoview), ignoring the touch-index errors a zoomed
// PhotoView can cause while the pager intercepts touches.
package org.wavefar.lib.widget.photoview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
