package com.evsarex.cleint.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right in rows, starting a new row when the next child does not fit
 * the width. initChildHVSpacing sets the gaps between children in a row and between rows.
 */
public class WordWrapLayout extends ViewGroup {

	private int horizontalSpacing;
	private int verticalSpacing;

	public WordWrapLayout(Context context) {
		super(context);
	}

	public WordWrapLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public WordWrapLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * @param horizontal gap in pixels between neighbours in a row
	 * @param vertical gap in pixels between rows
	 */
	public void initChildHVSpacing(int horizontal, int vertical) {
		horizontalSpacing = horizontal;
		verticalSpacing = vertical;
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
				: MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
		int rowWidth = 0;
		int rowHeight = 0;
		int widest = 0;
		int height = 0;
		boolean firstRow = true;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			measureChild(child, widthMeasureSpec, heightMeasureSpec);
			int childWidth = child.getMeasuredWidth();
			int childHeight = child.getMeasuredHeight();
			if (rowWidth > 0 && rowWidth + horizontalSpacing + childWidth > maxWidth) {
				height += (firstRow ? 0 : verticalSpacing) + rowHeight;
				firstRow = false;
				widest = Math.max(widest, rowWidth);
				rowWidth = 0;
				rowHeight = 0;
			}
			rowWidth += (rowWidth > 0 ? horizontalSpacing : 0) + childWidth;
			rowHeight = Math.max(rowHeight, childHeight);
		}
		if (rowWidth > 0) {
			height += (firstRow ? 0 : verticalSpacing) + rowHeight;
			widest = Math.max(widest, rowWidth);
		}
		int width = widest + getPaddingLeft() + getPaddingRight();
		height += getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(resolveSize(width, widthMeasureSpec),
				resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int maxRight = r - l - getPaddingRight();
		int x = getPaddingLeft();
		int y = getPaddingTop();
		int rowHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			int childWidth = child.getMeasuredWidth();
			int childHeight = child.getMeasuredHeight();
			if (x > getPaddingLeft() && x + childWidth > maxRight) {
				x = getPaddingLeft();
				y += rowHeight + verticalSpacing;
				rowHeight = 0;
			}
			child.layout(x, y, x + childWidth, y + childHeight);
			x += childWidth + horizontalSpacing;
			rowHeight = Math.max(rowHeight, childHeight);
		}
	}
}
