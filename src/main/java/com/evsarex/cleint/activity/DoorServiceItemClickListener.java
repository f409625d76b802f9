/*
 * Opens ServiceDetailActivity for a tapped row of MyDoorServiceActivity's list and passes the
 * row's order id under the key "orderNo".
 */
package com.evsarex.cleint.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.evsarex.cleint.model.MyServiceModel;

class DoorServiceItemClickListener implements AdapterView.OnItemClickListener {

    final MyDoorServiceActivity activity;

    DoorServiceItemClickListener(MyDoorServiceActivity myDoorServiceActivity) {
        activity = myDoorServiceActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The adapter's items must be MyServiceModel.MyService, or this cast throws; the item is
        // looked up by position, not taken from the clicked view.
        MyServiceModel.MyService service = (MyServiceModel.MyService) parent
                .getAdapter().getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("orderNo", service.orderId);
        activity.openActivity(ServiceDetailActivity.class,
                bundle);
    }

}
