/*
 * Opens the adviser detail screen for the adviser kept as the tag of the fragment's detail view,
 * passing that adviser's userId as the "id" extra.
 */
package com.evsarex.cleint.fragment;

import android.content.Intent;
import android.view.View;

import com.evsarex.cleint.activity.AdviserDetailActivity;
import com.evsarex.cleint.model.AdviserListModel;

class AdviserDetailClickListener implements View.OnClickListener {
    final AdviserMapFragment fragment;

    AdviserDetailClickListener(AdviserMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The tag must already hold an AdviserListModel.Adviser before this click can run.
        AdviserListModel.Adviser adviser = (AdviserListModel.Adviser) fragment.detailView.getTag();
        Intent intent = new Intent(fragment.getActivity(), AdviserDetailActivity.class);
        intent.putExtra("id", adviser.userId);
        fragment.startActivity(intent);
    }
}
