/*
 * Volley success callback that always closes the loading dialog. It opens the home tab only when
 * the result code equals Constants.SUCCESS_CODE; any other code just ends the loading state with
 * no message.
 */
package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.evsarex.cleint.user.Constants;
import com.evsarex.cleint.model.BaseModel;

class RecycleBoxResultListener implements Response.Listener {
	final RecycleBoxActivity activity;

	RecycleBoxResultListener(RecycleBoxActivity recycleBoxActivity) {
		activity = recycleBoxActivity;
	}

	public void handleBaseResult(BaseModel baseModel) {
		activity.dismissLoadingDialog();
		if (baseModel.code == Constants.SUCCESS_CODE.intValue())
			activity.openHomeTab();
	}

	public void onResponse(Object response) {
		handleBaseResult((BaseModel) response);
	}
}
