package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.evsarex.cleint.user.Constants;
import com.evsarex.cleint.model.BaseModel;

class RecycleBoxResultListener implements Response.Listener {
	final RecycleBoxActivity activity;

	RecycleBoxResultListener(RecycleBoxActivity paramRecycleBoxActivity) {
		activity = paramRecycleBoxActivity;
	}

	public void handleBaseResult(BaseModel paramBaseModel) {
		activity.dismissLoadingDialog();
		if (paramBaseModel.code == Constants.SUCCESS_CODE.intValue())
			activity.openHomeTab();
	}

	public void onResponse(Object paramObject) {
		handleBaseResult((BaseModel) paramObject);
	}
}
