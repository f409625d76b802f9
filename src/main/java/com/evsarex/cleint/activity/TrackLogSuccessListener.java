/*
 * Volley success callback for the order log. It puts response.data.list into the adapter, attaches
 * the adapter to the list view and stores response.data.order. It then calls createRootLayout, and
 * only after that dismisses the loading dialog.
 */
package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.evsarex.cleint.model.OrderLogModel;

class TrackLogSuccessListener implements Response.Listener<OrderLogModel> {
    final TrackLogActivity activity;

    TrackLogSuccessListener(TrackLogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(OrderLogModel response) {
        handleOrderLogResponse(response);
    }
    public void handleOrderLogResponse(OrderLogModel response) {
        activity.orderStates = response.data.list;
        activity.adapter.setList(activity.orderStates);
        activity.listView.setAdapter(activity.adapter);
        activity.order = response.data.order;
        activity.createRootLayout();
        activity.loadingDialog.dismiss();
    }
}
