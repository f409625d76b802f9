/*
 * A reusable title bar that inflates its layout into itself and exposes left, middle and right
 * text views. All three forward their clicks to the single OnTitleBarClickListener given to
 * setOnTitleBarClickListener. The listener is read at click time, so it can be set any time before
 * the first tap. The visibility helpers switch a button, or the whole bar, between VISIBLE and
 * GONE.
 */
package com.evsarex.cleint.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evsarex.cleint.R;

public class TitleBar extends LinearLayout {

	protected Context mContext;
	protected TextView mLeftBtn;
	protected TextView mMiddleTitleTv;
	protected TextView mRightBtn;
	protected TitleBar.OnTitleBarClickListener mTitleBarClickListener;
	protected View mView;

	public TitleBar(Context context) {
		super(context);
		mContext = context;
		init();
	}

	public TitleBar(Context context, AttributeSet set) {
		super(context, set);
		mContext = context;
		init();
	}

	public TextView getLeftButton() {
		return mLeftBtn;
	}

	public TextView getMiddleButton() {
		return mMiddleTitleTv;
	}

	public TextView getRightButton() {
		return mRightBtn;
	}

	protected void init() {
		// Inflating with this as the root attaches the layout as children, so the findViewById
		// calls below search it. mView is the returned root, which is this bar itself.
		mView = ((LayoutInflater) mContext
				.getSystemService("layout_inflater")).inflate(
				R.layout.view_title_bar, this);
		mMiddleTitleTv = (TextView) findViewById(R.id.view_title_tv);
		mLeftBtn = (TextView) findViewById(R.id.view_title_bar_left_btn1);
		mMiddleTitleTv = (TextView) findViewById(R.id.view_title_tv);
		mRightBtn = (TextView) findViewById(R.id.view_title_bar_right_btn);
		// Each handler reads mTitleBarClickListener when clicked, so a listener must be registered
		// before any of the three views is tapped.
		mLeftBtn.setOnClickListener(new android.view.View.OnClickListener() {

			public void onClick(View view) {
				mTitleBarClickListener.onLeftBtnClick();
			}
		});
		mMiddleTitleTv
				.setOnClickListener(new android.view.View.OnClickListener() {

					public void onClick(View view) {
						mTitleBarClickListener.onMiddleBtnClick();
					}
				});
		mRightBtn.setOnClickListener(new android.view.View.OnClickListener() {

			public void onClick(View view) {
				mTitleBarClickListener.onRightBtnClick();
			}
		});
	}

	public void setLeftButtonVisibiable(boolean flag) {
		// GONE rather than INVISIBLE, so the hidden button gives up its space in the layout.
		if (flag)
			mLeftBtn.setVisibility(View.VISIBLE);
		else
			mLeftBtn.setVisibility(View.GONE);
	}

	public void setMiddleTitle(String s) {
		mMiddleTitleTv.setText(s);
	}

	public void setOnTitleBarClickListener(
			TitleBar.OnTitleBarClickListener titlebarclicklistener) {
		mTitleBarClickListener = titlebarclicklistener;
	}

	public void setRightButtonTitle(String s) {
		mRightBtn.setText(s);
	}

	public void setRightButtonVisibiable(boolean flag) {
		if (flag)
			mRightBtn.setVisibility(View.VISIBLE);
		else
			mRightBtn.setVisibility(View.GONE);
	}

	public void setTitleBarVisibiable(boolean flag) {
		// Because mView is this bar, hiding it hides the title bar along with all three views.
		if (flag)
			mView.setVisibility(View.VISIBLE);
		else
			mView.setVisibility(View.GONE);
	}

	/**
	 * Callbacks for the three title-bar views. Implementers must handle all three, since each view
	 * calls its own method.
	 */
	public static interface OnTitleBarClickListener {

		public abstract void onLeftBtnClick();

		public abstract void onMiddleBtnClick();

		public abstract void onRightBtnClick();
	}

}
