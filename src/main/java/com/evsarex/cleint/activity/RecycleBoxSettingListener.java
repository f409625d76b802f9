/*
 * Volley success callback for a price alert setting request. When the response arrives it closes
 * the loading dialog, shows a success toast and restyles the popup to the requested state.
 */
package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.evsarex.cleint.model.BaseModel;

class RecycleBoxSettingListener implements Response.Listener {
	final RecycleBoxActivity activity;
	/**
	 * The state that was sent with the request. The popup style comes from this flag, not from
	 * anything in the response body.
	 */
	private final boolean enabled;

	RecycleBoxSettingListener(RecycleBoxActivity recycleBoxActivity, boolean settingEnabled) {
		activity = recycleBoxActivity;
		enabled = settingEnabled;
	}

	public void handleSettingResult(BaseModel baseModel) {
		activity.dismissLoadingDialog();
		activity.showToast("设置成功");
		activity.priceAlertPopup.setAlertStyle(enabled);
	}

	public void onResponse(Object response) {
		handleSettingResult((BaseModel) response);
	}
}
