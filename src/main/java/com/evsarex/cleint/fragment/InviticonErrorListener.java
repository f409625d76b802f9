/*
 * Volley error callback for MineFragment's upgrade request: it closes the loading dialog that
 * upgradeMember opened and shows the error's message as a toast.
 */
package com.evsarex.cleint.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.util.ToastUtil;

class InviticonErrorListener implements Response.ErrorListener {

    final MineFragment fragment;

    InviticonErrorListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.loadingDialog.dismiss();
        ToastUtil.show(fragment.getActivity(), error.getMessage());
    }
}
