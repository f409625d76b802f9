package com.evsarex.cleint.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.android.volley.Response;
import com.evsarex.cleint.R;
import com.evsarex.cleint.adapter.BigDataCityPagerAdapter;
import com.evsarex.cleint.model.BigDataProgressBarVModel;
import com.evsarex.cleint.view.PieChartView;
import com.evsarex.cleint.view.ProgressBarH;

class BigDataPhoneLoadListener implements Response.Listener<BigDataProgressBarVModel> {

    final BigDataPhoneActivity activity;

    BigDataPhoneLoadListener(BigDataPhoneActivity bigDataPhoneActivity) {
        activity = bigDataPhoneActivity;
    }

    /**
     * The response code is not checked, so data, modelinfo, sexCount and cityCount must all be
     * present.
     */
    public void handleBigData(BigDataProgressBarVModel model) {
        // The label reads brand•model, e.g. "A•B"; String.valueOf turns a null brand into "null".
        activity.tipText1.setText(String.format("使用%s的年龄比例", new StringBuilder(String
                .valueOf(model.data.modelinfo.brandName)).append("•")
                .append(model.data.modelinfo.modelName).toString()));
        activity.tipText2.setText(String.format("使用%s的男女比例", new StringBuilder(String
                .valueOf(model.data.modelinfo.brandName)).append("•")
                .append(model.data.modelinfo.modelName).toString()));
        PieChartView pieChart = (PieChartView) activity
                .findViewById(R.id.pie_chart1);
        // A null or empty age array hides the pie chart and shows the empty text instead.
        if (model.data.ageCount != null
                && model.data.ageCount.length >= 1)
            pieChart.setPieItems(model.data.ageCount);
        else {
            pieChart.setVisibility(View.GONE);
            activity.emptyText.setVisibility(View.VISIBLE);
        }
        activity.progressBar = (ProgressBarH) activity
                .findViewById(R.id.progress_bar_h);
        // sexCount.men sets the bar's progress.
        activity.progressBar.setProgress(model.data.sexCount.men);
        ViewPager pager = (ViewPager) activity
                .findViewById(R.id.view_page);
        BigDataCityPagerAdapter adapter = new BigDataCityPagerAdapter(
                activity.activity);
        adapter.setItems(model.data.cityCount);
        pager.setAdapter(adapter);
        // Content is revealed only after every view is filled, then the dialog closes.
        activity.contentView.setVisibility(View.VISIBLE);
        activity.loadingDialog.dismiss();
    }

    @Override
    public void onResponse(BigDataProgressBarVModel model) {
        handleBigData(model);
    }
}
