/*
 * Shows the user's delivery addresses and, depending on how the screen was opened, either manages
 * them or lets the caller pick one. A "Key" extra of 1 means management only. Otherwise a right
 * title button toggles between the edit and done labels, and the current label decides what a tap
 * on a row does. onResume clears the list and calls createRootLayout, which posts an
 * "address_list" request with the stored uid and the service type. Tapping the add view opens
 * AddAddressActivity.
 */
package com.evsarex.cleint.activity;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.evsarex.cleint.R;
import com.evsarex.cleint.adapter.AddressAdapter;
import com.evsarex.cleint.util.PrefsUtil;
import com.evsarex.cleint.model.AddressModel;
import com.evsarex.cleint.network.ApiRequest;
import com.evsarex.cleint.network.RequestManager;
import com.evsarex.cleint.view.ErrorView;
import com.evsarex.cleint.view.LoadingDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyAddressActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {
    private TextView addAddressView;
    private ListView listView;
    AddressAdapter addressAdapter;
    List<AddressModel.Address> addresses;
    private Bundle extras;
    /**
     * Taken from the "Key" extra; it is 0 when the extra is absent, which selects the picking
     * behaviour.
     */
    private int mode;
    Dialog loadingDialog;
    /**
     * Sent as the "service_type" parameter; it is also 0 when the extra is missing, because
     * Bundle.getInt defaults to 0.
     */
    private int serviceType = 0;
    ErrorView errorView;
    private TextView emptyText;
    View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myaddress);
        extras = getIntent().getExtras();
        if (extras != null) {
            mode = extras.getInt("Key");
            serviceType = extras.getInt("ServiceType");
        }
        initViews();
    }

    private void initViews() {
        setTitleText("地址管理");
        // Removes the right button's icons so that it shows only the text label set below.
        getTitleBar().getRightButton().setCompoundDrawablesWithIntrinsicBounds(
                null, null, null, null);

        if (mode == 1) {
            setRightButtonVisible(false);
        } else {
            setRightButtonVisible(true);
            setRightButtonText("编辑");
        }
        errorView = (ErrorView) findViewById(R.id.error_view);
        errorView.setErrorClickListener(new MyAddressRetryClickListener(this));
        emptyView = findViewById(R.id.view_empty);
        emptyText = (TextView) findViewById(R.id.text_log);
        emptyText.setText("亲，没有地址\n你挑中的宝贝不能按时送达你手上哦，\n赶快添加一个吧。");
        Drawable logDrawable = getResources().getDrawable(
                R.drawable.noaddress_img);
        // setCompoundDrawables uses the bounds already set on the drawable, so the drawable is
        // sized to its minimum dimensions before it is placed above the empty-state text.
        logDrawable.setBounds(0, 0, logDrawable.getMinimumWidth(),
                logDrawable.getMinimumHeight());
        emptyText.setCompoundDrawables(null, logDrawable, null, null);
        addAddressView = (TextView) findViewById(R.id.tv_addaddress);
        addAddressView.setOnClickListener(this);

        listView = (ListView) findViewById(R.id.list_view);
        listView.setOnItemClickListener(this);
        addressAdapter = new AddressAdapter(activity);
        addressAdapter.setList(addresses);
        listView.setAdapter(addressAdapter);
    }

    public void createRootLayout() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id",
                PrefsUtil.getString("UserInfo", this, "uid"));
        params.put("service_type", String.valueOf(serviceType));
        ApiRequest request = new ApiRequest(1,
                "address_list", params, AddressModel.class,
                new MyAddressResponseListener(this),
                new MyAddressErrorListener(this));
        RequestManager.getRequestQueue().add(request);
    }

    @Override
    public void onRightBtnClick() {
        // The button's current text is the only record of the mode; each tap flips it between the
        // two labels, and onItemClick reads it back.
        if ("编辑".equals(titleBar.getRightButton().getText().toString())) {
            setRightButtonText("完成");
        } else {
            setRightButtonText("编辑");
        }
    }

    @Override
    public void onLeftBtnClick() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_addaddress:
                openActivity(AddAddressActivity.class);
                break;
            default:
                break;
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        AddressModel.Address address = (AddressModel.Address) parent
                .getAdapter().getItem(position);
        Bundle extra = new Bundle();
        // The whole address goes into the bundle as a Serializable, so the edit screen or the
        // caller receives the full record.
        extra.putSerializable("Address", address);
        if (mode == 1) {
            // 只做管理
            openActivity(AddAddressActivity.class, extra);
        } else {
            if ("编辑".equals(titleBar.getRightButton().getText().toString())) {
                // 标题栏为编辑的时候点击ListView是选择地址
                finishWithResult(extra);
            } else {
                // 标题栏为完成，再次进入编辑
                openActivity(AddAddressActivity.class, extra);
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null!=addresses){
            addresses.clear();
        }

        createRootLayout();

    }
}
