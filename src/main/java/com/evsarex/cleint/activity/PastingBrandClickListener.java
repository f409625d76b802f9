/*
 * Handles a tap on one model tag: the tapped view's tag gives the chosen model, every tag in
 * wrapLayout is greyed and the given text view is highlighted. The model's service charge is shown
 * as a formatted price and kept together with its id.
 */
package com.evsarex.cleint.activity;

import android.view.View;
import android.widget.TextView;

import com.evsarex.cleint.R;
import com.evsarex.cleint.model.GetBrandModel;
import com.evsarex.cleint.util.StringUtils;

class PastingBrandClickListener implements View.OnClickListener {

    final PastingActivity activity;
    private final TextView textView;

    PastingBrandClickListener(PastingActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        // Each tag view must carry a GetBrandModel.GetBrand.GetModel as its tag, and every child
        // of wrapLayout must be a TextView, for these casts to hold.
        activity.selectedModel = (GetBrandModel.GetBrand.GetModel) v.getTag();
        for (int i = 0; i < activity.wrapLayout.getChildCount(); i++) {
            TextView item = (TextView) activity.wrapLayout.getChildAt(i);
            item.setTextColor(activity.activity.getResources().getColor(R.color.gray_text_2));
        }

        textView.setTextColor(activity.activity.getResources().getColor(R.color.color_ff7c19));

        activity.moneyText.setText(StringUtils.formatPrice(activity.selectedModel.serviceCharge.doubleValue()) + "元");
        activity.serviceCharge = activity.selectedModel.serviceCharge;
        activity.modelId = activity.selectedModel.modelId;
        activity.modelSelected = true;
    }
}
