/*
 * Chat screen opened from a URI whose query carries title and targetId. It shows the title and
 * turns the title bar's right button into a text-only comment button, which opens
 * AdviserCommentActivity with targetId.
 */
package com.evsarex.cleint.im;

import android.os.Bundle;
import android.view.View;

import com.evsarex.cleint.R;
import com.evsarex.cleint.activity.AdviserCommentActivity;
import com.evsarex.cleint.activity.BaseActivity;

public class ConversationActivity extends BaseActivity {
    private String targetId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation);
        // getIntent().getData() must be non-null, so starting this screen without a URI fails
        // here; a missing query parameter gives null.
        setTitleText(getIntent().getData().getQueryParameter("title"));
        // Kept in a field because onRightBtnClick runs later and forwards it as the targetId
        // extra.
        targetId = getIntent().getData().getQueryParameter("targetId");
        titleBar.getRightButton().setVisibility(View.VISIBLE);
        titleBar.getRightButton().setText("评价");
        // Zero resource ids clear every drawable, so only the text shows.
        titleBar.getRightButton().setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    @Override
    public void onRightBtnClick() {
        Bundle bundle = new Bundle();
        bundle.putString("targetId", targetId);
        openActivity(AdviserCommentActivity.class, bundle);

    }
}
