/*
 * Lists supported banks and returns the tapped one to the caller. onCreate sets the layout and
 * title and queues a parameterless "support_bank" request behind a loading dialog, with
 * BankCardListLoadListener and BankCardListErrorListener as handlers. onItemClick sends the chosen
 * entry back through finishWithResult under the "data" key.
 */
package com.evsarex.cleint.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.android.volley.RequestQueue;
import com.evsarex.cleint.R;
import com.evsarex.cleint.model.BankModel;
import com.evsarex.cleint.network.ApiRequest;
import com.evsarex.cleint.network.RequestManager;
import com.evsarex.cleint.view.LoadingDialog;

public class BankCardListActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {
	/**
	 * Package-private, so code in this package that holds this activity can reach the dialog.
	 */
	LoadingDialog loadingDialog;

	private void createRootLayout() {
		setTitleText("选择银行");
		loadBankList();
	}

	private void loadBankList() {
		loadingDialog = new LoadingDialog(activity);
		loadingDialog.show();
		RequestQueue requestQueue = RequestManager.getRequestQueue();
		ApiRequest<BankModel> request = new ApiRequest<BankModel>(
				"support_bank", null, BankModel.class,
				new BankCardListLoadListener(this),
				new BankCardListErrorListener(this));
		requestQueue.add(request);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_bank_car_list);
		createRootLayout();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The adapter's items must be Strings, or this cast throws ClassCastException.
		String str = (String) parent.getItemAtPosition(position);
		Bundle bundle = new Bundle();
		bundle.putString("data", str);
		// The caller gets RESULT_OK with the bank string under "data".
		finishWithResult(bundle);
	}
}
