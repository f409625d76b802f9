/*
 * Handles the upgrade response for MineFragment. On code 2000 it saves the returned agent code,
 * stores grade 1 and redraws the fragment, then shows the invite dialog. Any other code only
 * closes the loading dialog.
 */
package com.evsarex.cleint.fragment;

import com.android.volley.Response;
import com.evsarex.cleint.model.InviticonModel;
import com.evsarex.cleint.user.UserInfoStore;

class InviticonSuccessListener implements Response.Listener {

    final MineFragment fragment;

    InviticonSuccessListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    public void onInviticonResponse(InviticonModel response) {
        fragment.loadingDialog.dismiss();
        if (response.code == 2000) {
            String code = response.data.code;
            UserInfoStore.setAgentCode(fragment.getActivity(), code);
            UserInfoStore.setUserGrade(fragment.getActivity(), 1);
            fragment.refreshUi();
            fragment.showInviticonDialog();
        }
    }

    @Override
    public void onResponse(Object response) {
        // The listener is raw, so the response arrives as Object. The cast relies on upgradeMember
        // building its request with InviticonModel.class.
        onInviticonResponse((InviticonModel) response);
    }
}
