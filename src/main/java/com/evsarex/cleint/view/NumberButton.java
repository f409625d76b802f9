/*
 * Quantity stepper between 1 and 5, with minus and plus buttons around a number label. The
 * constructor inflates btn_number into this layout, onFinishInflate binds the children and routes
 * their clicks to onClick, and the listener is told the count after each change. The listener is
 * called without a null check, so it must be set before use.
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
public class NumberButton extends LinearLayout implements
        View.OnClickListener {

    private OnClickGetNumberListener mListener;

    private ImageButton imageButtonMinus, imageButtonAdd;
    private TextView mTvNumber;
    private int mNumber = 1;

    public interface OnClickGetNumberListener {
        public void onClickGetNumber(int number);
    }

    public NumberButton(Context context) {
        this(context, null);
    }

    public NumberButton(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public NumberButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Attaching to this LinearLayout makes the inflated views direct children of the control.
        LayoutInflater.from(context).inflate(R.layout.btn_number, this,
                true);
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
                // At 1 a minus click does nothing and does not call the listener.
                if (1 < mNumber) {
                    mNumber--;
                    mTvNumber.setText(String.valueOf(mNumber));
                    mListener.onClickGetNumber(mNumber);
                }
                break;
            case R.id.btn_add:
                // Example: at 4, add moves to 5 and reports 5. At 5, the count stays and 5 is
                // reported again, so the listener can react to each press past the limit.
                if (mNumber < 5) {
                    mNumber++;
                    mTvNumber.setText(String.valueOf(mNumber));
                    mListener.onClickGetNumber(mNumber);
                } else {
                    // Example: after setNumber(7), add takes this branch and reports 5 while the
                    // label still shows 7.
                    mListener.onClickGetNumber(5);
                }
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

    /**
     * Also enables or disables the two buttons, so the count stays fixed while disabled.
     */
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        this.imageButtonAdd.setEnabled(enabled);
        this.imageButtonMinus.setEnabled(enabled);
    }

    /**
     * Sets any value without checking the 1 to 5 range and without calling the listener.
     */
    public void setNumber(int num) {
        mNumber = num;
        mTvNumber.setText(String.valueOf(mNumber));
    }

    public void setOnClickGetNumberListener(
            NumberButton.OnClickGetNumberListener listener) {
        this.mListener = listener;
    }

}
