/*
 * Shows the user's recycle box, a checklist of evaluated used devices. Each check or uncheck
 * updates a running total of the selected prices at the bottom. From here the user can submit the
 * selection, start a new evaluation, or switch a price-rise alert on or off. onResume selects
 * everything and calls loadRecycleBox, which requests "show_recovery_box". onRecycleDataLoaded
 * then rebuilds the inner SelectionManager from a RecHouseInfo. SelectionManager is the shared
 * state: goodsList keeps display order, goodsById indexes the same goods by id, and selectedIds
 * holds the checked ids. The alert state is stored in the "user_setting" preferences and mirrored
 * in the title bar and the popup.
 */
package com.evsarex.cleint.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evsarex.cleint.R;
import com.evsarex.cleint.adapter.RecycleBoxAdapter;
import com.evsarex.cleint.util.PrefsUtil;
import com.evsarex.cleint.util.RequestCodes;
import com.evsarex.cleint.util.ScreenUtils;
import com.evsarex.cleint.util.StringUtils;
import com.evsarex.cleint.model.BaseModel;
import com.evsarex.cleint.model.Goods;
import com.evsarex.cleint.model.RecHouseInfo;
import com.evsarex.cleint.user.Constants;
import com.evsarex.cleint.view.RecycleBoxTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 回收宝箱
 */
public class RecycleBoxActivity extends BasicActivity implements View.OnClickListener,
        RecycleBoxTitleBar.OnMutilTitleBarListener {
    public static final Integer DEFAULT_ID = 1111111;
    public static final Boolean DEFAULT_ENABLED = true;
    private Button submitButton; // 提交按钮
    private ListView goodsListView; // 显示商品的listview
    private RecycleBoxAdapter adapter; // 回收宝箱的商品列表适配器
    private String userId; // 用户ID
    private Goods recommendedGoods; // 推荐商品
    private TextView totalPriceView; // 底部显示统计金额的textview
    private TextView titleTipView; // 顶部显示统计数据的标题
    /**
     * The manager's methods write to selectAllBox, adapter and totalPriceView, so they may only
     * run after getRequestQueue has bound those views.
     */
    private final SelectionManager selection = new SelectionManager();
    private View emptyPanel; // 当没有数据的时候应该显示的布局
    private View addButton; // 添加回收机器的按钮
    private View titleHeaderView;
    private View listPanel; // 有数据时显示的布局
    PriceAlertPopup priceAlertPopup;
    CheckBox selectAllBox; // 全选的checkbox

    /**
     * 更改全选状态
     * 
     * @param selected
     */
    void setAllSelected(boolean selected) {
        // The box is set here, and selectAll or deselectAll sets it again while also updating the
        // adapter rows and the total.
        selectAllBox.setChecked(selected);
        if (selected) {
            selection.selectAll();
        } else {
            selection.deselectAll();
        }
    }

    /**
     * 更改列表显示状态
     * 
     * @param showList true-显示列表，false-显示提示信息
     */
    private final void updateListVisibility(boolean showList) {
        // The right title button (the alert popup) only makes sense when there is a list, so it is
        // hidden together with the list.
        if (showList) {
            emptyPanel.setVisibility(View.GONE);
            listPanel.setVisibility(View.VISIBLE);
            setRightButtonVisible(true);
        } else {
            setRightButtonVisible(false);
            emptyPanel.setVisibility(View.VISIBLE);
            listPanel.setVisibility(View.GONE);
        }
    }

    /**
     * 本地保存提价提醒的选择结果
     * 
     * @param open
     */
    private void savePriceAlert(boolean open) {
        // Same file and key as isPriceAlertOn; commit writes the value synchronously, so an
        // immediate read sees it.
        SharedPreferences sp = getSharedPreferences("user_setting", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("price_alert", open);
        editor.commit();
    }

    /**
     * 将提价提醒状态上传服务器
     * 
     * @param open
     */
    final void updatePriceAlert(boolean open) {
        // The check is against the locally saved state, so no request is sent when nothing
        // changes; the local copy is written by setAlertStyle, not here.
        if (isPriceAlertOn() == open) {
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", getUid());
        params.put("status", open ? "open" : "close");
        // The wanted state travels with RecycleBoxSettingListener together with this activity.
        request(0, "add_old_to_cart", params, BaseModel.class,
                new RecycleBoxSettingListener(this, open), "设置修改失败", false);
    }

    /**
     * 设置标题样式
     */
    private void initTitle() {
        setTitleText("回收宝箱");
    }

    /**
     * 移除已选商品并打开首页tab
     */
    final void openHomeTab() {
        // The selected goods are dropped from the local lists before leaving; HomeTabActivity
        // receives 4 under "tabSelected".
        selection.removeSelected();
        Bundle bundle = new Bundle();
        bundle.putInt("tabSelected", 4);
        Intent intent = new Intent(this, HomeTabActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 提交选中的评估机
     */
    private void submitSelected() {
        // The check uses selectedIds, which updateTotalPrice and joinSelectedIds prune of ids
        // whose goods are gone.
        if (selection.isSelectionEmpty()) {
            showToast("请选择回收宝箱中的评估机");
        } else {
            Map<String, String> params = new HashMap<String, String>();
            // The ids are sent comma-separated, e.g. selected "12" and "15" become "12,15".
            params.put("id", selection.joinSelectedIds());
            params.put("user_id", getUid());
            request(1, "add_old_to_cart", params, BaseModel.class,
                    new RecycleBoxResultListener(this), new RecycleBoxErrorListener(this), false);
        }
    }

    /**
     * 去评估
     */
    private void openEvaluate() {
        Intent intent = new Intent(this, JjzxActivity.class);
        // The FlagBox extra of 10000 marks this evaluation as started from the recycle box; the
        // result comes back under RequestCodes.EVALUATE.
        intent.putExtra("FlagBox", 10000);
        // 通过回收宝箱申请评估
        startActivityForResult(intent, RequestCodes.EVALUATE);
    }

    private boolean isPriceAlertOn() {
        SharedPreferences sp = getSharedPreferences("user_setting", MODE_PRIVATE);
        // Defaults to off when nothing has been saved yet.
        return sp.getBoolean("price_alert", false);
    }

    private void showAlertPopup() {
        View btn = findViewById(R.id.view_title_bar_right_btn_0);
        // The popup is built once and reused, so its width is computed only on the first call.
        if (priceAlertPopup == null) {
            View view = getLayoutInflater().inflate(R.layout.recyclebox_popupwindow, null);
            int[] buttonLoc = new int[2];
            btn.getLocationInWindow(buttonLoc);
            int[] screen = ScreenUtils.getScreenSize(this);
            // Width is the distance from the button's centre to the right screen edge, doubled;
            // e.g. screen 1080, button at x 960 and 120 wide gives 1080-960-60=60, so the popup is
            // 120 wide.
            int width = screen[0] - buttonLoc[0] - btn.getWidth() / 2;
            priceAlertPopup = new PriceAlertPopup(view, width * 2, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        priceAlertPopup.showAsDropDown(btn);
    }

    public void removeGoodsAndReload(Goods goods) {
        selection.removeGoods(goods);
        loadRecycleBox();
    }

    public void onRecycleDataLoaded(RecHouseInfo info) {
        // The old selection is cleared first, so a failed or empty response ends with no goods and
        // the empty panel shown.
        selection.clear();
        boolean showList = false;
        // Only a success code with non-null data refreshes the list and the title tip; otherwise
        // the tip keeps its previous state.
        if (info.code == Constants.SUCCESS_CODE.intValue() && info.data != null) {
            double totalPrice = 0;
            if (info.data.size() > 0) {
                for (Goods goods : info.data) {
                    // The total sums every returned item, checked or not, e.g. prices 800 and 450
                    // give 1250 in the tip.
                    totalPrice += goods.price;
                    selection.addGoods(goods);
                }
                // Hands the rebuilt list to the adapter and checks every item, so a fresh load
                // always starts fully selected.
                selection.refreshSelected();
                showList = true;
            }
            recommendedGoods = info.recommend;
            if (recommendedGoods != null && !TextUtils.isEmpty(recommendedGoods.goodsName)) {
                titleTipView.setVisibility(View.VISIBLE);
                // The exchange price is cut to an int, so 1299.9 shows as 1299.
                String tip = getResources().getString(R.string.box_title_tips,
                                StringUtils.formatPrice(totalPrice), recommendedGoods.goodsName,
                                String.valueOf((int) recommendedGoods.exchangePrice));
                // fromHtml lets markup in the formatted resource string show as styling.
                titleTipView.setText(Html.fromHtml(tip));
            } else {
                titleTipView.setVisibility(View.GONE);
            }
        }
        updateListVisibility(showList);
    }

    /**
     * 列表项选中状态改变时更新选择
     * 
     * @param id
     * @param checked
     */
    public void onItemChecked(String id, boolean checked) {
        // Any single toggle clears select-all; selectId checks it again once every item is
        // selected.
        selectAllBox.setChecked(false);
        if (checked) {
            selection.selectId(id);
        } else {
            selection.deselectId(id);
        }
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
        setContentView(R.layout.storehouse_layout);
        // Binds the views and adapter that SelectionManager depends on, so this must come before
        // any selection call.
        getRequestQueue();
        initTitle();
    }

    @Override
    public void initTitleBar() {
        // getRequestQueue and setAlertStyle cast titleBar to RecycleBoxTitleBar, so this bar type
        // must be kept.
        titleBar = new RecycleBoxTitleBar(this);
        titleBar.setVisibility(View.VISIBLE);
        titleBar.setOnTitleBarClickListener(this);
    }

    @Override
    public boolean isLoginRequired() {
        return true;
    }

    /**
     * 初始化页面控件
     */
    public void getRequestQueue() {
        selectAllBox = (CheckBox) findViewById(R.id.storehouse_all);
        selectAllBox.setOnClickListener(new RecycleBoxCheckedClickListener(this));
        totalPriceView = (TextView) findViewById(R.id.storehouse_totalprice);
        submitButton = (Button) findViewById(R.id.storehouse_submit);
        submitButton.setOnClickListener(this);

        SharedPreferences sp = getSharedPreferences("userInfo", MODE_PRIVATE);
        userId = sp.getString("user_id", "");
        adapter = new RecycleBoxAdapter(this);
        goodsListView = (ListView) findViewById(R.id.recyclebox_list);
        titleHeaderView = getLayoutInflater().inflate(R.layout.recycle_box_title, null);
        titleTipView = (TextView) titleHeaderView.findViewById(R.id.box_title);
        titleTipView.setOnClickListener(this);
        // The header goes in before setAdapter, which older ListView versions require. It also
        // shifts each row's position by one.
        goodsListView.addHeaderView(titleHeaderView);
        emptyPanel = findViewById(R.id.hsbx_null_panel);
        listPanel = findViewById(R.id.hsbx_list_panel);
        addButton = findViewById(R.id.hsbx_null_add);
        addButton.setOnClickListener(this);
        ((RecycleBoxTitleBar) titleBar).setAlertStatus(isPriceAlertOn());
        goodsListView.setAdapter(adapter);
    }

    /**
     * 加载回收宝箱中的商品数据
     */
    public void loadRecycleBox() {
        String swaliduserId = PrefsUtil.getString("UserInfo", RecycleBoxActivity.this,
                "uid");
        Map<String, String> map = new HashMap<String, String>();
        map.put("user_id", swaliduserId);
        showLoadingDialog();
        request(0, "show_recovery_box", map, RecHouseInfo.class,
                new RecycleBoxHouseInfoListener(this), "获取回收宝箱数据有错，请稍候再试", true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hsbx_null_add:
                openEvaluate();
                break;
            case R.id.box_title:
                // The tip is made visible only when recommendedGoods has a name, which is what
                // lets this click use its ids.
                startActivity(new Intent(this, NewPhoneDetailActivity.class).putExtra("id",
                        recommendedGoods.goodsId).putExtra("product_id", recommendedGoods.productId));
                break;
            case R.id.storehouse_submit:
                submitSelected();
                break;
        }
    }

    @Override
    public void onLeftBtnClick() {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Everything is selected before the reload. The reload then rebuilds the list and selects
        // all again through refreshSelected.
        setAllSelected(true);
        selection.updateTotalPrice();
        loadRecycleBox();
    }

    @Override
    public void onRightBtn1Click(View rightButton) {
        // The first click creates and shows the popup; later clicks toggle it.
        if (priceAlertPopup == null) {
            showAlertPopup();
        } else if (priceAlertPopup.isShowing()) {
            priceAlertPopup.dismiss();
        } else {
            priceAlertPopup.showAtTitleBar();
        }
    }

    @Override
    public void onRightBtnClick() { // 右上边点击添加，去评估
        openEvaluate();
    }

    class PriceAlertPopup extends PopupWindow {

        TextView closeView;
        TextView openView;
        private View contentView;
        private Boolean alertEnabled = false;
        final RecycleBoxActivity recycleBoxActivity = RecycleBoxActivity.this;

        public PriceAlertPopup(View contentView, int width, int height) {
            super(contentView, width, height);
            bindViews(contentView);
            setTouchable(true);
            setOutsideTouchable(true);
            // A non-null background lets the popup close on touches outside it; the colour is
            // fully transparent.
            setBackgroundDrawable(new ColorDrawable(0));
        }

        private void bindViews(View contentView) {
            this.contentView = contentView;
            closeView = (TextView) this.contentView.findViewById(R.id.price_alert_close);
            openView = (TextView) this.contentView.findViewById(R.id.price_alert_open);
            closeView.setOnClickListener(new RecycleBoxDialogNegativeClickListener(this));
            openView.setOnClickListener(new RecycleBoxDialogPositiveClickListener(this));
            this.setContentView(this.contentView);
            // The initial colours come from the saved state, and setAlertStyle writes that same
            // value back.
            setAlertStyle(isPriceAlertOn());
        }

        public void showAtTitleBar() {
            this.showAsDropDown(findViewById(R.id.view_title_bar_right_btn_0));
        }

        /**
         * The active choice is drawn in white and the other in gray. The state is also saved and
         * shown on the title bar, but no request is sent from here.
         */
        void setAlertStyle(boolean enabled) {
            if (enabled) {
                closeView.setTextColor(getResources().getColor(R.color.alert_gray));
                openView.setTextColor(getResources().getColor(R.color.white));
            } else {
                openView.setTextColor(getResources().getColor(R.color.alert_gray));
                closeView.setTextColor(getResources().getColor(R.color.white));
            }
            ((RecycleBoxTitleBar) titleBar).setAlertStatus(enabled);
            savePriceAlert(enabled);
        }
    }

    class SelectionManager {

        /**
         * selectId appends without checking, so an id checked twice is stored twice and counted
         * twice in the total.
         */
        private final List<String> selectedIds = new ArrayList<String>();
        private final Map<String, Goods> goodsById = new HashMap<String, Goods>();
        private final List<Goods> goodsList = new ArrayList<Goods>();

        public SelectionManager() {
        }

        /**
         * 更改每条回收记录最新的选中状态
         */
        public void refreshSelected() {
            // Passes goodsList to the adapter, then checks all rows and ids.
            adapter.setList(getGoodsList());
            adapter.setAllChecked(true);
            selectAll();
        }

        public void addGoods(Goods goods) {
            // A repeated id is ignored, so the first Goods with that id stays.
            if (!goodsById.containsKey(goods.id)) {
                goodsById.put(goods.id, goods);
                goodsList.add(goods);
            }
        }

        public void selectId(String id) {
            selectedIds.add(id);
            updateTotalPrice();
            // Comparing counts re-checks select-all once as many ids are selected as there are
            // goods.
            if (selectedIds.size() == goodsById.size()) {
                selectAllBox.setChecked(true);
            }
        }

        public void clear() {
            goodsList.clear();
            selectedIds.clear();
            goodsById.clear();
        }

        public void removeGoods(Goods goods) {
            goodsById.remove(goods.id);
            // remove(Object) drops one occurrence of the id from the list.
            selectedIds.remove(goods.id);
            goodsList.remove(goods);
            updateTotalPrice();
        }

        public void deselectId(String id) {
            if (selectedIds.contains(id)) {
                selectedIds.remove(id);
            }
            updateTotalPrice();
        }

        public List<Goods> getGoodsList() {
            return goodsList;
        }

        public void selectAll() {
            // Clearing first keeps the ids unique; deselectAll also unchecks the box and adapter,
            // which are checked again below.
            deselectAll();
            for (Goods goods : goodsList) {
                selectedIds.add(goods.id);
            }
            updateTotalPrice();
            selectAllBox.setChecked(true);
            adapter.setAllChecked(true);
        }

        /**
         * Rebuilds the total from the selected ids and removes, in place, any id whose goods are
         * gone. E.g. "a" (100) and "b" (50) with b removed gives 100, and "b" is dropped. The text
         * is prefixed with the fullwidth yuan sign.
         */
        public void updateTotalPrice() {
            double totalPrice = 0;
            Goods goods;
            for (Iterator<String> it = selectedIds.iterator(); it.hasNext();) {
                String id = it.next();
                goods = goodsById.get(id);
                if (goods == null) {
                    it.remove();
                    continue;
                }
                totalPrice += goods.price;
            }
            totalPriceView.setText("\uffe5" + StringUtils.formatPrice(totalPrice));
        }

        public boolean isSelectionEmpty() {
            return selectedIds.isEmpty();
        }

        public void deselectAll() {
            selectedIds.clear();
            updateTotalPrice();
            selectAllBox.setChecked(false);
            adapter.setAllChecked(false);
        }

        /**
         * Skips and prunes stale ids the same way updateTotalPrice does; e.g. "3" and "7" give
         * "3,7", and an empty selection gives "".
         */
        public String joinSelectedIds() {
            StringBuffer idString = new StringBuffer();
            for (Iterator<String> it = selectedIds.iterator(); it.hasNext();) {
                String id = it.next();
                Goods goods = goodsById.get(id);
                if (goods == null) {
                    it.remove();
                    continue;
                }
                idString.append(goods.id).append(",");
            }
            if (idString.length() == 0) {
                return "";
            }
            // Drops the trailing comma left by the loop.
            return idString.deleteCharAt(idString.length() - 1).toString();
        }

        public void removeSelected() {
            for (String id : selectedIds) {
                // goodsById.remove returns the removed goods, which is then taken out of
                // goodsList; an unknown id yields null and changes nothing.
                goodsList.remove(goodsById.remove(id));
            }
            selection.deselectAll();
            updateTotalPrice();
        }
    }

}
