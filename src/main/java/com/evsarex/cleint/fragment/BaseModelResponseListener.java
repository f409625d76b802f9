/*
 * Volley success listener for a MineFragment request: onResponse casts the raw response to
 * BaseModel and passes it to onBaseModelResponse, whose body is empty.
 */
package com.evsarex.cleint.fragment;

import com.android.volley.Response.Listener;
import com.evsarex.cleint.model.BaseModel;

class BaseModelResponseListener implements Listener {
final MineFragment owner;
	BaseModelResponseListener(MineFragment marketFragment) {
		super();
		owner = marketFragment;
	}

	@Override
	public void onResponse(Object arg0) {
		onBaseModelResponse((BaseModel)arg0);
	} public void onBaseModelResponse(BaseModel arg0) {
	}
	
}
