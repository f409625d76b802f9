/*
 * Lets the user add a bank card or edit or delete an existing one, all through the bankcard_manage
 * endpoint, with the act parameter choosing add, update or delete. Launch extras switch the screen
 * into edit mode by supplying a BancardManage that fills the form and reveals the delete action.
 * Tapping the bank name opens BankCardListActivity, and the returned "data" string becomes the
 * bank name. The right title button saves as an update when a card was loaded and as an add
 * otherwise.
 */
package com.evsarex.cleint.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evsarex.cleint.R;
import com.evsarex.cleint.model.BancardManageModel;
import com.evsarex.cleint.network.ApiRequest;
import com.evsarex.cleint.network.RequestManager;
import com.evsarex.cleint.util.PrefsUtil;
import com.evsarex.cleint.util.ToastUtil;
import com.evsarex.cleint.update.NetworkUtils;
import com.evsarex.cleint.view.LoadingDialog;

import java.util.HashMap;

/**
 * @des 添加或修改银行卡
 */
public class AddBancardActivity extends BaseActivity implements View.OnClickListener {
	// 银行卡号
	private EditText cardNumberEdit;
	// 持卡人姓名
	private EditText accountNameEdit;
	// 银行名称
	private TextView bankNameText;
	// 删除
	private TextView deleteText;
	/**
	 * Holds the last name returned by the bank picker; the save methods read the label text
	 * instead, so a name filled from a loaded card is sent as well.
	 */
	private String bankName;// 选择的银行名称
	/**
	 * Replaced by the picker's result bundle, so later picker launches receive that bundle rather
	 * than the launch extras.
	 */
	private Bundle extras;
	private BancardManageModel.BancardManage bancardManage;
	LoadingDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_addbancard);
		extras = getIntent().getExtras();
		initViews();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
									Intent returnedData) {
		super.onActivityResult(requestCode, resultCode, returnedData);
		// Only a RESULT_OK result carrying extras changes the bank name; cancelling keeps the
		// current label.
		if (resultCode == RESULT_OK) {
			extras = returnedData.getExtras();
			if (extras != null) {
				bankName = extras.getString("data");
				bankNameText.setText(bankName);
			}
		}
	}

	private void initViews() {

		bankNameText = (TextView) findViewById(R.id.tv_addbandcard_name);
		cardNumberEdit = (EditText) findViewById(R.id.edt_addbandcard_num);
		accountNameEdit = (EditText) findViewById(R.id.edt_addbandcard_username);
		deleteText = (TextView) findViewById(R.id.bandcard_del);

		setRightButtonVisible(true);
		setRightButtonText("保存");

		getTitleBar().getRightButton().setCompoundDrawablesWithIntrinsicBounds(
				null, null, null, null);

		// Non-null extras mean edit mode; without them the delete action stays hidden and never
		// gets a click listener.
		if (extras != null) {

			setTitleText("修改银行卡");
			bancardManage = (BancardManageModel.BancardManage) extras
					.getSerializable("BancardManage");
			createRootLayout();
		} else {
			setTitleText("添加银行卡");
			deleteText.setVisibility(View.GONE);
		}
		bankNameText.setOnClickListener(this);
	}

	public void createRootLayout() {
		if (bancardManage != null) {
			bankNameText.setText(bancardManage.bankName);
			cardNumberEdit.setText(bancardManage.cardNumber);
			accountNameEdit.setText(bancardManage.accountName);
			deleteText.setVisibility(View.VISIBLE);
			deleteText.setOnClickListener(this);
		}
	}

	/**
	 * Identifies the card by cardId plus the stored user id and act=delete; only reachable after
	 * createRootLayout has loaded bancardManage and wired the delete button.
	 */
	public void deleteBancard() {
		loadingDialog = new LoadingDialog(activity);
		loadingDialog.show();
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("card_id", bancardManage.cardId);
		map.put("user_id", PrefsUtil.getString("UserInfo",this,"uid"));
		map.put("act", "delete");
		ApiRequest apiRequest = new ApiRequest(
				1, "bankcard_manage", map, BancardManageModel.class,
				new AddBancardSuccessListener(this),
				new AddBancardLoadErrorListener(this));
		RequestManager.getRequestQueue().add(apiRequest);
	}

	/**
	 * Validation stops at the first empty field, so no dialog or request exists until bank name,
	 * card number and holder name are all filled; the card number's format is not checked.
	 */
	public void submitNewBancard() {
		if (!NetworkUtils.isNetworkAvailable(this)) {
			ToastUtil.show(this,"保存失败");
			return;
		}
		String bankName = bankNameText.getText().toString();
		String cardNumberStr = cardNumberEdit.getText().toString();
		String accountName = accountNameEdit.getText().toString();

		if (TextUtils.isEmpty(bankName)) {
			ToastUtil.show(this,"请选择银行名称");
			return;
		}
		if (TextUtils.isEmpty(cardNumberStr)) {
			ToastUtil.show(this,"请输入银行卡号");
			return;
		}
		if (TextUtils.isEmpty(accountName)) {
			ToastUtil.show(this,"请输入持卡人姓名");
			return;
		}

		loadingDialog = new LoadingDialog(activity);
		loadingDialog.show();
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("act", "add");
		map.put("bank_name", bankName);
		map.put("account_name", accountName);
		map.put("card_number", cardNumberStr);
		map.put("user_id", PrefsUtil.getString("UserInfo",this,"uid"));
		ApiRequest apiRequest = new ApiRequest(
				1, "bankcard_manage", map, BancardManageModel.class,
				new AddBancardSaveListener(this), new AddBancardErrorListener(
				this));
		RequestManager.getRequestQueue().add(apiRequest);
	}

	public void submitUpdateBancard() {
		if (!NetworkUtils.isNetworkAvailable(this)) {
			ToastUtil.show(this,"保存失败");
			return;
		}
		String bankName = bankNameText.getText().toString();
		String cardNumberStr = cardNumberEdit.getText().toString();
		String accountName = accountNameEdit.getText().toString();

		if (TextUtils.isEmpty(bankName)) {
			ToastUtil.show(this,"请选择银行名称");
			return;
		}
		if (TextUtils.isEmpty(cardNumberStr)) {
			ToastUtil.show(this,"请输入银行卡号");
			return;
		}
		if (TextUtils.isEmpty(accountName)) {
			ToastUtil.show(this,"请输入持卡人姓名");
			return;
		}
		loadingDialog = new LoadingDialog(activity);
		loadingDialog.show();
		// Same fields as the add request plus card_id, with act=update selecting the operation on
		// the shared endpoint.
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("bank_name", bankName);
		map.put("account_name", accountName);
		map.put("card_number", cardNumberStr);
		map.put("card_id", bancardManage.cardId);
		map.put("act", "update");
		map.put("user_id", PrefsUtil.getString("UserInfo",this,"uid"));
		ApiRequest apiRequest = new ApiRequest(
				1, "bankcard_manage", map, BancardManageModel.class,
				new AddBancardSaveCheckedListener(this),
				new AddBancardFailureListener(this));
		RequestManager.getRequestQueue().add(apiRequest);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_addbandcard_name:
				openActivityForResult(BankCardListActivity.class,
						extras, 1);
				break;
			case R.id.bandcard_del:
				deleteBancard();
				break;
		}
	}

	@Override
	public void onLeftBtnClick() {
		finish();
	}

	@Override
	public void onRightBtnClick() {
		// The loaded card decides between update and add.
		if (bancardManage != null) {
			submitUpdateBancard();
		} else {
			submitNewBancard();
		}
	}
}
