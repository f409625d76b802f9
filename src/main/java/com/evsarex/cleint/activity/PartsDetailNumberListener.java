/*
 * Clamps the quantity picked on the number button and writes it back. With stock, the value is
 * capped by the stock count and by 5. Without stock, it resets to 1.
 */
package com.evsarex.cleint.activity;

import com.evsarex.cleint.model.Parts;
import com.evsarex.cleint.view.NumberButton;

class PartsDetailNumberListener implements NumberButton.OnClickGetNumberListener {

    final PartsDetailActivity activity;

    PartsDetailNumberListener(PartsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickGetNumber(int number) {
        if (activity.hasStock()) {
            // capped by the stock and by the per-user limit of 5
            if (number > activity.part.number) {
                activity.selectedImage = activity.part.number;
            } else if (number >= 5) {
                activity.showToast("每个用户限购同款商品5件");
                activity.selectedImage = 5;
            } else {
                activity.selectedImage = number;
            }

            // Stock is checked first. With 3 in stock and 4 picked, the value becomes 3 and no
            // toast shows. With 10 in stock and 6 picked, it becomes 5 and the limit message
            // shows; picking exactly 5 also shows the message.
            activity.numberButton.setNumber(activity.selectedImage);
        } else {
            activity.numberButton.setNumber(1);
        }
    }
}
