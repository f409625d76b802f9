package com.evsarex.cleint.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * An on/off switch drawn from three images: the background when on, the background when off and
 * the knob that slides between the left (off) and right (on) ends. A tap toggles it; a drag ends
 * on the side where the knob is let go. Only the user's changes are reported to the listener.
 */
public class SlipSwitch extends View implements android.widget.Checkable {

	private Drawable onBackground;
	private Drawable offBackground;
	private Drawable slipButton;
	private boolean switchOn;
	private boolean sliding;
	private float downX;
	private float slideX;
	private final int touchSlop;
	private OnSwitchListener onSwitchListener;

	public SlipSwitch(Context context) {
		this(context, null);
	}

	public SlipSwitch(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		setClickable(true);
	}

	/**
	 * Sets the images: background when on, background when off, and the sliding knob.
	 */
	public void setImageResource(int onBackgroundId, int offBackgroundId, int slipButtonId) {
		onBackground = getResources().getDrawable(onBackgroundId);
		offBackground = getResources().getDrawable(offBackgroundId);
		slipButton = getResources().getDrawable(slipButtonId);
		requestLayout();
		invalidate();
	}

	/**
	 * Sets the state without telling the listener.
	 */
	public void setSwitchState(boolean on) {
		switchOn = on;
		invalidate();
	}

	@Override
	public boolean isChecked() {
		return switchOn;
	}

	@Override
	public void setChecked(boolean checked) {
		setSwitchState(checked);
	}

	@Override
	public void toggle() {
		changeState(!switchOn);
	}

	public void setOnSwitchListener(OnSwitchListener listener) {
		onSwitchListener = listener;
	}

	private void changeState(boolean on) {
		if (on == switchOn) {
			invalidate();
			return;
		}
		switchOn = on;
		invalidate();
		if (onSwitchListener != null) {
			onSwitchListener.onSwitched(on);
		}
	}

	@Override
	public boolean performClick() {
		boolean handled = super.performClick();
		changeState(!switchOn);
		return handled;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		int width = (int) (50 * density);
		int height = (int) (25 * density);
		Drawable background = offBackground != null ? offBackground : onBackground;
		if (background != null && background.getIntrinsicWidth() > 0
				&& background.getIntrinsicHeight() > 0) {
			width = background.getIntrinsicWidth();
			height = background.getIntrinsicHeight();
		}
		setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(),
				widthMeasureSpec), resolveSize(height + getPaddingTop() + getPaddingBottom(),
				heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int left = getPaddingLeft();
		int top = getPaddingTop();
		int right = getWidth() - getPaddingRight();
		int bottom = getHeight() - getPaddingBottom();
		int height = bottom - top;
		boolean showOn = sliding ? slideX >= (left + right) / 2f : switchOn;
		Drawable background = showOn ? onBackground : offBackground;
		if (background != null) {
			background.setBounds(left, top, right, bottom);
			background.draw(canvas);
		}
		if (slipButton == null) {
			return;
		}
		int buttonWidth = slipButton.getIntrinsicWidth() > 0 ? slipButton.getIntrinsicWidth() : height;
		int buttonLeft;
		if (sliding) {
			buttonLeft = (int) (slideX - buttonWidth / 2f);
		} else {
			buttonLeft = switchOn ? right - buttonWidth : left;
		}
		buttonLeft = Math.max(left, Math.min(right - buttonWidth, buttonLeft));
		slipButton.setBounds(buttonLeft, top, buttonLeft + buttonWidth, bottom);
		slipButton.draw(canvas);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled()) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			sliding = false;
			return true;
		case MotionEvent.ACTION_MOVE:
			if (sliding || Math.abs(event.getX() - downX) > touchSlop) {
				sliding = true;
				slideX = event.getX();
				getParent().requestDisallowInterceptTouchEvent(true);
				invalidate();
			}
			return true;
		case MotionEvent.ACTION_UP:
			if (sliding) {
				sliding = false;
				changeState(event.getX() >= getWidth() / 2f);
			} else {
				performClick();
			}
			return true;
		case MotionEvent.ACTION_CANCEL:
			sliding = false;
			invalidate();
			return true;
		default:
			return true;
		}
	}

	public interface OnSwitchListener {
		void onSwitched(boolean on);
	}
}
