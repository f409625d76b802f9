/*
 * Vertical progress bar built on the horizontal one by swapping width and height in measure and
 * size callbacks. The canvas is then rotated -90 degrees and shifted before the base class draws,
 * so it fills from bottom to top.
 */
package com.evsarex.cleint.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class ProgressBarV extends ProgressBar {
	private int width, height, oldWidth, oldHeight;

	public ProgressBarV(Context context) {

		super(context);
	}

	public ProgressBarV(Context context, AttributeSet attrs) {

		super(context, attrs);
	}

	public ProgressBarV(Context context, AttributeSet attrs, int defStyle) {

		super(context, attrs, defStyle);
	}

	@Override
	protected void drawableStateChanged() {

		super.drawableStateChanged();
	}

	@Override
	protected void onDraw(Canvas c) {

		/* 这里的主要目的是将进度条旋转90度，恰好控件的长度与宽度是互换的 */
		c.rotate(-90);
		/* 同时将重心进行左下角的平移 */
		c.translate(-getHeight(), 0);
		super.onDraw(c);
	}

	@Override
	protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		// Base class measures with the specs swapped, then the result is swapped back so the view
		// reports vertical dimensions.
		super.onMeasure(heightMeasureSpec, widthMeasureSpec);
		setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {

		// Base class receives swapped sizes so it lays out its drawable horizontally; the real
		// values are kept for replaying later.
		super.onSizeChanged(h, w, oldh, oldw);
		width = w;
		height = h;
		oldWidth = oldw;
		oldHeight = oldh;
	}

	@Override
	public synchronized void setProgress(int progress) {

		// Negative values are clamped to 0; the stored sizes are then replayed so the base class
		// re-lays out with the new progress.
		if (progress >= 0)
			super.setProgress(progress);
		else
			super.setProgress(0);
		onSizeChanged(width, height, oldWidth, oldHeight);
	}

}
