/*
 * Lists phone brands in a grid for the old-phone assessment flow, and lets the user either pick a
 * brand or have the current device assessed by its model name. createRootLayout posts a "brands"
 * request with an empty name and brand id, and the response and error listeners take over from
 * there. Tapping a brand opens MachineEvaluationActivity with the brand id and the flag that
 * arrived as "FlagBox". The right title button instead sends Build.MODEL to the "machine_assess"
 * endpoint. showManualAssessTip builds the single-button dialog that asks the user to assess
 * manually.
 */
package com.evsarex.cleint.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.evsarex.cleint.R;
import com.evsarex.cleint.adapter.BrandAdapter;
import com.evsarex.cleint.util.ToastUtil;
import com.evsarex.cleint.model.Brand;
import com.evsarex.cleint.model.BrandModel;
import com.evsarex.cleint.model.MachineAssessModel;
import com.evsarex.cleint.network.ApiRequest;
import com.evsarex.cleint.network.RequestManager;
import com.evsarex.cleint.view.ErrorView;
import com.evsarex.cleint.view.LoadingDialog;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JjzxActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    List<Brand> brands;
    private GridView brandGrid;
    BrandAdapter adapter;
    Dialog loadingDialog;
    private String deviceModel;
    ErrorView errorView;
    View emptyView;
    private Bundle extras;
    /**
     * Read from the "FlagBox" extra and passed on unchanged under the key "Flag"; it stays 0 when
     * the activity starts without extras.
     */
    int flag;
    TextView brandText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jjzx);
        extras = getIntent().getExtras();
        if (extras != null) {
            flag = extras.getInt("FlagBox");
        }
        initViews();
    }

    private void initViews() {
        emptyView = findViewById(R.id.view_empty);
        errorView = (ErrorView) findViewById(R.id.error_view);
        errorView.setErrorClickListener(new JjzxRetryClickListener(this));
        setTitleText("旧机评估");
        setRightButtonVisible(true);
        setRightButtonText("本机评估");
        // Clears every compound drawable so that the right button shows only its text label.
        getTitleBar().getRightButton().setCompoundDrawablesWithIntrinsicBounds(
                null, null, null, null);
        brandText = (TextView) findViewById(R.id.brand_text);
        brandGrid = (GridView) findViewById(R.id.gridview_brand);
        brandGrid.setOnItemClickListener(this);
        adapter = new BrandAdapter(activity);
        // brands has not been assigned at this point, so the grid starts with no data.
        adapter.setList(brands);
        brandGrid.setAdapter(adapter);
        createRootLayout();
    }

    public void createRootLayout() {
        // Hides the empty placeholder and shows the brand caption before each load, so every load
        // starts from the normal layout.
        emptyView.setVisibility(View.GONE);
        brandText.setVisibility(View.VISIBLE);
        // Each call creates a new loading dialog and stores it in the field, replacing the earlier
        // reference.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        Map<String, String> params = new HashMap<String, String>();
        params.put("name", "");
        params.put("brand_id", "");
        params.put("is_flash_cache", "0");
        ApiRequest request = new ApiRequest(1,
                "brands", params, BrandModel.class,
                new JjzxBrandResponseListener(this),
                new JjzxBrandErrorListener(this));
        RequestManager.getRequestQueue().add(request);
    }

    public void showManualAssessTip() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog, null);
        final AlertDialog dialog = ToastUtil.showDialog(this, view);

        final TextView text = (TextView) view.findViewById(R.id.tv_dialog);
        final TextView ok = (TextView) view.findViewById(R.id.ok);
        final TextView canle = (TextView) view.findViewById(R.id.canle);
        final View horizontal = view.findViewById(R.id.driver_horizontal);

        // Hiding the cancel button and its divider leaves OK as the only action; the OK listener
        // is given this dialog.
        canle.setVisibility(View.GONE);
        horizontal.setVisibility(View.GONE);
        ok.setText("确定");

        text.setText("非常抱歉，\n系统未能识别你的手机，\n请手动评估！");

        ok.setOnClickListener(new DialogCancelClickListener(this, dialog));
    }

    public void requestAssessment(String name) {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        Map<String, String> params = new HashMap<String, String>();
        // The model name is URL-encoded with the platform default charset before it is sent,
        // because device model strings can contain spaces.
        params.put("name", URLEncoder.encode(name));
        params.put("id", "");
        ApiRequest request = new ApiRequest("machine_assess", params,
                MachineAssessModel.class,
                new MachineAssessResponseListener(this),
                new MachineAssessErrorListener(this));
        RequestManager.getRequestQueue().add(request);
    }

    @Override
    public void onLeftBtnClick() {
        finish();
    }

    @Override
    public void onRightBtnClick() {
        // Sends the model name reported by the system straight to assessment, which skips the
        // brand and model selection.
        deviceModel = Build.MODEL;
        requestAssessment(deviceModel);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The adapter's item is cast to Brand, and its brandId scopes the model search on the next
        // screen.
        Brand brand = (Brand) parent.getAdapter().getItem(position);
        Bundle extra = new Bundle();
        extra.putString("brand_id", brand.brandId);
        extra.putInt("Flag", flag);
        openActivity(MachineEvaluationActivity.class, extra);
        ToastUtil.dismissDialog();
    }

}
