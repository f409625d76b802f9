/*
 * Shows a modal loading dialog with an image that spins while the dialog is visible. onCreate
 * inflates the layout, finds the image view and loads the rotate animation with a linear
 * interpolator. show starts the animation on the image view, and dismiss stops it. Dialog.show
 * runs onCreate on first display, so mImageView is set before show uses it.
 */
package com.evsarex.cleint.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.evsarex.cleint.R;

public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        // Delegates to the two-argument constructor, which does not use the theme value and always
        // applies the translucent no-title style.
        this(context, -1);
    }

    public LoadingDialog(Context context, int theme) {
        super(context, R.style.Translucent_NoTitle);
    }

    public LoadingDialog(Context context, boolean cancelable,
                         DialogInterface.OnCancelListener cancelListener) {
        // This path keeps the theme chosen by the platform Dialog constructor, not the translucent
        // style.
        super(context, cancelable, cancelListener);
    }

    ImageView mImageView;
    Animation mAnimation;


    @Override
    public void dismiss() {
        super.dismiss();
        if (mImageView != null) {
            // Clearing the animation stops the rotation on the hidden view. The null check covers
            // a dialog dismissed before onCreate ran.
            mImageView.clearAnimation();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
        mImageView = (ImageView) findViewById(R.id.image_view);

        mAnimation = AnimationUtils.loadAnimation(getContext(),
                R.anim.loading_rotate);
        LinearInterpolator lin = new LinearInterpolator();// 不停顿
        // Linear interpolation keeps the rotation speed constant, so repeated cycles join without
        // slowing at the ends.
        mAnimation.setInterpolator(lin);
    }

    @Override
    public void show() {
        super.show();
        // Posting defers the start until the view's message queue runs, after super.show has
        // attached the window.
        mImageView.post(new Runnable() {
            @Override
            public void run() {
                mImageView.startAnimation(mAnimation);
            }
        });
    }
}
