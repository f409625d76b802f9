package com.evsarex.cleint.activity;

import com.evsarex.cleint.R;
import com.evsarex.cleint.view.ColoredRatingBar;

class AdviserRatingChangeListener implements ColoredRatingBar.OnRatingBarChangeListener {

    final AdviserCommentActivity activity;

    AdviserRatingChangeListener(AdviserCommentActivity adviserCommentActivity) {
        activity = adviserCommentActivity;
    }

    @Override
    public void onRatingChanged(ColoredRatingBar ratingBar, float rating, boolean fromUser) {
        // Ratings below 2 count as a bad review and ratings above 2 as a good one; exactly 2 falls
        // through to neutral.
        if (rating < 2) {
            activity.ratingText.setBackgroundResource(R.drawable.shape_gray1);
            activity.ratingText.setText("差评");
        } else if (2 < rating) {
            activity.ratingText.setBackgroundResource(R.drawable.shape_red);
            activity.ratingText.setText("好评");
        } else {
            activity.ratingText.setBackgroundResource(R.drawable.shape_green);
            activity.ratingText.setText("中评");
        }
    }
}
