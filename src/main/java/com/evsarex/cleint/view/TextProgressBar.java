/*
 * Draws a percentage caption centred over an Android progress bar. setProgress rebuilds the
 * caption from the progress and the maximum before passing the value on, and onDraw measures that
 * caption and paints it on top of the bar's own drawing. Every constructor sets up the one shared
 * Paint.
 */
package com.evsarex.cleint.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 显示评估进度百分比
 */
public class TextProgressBar extends ProgressBar {

    private String text;
    private Paint mPaint;

    public TextProgressBar(Context context) {
        super(context);
        initText();
    }

    public TextProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initText();
    }

    public TextProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initText();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect rect = new Rect();
        mPaint.getTextBounds(this.text, 0, this.text.length(), rect);
        // Subtracting the text bounds' centre from the view's centre centres the caption both
        // ways. Bounds are measured from the baseline, so centerY is negative and y lands below
        // the midline. For example, width 300 and bounds centerX 60 give x = 90.
        int x = getWidth() / 2 - rect.centerX();
        int y = getHeight() / 2 - rect.centerY();
        canvas.drawText(this.text, x, y, this.mPaint);
    }

    @Override
    public void setProgress(int progress) {
        // The caption is rebuilt first, so it is ready when the bar redraws for the new value.
        setText(progress);
        super.setProgress(progress);

    }

    // 初始化，画笔
    private void initText() {
        this.mPaint = new Paint();
        this.mPaint.setAntiAlias(true);
        this.mPaint.setColor(Color.rgb(157, 103, 0));
        this.mPaint.setTextSize(27);
    }

    // 设置文字内容
    private void setText(int progress) {
        float i = progress * 1.0f;
        float j = getMax();
        // For example, 25 of 50 gives 0.5 * 100 = 50. The cast truncates, so 199 of 200 shows 99,
        // not 100.
        int percent = (int) (i / j * 100);
        this.text = "评估进度 " + String.valueOf(percent) + "%";
    }
}
