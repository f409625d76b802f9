/*
 * Lists the phone models of one brand, filtered by the text in a search box, and opens the
 * assessment details for the model the user picks. The brand id and flag arrive as extras.
 * createRootLayout sends the search text and the brand id to the "brands" endpoint, and the text
 * watcher responds to typing. Picking a model passes its priId and the flag to the details screen
 * and closes this one.
 */
package com.evsarex.cleint.activity;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.evsarex.cleint.R;
import com.evsarex.cleint.adapter.SelectMachineAdapter;
import com.evsarex.cleint.model.GoodsModel;
import com.evsarex.cleint.network.ApiRequest;
import com.evsarex.cleint.network.RequestManager;
import com.evsarex.cleint.view.LoadingDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MachineEvaluationActivity extends BaseActivity implements
        AdapterView.OnItemClickListener {
    EditText valuationInput;
    private ListView listView;
    LoadingDialog loadingDialog;
    List<GoodsModel.Model> models;
    SelectMachineAdapter modelAdapter;
    private Bundle extras;
    private String brandId;
    private int flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout, the views and the first request all depend on extras, so an activity started
        // without them shows no content and sends nothing.
        extras = getIntent().getExtras();
        if (extras != null) {
            brandId = extras.getString("brand_id");
            flag = extras.getInt("Flag");
            setContentView(R.layout.activity_machineevaluation);
            initViews();
            createRootLayout();
        }
    }

    private void initViews() {
        setTitleText("手机型号");
        listView = (ListView) findViewById(R.id.list_view);
        listView.setOnItemClickListener(this);
        modelAdapter = new SelectMachineAdapter(activity);
        modelAdapter.setList(models);
        listView.setAdapter(modelAdapter);
        valuationInput = (EditText) findViewById(R.id.edt_valuation);
        // The watcher field is initialised when the instance is constructed, which happens before
        // onCreate, so it is already set here.
        valuationInput.addTextChangedListener(textWatcher);
    }

    public void createRootLayout() {
        if (brandId != null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.show();
            // 获取搜索名称名称
            String query = valuationInput.getText().toString();
            Map<String, String> params = new HashMap<String, String>();
            params.put("name", query);
            params.put("brand_id", brandId);
            params.put("is_flash_cache", "0");
            ApiRequest request = new ApiRequest(1,
                    "brands", params, GoodsModel.class,
                    new MachineGoodsResponseListener(this),
                    new MachineGoodsErrorListener(this));
            RequestManager.getRequestQueue().add(request);
        }

    }

    @Override
    public void onLeftBtnClick() {
        finish();
    }

    TextWatcher textWatcher = new MachineSearchTextWatcher(this);

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        GoodsModel.Model model = (GoodsModel.Model) parent.getAdapter()
                .getItem(position);
        Bundle extra = new Bundle();
        extra.putString("priId", model.priId);
        extra.putInt("Flag", flag);
        openActivity(EvaluationDetailsInfoActivity.class, extra);
        // Finishing here takes the model list off the back stack, so going back from the details
        // screen skips it.
        finish();
    }
}
