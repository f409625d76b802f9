/*
 * Lets the user pick an insurance item and one of its goods for a car model, then place an order.
 * onCreate reads the model name and id from the extras "Modle" and "ModelId", wires the views, and
 * requests sale_virtual_detail for that model through listener objects that are handed this
 * activity. createRootLayout fills the two lists from insurance, defaults the selection to the
 * first item and its first good, and shows that good's price. The pay button runs submitOrder,
 * which sends add_service_ins with model, user, quantity and goods id, or opens LoginActivity when
 * no user is logged in.
 */
package com.evsarex.cleint.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.R;
import com.evsarex.cleint.model.InsuranceModel;
import com.evsarex.cleint.model.InsurancePayModel;
import com.evsarex.cleint.network.ApiRequest;
import com.evsarex.cleint.network.RequestManager;
import com.evsarex.cleint.user.UserInfoStore;
import com.evsarex.cleint.util.TextSpanUtil;
import com.evsarex.cleint.util.StringUtils;
import com.evsarex.cleint.view.LoadingDialog;
import com.evsarex.cleint.view.NoScrollListView;
import com.evsarex.cleint.view.NumButton;

import java.util.HashMap;
import java.util.Map;

public class InsuranceServiceActivity extends BaseActivity implements View.OnClickListener {
    private NumButton     numberButton;    //数量
    TextView              priceText;       //总价
    private Button        payButton;       //支付
    private TextView      nameText;        //标题
    NoScrollListView      insuranceListView;//保险列表
    NoScrollListView      packageListView;  //保险套餐列表

    private Bundle        args;
    private String        modelName;
    private String        modelId;

    Dialog loadingDialog;
    /**
     * Starts at 0.0. createRootLayout sets both totalPrice and selectedPrice to the selected
     * good's unit price, so quantity does not scale the total shown there.
     */
    Double                  totalPrice = 0.0d;
    //保险
    InsuranceModel.Insurance insurance;
    /**
     * Both adapters are recreated on each createRootLayout call, each given the current selection
     * to show against its list.
     */
    com.evsarex.cleint.adapter.InsuranceGoodAdapter packageAdapter;
    com.evsarex.cleint.model.InsuranceModel.Insurance.Items.GoodList selectedGood;
    com.evsarex.cleint.model.InsuranceModel.Insurance.Items selectedItem;
    com.evsarex.cleint.adapter.InsuranceSelectAdapter insuranceAdapter;

    /**
     * Sent as goods_number when ordering; starts at 1.
     */
    int quantity = 1;
    Double selectedPrice = 0.0;

    /**
     *根据modelId加载保险列表
     */
    private void loadInsurance(){
        // A new dialog is made and shown for every load.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        RequestQueue requestQueue = RequestManager.getRequestQueue();
        Map<String, String> params = new HashMap<String, String>();
        // Only model_id is sent, so the list requested depends on the model and not on the user.
        params.put("model_id", this.modelId);
        requestQueue.add(new ApiRequest<InsuranceModel>("sale_virtual_detail", params, InsuranceModel.class,
                new InsuranceResponseListener(this), new InsuranceErrorListener(this)));
    }

    /**
     * 初始化控件
     */
    private void initViews(){
        this.setTitleText("保险详情");
        this.numberButton = (NumButton) findViewById(R.id.btn_number);
        this.priceText  = (TextView)findViewById(R.id.tv_price);
        this.payButton = (Button) findViewById(R.id.btn_pay);
        this.nameText = (TextView) findViewById(R.id.text_name);
        this.insuranceListView = (NoScrollListView) findViewById(R.id.no_scroll_insurance_list_view);
        this.packageListView = (NoScrollListView) findViewById(R.id.no_scroll_package_list_view);

        this.numberButton.setOnClickGetNumberListener(new NumberSelectedListener(this));
        this.nameText.setText(this.modelName);
        this.insuranceListView.setOnItemClickListener(new InsuranceItemClickListener(this));
        this.packageListView.setOnItemClickListener(new InsuranceGoodsClickListener(this));
        this.payButton.setOnClickListener(this);
    }

    public void createRootLayout(){
        // Nothing is built while insurance is null or has no items, so the lists and the price
        // keep their previous state.
        if(this.insurance==null||this.insurance.items.size()==0){
            return;
        }
        // An existing selection is kept across calls; only a null one falls back to the first
        // item.
        if(this.selectedItem==null&&this.insurance.items.size()!=0){
            this.selectedItem = this.insurance.items.get(0);
        }
        // If that item's list is empty, selectedGood stays null. Both lists are still built, but
        // the return below leaves the price text unchanged.
        if(this.selectedGood==null&&this.selectedItem.list.size()!=0){
            this.selectedGood = this.selectedItem.list.get(0);
        }
        this.insuranceAdapter = new com.evsarex.cleint.adapter.InsuranceSelectAdapter(activity, this.selectedItem);
        this.insuranceAdapter.setList(this.insurance.items);
        this.insuranceListView.setAdapter(insuranceAdapter);
        this.insuranceAdapter.notifyDataSetChanged();
        this.packageAdapter = new com.evsarex.cleint.adapter.InsuranceGoodAdapter(activity, this.selectedGood);
        this.packageAdapter.setList(this.selectedItem.list);
        this.packageListView.setAdapter(packageAdapter);
        this.packageAdapter.notifyDataSetChanged();
        if (this.selectedGood == null) {
            return;
        }
        this.totalPrice = this.selectedGood.price;
        this.selectedPrice = this.selectedGood.price;
        // The currency mark is drawn 6 px smaller than the price text. With a text size of 42 px,
        // the span is 36 px, and the formatted price is then appended at full size.
        this.priceText.setText(TextSpanUtil.createSizedSpan("¥ ", (int) (this.priceText.getTextSize() - 6)));
        this.priceText.append(StringUtils.formatPrice(this.totalPrice));
    }

    //下单
    public void submitOrder() {
        // A logged-in user with no selected good gets no action. A logged-out user is sent to
        // login whatever is selected, so selectedGood.id below is only read when a user is logged
        // in and a good is set.
        if (this.selectedGood == null && UserInfoStore.isLoggedIn(this)) {
            return;
        }
        if (!UserInfoStore.isLoggedIn(this)) {
            Intent intent = new Intent();
            intent.setClass(this, LoginActivity.class);
            startActivity(intent);
        } else {
            // A new dialog is shown only if one was made before (loadInsurance always makes one)
            // and the activity is not finishing.
            if (this.loadingDialog != null && !this.isFinishing()) {
                this.loadingDialog = new LoadingDialog(this);
                this.loadingDialog.show();
            }
            RequestQueue requestQueue = RequestManager.getRequestQueue();
            Map<String, String> params = new HashMap<String, String>();
            params.put("model_id", this.modelId);
            params.put("user_id", UserInfoStore.getUid(this));
            // quantity is sent as a decimal string; for example, 3 becomes "3".
            params.put("goods_number", String.valueOf(this.quantity));
            params.put("goods_id", this.selectedGood.id);
            requestQueue.add(new ApiRequest<InsurancePayModel>("add_service_ins", params, InsurancePayModel.class,
                    new InsurancePayResponseListener(this), new InsurancePayErrorListener(this)));
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance_service);
        this.args = this.getIntent().getExtras();
        // Both extras are read without checks. getExtras() must not be null, and missing keys
        // leave the name or id null.
        this.modelName = this.args.getString("Modle");
        this.modelId = this.args.getString("ModelId");
        this.initViews();
        // initViews runs first so the views and listeners exist before createRootLayout can run on the
        // response.
        this.loadInsurance();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_pay:
                this.submitOrder();
                break;
        }
    }
}
