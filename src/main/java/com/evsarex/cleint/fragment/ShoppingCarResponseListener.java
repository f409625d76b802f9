/*
 * Fills both cart lists from a loaded cart, recomputes prices and refreshes the lists.
 */
package com.evsarex.cleint.fragment;

import com.android.volley.Response;
import com.evsarex.cleint.model.ShoppingCarModel;

class ShoppingCarResponseListener implements Response.Listener<ShoppingCarModel> {
    final ShoppingCartFragment fragment;

    ShoppingCarResponseListener(ShoppingCartFragment shoppingCartFragment) {
        this.fragment = shoppingCartFragment;
    }

    public void handleResponse(ShoppingCarModel shoppingCarModel) {
        // The new-phone and old-phone lists are stored on the fragment as well as in the adapters,
        // so other fragment code reads the same lists.
        this.fragment.newPhoneGoods = shoppingCarModel.data.newPhones;
        this.fragment.oldPhoneGoods = shoppingCarModel.data.oldPhones;
        this.fragment.newPhoneAdapter.setList(this.fragment.newPhoneGoods);
        this.fragment.oldPhoneAdapter.setList(this.fragment.oldPhoneGoods);
        // Prices are recomputed after both lists are set and before the views redraw.
        this.fragment.refreshPrices();
        this.fragment.newPhoneAdapter.notifyDataSetChanged();
        this.fragment.oldPhoneAdapter.notifyDataSetChanged();
        // The dialog is dismissed last, once the lists are updated.
        this.fragment.loadingDialog.dismiss();
    }

    @Override
    public void onResponse(ShoppingCarModel shoppingCarModel) {
        handleResponse(shoppingCarModel);
    }
}
