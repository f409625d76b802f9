/*
 * Volley error callback for the door-film list: it toasts the error message, dismisses the loading
 * dialog, ends the refreshing state of doorFilmList and shows doorFilmErrorView.
 */
package com.evsarex.cleint.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.util.ToastUtil;

class DoorServiceErrorListener implements Response.ErrorListener {
    final MyDoorServiceActivity activity;

    DoorServiceErrorListener(MyDoorServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtil.show(activity, error.getMessage());
        activity.loadingDialog.dismiss();
        activity.doorFilmList.onRefreshComplete();
        activity.doorFilmErrorView.setVisibility(View.VISIBLE);
    }
}
