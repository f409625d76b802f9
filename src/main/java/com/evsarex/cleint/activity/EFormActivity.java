/*
 * Lists the logged-in user's electronic insurance policies. onInitView inflates the list and binds
 * an EFormAdapter to the forms field, then loadEForms asks the "policies_list" API for this user's
 * policies, and the EFormSuccessListener handles the response. Each row uses an EFormViewHolder
 * that reads order number and goods name straight from forms by position. Item taps and the
 * after-sale button are handled by separate listener objects, and onClick maps the same button ids
 * to RepairPonitActivity and EFormDetailActivity.
 */
package com.evsarex.cleint.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.evsarex.cleint.R;
import com.evsarex.cleint.adapter.BaseListAdapter;
import com.evsarex.cleint.model.EFormModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EFormActivity extends BasicActivity implements View.OnClickListener {

	View eformAftersaleView;
	ListView orderListView;
	List<EFormModel.EForm> forms;
	EFormAdapter adapter;

	private void loadEForms() {
		Map<String, String> params = new HashMap<String, String>(1);
		params.put("user_id", getUid());
		// Request id 0 and the given failure message go to BasicActivity's request helper together
		// with the user id.
		request(0, "policies_list", params, EFormModel.class, new EFormSuccessListener(this), "获取电子保单列表失败！", true);
	}

	@Override
	public void onInitView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_eform);
		eformAftersaleView = findViewById(R.id.eform_aftersale);
		findViewById(R.id.eform_aftersale).setOnClickListener(new EFormRepairPointClickListener(this));
		orderListView = (ListView) findViewById(R.id.eform_order_list);
		adapter = new EFormAdapter(this);
		// forms is still null at this point and is filled only when the policy list response
		// arrives.
		adapter.setList(forms);
		orderListView.setAdapter(adapter);
		orderListView.setOnItemClickListener(new EFormItemClickListener(this));
		setTitleText("电子保单");
		setRightButtonVisible(false);
		loadEForms();
	}

	@Override
	public boolean isLoginRequired() {
		// Always true, so this screen is flagged to BasicActivity as needing a logged-in user.
		return true;
	}

	class EFormAdapter extends BaseListAdapter<EFormModel.EForm> {

		public EFormAdapter(Context context) {
			super(context);
			setList(forms);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new row is inflated and gets a holder stored as its tag, while a recycled row
			// reuses the holder from its tag, so initViews must always run before bindData for a
			// fresh view.
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.eform_order_item, null);
				EFormViewHolder holder = new EFormViewHolder();
				holder.initViews(convertView);
				holder.bindData(position);
			} else {
				((EFormViewHolder) convertView.getTag()).bindData(position);
			}
			return convertView;
		}

	}

	class EFormViewHolder {

		TextView orderNumView;
		TextView goodsNameView;
		int position;

		public void bindData(int position) {
			this.position = position;
			// Reads the outer forms list directly, so the position must lie within that list and
			// not only within the adapter's own copy.
			EFormModel.EForm f = forms.get(position);
			orderNumView.setText(f.order_sn);
			goodsNameView.setText(f.goods_name);
		}

		public void initViews(View v) {
			orderNumView = (TextView) v.findViewById(R.id.eform_order_num);
			goodsNameView = (TextView) v.findViewById(R.id.eform_order_info);
			// Storing the holder as the tag is what lets getView find it again when the row is
			// recycled.
			v.setTag(this);
		}

	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.eform_aftersale:
			startActivity(new Intent(this, RepairPonitActivity.class));
			break;
		case R.id.eform_order_order:
			startActivity(new Intent(this, EFormDetailActivity.class));
			break;
		}
	}
}
