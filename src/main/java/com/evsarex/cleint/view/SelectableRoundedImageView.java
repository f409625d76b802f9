package com.evsarex.cleint.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.evsarex.cleint.R;

/**
 * An ImageView whose corners are rounded, each with its own radius (sriv_*_corner_radius), or
 * which is drawn as an oval (sriv_oval), with an optional border (sriv_border_width,
 * sriv_border_color). The scale type is the ImageView's own.
 */
public class SelectableRoundedImageView extends ImageView {

	private final float[] radii = new float[8];
	private boolean oval;
	private float borderWidth;
	private int borderColor = Color.BLACK;
	private final Path clipPath = new Path();
	private final RectF bounds = new RectF();
	private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public SelectableRoundedImageView(Context context) {
		this(context, null);
	}

	public SelectableRoundedImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SelectableRoundedImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.SelectableRoundedImageView, defStyle, 0);
		float leftTop = a.getDimension(
				R.styleable.SelectableRoundedImageView_sriv_left_top_corner_radius, 0);
		float rightTop = a.getDimension(
				R.styleable.SelectableRoundedImageView_sriv_right_top_corner_radius, 0);
		float rightBottom = a.getDimension(
				R.styleable.SelectableRoundedImageView_sriv_right_bottom_corner_radius, 0);
		float leftBottom = a.getDimension(
				R.styleable.SelectableRoundedImageView_sriv_left_bottom_corner_radius, 0);
		borderWidth = a.getDimension(R.styleable.SelectableRoundedImageView_sriv_border_width, 0);
		borderColor = a.getColor(R.styleable.SelectableRoundedImageView_sriv_border_color,
				borderColor);
		oval = a.getBoolean(R.styleable.SelectableRoundedImageView_sriv_oval, false);
		a.recycle();
		// Path radii go clockwise from the top left corner, x and y for each.
		radii[0] = radii[1] = leftTop;
		radii[2] = radii[3] = rightTop;
		radii[4] = radii[5] = rightBottom;
		radii[6] = radii[7] = leftBottom;
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setStrokeWidth(borderWidth);
		borderPaint.setColor(borderColor);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float inset = borderWidth / 2f;
		bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
		clipPath.reset();
		if (oval) {
			clipPath.addOval(bounds, Path.Direction.CW);
		} else {
			clipPath.addRoundRect(bounds, radii, Path.Direction.CW);
		}
		canvas.save();
		canvas.clipPath(clipPath);
		super.onDraw(canvas);
		canvas.restore();
		if (borderWidth > 0) {
			canvas.drawPath(clipPath, borderPaint);
		}
	}
}
