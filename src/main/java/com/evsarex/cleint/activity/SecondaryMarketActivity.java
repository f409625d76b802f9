/*
 * Lists secondary-market quotes in a pull-to-refresh list that can be sorted by sales or by price
 * and filtered by brand from a right-side drawer. Every filter or sort change sets page back to 1
 * and calls loadData. loadData sends one get_sec_market request built from the shared brand, page,
 * sortNp and sortYp fields, and its success and error listeners are built with this activity.
 * Tapping a row opens SecondaryMarketDetailActivity with that row's id under the "ID" extra.
 */
package com.evsarex.cleint.activity;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evsarex.cleint.R;
import com.evsarex.cleint.adapter.SecondaryMarketAdapter;
import com.evsarex.cleint.fragment.BrandFilterFragment;
import com.evsarex.cleint.model.Brand;
import com.evsarex.cleint.model.SecondaryMarketModel;
import com.evsarex.cleint.network.ApiRequest;
import com.evsarex.cleint.network.RequestManager;
import com.evsarex.cleint.view.ErrorView;
import com.evsarex.cleint.view.LoadingDialog;
import com.evsarex.cleint.view.TitleBar;

import java.util.HashMap;
import java.util.List;

public class SecondaryMarketActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, BrandFilterFragment.OnBrandSelectedListener {
    // 二手行情
    private TitleBar titleBar3;
    ErrorView errorView;
    PullToRefreshListView listView;
    View emptyView;
    SecondaryMarketAdapter adapter;
    /**
     * Page number sent with each request; every filter and sort change in this class resets it to
     * 1 before reloading.
     */
    int page = 1;
    private RadioButton salesButton;
    private RadioButton priceButton;
    /**
     * Per-button sort state: the Sorted flag records whether that button has been clicked before,
     * and the Asc flag holds its current direction.
     */
    private boolean salesAsc = true;
    private boolean salesSorted = false;
    private boolean priceAsc = true;
    private boolean priceSorted = false;
    /**
     * Sent as the np and yp request parameters. After any sort click exactly one of them is
     * non-empty ("np_asc"/"np_desc" or "yp_asc"/"yp_desc") and the other is "".
     */
    private String sortNp;
    private String sortYp;
    DrawerLayout drawerLayout;
    private TextView filterButton;
    private BrandFilterFragment filterFragment;
    private Brand brand;
    Dialog loadingDialog;

    /**
     * Starts the first request before any view is looked up; loadData reads only fields and the
     * request queue, so it does not need the views yet.
     */
    private void initViews() {
        loadData();
        emptyView = findViewById(R.id.view_empty);

        errorView = (ErrorView) findViewById(R.id.error_view);
        errorView.setErrorClickListener(new SecondaryMarketRetryClickListener(this));
        setTitleBarVisible(false);
        titleBar3 = (TitleBar) findViewById(R.id.title_bar);
        titleBar3.setMiddleTitle("二手行情");
        titleBar3.setRightButtonVisibiable(true);
        filterButton = titleBar3.getRightButton();
        filterButton.setText("筛选");
        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set
        // to its minimum size first.
        Drawable drawable = getResources().getDrawable(R.drawable.eshq_filter);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        filterButton.setCompoundDrawables(null, null, drawable, null);

        salesButton = (RadioButton) findViewById(R.id.rb_sales);
        priceButton = (RadioButton) findViewById(R.id.rb_price);
        salesButton.setOnClickListener(this);
        priceButton.setOnClickListener(this);

        titleBar3.setOnTitleBarClickListener(new SecondaryMarketTitleBarListener(this));
        ActionBarDrawerToggle drawerToggle;
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerToggle = new ActionBarDrawerToggle(activity, drawerLayout, R.drawable.qxj_filter, R.string.app_name, R.string.app_name);
        drawerLayout.setDrawerListener(drawerToggle);

        android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The fragment is given the drawer and this activity as its OnBrandSelectedListener, so a
        // brand picked in the drawer comes back through onBrandSelected.
        filterFragment = new BrandFilterFragment(drawerLayout, this, "2");
        transaction.add(R.id.right_drawer, filterFragment);
        transaction.commit();

        listView = (PullToRefreshListView) findViewById(R.id.pull_to_refresh_list_view);
        ListView actualList = listView.getRefreshableView();
        actualList.setOnItemClickListener(this);
        adapter = new SecondaryMarketAdapter(activity);
        // The adapter receives the secondaryMarkets reference as it stands at this moment.
        adapter.setList(secondaryMarkets);
        actualList.setAdapter(adapter);
        // Mode.BOTH lets the list be pulled from both the top and the bottom, and both gestures
        // are reported to SecondaryMarketRefreshListener.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new SecondaryMarketRefreshListener(this));
    }

    /**
     * Each call shows a new LoadingDialog and stores it in loadingDialog, replacing the reference
     * to any earlier one, then queues the request. With no brand chosen, brand_id is sent as "".
     * For example, page 1 with no brand after one sales click sends brand_id="", page="1",
     * np="np_asc", yp="".
     */
    final void loadData() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        com.android.volley.RequestQueue queue = RequestManager.getRequestQueue();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("brand_id", brand == null ? "" : brand.brandId);
        params.put("page", String.valueOf(page));
        params.put("np", sortNp);
        params.put("yp", sortYp);
        queue.add(new ApiRequest("get_sec_market", params, SecondaryMarketModel.class, new SecondaryMarketListListener(this), new SecondaryMarketErrorListener(this)));
    }

    List<SecondaryMarketModel.SecondaryMarket> secondaryMarkets;

    @Override
    public void onBrandSelected(Brand brand) {
        this.brand = brand;

        page = 1;
        loadData();
    }

    @Override
    public void onClick(View v) {
        // A button's first click sorts ascending and later clicks flip the direction, while the
        // other button's arrow returns to the neutral qxj_arrow. The Sorted flags are never
        // cleared, so a sales click after a price sort continues toggling from where sales left
        // off. Trace: sales gives np_asc, sales gives np_desc, price gives yp_asc, then sales
        // flips salesAsc back to true and gives np_asc.
        switch (v.getId()) {
            case R.id.rb_sales:
                page = 1;
                if (!salesSorted) {
                    salesButton.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.qxj_arrowup), null);
                    priceButton.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.qxj_arrow), null);
                    salesAsc = true;
                    salesSorted = true;


                    sortNp = "np_asc";
                    sortYp = "";

                    salesButton.setChecked(true);

                    loadData();
                } else {
                    salesAsc = !salesAsc;
                    if (salesAsc) {
                        salesButton.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.qxj_arrowup), null);
                        priceButton.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.qxj_arrow), null);

                        sortNp = "np_asc";
                        sortYp = "";
                    } else {
                        salesButton.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.qxj_arrowdown), null);
                        priceButton.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.qxj_arrow), null);

                        sortNp = "np_desc";
                        sortYp = "";
                    }

                    loadData();
                }

                break;
            case R.id.rb_price:
                page = 1;
                if (!priceSorted) {
                    priceButton.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.qxj_arrowup), null);
                    salesButton.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.qxj_arrow), null);
                    priceAsc = true;
                    priceSorted = true;

                    sortYp = "yp_asc";
                    sortNp = "";

                    priceButton.setChecked(true);

                    loadData();
                } else {
                    priceAsc = !priceAsc;
                    if (priceAsc) {
                        priceButton.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.qxj_arrowup), null);
                        salesButton.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.qxj_arrow), null);

                        sortYp = "yp_asc";
                        sortNp = "";
                    } else {
                        priceButton.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.qxj_arrowdown), null);
                        salesButton.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.qxj_arrow), null);

                        sortYp = "yp_desc";
                        sortNp = "";
                    }
                    loadData();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eshq_list);
        initViews();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle b = new Bundle();
        // The item comes from the parent's adapter rather than the field, so the position is
        // resolved against whatever adapter the inner ListView actually holds, including any
        // header wrapping.
        SecondaryMarketModel.SecondaryMarket detail = (SecondaryMarketModel.SecondaryMarket) ((Adapter) parent.getAdapter()).getItem(position);
        // "ID" is the key SecondaryMarketDetailActivity reads in onCreate.
        b.putString("ID", detail.id);
        openActivity(SecondaryMarketDetailActivity.class, b);
    }
}
