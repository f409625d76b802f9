package com.evsarex.cleint.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.evsarex.cleint.R;

/**
 * A row of five stars showing a rating from 0 to 5 in steps of 0.5. Lit stars use the star_light
 * drawable, the rest star_dark; without drawables, stars are painted in colour and gray. Unless
 * the indicator attribute is set, the user sets the rating by touching or dragging over the stars.
 */
public class ColoredRatingBar extends View {

	private static final int NUM_STARS = 5;

	private float rating;
	private boolean indicator;
	private Drawable lightStar;
	private Drawable darkStar;
	private int starSize;
	private int starSpacing;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path starPath = new Path();
	private OnRatingBarChangeListener onRatingBarChangeListener;

	public ColoredRatingBar(Context context) {
		this(context, null);
	}

	public ColoredRatingBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ColoredRatingBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ColoredRatingBar,
				defStyle, 0);
		indicator = a.getBoolean(R.styleable.ColoredRatingBar_indicator, false);
		rating = clamp(a.getFloat(R.styleable.ColoredRatingBar_rating, 0f));
		lightStar = a.getDrawable(R.styleable.ColoredRatingBar_star_light);
		darkStar = a.getDrawable(R.styleable.ColoredRatingBar_star_dark);
		a.recycle();
		float density = getResources().getDisplayMetrics().density;
		if (lightStar != null && lightStar.getIntrinsicWidth() > 0) {
			starSize = lightStar.getIntrinsicWidth();
		} else {
			starSize = (int) (20 * density);
		}
		starSpacing = (int) (4 * density);
	}

	public float getRating() {
		return rating;
	}

	/**
	 * Sets the rating (clamped to 0..5) and tells the listener, with fromUser false.
	 */
	public void setRating(float rating) {
		updateRating(rating, false);
	}

	public void setOnRatingBarChangeListener(OnRatingBarChangeListener listener) {
		onRatingBarChangeListener = listener;
	}

	private void updateRating(float newRating, boolean fromUser) {
		newRating = clamp(newRating);
		if (newRating == rating) {
			return;
		}
		rating = newRating;
		invalidate();
		if (onRatingBarChangeListener != null) {
			onRatingBarChangeListener.onRatingChanged(this, rating, fromUser);
		}
	}

	private static float clamp(float value) {
		return Math.max(0f, Math.min(NUM_STARS, value));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = getPaddingLeft() + getPaddingRight() + NUM_STARS * starSize
				+ (NUM_STARS - 1) * starSpacing;
		int height = getPaddingTop() + getPaddingBottom() + starSize;
		setMeasuredDimension(resolveSize(width, widthMeasureSpec),
				resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int top = getPaddingTop();
		for (int i = 0; i < NUM_STARS; i++) {
			int left = getPaddingLeft() + i * (starSize + starSpacing);
			// The part of this star that is lit: 1 for a whole star, 0.5 for a half.
			float lit = Math.max(0f, Math.min(1f, rating - i));
			drawStar(canvas, left, top, false);
			if (lit > 0) {
				canvas.save();
				canvas.clipRect(left, top, left + starSize * lit, top + starSize);
				drawStar(canvas, left, top, true);
				canvas.restore();
			}
		}
	}

	private void drawStar(Canvas canvas, int left, int top, boolean light) {
		Drawable drawable = light ? lightStar : darkStar;
		if (drawable != null) {
			drawable.setBounds(left, top, left + starSize, top + starSize);
			drawable.draw(canvas);
			return;
		}
		paint.setColor(light ? Color.rgb(0xff, 0xa8, 0x00) : Color.rgb(0xdd, 0xdd, 0xdd));
		starPath.reset();
		float cx = left + starSize / 2f;
		float cy = top + starSize / 2f;
		float outer = starSize / 2f;
		float inner = outer * 0.4f;
		for (int p = 0; p < 10; p++) {
			double angle = Math.PI / 5 * p - Math.PI / 2;
			float r = p % 2 == 0 ? outer : inner;
			float x = cx + (float) (r * Math.cos(angle));
			float y = cy + (float) (r * Math.sin(angle));
			if (p == 0) {
				starPath.moveTo(x, y);
			} else {
				starPath.lineTo(x, y);
			}
		}
		starPath.close();
		canvas.drawPath(starPath, paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (indicator || !isEnabled()) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
		case MotionEvent.ACTION_UP:
			getParent().requestDisallowInterceptTouchEvent(true);
			float x = event.getX() - getPaddingLeft();
			// Each half star touched counts 0.5, rounded up.
			float step = (starSize + starSpacing) / 2f;
			updateRating((float) Math.ceil(x / step) / 2f, true);
			if (event.getAction() == MotionEvent.ACTION_UP) {
				performClick();
			}
			return true;
		default:
			return true;
		}
	}

	public interface OnRatingBarChangeListener {
		void onRatingChanged(ColoredRatingBar ratingBar, float rating, boolean fromUser);
	}
}
