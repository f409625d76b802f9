/*
 * Click handler that opens BaoXianWebViewActivity with a bundle holding a fixed web address under
 * "data" and a fixed page title under "title".
 */
package com.evsarex.cleint.activity;

import android.os.Bundle;
import android.view.View;

class InsuranceWebClickListener implements View.OnClickListener {
    final MyInsuranceOrderListActivity activity;

    InsuranceWebClickListener(MyInsuranceOrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("data", "http://www.baosm.com/goodsshow.php?type=1&source=YOUR_SOURCE_ID");
        bundle.putString("title", "示例优选-小保碎屏险");
        this.activity.openActivity(BaoXianWebViewActivity.class, bundle);
    }
}
