package com.evsarex.cleint.fragment;

import android.content.Intent;
import android.view.View;

import com.evsarex.cleint.activity.ConfirmOrderActivity;
import com.evsarex.cleint.util.ToastUtil;

import java.io.Serializable;

class ConfirmOrderClickListener implements View.OnClickListener {
    final ShoppingCartFragment fragment;

    ConfirmOrderClickListener(ShoppingCartFragment shoppingCartFragment) {
        this.fragment = shoppingCartFragment;
    }

    /**
     * Opens the order screen with the same extras as the response path (totalPrice =
     * totalPrice - refundPrice), then closes priceDialog and any pending toast.
     */
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.fragment.getActivity(), ConfirmOrderActivity.class);
        intent.putExtra("newPhone", (Serializable) this.fragment.payNewGoods);
        intent.putExtra("oldPhone", (Serializable) this.fragment.payOldGoods);
        intent.putExtra("totalPrice", this.fragment.totalPrice - this.fragment.refundPrice);
        this.fragment.startActivity(intent);
        this.fragment.priceDialog.dismiss();
        ToastUtil.cancel();
    }
}
