package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.evsarex.cleint.model.BaseModel;

class RecycleBoxSettingListener implements Response.Listener {
	final RecycleBoxActivity activity;
	private final boolean enabled;

	RecycleBoxSettingListener(RecycleBoxActivity paramRecycleBoxActivity, boolean paramBoolean) {
		activity = paramRecycleBoxActivity;
		enabled = paramBoolean;
	}

	public void handleSettingResult(BaseModel paramBaseModel) {
		activity.dismissLoadingDialog();
		activity.showToast("设置成功");
		activity.priceAlertPopup.setAlertStyle(enabled);
	}

	public void onResponse(Object paramObject) {
		handleSettingResult((BaseModel) paramObject);
	}
}
