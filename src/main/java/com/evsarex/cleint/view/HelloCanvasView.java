/*
 * Custom view that draws a price curve over an 11-column time axis running from 28 days past,
 * through today in the middle, to 28 days ahead. setFirstLine supplies the series and the index to
 * highlight, replaces values below 5 with a neighbour, updates the running min and max, and
 * schedules a redraw. onDraw recomputes column spacing from the current width, then draws dashed
 * grid lines, the curve with its markers and highlight bubble, and the axis labels, in that order.
 * CalculateY maps each price linearly between the min and max into a vertical band above the
 * bottom label strip.
 */
package com.evsarex.cleint.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;
import android.view.ViewGroup;

import com.evsarex.cleint.R;
import com.evsarex.cleint.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class HelloCanvasView extends View {
	private Paint linePanint1;
	private Paint textPanint;
	private Paint textTip;
	private Paint textPanintTip;
	private Path path1;
	private Paint mpain_StraightLine;
	private Paint textPanintday;
	/**
	 * The series; a value's x position is its list index, so eleven values fill the eleven
	 * columns.
	 */
	private List<Double> milliliter1 = new ArrayList<Double>();

	private Bitmap bitmap_point, bitmap_bigpoint, bitmap_maxpoint, bitmap_cj, bitmap_cjlast;
	/**
	 * Running extremes, updated by setFirstLine; the start values let the first price set both.
	 */
	double maxprice = 0, minprice = Double.MAX_VALUE;
	/**
	 * Horizontal inset of the first and last grid lines.
	 */
	final int leftmargin = (int) this.getResources().getDimension(R.dimen.line_to_line);
	/**
	 * Index of the point given the "best selling point" bubble; setFirstLine replaces it.
	 */
	int bestindex = (int) this.getResources().getDimension(R.dimen.maintexthight);
	int locationleft = (int) this.getResources().getDimension(R.dimen.locationleft);
	int locationright = (int) this.getResources().getDimension(R.dimen.locationright);
	final int line_count = 11;
	/**
	 * Pixel height kept free at the bottom for axis labels; grid lines and the closed path stop at
	 * this strip.
	 */
	final int bottomlabelheight = 50;
	private Context mContext;
	int xinterval = (int) this.getResources().getDimension(R.dimen.spacing);

	public HelloCanvasView(Context context) {
		super(context);
		mContext = context;
		init();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Ten gaps between eleven lines: width 1080 with a margin of 40 gives (1080 - 80) / 10 =
		// 100, so lines fall at x = 40, 140, ..., 1040; integer division drops any remainder.
		xinterval = (getWidth() - leftmargin * 2) / 10;
		drawStraightLine(canvas);
		drawBrokenLine(canvas);
		drawTextView(canvas);
	}

	private double CalculateY(double milliliter) {
		double y = 0;

		// Covers a flat series and the no-data state (max 0, min at its start value); it also avoids dividing by
		// zero below.
		if (maxprice <= minprice) {
			y = getHeight() / 2;
		} else {
			// Uses the display width rather than this view's width; displays wider than 720 and
			// narrower than 1100 pixels get an extra 80 pixels of margin above and below the
			// curve.
			float des = getResources().getDisplayMetrics().widthPixels;
			int plus = 0;
			if (des < 1100 && des > 720) {
				plus = 80;
			} else {
				plus = 0;
			}
			// The minimum maps to height - 50 - 160 - plus and the maximum to 160 + plus. With
			// height 600, plus 0, min 100 and max 200: 100 gives 390, 200 gives 160 and 150 gives
			// 390 - 230 * 0.5 = 275.
			y = getHeight() - bottomlabelheight - 160 - plus
					- (getHeight() - bottomlabelheight - 160 - plus - 160 - plus) * (milliliter - minprice) / (maxprice - minprice);
		}
		return y;
	}

	private void drawStraightLine(Canvas canvas) {
		// Eleven dashed vertical lines from the top of the label strip up to y = 0.
		for (int i = 0; i < 11; i++) {
			canvas.drawLine(i * xinterval + leftmargin, getHeight() - bottomlabelheight, i * xinterval + leftmargin,
					0, mpain_StraightLine);
		}
	}

	// 画白色折线
	private void drawBrokenLine(Canvas canvas) {
		// Each pass draws segment j to j + 1 and the marker at j; the last point is handled inside
		// the final pass, and a series with fewer than two values draws nothing.
		for (int j = 0; j < milliliter1.size() - 1; j++) {
			float x1 = j * xinterval + leftmargin;
			float y1 = (float) CalculateY(milliliter1.get(j));
			float x2 = (j + 1) * xinterval + leftmargin;
			float y2 = (float) CalculateY(milliliter1.get(j + 1));
			path1.lineTo(x1, y1);
			canvas.drawLine(x1, y1, x2, y2, linePanint1);
			canvas.drawBitmap(bitmap_point, x1 - bitmap_point.getWidth() / 2, y1 - bitmap_point.getHeight() / 2, null);
			// Index 5 is the "today" column; it gets the orange marker unless it is the
			// highlighted index.
			if (j == 5 && j != bestindex) {
				canvas.drawBitmap(bitmap_bigpoint, x1 - bitmap_point.getWidth() / 2, y1 - bitmap_point.getHeight() / 2,
						null);
			} else {
				canvas.drawBitmap(bitmap_point, x1 - bitmap_point.getWidth() / 2, y1 - bitmap_point.getHeight() / 2,
						null);
			}
			// On the last segment, path1 is closed down to the label strip and back to the left
			// margin. A highlighted index of 10, the last column, puts the end-variant bubble,
			// price text and purple marker on the final point.
			if (j == milliliter1.size() - 2) {
				if (bestindex == 10) {
					path1.lineTo(x2, y2);
					path1.lineTo(x2, getHeight() - bottomlabelheight);
					path1.lineTo(0 + leftmargin, getHeight() - bottomlabelheight);
					path1.close();
					// The bubble sits 10/3 of a marker width left of the point and 10/3 of a
					// marker height above it; the text goes 9/4 of a marker height above.
					canvas.drawBitmap(bitmap_cjlast, x2 - bitmap_point.getWidth() * 10 / 3 - 10,
							y2 - bitmap_point.getHeight() * 10 / 3, null);
					canvas.drawText("最佳卖点:" + String.valueOf(milliliter1.get(j + 1)) + "元", x2 - bitmap_point.getWidth()
							* 10 / 3, y2 - bitmap_point.getHeight() * 9 / 4 + 2, textTip);
					canvas.drawBitmap(bitmap_maxpoint, x2 - bitmap_point.getWidth() / 2, y2 - bitmap_point.getHeight()
							/ 2, null);
				} else {
					path1.lineTo(x2, y2);
					path1.lineTo(x2, getHeight() - bottomlabelheight);
					path1.lineTo(0 + leftmargin, getHeight() - bottomlabelheight);
					path1.close();
					canvas.drawBitmap(bitmap_point, x2 - bitmap_point.getWidth() / 2, y2 - bitmap_point.getHeight() / 2,
							null);
				}
			}
			// A highlighted index before the last point gets its bubble, price text and purple
			// marker at point j.
			if (j == bestindex) {
				canvas.drawBitmap(bitmap_cj, x1 - bitmap_point.getWidth() * 10 / 3 - 10, y1
						- bitmap_point.getHeight() * 10 / 3, null);
				canvas.drawText("最佳卖点:" + String.valueOf(milliliter1.get(j)) + "元", x1 - bitmap_point.getWidth() * 10 / 3,
						y1 - bitmap_point.getHeight() * 9 / 4 + 2, textTip);
				canvas.drawBitmap(bitmap_maxpoint, x1 - bitmap_point.getWidth() / 2, y1 - bitmap_point.getHeight() / 2,
						null);
			}
		}
	}

	// 画X坐标
	private void drawTextView(Canvas canvas) {
		// Day offsets for the columns; index 5 is today in red, with "past" under column 4 and
		// "future" under column 6 on a lower line.
		final String str[] = new String[] { "28", "21", "14", "7", "3天", "今天", "3天", "7", "14", "21", "28" };
		for (int i = 0; i < 11; i++) {
			if (i == 5) {
				// Text starts 10 pixels left of its grid line and 35 pixels above the bottom; the
				// past and future captions sit 8 pixels above the bottom.
				canvas.drawText(str[i], i * xinterval + leftmargin - 10, getHeight() - 35, textPanintday);
			} else {
				canvas.drawText(str[i], i * xinterval + leftmargin - 10, getHeight() - 35, textPanint);
			}

			if (i == 4) {
				canvas.drawText("过去", i * xinterval + leftmargin - 10, getHeight() - 8, textPanint);
			}
			if (i == 6) {
				canvas.drawText("未来", i * xinterval + leftmargin - 10, getHeight() - 8, textPanint);
			}
		}
	}

	private void init() {
		int mlinecolor = this.getResources().getColor(R.color.white);
		mpain_StraightLine = new Paint();
		mpain_StraightLine.setColor(mlinecolor);
		mpain_StraightLine.setStyle(Paint.Style.STROKE);
		mpain_StraightLine.setAntiAlias(true);
		// 竖线虚线效果
		DashPathEffect pathEffect = new DashPathEffect(new float[] { 5, 5, 5, 5 }, 1);
		mpain_StraightLine.setPathEffect(pathEffect);
		// 画白色折线
		linePanint1 = new Paint();
		linePanint1.setColor(this.getResources().getColor(R.color.white_line));
		linePanint1.setStrokeWidth(5);
		linePanint1.setStyle(Paint.Style.FILL);
		linePanint1.setAntiAlias(true);
		// 折线点
		bitmap_point = BitmapFactory.decodeResource(getResources(), R.drawable.curve_greenp);
		bitmap_bigpoint = BitmapFactory.decodeResource(getResources(), R.drawable.curve_orangep);
		bitmap_maxpoint = BitmapFactory.decodeResource(getResources(), R.drawable.curve_purplep);
		// 折线成交背景
		bitmap_cj = BitmapFactory.decodeResource(getResources(), R.drawable.curve_wordbg);
		bitmap_cjlast = BitmapFactory.decodeResource(getResources(), R.drawable.curve_wordbg2);
		// 画x y轴刻度文字
		textPanint = new Paint();
		textPanint.setTextSize(20);
		textPanint.setColor(this.getResources().getColor(R.color.mainmoday_color));
		textPanint.setAntiAlias(true);
		// 折线tip
		textPanintTip = new Paint();
		textPanintTip.setTextSize(20);
		textPanintTip.setColor(Color.rgb(0xff, 0xff, 0xff));
		textPanintTip.setAntiAlias(true);
		// 折线tip字体大小
		textTip = new Paint();
		// The tip text size is given in dp, so it scales with screen density, unlike the fixed
		// size of 20 used for the axis labels.
		textTip.setTextSize(DensityUtil.dip2px(mContext, 9));
		textTip.setColor(Color.rgb(0xff, 0xff, 0xff));
		textTip.setAntiAlias(true);
		// 今天时间颜色
		textPanintday = new Paint();
		textPanintday.setColor(this.getResources().getColor(R.color.red_color));
		textPanintday.setTextSize(20);
		textPanintday.setAntiAlias(true);

		path1 = new Path();
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
	}

	/**
	 * The list is kept by reference and edited in place. A value below 5 takes the previous value,
	 * already patched, or at index 0 the next raw value: [0, 120, 3, 130] becomes [120, 120, 120,
	 * 130], giving min 120 and max 130. A one-element list below 5 is left unchanged.
	 */
	public void setFirstLine(List<Double> milliliter1, int index) {
		this.milliliter1 = milliliter1;
		this.bestindex = index;

		for (int i = 0; i < milliliter1.size(); i++) {
			double temp = milliliter1.get(i);
			if (temp < 5) {
				if (i > 0) {
					temp = milliliter1.get(i - 1);
				} else {
					if (i < milliliter1.size() - 1) {
						temp = milliliter1.get(i + 1);
					}
				}
				milliliter1.set(i, temp);

			}
			if (maxprice < temp) {
				maxprice = temp;
			}
			if (minprice > temp) {
				minprice = temp;
			}
		}

		// Schedules onDraw instead of drawing now, and may be called from a non-UI thread.
		postInvalidate();
	}

}
