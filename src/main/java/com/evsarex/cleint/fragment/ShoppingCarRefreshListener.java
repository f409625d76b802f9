/*
 * After a successful cart change, reloads the whole cart through loadCart and ignores the response
 * body.
 */
package com.evsarex.cleint.fragment;

import com.android.volley.Response;
import com.evsarex.cleint.model.ShoppingCarModel;

class ShoppingCarRefreshListener implements Response.Listener<ShoppingCarModel> {
    final ShoppingCartFragment fragment;

    ShoppingCarRefreshListener(ShoppingCartFragment shoppingCartFragment) {
        this.fragment = shoppingCartFragment;
    }

    public void handleResponse(ShoppingCarModel shoppingCarModel) {
        this.fragment.loadCart();
    }

    @Override
    public void onResponse(ShoppingCarModel shoppingCarModel) {
        handleResponse(shoppingCarModel);
    }
}
