/*
 * Shows the service-unavailable screen with the title bar hidden, and gives its OK view a
 * ServiceUnavailableRetryClickListener built with this activity.
 */
package com.evsarex.cleint.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.evsarex.cleint.R;

public class ServiceUnavaliableActivity extends BaseActivity {
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A touch outside the window does not finish the activity.
		this.setFinishOnTouchOutside(false);
		setContentView(R.layout.service_unavailable);
		titleBar.setVisibility(View.GONE);
		findViewById(R.id.ok).setOnClickListener(new ServiceUnavailableRetryClickListener(this));
	}
	

}
