/*
 * Reloads the cart's recycle info when clicked.
 */
package com.evsarex.cleint.fragment;

import android.view.View;

class ShoppingCarClickListener implements View.OnClickListener {
    final ShoppingCartFragment fragment;

    ShoppingCarClickListener(ShoppingCartFragment shoppingCartFragment) {
        this.fragment = shoppingCartFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.loadRecycleInfo();
    }
}
