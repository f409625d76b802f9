/*
 * Lets the user pick a brand and model. Brand names become a vertical column of tabs in a
 * ScrollView, and a ViewPager holds one ModelListFragment per brand. onCreate queues
 * get_brand_model. buildTabs, which needs brands to be set, turns the brand names into tabs and
 * attaches the pager. The tab click and page change listeners are built with this activity, and
 * highlightTab and scrollToTab keep the chosen tab marked and scrolled into view.
 */
package com.evsarex.cleint.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evsarex.cleint.R;
import com.evsarex.cleint.fragment.ModelListFragment;
import com.evsarex.cleint.model.GetBrandModel;
import com.evsarex.cleint.network.ApiRequest;
import com.evsarex.cleint.network.RequestManager;
import com.evsarex.cleint.view.LoadingDialog;

import java.io.Serializable;
import java.util.List;

public class SelectBrandModelActivity extends BaseActivity {
    // 选择机型
    private ScrollView toolsScrollView;
    private LayoutInflater inflater;
    private TextView[] brandTextViews;
    private View[] brandTabViews;
    private BrandModelPagerAdapter pagerAdapter;

    ViewPager goodsPager;
    /**
     * Cached heights where 0 means not measured yet, so the getters keep recomputing until layout
     * yields a nonzero value.
     */
    private int toolsHeight = 0;
    private int halfToolsHeight = 0;
    LoadingDialog loadingDialog;
    List<GetBrandModel.GetBrand> brands;
    int selectedBrand = 0;
    private String[] brandNames;
    private Bundle extras;
    private String key;

    private View.OnClickListener tabClickListener = new SelectBrandTabClickListener(this);

    private ViewPager.OnPageChangeListener pageChangeListener = new SelectBrandPageChangeListener(this);

    private int getViewHeight(View view) {
        return view.getBottom() - view.getTop();
    }

    /**
     * num must lie in 0..length-1. Every other tab gets a white background and black text; the
     * chosen tab gets bgcolor and orange 0xFFFF7C19.
     */
    void highlightTab(int num) {
        for (int i = 0; i < brandTextViews.length; i++) {
            if (i != num) {
                brandTextViews[i].setBackgroundResource(R.color.white);
                brandTextViews[i].setTextColor(0xFF000000);
            }
        }
        brandTextViews[num].setBackgroundResource(R.color.bgcolor);
        brandTextViews[num].setTextColor(0xFFFF7C19);
    }

    /**
     * When brands is null or empty, brandNames keeps its earlier value. This method uses inflater,
     * pagerAdapter and the tools layout, which onCreate sets up after queuing the request, so it
     * must not run before onCreate finishes.
     */
    final void buildTabs() {
        if (brands != null && brands.size() != 0) {
            brandNames = new String[brands.size()];
            for (int i = 0; i < brands.size(); i++) {
                brandNames[i] = brands.get(i).brandName;
            }
        }

        LinearLayout toolsLayout = (LinearLayout) findViewById(R.id.tools);
        brandTextViews = new TextView[brandNames.length];
        brandTabViews = new View[brandNames.length];
        for (int i = 0; i < brandNames.length; i++) {
            View view = inflater.inflate(R.layout.item_b_top_nav_layout, null);
            // The tab's view id is its index i, so one shared click listener can tell the tabs
            // apart.
            view.setId(i);
            view.setOnClickListener(tabClickListener);
            TextView text = (TextView) view.findViewById(R.id.text);
            text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            text.setText(brandNames[i]);
            toolsLayout.addView(view);
            brandTextViews[i] = text;
            brandTabViews[i] = view;
        }

        // Tab 0 starts highlighted, matching the pager's initial page 0.
        highlightTab(0);

        initPager();
    }

    /**
     * Scrolls so that the tab's center sits in the middle of the ScrollView. Example: tab top 400,
     * tab height 60, scroll view height 500 gives 400 - 250 + 30 = 180, and scrolling to 180 puts
     * the tab center 430 at 180 + 250. ScrollView clamps the target to its scroll range.
     */
    void scrollToTab(int position) {
        View tabView = brandTabViews[position];

        int viewCenterY = tabView.getTop() - getHalfToolsHeight() + (getViewHeight(tabView) / 2);

        toolsScrollView.smoothScrollTo(0, viewCenterY);
    }

    private void initPager() {
        goodsPager = (ViewPager) findViewById(R.id.goods_pager);
        goodsPager.setAdapter(pagerAdapter);
        goodsPager.setOnPageChangeListener(pageChangeListener);
    }

    private int getHalfToolsHeight() {
        if (halfToolsHeight == 0) {
            halfToolsHeight = getToolsHeight() / 2;
        }
        return halfToolsHeight;
    }

    private int getToolsHeight() {
        if (toolsHeight == 0) {
            toolsHeight = toolsScrollView.getBottom() - toolsScrollView.getTop();
        }
        return toolsHeight;
    }

    public void createRootLayout() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        com.android.volley.RequestQueue queue = RequestManager.getRequestQueue();
        queue.add(new ApiRequest("get_brand_model", null, GetBrandModel.class, new SelectBrandSuccessListener(
                this), new SelectBrandErrorListener(this)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_brand_and_model);

        // The request is queued before toolsScrollView, pagerAdapter and inflater are assigned
        // below.
        createRootLayout();

        toolsScrollView = (ScrollView) findViewById(R.id.tools_scrlllview);
        pagerAdapter = new BrandModelPagerAdapter(getSupportFragmentManager());
        inflater = LayoutInflater.from(this);
        setTitleText("选择品牌型号");
        setRightButtonVisible(false);
        extras = getIntent().getExtras();
        if (extras != null) {
            key = extras.getString("Key");
        }
    }

    /**
     * FragmentPagerAdapter calls getItem only when no fragment for that position is already in the
     * FragmentManager. The count follows brandNames, so pages and tabs match one to one.
     */
    private class BrandModelPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

        public BrandModelPagerAdapter(android.support.v4.app.FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return brandNames.length;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = new ModelListFragment();
            Bundle args = new Bundle();
            // The brand name is passed as "typename". Every fragment receives the full brands
            // list, which must be Serializable at runtime for this cast to succeed.
            String cateId = brandNames[position];
            args.putString("Key", key);
            args.putString("typename", cateId);
            args.putSerializable("GetBrand", (Serializable) brands);
            fragment.setArguments(args);

            return fragment;
        }
    }
}
