package com.evsarex.cleint.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.R;
import com.evsarex.cleint.adapter.QxjListAdapter;
import com.evsarex.cleint.model.Goods;
import com.evsarex.cleint.model.NewPhoneModel;
import com.evsarex.cleint.network.ApiRequest;
import com.evsarex.cleint.network.RequestManager;
import com.evsarex.cleint.util.ToastUtil;
import com.evsarex.cleint.view.LoadingDialog;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页搜索：按名称在新机列表中查找，点击进入新机详情。
 */
public class SearchActivity extends BaseActivity implements TextWatcher, AdapterView.OnItemClickListener {
	private EditText searchEdit;
	private QxjListAdapter adapter;
	private List<Goods> goodsList;
	private LoadingDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		setTitleText("搜索");
		setRightButtonVisible(false);
		searchEdit = (EditText) findViewById(R.id.edt_search);
		searchEdit.addTextChangedListener(this);
		ListView listView = (ListView) findViewById(R.id.list_view);
		adapter = new QxjListAdapter(activity);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		loadingDialog = new LoadingDialog(activity);
		loadingDialog.show();
		Map<String, String> params = new HashMap<String, String>();
		params.put("city_name", URLEncoder.encode("全部"));
		params.put("brand_id", "");
		params.put("page", "1");
		params.put("sort", "new");
		RequestManager.getRequestQueue().add(new ApiRequest<NewPhoneModel>("get_new_phone", params,
				NewPhoneModel.class, new Response.Listener<NewPhoneModel>() {
					@Override
					public void onResponse(NewPhoneModel response) {
						loadingDialog.dismiss();
						goodsList = response.data;
						afterTextChanged(searchEdit.getText());
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						loadingDialog.dismiss();
						ToastUtil.show(activity, error.getMessage());
					}
				}));
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (goodsList == null) {
			return;
		}
		String txt = s.toString().toLowerCase();
		List<Goods> data = new ArrayList<Goods>();
		for (Goods goods : goodsList) {
			if (goods.goodsName != null && goods.goodsName.toLowerCase().contains(txt)) {
				data.add(goods);
			}
		}
		adapter.setList(data);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Goods goods = (Goods) parent.getAdapter().getItem(position);
		Bundle bundle = new Bundle();
		bundle.putString("id", goods.goodsId);
		bundle.putInt("fenqi", goods.isFinancing);
		openActivity(NewPhoneDetailActivity.class, bundle);
	}
}
