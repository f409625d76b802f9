/*
 * Fills JjzxActivity's brand list from the brand response, passes it to the adapter and shows the
 * empty view when no brands came back.
 */
package com.evsarex.cleint.activity;

import android.view.View;

import com.android.volley.Response;
import com.evsarex.cleint.model.BrandModel;

class JjzxBrandResponseListener implements Response.Listener<BrandModel> {

    final JjzxActivity activity;

    JjzxBrandResponseListener(JjzxActivity jjzxActivity) {
        activity = jjzxActivity;
    }

    public void handleBrandResponse(BrandModel brandModel) {
        /*
        接口数据处理函数
         */
        if (brandModel.code == 2000) {
            // Reached only on code 2000; other codes leave the brand list unchanged and the
            // loading dialog open.
            activity.brands = brandModel.data;

            // Null data and zero-size data both count as empty.
            if (activity.brands != null && activity.brands.size() != 0) {
                activity.emptyView.setVisibility(View.GONE);
            } else {
                activity.emptyView.setVisibility(View.VISIBLE);
            }

            activity.adapter.setList(activity.brands);
            activity.adapter.notifyDataSetChanged();
            activity.loadingDialog.dismiss();
        }

    }

    public void onResponse(BrandModel brandModel) {
        handleBrandResponse(brandModel);
    }

}
