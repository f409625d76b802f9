/*
 * Lists the user's bank cards with the same layout and flow as the address screen, reusing
 * activity_myaddress and relabelling its add view. onResume clears the card list and calls
 * createRootLayout, which posts a "bankcard_manage" request with the stored uid and act set to
 * "list". When the "Key" extra equals 1, a row tap opens AddBancardActivity for that card.
 * Otherwise the right button's label decides between returning the card to the caller and opening
 * it for editing.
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
import com.evsarex.cleint.adapter.BankCardAdapter;
import com.evsarex.cleint.util.PrefsUtil;
import com.evsarex.cleint.model.BancardManageModel;
import com.evsarex.cleint.network.ApiRequest;
import com.evsarex.cleint.network.RequestManager;
import com.evsarex.cleint.view.ErrorView;
import com.evsarex.cleint.view.LoadingDialog;

import java.util.HashMap;
import java.util.List;

public class MyBancardManageActivity extends BaseActivity implements
        View.OnClickListener, AdapterView.OnItemClickListener {

    private ListView listView;
    private TextView addCardView;
    private Bundle extras;
    List<BancardManageModel.BancardManage> cards;
    Dialog loadingDialog;
    private int mode;
    BankCardAdapter cardAdapter;
    ErrorView errorView;
    private TextView emptyText;
    View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because the address layout is shared, its view ids such as tv_addaddress and list_view
        // here refer to the add-card button and the card list.
        setContentView(R.layout.activity_myaddress);
        extras = getIntent().getExtras();
        if (extras != null) {
            mode = extras.getInt("Key");
        }
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (cards != null) {
            cards.clear();
        }
        // onResume also runs right after onCreate, so this single call does the first load as well
        // as every reload when the screen comes back to the foreground.
        createRootLayout();
    }

    private void initViews() {
        setTitleText("银行卡管理");
        getTitleBar().getRightButton().setCompoundDrawablesWithIntrinsicBounds(
                null, null, null, null);

        if (mode == 1) {
            setRightButtonVisible(false);
        } else {
            setRightButtonVisible(true);
            setRightButtonText("编辑");
        }

        errorView = (ErrorView) findViewById(R.id.error_view);
        errorView.setErrorClickListener(new BancardRetryClickListener(this));

        emptyView = findViewById(R.id.view_empty);
        emptyText = (TextView) findViewById(R.id.text_log);
        emptyText.setText("你有0张银行卡信息，\n赶快添加一个立即体验快捷支付。");
        // The drawable must be given bounds before setCompoundDrawables, because that call uses
        // the bounds as they are set, unlike the intrinsic-bounds variant.
        Drawable logDrawable = getResources().getDrawable(R.drawable.nocar_img);
        logDrawable.setBounds(0, 0, logDrawable.getMinimumWidth(),
                logDrawable.getMinimumHeight());
        emptyText.setCompoundDrawables(null, logDrawable, null, null);

        addCardView = (TextView) findViewById(R.id.tv_addaddress);
        addCardView.setText("添加银行卡");
        addCardView.setOnClickListener(this);

        listView = (ListView) findViewById(R.id.list_view);
        listView.setOnItemClickListener(this);
        cardAdapter = new BankCardAdapter(activity);
        cardAdapter.setList(cards);
        listView.setAdapter(cardAdapter);
    }

    public void createRootLayout() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        HashMap<String, String> params = new HashMap<String, String>();
        // The user id comes from the "UserInfo" preferences. Unlike the address list, no service
        // type is sent, and the request uses the constructor without the leading numeric argument.
        params.put("user_id",
                PrefsUtil.getString("UserInfo", this, "uid"));
        params.put("act", "list");
        ApiRequest request = new ApiRequest(
                "bankcard_manage", params,
                BancardManageModel.class, new BancardResponseListener(this),
                new BancardErrorListener(this));
        RequestManager.getRequestQueue().add(request);
    }

    @Override
    public void onRightBtnClick() {
        // The label also serves as the selection state that onItemClick reads. Under the edit
        // label a tap selects a card, and under the done label a tap opens the card for editing.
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
                openActivity(AddBancardActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        BancardManageModel.BancardManage bancardManage = (BancardManageModel.BancardManage) parent.getAdapter()
                .getItem(position);
        Bundle extra = new Bundle();
        // The full card record is passed as a Serializable under "BancardManage", for either the
        // add-card screen or the result returned to the caller.
        extra.putSerializable("BancardManage", bancardManage);
        if (mode == 1) {
            openActivity(AddBancardActivity.class, extra);
        } else {
            if ("编辑".equals(titleBar.getRightButton().getText().toString())) {// 标题栏为编辑的时候点击ListView是选择银行卡
                finishWithResult(extra);
            } else {// 标题栏为完成，再次进入编辑
                openActivity(AddBancardActivity.class, extra);
            }
        }
    }
}
