package com.evsarex.cleint.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.evsarex.cleint.model.MyServiceModel;

/**
 * Row click handler that looks up the clicked MyService through the AdapterView's own adapter and
 * opens ServiceDoorAndPadDetailActivity, passing the order's orderId under orderNo.
 */
class DoorServiceItemOpenClickListener implements AdapterView.OnItemClickListener {
    final MyDoorServiceActivity activity;

    DoorServiceItemOpenClickListener(MyDoorServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Reading the item from adapterView rather than from a stored list ties it to whatever
        // adapter the clicked view is showing; a non-MyService item fails the cast.
        MyServiceModel.MyService order = (MyServiceModel.MyService) adapterView.getAdapter().getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("orderNo", order.orderId);
        this.activity.openActivity(ServiceDoorAndPadDetailActivity.class, bundle);
    }
}
