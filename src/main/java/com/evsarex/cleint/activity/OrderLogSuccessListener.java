/*
 * Fills OrderLogActivity from a loaded order log: the state list goes to the adapter and the list
 * view, the order goes to the activity, and then the root layout is built.
 */
package com.evsarex.cleint.activity;

import com.android.volley.Response;
import com.evsarex.cleint.model.OrderLogModel;

class OrderLogSuccessListener implements Response.Listener<OrderLogModel> {

    final OrderLogActivity activity;

    OrderLogSuccessListener(OrderLogActivity activity) {
        this.activity = activity;
    }

    /**
     * No code check is made. If model.data is null, only the dialog is dismissed.
     */
    public void handleOrderLog(OrderLogModel model) {
        if (model.data == null) {
            activity.loadingDialog.dismiss();
            return;
        }
        activity.orderStates = model.data.list;
        activity.orderAdapter.setList(activity.orderStates);
        // setAdapter is called on each response, after setList, so the list view is bound to an
        // adapter that already holds the new states.
        activity.orderListView.setAdapter(activity.orderAdapter);
        activity.order = model.data.order;
        activity.createRootLayout();
        activity.loadingDialog.dismiss();
    }

    @Override
    public void onResponse(OrderLogModel response) {
        handleOrderLog(response);
    }
}
