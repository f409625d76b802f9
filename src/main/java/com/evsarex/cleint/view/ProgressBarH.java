/*
 * Horizontal progress bar that writes two white percentages over the standard drawing. One is the
 * progress value, centred in the filled part; the other is its complement, centred in the rest.
 * Text bounds from the progress label are used to centre both strings.
 */
package com.evsarex.cleint.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.evsarex.cleint.util.DensityUtil;
import com.evsarex.cleint.util.LogUtil;

public class ProgressBarH extends ProgressBar {
    private Rect rect;
    private Paint mPaint;

    public ProgressBarH(Context context) {
        super(context);
        initText();
    }
    public ProgressBarH(Context context, AttributeSet attrs) {
        super(context, attrs);
        initText();
    }
    public ProgressBarH(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initText();
	}
    /**
     * 得到进度图显示的进度文本
     * 
     * @param progress
     * @return
     */
    private String getText(int progress) {
    	// Integer math truncates: progress 37 with max 200 gives 3700 / 200 = 18%.
    	int m=progress*100;
    	int n=m/getMax();
        return String.valueOf(n)+"%";
    }
    private void initText() {
        rect = new Rect();
        mPaint = new Paint();
        mPaint.setColor(Color.WHITE);
        mPaint.setTextSize(DensityUtil.dip2px(getContext(), 14));
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //写字的宽高
        mPaint.getTextBounds(getText(getProgress()), 0, getText(getProgress()).length(), rect);

        LogUtil.debug("TAG", getMeasuredWidth()+":"+getMeasuredHeight());
        LogUtil.debug("TAG", getWidth()+":"+getHeight());
        LogUtil.debug("TAG", "progress:"+getProgress());
        //计算数字应该显示的位置的变化范围=画应该图形的范围
		float radarW=getWidth() * (getProgress() / 100.0F);
		float redarW=getWidth() * (1.0F - getProgress() / 100.0F) ;
		
		float setX=radarW/2 - rect.centerX();
		float setYS=radarW+redarW/2- rect.centerX();

        // Bounds are relative to the baseline, so subtracting their centre y centres the text
        // vertically.
        canvas.drawText(getText(getProgress()), setX ,getHeight()/2 -rect.centerY(), mPaint);
        canvas.drawText(getText(100-getProgress()), setYS ,getHeight()/2 -rect.centerY(), mPaint);
    }
    @Override
    public void setProgress(int progress) {
        super.setProgress(progress);
    }
}
