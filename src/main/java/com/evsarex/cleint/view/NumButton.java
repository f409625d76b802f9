/*
 * Quantity stepper made of minus and plus buttons around a number label, starting at 1. The
 * constructor inflates btn_number into this layout, onFinishInflate binds the children and routes
 * their clicks to onClick, and each counted click is reported to the listener from
 * setOnClickGetNumberListener. The listener is called without a null check, so it must be set
 * before the buttons are used.
 */
package com.evsarex.cleint.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evsarex.cleint.R;

@SuppressLint("NewApi")
public class NumButton extends LinearLayout implements
        View.OnClickListener {

    private OnClickGetNumberListener mListener;

    private ImageButton imageButtonMinus, imageButtonAdd;
    private TextView mTvNumber;
    private int mNumber = 1;

    public interface OnClickGetNumberListener {
        void onClickGetNumber(int number);
    }

    public NumButton(Context context) {
        this(context, null);
    }

    public NumButton(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public NumButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Attaching to this LinearLayout makes the inflated views direct children of the control.
        LayoutInflater.from(context).inflate(R.layout.btn_number, this, true);
    }

    /**
     * Returns the label text, which tracks the last click or setNumber.
     */
    public String getNumber() {
        return mTvNumber.getText().toString();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_minus:
                // The count never steps below 1; at 1 a minus click changes nothing and does not
                // call the listener.
                if (1 < mNumber) {
                    mNumber--;
                    mTvNumber.setText(String.valueOf(mNumber));
                    mListener.onClickGetNumber(mNumber);
                }
                break;
            case R.id.btn_add:
                // Add has no upper bound here, unlike NumberButton.
                mNumber++;
                mTvNumber.setText(String.valueOf(mNumber));
                mListener.onClickGetNumber(mNumber);
                break;
        }
    }

    /**
     * setNumber, getNumber and setEnabled use the fields bound here.
     */
    protected void onFinishInflate() {
        mTvNumber = (TextView) findViewById(R.id.tv_number);
        imageButtonMinus = (ImageButton) findViewById(R.id.btn_minus);
        imageButtonAdd = (ImageButton) findViewById(R.id.btn_add);

        imageButtonMinus.setOnClickListener(this);
        imageButtonAdd.setOnClickListener(this);
    }

    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        // Disabling the two buttons stops clicks on them, so the count stays fixed while disabled.
        imageButtonAdd.setEnabled(enabled);
        imageButtonMinus.setEnabled(enabled);
    }

    /**
     * Accepts any value and does not call the listener. Later minus clicks step down from it,
     * stopping at 1.
     */
    public void setNumber(int num) {
        mNumber = num;
        mTvNumber.setText(String.valueOf(mNumber));
    }

    public void setOnClickGetNumberListener(NumButton.OnClickGetNumberListener listener) {
        this.mListener = listener;
    }

}
