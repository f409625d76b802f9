/*
 * Parts list screen with price sorting and brand, applicable-model and category filters. onResume
 * clears the filter once per instance and then calls createRootLayout, which requests the
 * category, brand and model lists and reloads the parts. Every reload goes through loadParts,
 * which turns the shared PartsFilter into query parameters for get_parts. A price tap or a choice
 * in a selector window changes that filter and triggers a reload. The two lazily created selector
 * windows share the filter and the dismiss handling.
 */
package com.evsarex.cleint.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evsarex.cleint.R;
import com.evsarex.cleint.adapter.PartsListAdapter;
import com.evsarex.cleint.model.Goods;
import com.evsarex.cleint.model.NewPhoneModel;
import com.evsarex.cleint.model.PartsFilter;
import com.evsarex.cleint.model.PartsSort;
import com.evsarex.cleint.model.PartsSortsList;
import com.evsarex.cleint.view.PartsOfSelectorWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("NewApi")
public class XinBusinessActivity extends BasicActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, PopupWindow.OnDismissListener,
        PartsOfSelectorWindow.OnFilterStatusChangedListener {
    /**
     * The same list instance is handed to the adapter in initViews, so it is final and must be
     * changed in place rather than replaced.
     */
    final List<Goods> goodsList = new ArrayList<Goods>();
    /**
     * A single filter shared with both selector windows and read by loadParts, so a choice made in
     * a window takes effect on the next load.
     */
    final PartsFilter filter = new PartsFilter();
    /**
     * Shown in the city window opened from the right title-bar button; the brand and model lists
     * below feed filterWindow.
     */
    final List<PartsSort> categorySorts = new ArrayList<PartsSort>();
    final List<PartsSort> brandSorts = new ArrayList<PartsSort>();
    final List<PartsSort> modelSorts = new ArrayList<PartsSort>();
    PullToRefreshListView listView;
    PartsListAdapter adapter;
    private RadioButton priceRadio;

    private RadioButton brandRadio;
    private RadioButton modelRadio;
    private View pricePanel;

    private TextView rightButtonText;
    private PartsOfSelectorWindow filterWindow;
    private PartsOfSelectorWindow cityWindow;
    /**
     * Makes onResume clear the filter only the first time, so coming back from a detail screen
     * keeps the user's selections.
     */
    private boolean filterInitialized;

    /**
     * The window is created once and reused for both brand and model. Its animation, init, title
     * and data are set on every call, and showing is skipped when it is already visible, so a
     * second tap only swaps its content.
     */
    private void showFilterWindow(String title, List<PartsSort> sorts) {
        if (filterWindow == null) {
            filterWindow = new PartsOfSelectorWindow(activity, this, filter,
                    R.layout.parts_model_window);
            filterWindow.setOnDismissListener(this);
        }
        filterWindow.setAnnomationStyle(R.anim.parts_model_enter, R.anim.parts_model_exit);
        filterWindow.init();
        filterWindow.setTitle(title);
        if (!filterWindow.isShowing()) {
            filterWindow.showAtLocation((View) findViewById(R.id.parts_root_layout), Gravity.CENTER, 0, 0);
        }
        filterWindow.setData(sorts);
    }

    /**
     * Shows the loading dialog and sends the current filter as GET parameters. pullToRefresh is
     * handed on to GoodsListResponseListener.
     */
    void loadParts(final boolean pullToRefresh) {// 加载配件列表
        showLoadingDialog();
        Map<String, String> params = new HashMap<String, String>();
        filter.createParams(params);
        request(Method.GET, "get_parts", params, NewPhoneModel.class,
                new GoodsListResponseListener(this, pullToRefresh),
                new GoodsListErrorListener(this), true);
    }

    /**
     * Price sorting starts checked. The right title-bar button starts with its "all" label and a
     * down arrow, and opens the city window.
     */
    private void initViews() {
        titleBar.setMiddleTitle("配件");
        titleBar.setRightButtonVisibiable(true);
        rightButtonText = titleBar.getRightButton();
        rightButtonText.setText("全部");
        rightButtonText.setOnClickListener(this);
        rightButtonText.setCompoundDrawablesWithIntrinsicBounds(null, null,
                getResources().getDrawable(R.drawable.qxj_city_dowarrow), null);
        priceRadio = (RadioButton) findViewById(R.id.parts_price_selceter);
        brandRadio = (RadioButton) findViewById(R.id.parts_brand_selceter);
        modelRadio = (RadioButton) findViewById(R.id.parts_model_selceter);
        pricePanel = findViewById(R.id.parts_price_panel);
        priceRadio.setChecked(true);
        priceRadio.setOnClickListener(this);
        brandRadio.setOnClickListener(this);
        modelRadio.setOnClickListener(this);
        pricePanel.setOnClickListener(this);
        listView = (PullToRefreshListView) findViewById(R.id.parts_pull_to_refresh_list_view);
        ListView refreshableView = listView.getRefreshableView();
        refreshableView.setOnItemClickListener(this);
        adapter = new PartsListAdapter(activity);
        adapter.setList(goodsList);
        refreshableView.setAdapter(adapter);
        // Mode BOTH enables both pull-down and pull-up, and BusinessRefreshListener handles both.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new BusinessRefreshListener(this));
    }

    /**
     * Unchecks all three sort radios and puts back the neutral price arrow, so only the control
     * just tapped ends up marked.
     */
    private void resetRadioStates() {
        priceRadio.setChecked(false);
        brandRadio.setChecked(false);
        modelRadio.setChecked(false);
        priceRadio.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(
                R.drawable.qxj_arrow), null);
    }

    /**
     * Runs on every onResume, so the three lists are requested again and the parts reload each
     * time the screen returns. Brand and model use the same endpoint, told apart by type=model,
     * and each request has its own failure text.
     */
    @Override
    public void createRootLayout() {// 配件界面的分类列表
        request(Method.GET, "get_parts_cate", null, PartsSortsList.class,
                new CateSortResponseListener(this), "获取配件分类失败!", true);
        request(Method.GET, "get_parts_brand", null, PartsSortsList.class,
                new BrandSortResponseListener(this), "获取配件品牌列表失败!", true);
        Map<String, String> params = new HashMap<String, String>();
        params.put("type", "model");
        request(Method.GET, "get_parts_brand", params, PartsSortsList.class,
                new ModelSortResponseListener(this), "获取配件适用机型列表失败!", true);
        loadParts(true);

    }

    @Override
    public void onInitView(Bundle bundle) {
        setContentView(R.layout.activity_parts);
        initViews();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping either the price panel or its radio flips the price order. Ascending leaves
            // the radio checked with an up arrow; otherwise it is unchecked with a down arrow. The
            // list then reloads.
            case R.id.parts_price_panel:
            case R.id.parts_price_selceter:
                resetRadioStates();
                filter.priceTraggle();
                priceRadio.setChecked(filter.isPriceAsc());
                priceRadio.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources()
                        .getDrawable(
                                filter.isPriceAsc() ? R.drawable.qxj_arrowup
                                        : R.drawable.qxj_arrowdown), null);
                loadParts(true);
                break;
            // The brand radio is checked after its window opens, while the model case leaves all
            // three radios cleared.
            case R.id.parts_brand_selceter:
                resetRadioStates();
                showFilterWindow("选择品牌", brandSorts);
                brandRadio.setChecked(true);
                break;
            case R.id.parts_model_selceter:
                resetRadioStates();
                showFilterWindow("选择适用机型", modelSorts);
                break;
            // The city window is also created once, anchored below the title bar. The button arrow
            // turns up while it shows, and onDismiss turns it back down.
            case R.id.view_title_bar_right_btn:
                if (cityWindow == null) {// 点击全部 弹出城市选择
                    cityWindow = new PartsOfSelectorWindow(activity, this, filter,
                            R.layout.popup_window_city);
                    cityWindow.setOnDismissListener(XinBusinessActivity.this);
                }
                cityWindow.init();
                if (!cityWindow.isShowing()) {
                    cityWindow.showAsDropDown(titleBar);
                    rightButtonText
                            .setCompoundDrawablesWithIntrinsicBounds(null, null, getResources()
                                    .getDrawable(R.drawable.qxj_city_uparrow), null);
                }
                cityWindow.setData(categorySorts);
                break;
            default:
                break;
        }
    }

    /**
     * Both windows use this listener, so closing either one puts the title-bar button back to its
     * down arrow.
     */
    @Override
    public void onDismiss() {
        rightButtonText.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources()
                .getDrawable(R.drawable.qxj_city_dowarrow), null);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle data = new Bundle();
        Goods goods = (Goods) ((Adapter) parent.getAdapter()).getItem(position);
        data.putString("id", goods.goodsId);
        openActivity(PartsDetailActivity.class, data);
    }

    @Override
    public void onLeftBtnClick() {
        super.onLeftBtnClick();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!filterInitialized) {
            filter.clear();
            filterInitialized = true;
        }
        createRootLayout();
    }

    /**
     * Called by a selector window with the chosen sort. The filter records it, the title button
     * shows the sort's name only when a category is selected, and the list reloads.
     */
    @Override
    public void onStatusChanged(PartsSort sort) {
        filter.setSelected(sort);
        if (filter.isCateSelected()) {
            rightButtonText.setText(sort.getName());
        }
        loadParts(true);
    }

}
