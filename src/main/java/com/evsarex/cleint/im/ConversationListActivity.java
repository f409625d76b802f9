/*
 * Shows the chat conversation list once a chat token is stored, and otherwise asks the user to log
 * in. onCreate reads the token from UserInfoStore: an empty token shows the dialog in mode 1, and
 * any other token places the list fragment in layout_fragment. The dialog's canle view calls
 * fetchUserInfo. Its TokenResponseListener either stores the new token and places the fragment, or
 * reopens the dialog in mode 2 when no token comes back. The dialog field is shared with the two
 * click listeners, which dismiss it.
 */
package com.evsarex.cleint.im;

import android.app.AlertDialog;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evsarex.cleint.R;
import com.evsarex.cleint.activity.BaseActivity;
import com.evsarex.cleint.model.UserInfoModel;
import com.evsarex.cleint.network.ApiRequest;
import com.evsarex.cleint.network.RequestManager;
import com.evsarex.cleint.user.UserInfoStore;
import com.evsarex.cleint.util.ToastUtil;
import com.evsarex.cleint.view.LoadingDialog;

import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.model.Conversation;

import java.util.HashMap;
import java.util.Map;

public class ConversationListActivity extends BaseActivity {

    /**
     * Set by showConfirmDialog and dismissed by CancelClickListener and ConfirmClickListener; null
     * until the dialog is first shown.
     */
    AlertDialog dialog;


    final Fragment createRootLayout() {
        ConversationListFragment listFragment = new ConversationListFragment();
        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false") //设置私聊会话非聚合显示
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "true")//设置群组会话聚合显示
                .appendQueryParameter(Conversation.ConversationType.DISCUSSION.getName(), "false")//设置讨论组会话非聚合显示
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "true")//设置系统会话聚合显示
                .build();

        listFragment.setUri(uri);
        return listFragment;
    }

    /**
     * Requests the get_user record for the stored uid on the shared request queue. The loading
     * dialog stays up until TokenResponseListener or TokenErrorListener dismisses it.
     */
    final void fetchUserInfo() {

        final LoadingDialog loadingDialog = new LoadingDialog(ConversationListActivity.this);

        loadingDialog.show();


        Map<String, String> param = new HashMap<String, String>();
        param.put("user_id", UserInfoStore.getUid(ConversationListActivity.this));

        ApiRequest request = new ApiRequest<UserInfoModel>("get_user", param, UserInfoModel.class,

                new TokenResponseListener(ConversationListActivity.this, loadingDialog),
                new TokenErrorListener(ConversationListActivity.this, loadingDialog));

        RequestManager.getRequestQueue().add(request);

    }

    /**
     * Replaces dialog with a new one each call. i only picks the labels: 1 for the not-logged-in
     * prompt, anything else for the retry prompt. In both cases ok cancels and canle confirms.
     */
    public void showConfirmDialog(String dialogString, int i) {
        View dialogView = LayoutInflater.from(ConversationListActivity.this).inflate(
                R.layout.dialog, null);

        dialog = ToastUtil.showDialog(ConversationListActivity.this, dialogView);
        TextView tv_dialog = (TextView) dialogView.findViewById(R.id.tv_dialog);
        TextView ok = (TextView) dialogView.findViewById(R.id.ok);
        TextView canle = (TextView) dialogView.findViewById(R.id.canle);

        tv_dialog.setText(dialogString);
        tv_dialog.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);

        if (i == 1) {
            ok.setText("取消");
            canle.setText("确定");
        } else {
            ok.setText("否");
            canle.setText("是");
        }
        ok.setOnClickListener(new CancelClickListener(this));
        canle.setOnClickListener(new ConfirmClickListener(this));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation_list);
        dragButton.setVisibility(View.GONE);
        setTitleText("消息");
        String token = UserInfoStore.getToken(ConversationListActivity.this);


        // An empty token means the list cannot load yet, so the user is prompted; confirming
        // triggers fetchUserInfo.
        if (token.equals("")) {
            showConfirmDialog("您的易购顾问账户尚未登陆，\n请重新登陆！", 1);
        } else {
            createRootLayout();
            android.support.v4.app.FragmentManager supportFragmentManager = getSupportFragmentManager();

            android.support.v4.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();

            // replace removes any fragment already in layout_fragment, so the list is never
            // stacked twice.
            transaction.replace(R.id.layout_fragment, createRootLayout());

            transaction.commit();
        }


    }

}
