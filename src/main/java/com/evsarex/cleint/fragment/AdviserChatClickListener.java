/*
 * Starts a RongIM private chat with the adviser stored in the fragment's detail card tag.
 */
package com.evsarex.cleint.fragment;

import android.view.View;

import com.evsarex.cleint.model.AdviserListModel;

import io.rong.imkit.RongIM;

class AdviserChatClickListener implements View.OnClickListener {
    final AdviserMapFragment fragment;

    AdviserChatClickListener(AdviserMapFragment adviserMapFragment) {
        this.fragment = adviserMapFragment;
    }

    @Override
    public void onClick(View view) {
        // The tag is set whenever markers are drawn or a marker is clicked, so it holds the
        // adviser whose card is showing.
        AdviserListModel.Adviser adviser = (AdviserListModel.Adviser) this.fragment.detailView.getTag();
        RongIM.getInstance().startPrivateChat(this.fragment.getActivity(), adviser.userId, adviser.userName);
    }
}
