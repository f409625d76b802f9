/*
 * Click handler that opens BaoXianWebViewActivity with a bundle holding a fixed page address under
 * "data" and a fixed title under "title".
 */
package com.evsarex.cleint.activity;

import android.os.Bundle;
import android.view.View;

class InsuranceBannerClickListener implements View.OnClickListener {

	final MyInsuranceOrderListActivity activity;

	InsuranceBannerClickListener(MyInsuranceOrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// A new Bundle is built on each click. Its two keys are read by the launched screen, so
		// renaming a key here needs the same change there.
		Bundle bundle = new Bundle();
		bundle.putString("data", "http://www.baosm.com/goodsshow.php?type=3&source=YOUR_SOURCE_ID");
		bundle.putString("title", "优选商城-小保换新险");
		activity.openActivity(BaoXianWebViewActivity.class, bundle);
	}
}
