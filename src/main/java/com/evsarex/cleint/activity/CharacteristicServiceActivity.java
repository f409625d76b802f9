/*
 * Menu of special services, where each of five views routes a tap to another screen. Three of them
 * open SelectBrandModelActivity with a "Key" extra that tells them apart. The data-clearing and
 * business entries open their own activities with no extras.
 */
package com.evsarex.cleint.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evsarex.cleint.R;

public class CharacteristicServiceActivity extends BaseActivity implements View.OnClickListener {

	private TextView insuranceService;

	private TextView doorService;

	private TextView clearDataService;

	private TextView padPastingService;

	private RelativeLayout serviceLayout;

	private void createRootLayout() {

		this.setTitleText("特色服务");
		this.insuranceService = (TextView) this.findViewById(R.id.insurance_service);
		this.doorService = (TextView) this.findViewById(R.id.door_service);
		this.clearDataService = (TextView) this.findViewById(R.id.clear_data_service);
		this.padPastingService = (TextView) this.findViewById(R.id.pad_pasting_service);
		this.serviceLayout = (RelativeLayout) this.findViewById(R.id.relat_service);

		this.insuranceService.setOnClickListener(this);
		this.doorService.setOnClickListener(this);
		this.clearDataService.setOnClickListener(this);
		this.padPastingService.setOnClickListener(this);
		this.serviceLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// A fresh bundle is made per tap, so a Key from an earlier tap never carries over.
		Bundle bundle = new Bundle();
		switch (v.getId()) {
		case R.id.insurance_service:
			// Insurance sends "3", door service "1" and pad pasting "2", all under the same "Key"
			// name.
			bundle.putString("Key", "3");
			openActivity(SelectBrandModelActivity.class, bundle);
			break;
		case R.id.door_service:
			bundle.putString("Key", "1");
			openActivity(SelectBrandModelActivity.class, bundle);
			break;
		// Goes to the booking form in ClearDataServiceActivity, not to ClearDataActivity.
		case R.id.clear_data_service:
			openActivity(ClearDataServiceActivity.class);
			break;
		case R.id.pad_pasting_service:
			bundle.putString("Key", "2");
			openActivity(SelectBrandModelActivity.class, bundle);
			break;
		case R.id.relat_service:
			openActivity(XinBusinessActivity.class);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// The layout must be set before createRootLayout looks up its views.
		this.setContentView(R.layout.activity_characteristic_service);
		createRootLayout();
	}
}
