/*
 * Drives a fragment that inflates a set of text views, routes every click through one handler, and
 * keeps its header in step with the stored user state. refreshUi is the one place that reads login
 * state and grade back out of the store; it runs on every resume, after logout and after a
 * successful upgrade. Nine of the eighteen click targets need a stored username and otherwise open
 * LoginActivity. The member upgrade goes out as a Volley request whose two listener classes reach
 * back into this fragment's loadingDialog, refreshUi and showInviticonDialog.
 */
package com.evsarex.cleint.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.evsarex.cleint.R;
import com.evsarex.cleint.activity.AboutActivity;
import com.evsarex.cleint.activity.ClearDataActivity;
import com.evsarex.cleint.activity.EFormActivity;
import com.evsarex.cleint.activity.FenQiOrderListActivity;
import com.evsarex.cleint.activity.HomeTabActivity;
import com.evsarex.cleint.activity.InviticonActivity;
import com.evsarex.cleint.activity.LoginActivity;
import com.evsarex.cleint.activity.MyAddressActivity;
import com.evsarex.cleint.activity.MyBancardManageActivity;
import com.evsarex.cleint.activity.MyDoorServiceActivity;
import com.evsarex.cleint.activity.MyInsuranceOrderListActivity;
import com.evsarex.cleint.activity.MyOrderActivity;
import com.evsarex.cleint.activity.QrCodeActivity;
import com.evsarex.cleint.activity.RecycleBoxActivity;
import com.evsarex.cleint.activity.RegisterActivity;
import com.evsarex.cleint.activity.RepairPonitActivity;
import com.evsarex.cleint.activity.SalesReturnActivity;
import com.evsarex.cleint.activity.UpdatePasWordActivity;
import com.evsarex.cleint.model.BaseModel;
import com.evsarex.cleint.model.InviticonModel;
import com.evsarex.cleint.view.LoadingDialog;
import com.evsarex.cleint.network.ApiRequest;
import com.evsarex.cleint.network.RequestManager;
import com.evsarex.cleint.user.UserInfoStore;
import com.evsarex.cleint.util.PrefsUtil;
import com.evsarex.cleint.util.ToastUtil;

import io.rong.imkit.RongIM;

import java.util.HashMap;
import java.util.Map;

public class MineFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Visible only when logged out; it is hidden whenever the username, welcome and logout views
     * are shown.
     */
    private LinearLayout loginRegisterLayout;
    private TextView usernameText, loginText, registerText, welcomeText, logoutText, myOrderText;
    /**
     * 我的卡包
     */
    private TextView myCardText;
    /**
     * 旧机回收
     */
    private TextView oldPhoneText;
    /**
     * 售后服务
     */
    private TextView repairText, clearDataText, returnText, eFormText;
    /**
     * 关于我们
     */
    private TextView aboutText;
    /**
     * 修改密码
     */
    private TextView passwordText;
    /**
     * 邀请码
     */
    private TextView updateCodeText;
    //分享好友
    private TextView shareText;
    /**
     * Cached copy of the stored username, reread on each refreshUi call.
     */
    private String username;

    //上门服务
    private TextView doorServiceText;
    //我的保险
    private TextView insuranceText;
    //我的分期
    private TextView stageText;
    //我的地址
    private TextView addressText;

    /**
     * Queues an app_register request carrying the cid from the UserInfo1 store. Logout calls it
     * and carries on without waiting for the response.
     */
    private void registerApp(Context cxt) {
        RequestQueue requestQueue = RequestManager.getRequestQueue();

        Map<String, String> params = new HashMap<String, String>();
        params.put("cid", UserInfoStore.getCid(cxt));
        params.put("user_id", "");

        ApiRequest apiRequest = new ApiRequest("app_register", params,
                BaseModel.class, new BaseModelResponseListener(this),
                new ErrorResponseListener(this));
        requestQueue.add(apiRequest);
    }

    /**
     * Rereads the username and grade from the store every time, so it must be called after any
     * change to them. It touches views found in onCreateView and must not run before that.
     */
    public void refreshUi() {
        username = PrefsUtil.getString("UserInfo", getActivity(), "username");
        if (UserInfoStore.isLoggedIn(getActivity())) {
            loginRegisterLayout.setVisibility(View.GONE);
            usernameText.setVisibility(View.VISIBLE);
            welcomeText.setVisibility(View.VISIBLE);
            logoutText.setVisibility(View.VISIBLE);
            usernameText.setText(username);
        } else {
            loginRegisterLayout.setVisibility(View.VISIBLE);
            usernameText.setVisibility(View.GONE);
            welcomeText.setVisibility(View.GONE);
            logoutText.setVisibility(View.GONE);
        }
        // Grade 0 gets the user_upicon drawable and its label; any other grade, such as the 1
        // stored after an upgrade, gets user_inviticon. onClick applies the same test to choose
        // between upgrading and opening InviticonActivity.
        int grade = UserInfoStore.getUserGrade(getActivity());
        if (grade == 0) {
            updateCodeText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.user_upicon, 0, R.drawable.arrow, 0);
            updateCodeText.setText("会员升级");
        } else {
            updateCodeText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.user_inviticon, 0, R.drawable.arrow, 0);
            updateCodeText.setText("邀请码");
        }
    }

    /**
     * Package-private because InviticonSuccessListener and InviticonErrorListener dismiss it. It
     * is assigned only in upgradeMember, before the request is queued; a callback arriving with it
     * unset would hit null.
     */
    LoadingDialog loadingDialog;

    /**
     * A new dialog is created on every call. The response listeners close it, and on success they
     * store the new grade and agent code.
     */
    public void upgradeMember() {
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();

        HashMap<String, String> params = new HashMap<String, String>();
        // user_id is the stored uid from the same UserInfo store.
        params.put("user_id", PrefsUtil.getString("UserInfo", getActivity(), "uid"));

        // 1 为 POST 请求
        ApiRequest request = new ApiRequest(1, "user_upgrade",
                params, InviticonModel.class, new InviticonSuccessListener(this), new InviticonErrorListener(this));
        RequestManager.getRequestQueue().add(request);
    }

    /**
     * Builds the post-upgrade dialog from the shared dialog layout. The AlertDialog returned by
     * ToastUtil.showDialog is handed to both button listeners along with this fragment.
     */
    public void showInviticonDialog() {
        View root = LayoutInflater.from(getActivity()).inflate(R.layout.dialog, null);
        AlertDialog dialog = ToastUtil.showDialog(getActivity(), root);
        TextView tvDialog = (TextView) root.findViewById(R.id.tv_dialog);
        TextView tvOk = (TextView) root.findViewById(R.id.ok);
        TextView tvCancle = (TextView) root.findViewById(R.id.canle);
        View view = root.findViewById(R.id.driver_horizontal);

        tvCancle.setText("暂不查看");
        view.setVisibility(View.GONE);
        tvOk.setText("立即查看");
        tvDialog.setText("会员升级成功，\n恭喜客官，成功获得邀请码！");

        tvCancle.setOnClickListener(new CancelDialogListener(this, dialog));
        tvOk.setOnClickListener(new InviteDialogListener(this, dialog));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Every widget is looked up and every click listener set here, so refreshUi and onClick
        // can rely on the fields once this returns.
        View view = inflater.inflate(R.layout.fragment_mine, null);
        loginRegisterLayout = (LinearLayout) view
                .findViewById(R.id.lay_mine_loginandregister);
        myOrderText = (TextView) view.findViewById(R.id.tv_mine_myorder);
        usernameText = (TextView) view.findViewById(R.id.tv_mine_username);
        welcomeText = (TextView) view.findViewById(R.id.tv_mine_welcome);
        loginText = (TextView) view.findViewById(R.id.tv_mine_login);
        registerText = (TextView) view.findViewById(R.id.tv_mine_register);
        aboutText = (TextView) view.findViewById(R.id.tv_mine_abouticon);
        logoutText = (TextView) view.findViewById(R.id.tv_mine_logout);
        myCardText = (TextView) view.findViewById(R.id.tv_mine_mycard);
        oldPhoneText = (TextView) view.findViewById(R.id.tv_mine_oldphone);
        passwordText = (TextView) view.findViewById(R.id.tv_mine_mima);
        updateCodeText = (TextView) view.findViewById(R.id.tv_mine_updatecode);
        shareText = (TextView) view.findViewById(R.id.tv_mine_share);

        doorServiceText = (TextView) view.findViewById(R.id.door_service);

        insuranceText = (TextView) view.findViewById(R.id.my_insurance);
        stageText = (TextView) view.findViewById(R.id.my_stage);
        addressText = (TextView) view.findViewById(R.id.my_address);
        //售后
        repairText = (TextView) view.findViewById(R.id.tv_aftersales_shwd);
        clearDataText = (TextView) view.findViewById(R.id.tv_aftersales_sjaq);
        eFormText = (TextView) view.findViewById(R.id.tv_aftersales_dzbd);
        returnText = (TextView) view.findViewById(R.id.tv_aftersales_thh);

        shareText.setOnClickListener(this);
        myCardText.setOnClickListener(this);
        myOrderText.setOnClickListener(this);
        loginText.setOnClickListener(this);
        registerText.setOnClickListener(this);
        aboutText.setOnClickListener(this);
        logoutText.setOnClickListener(this);
        oldPhoneText.setOnClickListener(this);
        passwordText.setOnClickListener(this);
        updateCodeText.setOnClickListener(this);
        repairText.setOnClickListener(this);
        clearDataText.setOnClickListener(this);
        eFormText.setOnClickListener(this);
        returnText.setOnClickListener(this);
        doorServiceText.setOnClickListener(this);

        //保险 ,分期,地址
        insuranceText.setOnClickListener(this);
        stageText.setOnClickListener(this);
        addressText.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // One intent is shared across the cases; each case fills in its own class and extras
        // before starting it.
        Intent intent = new Intent();
        switch (v.getId()) {
            // tabSelected 5 is the value sent with every LoginActivity launch in this handler.
            case R.id.tv_mine_login:
                intent.putExtra("tabSelected", 5);
                intent.setClass(getActivity(), LoginActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_mine_register:
                intent.putExtra("tabSelected", 5);
                intent.putExtra("Tab", 1);
                intent.setClass(getActivity(), RegisterActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_mine_logout:
                // RongIM is logged out only when a token is stored and an instance exists.
                // registerApp reads cid from the UserInfo1 store, which the following clear of
                // UserInfo does not name.
                if (!UserInfoStore.getToken(getActivity()).equals("")) {
                    if (RongIM.getInstance() != null)
                        RongIM.getInstance().logout();
                }
                registerApp(getActivity());
                PrefsUtil.clear("UserInfo", getActivity());
                // Because this runs after the clear, the cart-loading flag is written back into
                // UserInfo as false.
                UserInfoStore.setLoadingShoppingCar(getActivity(), false);
                // The host is cast to HomeTabActivity, so this fragment must be hosted there; the
                // badge is set to 0.
                if (getActivity() != null) {
                    ((HomeTabActivity) getActivity()).updateBadge(0);
                }
                // refreshUi runs last, so it sees the cleared username and grade.
                refreshUi();
                break;
            case R.id.tv_mine_abouticon:
                intent.setClass(getActivity(), AboutActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_mine_oldphone:
                // The recycle screen gets its own intent with the integer Key 1; the shared intent
                // is used only for the login redirect.
                if (UserInfoStore.isLoggedIn(getActivity())) {
                    Intent intent1 = new Intent();
                    intent1.putExtra("Key", 1);
                    intent1.setClass(getActivity(), RecycleBoxActivity.class);
                    startActivity(intent1);
                } else {
                    intent.putExtra("tabSelected", 5);
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_mine_mycard:
                if (UserInfoStore.isLoggedIn(getActivity())) {
                    Intent intent1 = new Intent();
                    intent1.putExtra("Key", 1);
                    intent1.setClass(getActivity(), MyBancardManageActivity.class);
                    startActivity(intent1);
                } else {
                    intent.putExtra("tabSelected", 5);
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_mine_mima:
                if (UserInfoStore.isLoggedIn(getActivity())) {
                    intent.setClass(getActivity(), UpdatePasWordActivity.class);
                    startActivity(intent);
                } else {
                    intent.putExtra("tabSelected", 5);
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_mine_updatecode://会员升级/邀请码
                // A logged-in user at grade 0 starts the upgrade request instead of navigating.
                // The result arrives later through the Inviticon listeners.
                if (UserInfoStore.isLoggedIn(getActivity())) {
                    if (UserInfoStore.getUserGrade(getActivity()) == 0) {
                        upgradeMember();
                    } else {
                        intent.setClass(getActivity(), InviticonActivity.class);
                        startActivity(intent);
                    }
                } else {
                    intent.putExtra("tabSelected", 5);
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_mine_share:
                intent.setClass(getActivity(), QrCodeActivity.class);
                startActivity(intent);
                break;
            case R.id.door_service:
                if (UserInfoStore.isLoggedIn(getActivity())) {
                    intent.setClass(getActivity(), MyDoorServiceActivity.class);
                    startActivity(intent);
                } else {
                    intent.putExtra("tabSelected", 5);
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.my_insurance://我的保险
                // Both branches only set the target; the single startActivity below launches
                // whichever one was chosen.
                if (UserInfoStore.isLoggedIn(getActivity())) {
                    intent.setClass(getActivity(), MyInsuranceOrderListActivity.class);
                } else {
                    intent.putExtra("tabSelected", 5);
                    intent.setClass(getActivity(), LoginActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.my_stage://我的分期
                if (UserInfoStore.isLoggedIn(getActivity())) {
                    intent.setClass(getActivity(), FenQiOrderListActivity.class);
                } else {
                    intent.putExtra("tabSelected", 5);
                    intent.setClass(getActivity(), LoginActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.my_address://我的地址
                if (UserInfoStore.isLoggedIn(getActivity())) {
                    // Here Key 1 goes on the shared intent, unlike in the card and recycle cases.
                    intent.putExtra("Key", 1);
                    intent.setClass(getActivity(), MyAddressActivity.class);
                    startActivity(intent);
                } else {
                    intent.putExtra("tabSelected", 5);
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_mine_myorder:
                if (UserInfoStore.isLoggedIn(getActivity())) {
                    intent.setClass(getActivity(), MyOrderActivity.class);
                    startActivity(intent);
                } else {
                    intent.putExtra("tabSelected", 5);
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            // The four after-sales entries open without any login check.
            case R.id.tv_aftersales_shwd://售后保修
                intent.setClass(getActivity(), RepairPonitActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_aftersales_thh://退货还货
                intent.setClass(getActivity(), SalesReturnActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_aftersales_sjaq://数据安全
                intent.setClass(getActivity(), ClearDataActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_aftersales_dzbd://电子保单
                intent.setClass(getActivity(), EFormActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on each resume picks up a login, logout or upgrade made on another screen.
        refreshUi();
    }
}
