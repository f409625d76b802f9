/*
 * Click handler that opens BaoXianWebViewActivity with a bundle holding a fixed page address under
 * "data" and a fixed title under "title".
 */
package com.evsarex.cleint.activity;

import android.os.Bundle;
import android.view.View;

class SuiPingBannerClickListener implements View.OnClickListener {

	final MySuiPingOrderListActivity activity;

	SuiPingBannerClickListener(MySuiPingOrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// A new Bundle is built on each click. Its keys must match what the launched screen reads.
		Bundle bundle = new Bundle();
		bundle.putString("data", "http://www.baosm.com/indexbao.php");
		bundle.putString("title", "优选商城-小保碎屏险");
		activity.openActivity(BaoXianWebViewActivity.class, bundle);
	}
}
