/*
 * Shows the home film-application service screen: it fetches the film detail, lets the user pick a
 * brand from a grid and one of that brand's models from a row of text tags, and shows the chosen
 * model's service charge. Loading starts in initViews through createRootLayout, and the request's
 * success and error listeners are handed this activity. A brand tap rebuilds the model tags, and
 * the first tag becomes the default choice. The appointment button passes the chosen modelId and
 * serviceCharge on to ActivityPadPastingService.
 */
package com.evsarex.cleint.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.evsarex.cleint.R;
import com.evsarex.cleint.adapter.BrandFilterAdapter;
import com.evsarex.cleint.model.GetBrandModel.GetBrand;
import com.evsarex.cleint.model.GetBrandModel.GetBrand.GetModel;
import com.evsarex.cleint.model.PastingModel;
import com.evsarex.cleint.network.ApiRequest;
import com.evsarex.cleint.network.RequestManager;
import com.evsarex.cleint.util.StringUtils;
import com.evsarex.cleint.view.ErrorView;
import com.evsarex.cleint.view.LoadingDialog;
import com.evsarex.cleint.view.NoScrollGridView;
import com.evsarex.cleint.view.WordWrapLayout;

import java.util.List;

public class PastingActivity extends BaseActivity implements
		OnClickListener, OnItemClickListener {

	private Button appointmentButton;
	NoScrollGridView gridView;
	List<GetBrand> brands;
	List<GetModel> models;
	BrandFilterAdapter adapter;
	GetModel selectedModel;
	WordWrapLayout wrapLayout;
	TextView contentText;
	TextView moneyText;
	ErrorView errorView;
	LoadingDialog loadingDialog;
	String modelId;
	/**
	 * Cleared on every brand change so that showModelTags picks the first model of the new brand
	 * as the default; while true, no default is set and modelId and serviceCharge keep their
	 * previous values.
	 */
	Boolean modelSelected = false;
	Double serviceCharge = 0.0;

	private void initViews() {
		setTitleText("上门贴膜");
		titleBar.getRightButton().setVisibility(View.GONE);
		appointmentButton = (Button) findViewById(R.id.btn_appointment);
		gridView = (NoScrollGridView) findViewById(R.id.gridview);
		wrapLayout = (WordWrapLayout) findViewById(R.id.layout_warp);
		contentText = (TextView) findViewById(R.id.text_content);
		moneyText = (TextView) findViewById(R.id.momeny);
		appointmentButton.setOnClickListener(this);
		gridView.setOnItemClickListener(this);
		errorView = (ErrorView) findViewById(R.id.error_view);
		errorView.setErrorClickListener(new PastingCloseClickListener(this));
		// Called last so that every view the response fills is already bound before the request is
		// queued.
		createRootLayout();
	}

	public void createRootLayout() {
		// The dialog is kept in a field so the listeners given this activity can close it when the
		// request ends.
		loadingDialog = new LoadingDialog(this);
		loadingDialog.show();
		RequestQueue requestQueue = RequestManager.getRequestQueue();
		// No parameters are sent; the body is parsed into PastingModel.
		ApiRequest request = new ApiRequest("film_detail", null,
				PastingModel.class, new PastingSuccessListener(this),
				new PastingErrorListener(this));
		requestQueue.add(request);
	}

	public void showModelTags() {
		// The tags are built in a loop, one TextView per model, each carrying its GetModel as its
		// tag so a tap can read which model was chosen.
		wrapLayout.initChildHVSpacing(30, 40);
		for (int i = 0; i < models.size(); i++) {
			TextView textTag = new TextView(activity);
			textTag.setPadding(10, 0, 5, 10);
			textTag.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
			textTag.setText(models.get(i).modelName);
			textTag.setMaxWidth(wrapLayout.getMeasuredWidth());
			textTag.setTag(models.get(i));
			textTag.setTextColor(activity.getResources().getColor(
					R.color.gray_text_2));
			// Only the first tag can become the default, and only when no model is marked as
			// selected: for models [A, B], A's id and charge are stored, its price is shown
			// followed by the yuan sign, and its text turns orange while B stays gray.
			if (i == 0 && !modelSelected) {
				modelId = models.get(0).modelId;
				serviceCharge = models.get(0).serviceCharge;
				moneyText.setText(StringUtils
						.formatPrice(models.get(0).serviceCharge)
						+ "元");
				textTag.setTextColor(activity.getResources().getColor(
						R.color.color_ff7c19));
			}
			textTag.setOnClickListener(new PastingBrandClickListener(this,textTag));
			wrapLayout.addView(textTag);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_appointment:
			Bundle bundle = new Bundle();
			// Without a selection, modelId is null and serviceCharge is its starting value of 0.0.
			bundle.putString("ModelId", modelId);
			bundle.putDouble("Momeny", serviceCharge);
			openActivity(ActivityPadPastingService.class, bundle);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pasting);
		initViews();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The brand object comes from the adapter, but the selected flag is set by index in
		// brands, so both lists must be in the same order and brands and adapter must be set
		// before any grid item is tapped.
		GetBrand brand = (GetBrand) parent.getAdapter().getItem(position);
		for (int i = 0; i < brands.size(); i++) {
			brands.get(i).selected = false;
		}
		brands.get(position).selected = true;
		adapter.setList(brands);
		adapter.notifyDataSetChanged();
		// The old tags are removed before showModelTags runs; otherwise the new brand's tags would
		// be added after the old ones.
		modelSelected = false;
		models = brand.items;
		wrapLayout.removeAllViews();
		showModelTags();
	}
}
