/*
 * Opens the adviser detail screen when an adviser's avatar is tapped. AdviserListAdapter creates
 * one of these for each row it binds, so each click carries that row's adviser, whose user id is
 * passed to the new activity under the "id" extra.
 */
package com.evsarex.cleint.adapter;

import android.content.Intent;
import android.view.View;

import com.evsarex.cleint.activity.AdviserDetailActivity;
import com.evsarex.cleint.model.AdviserListModel;

class AdviserClickListener implements View.OnClickListener {
    final AdviserListAdapter adapter;
    private final AdviserListModel.Adviser adviser;

    AdviserClickListener(AdviserListAdapter adapter, AdviserListModel.Adviser adviser) {
        this.adapter = adapter;
        this.adviser = adviser;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.mContext, AdviserDetailActivity.class);
        intent.putExtra("id", adviser.userId);
        adapter.mContext.startActivity(intent);
    }
}
