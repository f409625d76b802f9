/*
 * Quantity-change callback from NumButton on InsuranceServiceActivity: it stores the new quantity
 * and redraws the price as selectedPrice times that quantity, so 120.0 with 2 shows 240.0.
 */
package com.evsarex.cleint.activity;

import com.evsarex.cleint.util.StringUtils;
import com.evsarex.cleint.util.TextSpanUtil;
import com.evsarex.cleint.view.NumButton;

class NumberSelectedListener implements NumButton.OnClickGetNumberListener {
	final InsuranceServiceActivity activity;

	NumberSelectedListener(final InsuranceServiceActivity activity) {
		this.activity = activity;
	}

@Override
public void onClickGetNumber(int number) {
	// 数量改变的回调
	activity.quantity = number;
	double p = activity.selectedPrice * number;
	// 刷新价格
	activity.priceText.setText(TextSpanUtil.createSizedSpan("\u00a5 ",
			(int) (activity.priceText.getTextSize() - 6)));
	activity.priceText.append(StringUtils.formatPrice(p));
}
}
