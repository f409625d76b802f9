package com.evsarex.cleint.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.evsarex.cleint.R;

/**
 * A question with a confirm and a cancel button. Either button closes the dialog; confirm then
 * calls the listener's onOk. The title given with setTitle is the question shown.
 */
public class ConfirmDialog extends Dialog implements View.OnClickListener {

	private TextView titleText;
	private OnDialogButtonClickListener buttonClickListener;

	public ConfirmDialog(Context context) {
		this(context, R.layout.dialog_confirm);
	}

	/**
	 * layoutResId must hold tv_dialog_title, dialog_button_confirm and dialog_button_cancel.
	 */
	protected ConfirmDialog(Context context, int layoutResId) {
		super(context, R.style.dialog);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(layoutResId);
		titleText = (TextView) findViewById(R.id.tv_dialog_title);
		findViewById(R.id.dialog_button_confirm).setOnClickListener(this);
		findViewById(R.id.dialog_button_cancel).setOnClickListener(this);
	}

	@Override
	public void setTitle(CharSequence title) {
		titleText.setText(title);
	}

	public void setButtonClickListener(OnDialogButtonClickListener listener) {
		buttonClickListener = listener;
	}

	@Override
	public void onClick(View v) {
		dismiss();
		if (v.getId() == R.id.dialog_button_confirm && buttonClickListener != null) {
			buttonClickListener.onOk();
		}
	}

	public interface OnDialogButtonClickListener {
		void onOk();
	}
}
