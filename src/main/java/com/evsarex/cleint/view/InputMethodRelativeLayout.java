package com.evsarex.cleint.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout that tells its listener when the soft keyboard opens or closes, seen as its
 * height shrinking or growing by more than a quarter of the screen height.
 */
public class InputMethodRelativeLayout extends RelativeLayout {

	private OnSizeChangedListenner onSizeChangedListenner;

	public InputMethodRelativeLayout(Context context) {
		super(context);
	}

	public InputMethodRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public InputMethodRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setOnSizeChangedListenner(OnSizeChangedListenner listener) {
		onSizeChangedListenner = listener;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// The first layout (old height 0) is no keyboard change.
		if (onSizeChangedListenner == null || oldh == 0) {
			return;
		}
		int threshold = getResources().getDisplayMetrics().heightPixels / 4;
		if (oldh - h > threshold) {
			onSizeChangedListenner.onSizeChange(true, w, h);
		} else if (h - oldh > threshold) {
			onSizeChangedListenner.onSizeChange(false, w, h);
		}
	}

	public interface OnSizeChangedListenner {
		/**
		 * @param keyboardShown true when the keyboard opened, false when it closed
		 */
		void onSizeChange(boolean keyboardShown, int width, int height);
	}
}
