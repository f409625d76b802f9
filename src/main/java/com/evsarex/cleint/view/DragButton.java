package com.evsarex.cleint.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

/**
 * A floating button the user can drag anywhere inside its parent. A touch that does not move
 * beyond the touch slop is a click.
 */
public class DragButton extends ImageView {

	private final int touchSlop;
	private float downRawX;
	private float downRawY;
	private float downTranslationX;
	private float downTranslationY;
	private boolean dragging;

	public DragButton(Context context) {
		this(context, null);
	}

	public DragButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		setClickable(true);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downRawX = event.getRawX();
			downRawY = event.getRawY();
			downTranslationX = getTranslationX();
			downTranslationY = getTranslationY();
			dragging = false;
			setPressed(true);
			return true;
		case MotionEvent.ACTION_MOVE:
			float dx = event.getRawX() - downRawX;
			float dy = event.getRawY() - downRawY;
			if (!dragging && Math.abs(dx) < touchSlop && Math.abs(dy) < touchSlop) {
				return true;
			}
			dragging = true;
			setPressed(false);
			moveTo(downTranslationX + dx, downTranslationY + dy);
			return true;
		case MotionEvent.ACTION_UP:
			setPressed(false);
			if (!dragging) {
				performClick();
			}
			return true;
		case MotionEvent.ACTION_CANCEL:
			setPressed(false);
			return true;
		default:
			return super.onTouchEvent(event);
		}
	}

	/**
	 * Keeps the whole button inside its parent.
	 */
	private void moveTo(float translationX, float translationY) {
		View parent = (View) getParent();
		if (parent != null) {
			float minX = -getLeft();
			float maxX = parent.getWidth() - getRight();
			float minY = -getTop();
			float maxY = parent.getHeight() - getBottom();
			translationX = Math.max(minX, Math.min(maxX, translationX));
			translationY = Math.max(minY, Math.min(maxY, translationY));
		}
		setTranslationX(translationX);
		setTranslationY(translationY);
	}
}
