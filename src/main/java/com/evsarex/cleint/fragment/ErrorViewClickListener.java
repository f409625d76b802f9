/*
 * Retries the adviser load from the error view, first hiding that view.
 */
package com.evsarex.cleint.fragment;

import android.view.View;

import com.evsarex.cleint.HuanXinApplication;
import com.evsarex.cleint.view.LoadingDialog;

class ErrorViewClickListener implements View.OnClickListener {
    final AdviserMapFragment fragment;

    ErrorViewClickListener(AdviserMapFragment adviserMapFragment) {
        this.fragment = adviserMapFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.errorView.setVisibility(View.GONE);
        // With location sort checked, the retry takes the location path, and onLocationReceived
        // then loads. Otherwise it reloads right away with the current state.
        if (this.fragment.locationSortButton.isChecked()) {
            this.fragment.sort = "location";
            this.fragment.loadingDialog = new LoadingDialog(this.fragment.getActivity());
            this.fragment.loadingDialog.show();
            HuanXinApplication.getInstance().startLocation(this.fragment);
            return;
        }
        this.fragment.loadAdvisers();
    }
}
