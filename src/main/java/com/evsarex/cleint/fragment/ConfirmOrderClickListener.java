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
     * Opens the order screen with the same extras as the response path (totalPrice = newPhoneTotal
     * - oldPhoneTotal), then closes hintDialog and any pending toast.
     */
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.fragment.getActivity(), ConfirmOrderActivity.class);
        intent.putExtra("newPhone", (Serializable) this.fragment.selectedNewPhones);
        intent.putExtra("oldPhone", (Serializable) this.fragment.selectedOldPhones);
        intent.putExtra("totalPrice", this.fragment.newPhoneTotal - this.fragment.oldPhoneTotal);
        this.fragment.startActivity(intent);
        this.fragment.hintDialog.dismiss();
        ToastUtil.cancelToast();
    }
}
