/*
 * Builds one ViewPager page per city record. Each page shows up to five vertical bars, with a
 * value above each bar and a city name below it. instantiateItem inflates the page layout and
 * looks up the fifteen TextViews. For each of the five slots it then hides the whole group when
 * the city name is empty, or sizes the bar from its scale and fills in the texts. The page is
 * added to the container and returned as its own key, as BasePagerAdapter expects when it removes
 * pages.
 */
package com.evsarex.cleint.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evsarex.cleint.R;
import com.evsarex.cleint.util.DensityUtil;
import com.evsarex.cleint.util.LogUtil;
import com.evsarex.cleint.util.StringUtils;
import com.evsarex.cleint.model.BigDataProgressBarVModel;

public class BigDataCityPagerAdapter extends BasePagerAdapter<BigDataProgressBarVModel.BigDataCity> {
    /**
     * These fields point at the views of the most recently built page only; each instantiateItem
     * call overwrites all fifteen of them.
     */
    private TextView top1, top2, top3, top4, top5, bar1, bar2, bar3, bar4, bar5, name1, name2, name3, name4, name5;

    public BigDataCityPagerAdapter(Context context) {
        super(context);
    }

    @Override
    public Object instantiateItem(ViewGroup parent, int index) {
        // attachToRoot is false so the layout params come from the parent, and the view is added
        // to the container by hand further down.
        View convertView = this.inflater.inflate(R.layout.big_data_progress_bar_v_list_item, parent, false);
        bar1 = (TextView) convertView.findViewById(R.id.text_view1);
        bar2 = (TextView) convertView.findViewById(R.id.text_view2);
        bar3 = (TextView) convertView.findViewById(R.id.text_view3);
        bar4 = (TextView) convertView.findViewById(R.id.text_view4);
        bar5 = (TextView) convertView.findViewById(R.id.text_view5);

        top1 = (TextView) convertView.findViewById(R.id.text_view_top1);
        top2 = (TextView) convertView.findViewById(R.id.text_view_top2);
        top3 = (TextView) convertView.findViewById(R.id.text_view_top3);
        top4 = (TextView) convertView.findViewById(R.id.text_view_top4);
        top5 = (TextView) convertView.findViewById(R.id.text_view_top5);

        name1 = (TextView) convertView.findViewById(R.id.text_view_bottom1);
        name2 = (TextView) convertView.findViewById(R.id.text_view_bottom2);
        name3 = (TextView) convertView.findViewById(R.id.text_view_bottom3);
        name4 = (TextView) convertView.findViewById(R.id.text_view_bottom4);
        name5 = (TextView) convertView.findViewById(R.id.text_view_bottom5);

        bar1 = (TextView) convertView.findViewById(R.id.text_view1);
        bar2 = (TextView) convertView.findViewById(R.id.text_view2);
        bar3 = (TextView) convertView.findViewById(R.id.text_view3);
        bar4 = (TextView) convertView.findViewById(R.id.text_view4);
        bar5 = (TextView) convertView.findViewById(R.id.text_view5);

        // items must be set and must hold an entry at this index.
        BigDataProgressBarVModel.BigDataCity city = items.get(index);
        LogUtil.debug("TAG", "city: " + city.city_name1);

        // When StringUtils.isEmpty reports the first name empty, the value, bar and name of the
        // slot are all hidden together so the slot leaves no gap.
        if (StringUtils.isEmpty(city.city_name1)) {
            top1.setVisibility(View.GONE);
            bar1.setVisibility(View.GONE);
            name1.setVisibility(View.GONE);
        } else {
            bar1.setVisibility(View.VISIBLE);
            top1.setVisibility(View.VISIBLE);
            name1.setVisibility(View.VISIBLE);
            // scale1 + 100 goes to DensityUtil.dip2px and the result is set as the height in
            // pixels. For example, scale 50 passes 150 and scale 0 still passes 100, so a shown
            // bar never gets the bare zero base.
            bar1.setHeight(DensityUtil.dip2px(context, city.scale1 + 100));
            top1.setText(city.top1);
            name1.setText(city.city_name1);
        }

        // Slots two to five repeat the first slot's rules, each using its own name, scale and top
        // fields.
        if (StringUtils.isEmpty(city.city_name2)) {
            top2.setVisibility(View.GONE);
            bar2.setVisibility(View.GONE);
            name2.setVisibility(View.GONE);
        } else {
            bar2.setVisibility(View.VISIBLE);
            top2.setVisibility(View.VISIBLE);
            name2.setVisibility(View.VISIBLE);
            bar2.setHeight(DensityUtil.dip2px(context, city.scale2 + 100));
            top2.setText(city.top2);
            name2.setText(city.city_name2);
        }

        if (StringUtils.isEmpty(city.city_name3)) {
            top3.setVisibility(View.GONE);
            bar3.setVisibility(View.GONE);
            name3.setVisibility(View.GONE);
        } else {
            bar3.setVisibility(View.VISIBLE);
            top3.setVisibility(View.VISIBLE);
            name3.setVisibility(View.VISIBLE);
            bar3.setHeight(DensityUtil.dip2px(context, city.scale3 + 100));
            top3.setText(city.top3);
            name3.setText(city.city_name3);
        }

        if (StringUtils.isEmpty(city.city_name4)) {
            top4.setVisibility(View.GONE);
            bar4.setVisibility(View.GONE);
            name4.setVisibility(View.GONE);
        } else {
            bar4.setVisibility(View.VISIBLE);
            top4.setVisibility(View.VISIBLE);
            name4.setVisibility(View.VISIBLE);
            bar4.setHeight(DensityUtil.dip2px(context, city.scale4 + 100));
            top4.setText(city.top4);
            name4.setText(city.city_name4);
        }

        if (StringUtils.isEmpty(city.city_name5)) {
            top5.setVisibility(View.GONE);
            bar5.setVisibility(View.GONE);
            name5.setVisibility(View.GONE);
        } else {
            bar5.setVisibility(View.VISIBLE);
            top5.setVisibility(View.VISIBLE);
            name5.setVisibility(View.VISIBLE);
            bar5.setHeight(DensityUtil.dip2px(context, city.scale5 + 100));
            top5.setText(city.top5);
            name5.setText(city.city_name5);
        }

        // The page is inserted at index 0 of the container, and the same view is returned as the
        // key that destroyItem later removes.
        parent.addView(convertView, 0);
        return convertView;
    }
}
