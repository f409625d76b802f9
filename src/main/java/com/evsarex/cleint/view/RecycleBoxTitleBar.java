/*
 * Title bar variant that inflates a layout with left, middle and right text buttons plus an extra
 * image button, hidden at start. Each click is forwarded to mTitleBarClickListener. The image
 * button's click casts that listener to OnMutilTitleBarListener, so only a listener of that type
 * can handle it.
 */
package com.evsarex.cleint.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evsarex.cleint.R;

public class RecycleBoxTitleBar extends TitleBar {

	protected ImageView mRightBtn1;
	private boolean isOpen;

	public RecycleBoxTitleBar(Context context) {
		super(context);
		mContext = context;
		init();
	}

	public RecycleBoxTitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init();
	}

	@Override
	protected void init() {
		// Inflates straight into this view, so the lookups below find children of the title bar
		// itself.
		mView = ((LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.view_mutil_title_bar, this);
		mMiddleTitleTv = (TextView) findViewById(R.id.view_title_tv);
		mLeftBtn = (TextView) findViewById(R.id.view_title_bar_left_btn);
		mMiddleTitleTv = (TextView) findViewById(R.id.view_title_tv);
		mRightBtn = (TextView) findViewById(R.id.view_title_bar_right_btn);
		mRightBtn1 = (ImageView) findViewById(R.id.view_title_bar_right_btn_0);
		// Starts hidden; setAlertStatus only changes its image, not its visibility.
		mRightBtn1.setVisibility(View.GONE);
		
		mLeftBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// A listener must be assigned before any of these clicks arrive, as it is
				// dereferenced directly.
				mTitleBarClickListener.onLeftBtnClick();
			}
		});
		mMiddleTitleTv.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mTitleBarClickListener.onMiddleBtnClick();
			}
		});
		mRightBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mTitleBarClickListener.onRightBtnClick();
			}
		});
		// The cast happens at click time, so a listener that only implements
		// OnTitleBarClickListener fails with ClassCastException here.
		mRightBtn1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				((OnMutilTitleBarListener) mTitleBarClickListener)
						.onRightBtn1Click(v);
			}
		});
	}
	
	/**
	 * An open status shows the first ring image and a closed one the second; the flag is only
	 * stored here.
	 */
	public void setAlertStatus(boolean isOpen) {
		this.isOpen = isOpen;
		if(isOpen){
			mRightBtn1.setImageResource(R.drawable.recoverlist_ring1);
		}else{
			mRightBtn1.setImageResource(R.drawable.recoverlist_ring2);
		}
	}

	public interface OnMutilTitleBarListener extends OnTitleBarClickListener {
		void onRightBtn1Click(View v);
	}
}
