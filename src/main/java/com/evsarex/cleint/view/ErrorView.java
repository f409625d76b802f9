package com.evsarex.cleint.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.evsarex.cleint.R;

/**
 * Stands in for a screen's content when its data could not be loaded: an error text and a retry
 * button. The screen shows it on a failed request and hides it again in the retry listener it sets
 * with setErrorClickListener.
 */
public class ErrorView extends LinearLayout {

	private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

	private Button retryButton;

	public ErrorView(Context context) {
		this(context, null);
	}

	public ErrorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		LayoutInflater.from(context).inflate(R.layout.view_error, this);
		retryButton = (Button) findViewById(R.id.btn_click);
		// Shown only after a failed load: a layout that gives no visibility starts it hidden.
		if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "visibility") == null) {
			setVisibility(GONE);
		}
		// It covers the content it replaces, so neither that content nor touches show through.
		if (getBackground() == null) {
			setBackgroundColor(Color.WHITE);
		}
		setClickable(true);
	}

	/**
	 * The listener runs when the retry button is clicked.
	 */
	public void setErrorClickListener(View.OnClickListener listener) {
		retryButton.setOnClickListener(listener);
	}

	/**
	 * A retry listener; any View.OnClickListener may be given as well.
	 */
	public interface OnErrorClickListener extends View.OnClickListener {
	}
}
