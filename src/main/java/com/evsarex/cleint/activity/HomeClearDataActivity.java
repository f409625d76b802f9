package com.evsarex.cleint.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.evsarex.cleint.R;
import com.evsarex.cleint.adapter.InsuranceGoodAdapter;
import com.evsarex.cleint.model.ClearDataModel;
import com.evsarex.cleint.model.InsuranceModel;
import com.evsarex.cleint.network.ApiRequest;
import com.evsarex.cleint.network.RequestManager;
import com.evsarex.cleint.util.StringUtils;
import com.evsarex.cleint.view.LoadingDialog;

/**
 * 上门清除数据：说明、可选的清除服务及价格，预约时进入ActivityClearDataService。
 */
public class HomeClearDataActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	View dismissLayout;
	LoadingDialog loadingDialog;
	ClearDataModel.ClearData clearData;
	private TextView contentText;
	private TextView moneyText;
	private ListView goodsList;
	private InsuranceModel.Insurance.Items.GoodList selectedGood;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home_clear_data);
		setTitleText("上门清除数据");
		setRightButtonVisible(false);
		dismissLayout = findViewById(R.id.layout_dismiss);
		dismissLayout.setOnClickListener(new HomeClearDataDismissClickListener(this));
		contentText = (TextView) findViewById(R.id.text_content);
		moneyText = (TextView) findViewById(R.id.momeny);
		goodsList = (ListView) findViewById(R.id.no_scroll_clear_list_view);
		goodsList.setOnItemClickListener(this);
		((Button) findViewById(R.id.btn_appointment)).setOnClickListener(this);
		loadData();
	}

	public void loadData() {
		loadingDialog = new LoadingDialog(this);
		loadingDialog.show();
		RequestManager.getRequestQueue().add(new ApiRequest<ClearDataModel>("clear_data_detail", null,
				ClearDataModel.class, new HomeClearDataResponseListener(this), new HomeClearDataErrorListener(this)));
	}

	public void bindData() {
		loadingDialog.dismiss();
		contentText.setText(clearData.desc);
		if (clearData.config != null && clearData.config.size() != 0) {
			selectGood(clearData.config.get(0));
		}
	}

	private void selectGood(InsuranceModel.Insurance.Items.GoodList good) {
		selectedGood = good;
		InsuranceGoodAdapter adapter = new InsuranceGoodAdapter(this, selectedGood);
		adapter.setList(clearData.config);
		goodsList.setAdapter(adapter);
		moneyText.setText(StringUtils.formatPrice(selectedGood.price) + "元");
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		selectGood(clearData.config.get(position));
	}

	@Override
	public void onClick(View v) {
		if (selectedGood == null) {
			return;
		}
		Bundle bundle = new Bundle();
		bundle.putString("ModelId", selectedGood.id);
		bundle.putDouble("Momeny", selectedGood.price);
		openActivity(ActivityClearDataService.class, bundle);
	}
}
