/*
 * Draws a pie chart of the items given to setPieItems, with onDraw doing all the work on every
 * pass. Each pass rebuilds paints and geometry from the screen width. It then walks the items in
 * order, drawing for each a wedge sized by its share of totalValue, the centre bitmap, a leader
 * line, a two-line label (name and rounded percent) and a short underline. Leader length depends
 * on the slice's mid angle and on how close it sits to the previous slice's mid angle, tracked
 * across the loop in lastDegree and addTimes. totalValue is set by setPieItems and read by onDraw,
 * so data must be set before anything appears.
 */
package com.evsarex.cleint.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.alibaba.fastjson.annotation.JSONField;
import com.evsarex.cleint.R;
import com.evsarex.cleint.util.DensityUtil;
import com.evsarex.cleint.util.LogUtil;

/**
 * 统计饼状图
 * 
 */
public class PieChartView extends View {

	private RectF pieOval;
	private Paint piePaint, textPaint, linePaint;
	private float totalValue, smallMargin;
	private PieItemBean[] mPieItems;
	private int[] mPieColors;

	private int pieRadius, pieCenterX, pieCenterY, screenW, screenH;
	private Context context;

	
	public PieChartView(Context context) {
		super(context);
		this.context = context;
		setWillNotDraw(false);
	}

	public PieChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		setWillNotDraw(false);
		
	}

	public PieChartView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		setWillNotDraw(false);
	}
	/**
	 * Mid angle, in degrees, of the slice drawn just before the current one; reset to 0 at the
	 * start of each draw.
	 */
	private float lastDegree = 0;
	/**
	 * Count of consecutive slices whose mid angles fell under 30 degrees apart; each one pushes
	 * its leader further out.
	 */
	private int addTimes = 0;
	/***
	 * 一个简单的旋转的角度的算法,用来确定布局的位置
	 * @param r
	 * @return
	 */
	private float getOffset(float r) {
		// 90度
		int n = (int) (r % 360 / 90);
		// Folds an angle into its distance in degrees from the horizontal axis, 0 to 90: 45 stays
		// 45, 135 gives 45, 200 gives 20, 300 gives 60.
		float result = r;
		// 第二象限，旋转180-x
		switch (n) {
		case 1:
			result = 180 - r;
			break;
		// 第三象限，旋转-(180-x)
		case 2:
			result = r - 180;
			break;
		// 第四象限，旋转360-x
		case 3:
			result = 360 - r;
			break;
		default:
			break;
		}
		return result;
	}

	/***
	 * 初始化画饼状图的参数值
	 */
	@SuppressLint("NewApi")
	private void init() {
		// init runs from onDraw, so colors, paints and the oval are rebuilt on every draw and
		// the centre is recomputed each time.
		mPieColors = new int[] {
				context.getResources().getColor(R.color.color1),
				context.getResources().getColor(R.color.color2),
				context.getResources().getColor(R.color.color3),
				context.getResources().getColor(R.color.color4),
				context.getResources().getColor(R.color.color5),
				context.getResources().getColor(R.color.color6) };
		// 1.根据屏幕尺寸自动设置饼状图的大小
		screenW = DensityUtil.getScreenWidth(context);
		screenH = DensityUtil.getScreenHeight(context);
		// Sized from the screen, not the view: a 1080 px wide screen gives radius 270 and centre
		// (540, 270), so the oval spans x 270..810 and y 0..540.
		pieRadius = screenW / 4;
		pieCenterX = screenW / 2;
		pieCenterY = pieRadius;
		LogUtil.debug("TAG", "pieCenterX="+pieCenterX);
		LogUtil.debug("TAG", "pieCenterY="+pieCenterY);
		// 小的间隙
		smallMargin = DensityUtil.dip2px(context, 5);
		// 2.创建饼状图
		pieOval = new RectF();
		pieOval.left = (float) (pieCenterX - pieRadius);
		pieOval.top = (float) (pieCenterY - pieRadius);
		pieOval.right = (float) (pieCenterX + pieRadius);
		pieOval.bottom = (float) (pieCenterY + pieRadius);
		// 3.初始化字体相关的画笔
		textPaint = new Paint();
		textPaint.setAntiAlias(true);// 抗锯齿
		float textSize = DensityUtil.dip2px(context, 14);// 字体大小为14dp
		textPaint.setTextSize(textSize);
		// 4.初始化饼图画笔
		piePaint = new Paint();
		piePaint.setAntiAlias(true);
		piePaint.setStyle(Paint.Style.FILL);
		// 5.初始化辅助线画笔
		linePaint = new Paint();
		linePaint.setAntiAlias(true);
		linePaint.setStrokeWidth(DensityUtil.dip2px(context, 1));

	}

	public PieItemBean[] getPieItems() {
		return mPieItems;
	}

	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// 1.初始化画笔的内容
		init();
		// 2.如果饼图的数据等于0
		if (mPieItems == null || mPieItems.length <= 0 || totalValue == 0)
			return;
		float curStartAngle = 0;// 初始化为0
		lastDegree = 0;
		addTimes = 0;
		// 3.循环添加饼图
		for (int i = 0; i < mPieItems.length; i++) {
			// 4.设置饼图的颜色
			piePaint.setColor(mPieColors[i % mPieColors.length]);
			// 5.求出角度的大小
			float pieCurAngle = (float) (360 * (mPieItems[i].getItemValue() / totalValue));
			// 6.画饼图
			canvas.drawArc(pieOval, curStartAngle, pieCurAngle, true, piePaint);
			// 画原点
			Bitmap bigPoint = BitmapFactory.decodeResource(getResources(),
					R.drawable.xfind_midround);
			// Redrawn after every wedge so the centre bitmap always sits above the wedges painted
			// so far.
			canvas.drawBitmap(bigPoint,
					pieCenterX - bigPoint.getWidth() / 2, pieCenterY
							- bigPoint.getHeight() / 2, null);

			// 7.需要重新确定两点:辅助线的起点(0.7r),终点;文本的中心点
			// 8.以下求辅助线
			// 9.求出线段的中线的角度
			float centerDegree = (float) ((curStartAngle + pieCurAngle / 2f)
					/ 180 * Math.PI);
			// 10.根据饼图的半径求出辅助线的起点
			float lineStartX = pieCenterX + pieRadius * 0.7f
					* (float) Math.cos(centerDegree);
			float lineStartY = pieCenterY + pieRadius * 0.7f
					* (float) Math.sin(centerDegree);
			// 11.确定辅助线的终点,半径拉伸到外部
			float lineMaxScale = 1.1f;
			// 12.判断角度范围
			if (getOffset((curStartAngle + pieCurAngle / 2)) > 60) {
				lineMaxScale = 1.3f;
			} else if (getOffset((curStartAngle + pieCurAngle / 2)) > 30) {
				lineMaxScale = 1.2f;
			}
			// 13.判断角度间隙30度
			if (((curStartAngle + pieCurAngle / 2)) - lastDegree < 30f) {
				lineMaxScale += 0.2f * ++addTimes;
			} else {
				addTimes = 0;// 置零
			}
			// 14.设置画笔的颜色
			linePaint.setColor(mPieColors[i % mPieColors.length]);
			// 15.设置线条终点的位置
			float lineEndX = pieCenterX + pieRadius * lineMaxScale
					* (float) Math.cos(centerDegree);
			float lineEndY = pieCenterY + pieRadius * lineMaxScale
					* (float) Math.sin(centerDegree);

			// 16.画辅助线
			canvas.drawLine(lineStartX, lineStartY, lineEndX, lineEndY,
					linePaint);

			// 8.以下求文本中心点
			// 9.获得文本形式的内容
			String textTmp = mPieItems[i].getItemType();
			float curItemValuePercent = (float) (mPieItems[i].getItemValue()
					/ totalValue * 100);
			// Percent is rounded to a whole number, so 33.3 shows as 33% and the labels need not
			// add up to 100.
			String textValue = String.format("%.0f", curItemValuePercent)
					+ "%";

			// 10.获得文本内容的宽度
			float textTmpWidth = textPaint.measureText(textTmp);
			float textValueWidth = textPaint.measureText(textValue);
			float textMaxWidth = Math.max(textTmpWidth, textValueWidth);
			// 11.根据辅助线的起点横坐标和中心点横坐标进行比较
			float textTmpX;
			float textValueX;
			// Name sits just above the leader's end and the percent one text height below it.
			float textTmpY = lineEndY - smallMargin;// 调整位置
			float textValueY = lineEndY + textPaint.getTextSize();
			// On the right half the label starts past the line end; on the left it ends before it.
			// Both strings are centred within the wider one: with widths 40 and 60, the narrower
			// is shifted 10 px in.
			if (lineStartX > pieCenterX) {
				textTmpX = lineEndX + smallMargin
						+ Math.abs(textTmpWidth - textMaxWidth) / 2;
				textValueX = lineEndX + smallMargin
						+ Math.abs(textValueWidth - textMaxWidth) / 2;
			} else {
				textTmpX = lineEndX
						- (smallMargin + textMaxWidth - (Math.abs(textTmpWidth
								- textMaxWidth) / 2));
				textValueX = lineEndX
						- (smallMargin + textMaxWidth - (Math
								.abs(textValueWidth - textMaxWidth) / 2));
			}
			// 13.给画笔设置其它亮色
			textPaint.setColor(mPieColors[i % mPieColors.length]);
			// 14.绘制文本
			canvas.drawText(textTmp, textTmpX, textTmpY, textPaint);
			canvas.drawText(textValue, textValueX, textValueY, textPaint);
			// 15.线下面的短的横线
			if (lineStartX > pieCenterX) {
				// Underline runs from the line end across the label width plus a margin on each
				// side, toward the side the text is on.
				canvas.drawLine(lineEndX, lineEndY, lineEndX + smallMargin * 2
						+ textMaxWidth, lineEndY, linePaint);
			} else {
				canvas.drawLine(lineEndX, lineEndY, lineEndX - smallMargin * 2
						- textMaxWidth, lineEndY, linePaint);
			}
			// Updated only after the crowding check, so each slice is compared with the one just
			// before it.
			lastDegree = curStartAngle + pieCurAngle / 2;
			curStartAngle += pieCurAngle;
		}

	}

	/**
	 * 填充饼图块
	 * 
	 * @param pieItems
	 */
	public void setPieItems(PieItemBean[] pieItems) {
		mPieItems = pieItems;
		// The total is recomputed on every set; a null array throws here. If all values are zero,
		// nothing is drawn.
		totalValue = 0;
		for (PieItemBean curItem : mPieItems) {
			totalValue += curItem.getItemValue();
		}
		// 修正界面
		postInvalidate();
	}

	/**
	 * Slice record filled by fastjson from the JSON keys "year" (label) and "scale" (value).
	 */
	public static class PieItemBean {
		/**
		 * 分类名称
		 */
		@JSONField(name="year")
		private String itemType;
		/**
		 * 值
		 */
		@JSONField(name="scale")
		private float itemValue;

		public String getItemType() {
			return itemType;
		}

		public float getItemValue() {
			return itemValue;
		}

		public void setItemType(String mItemType) {
			this.itemType = mItemType;
		}

		public void setItemValue(float itemValue) {
			this.itemValue = itemValue;
		}

	}

}
