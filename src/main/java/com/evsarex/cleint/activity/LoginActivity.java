/*
 * Logs a user in with a phone number and password, and also leads to the registration and
 * password-recovery screens. attemptLogin checks the inputs locally and only then calls doLogin,
 * which posts a "login" request whose listeners handle the outcome. registerDevice and
 * connectRongIM are package-level helpers. The first posts the stored cid and user id to
 * "app_register", and the second connects the RongIM client with a token; nothing in this class
 * calls either of them. The "tabSelected" and "start_activity" extras received at start are
 * forwarded to the register and find-password screens.
 */
package com.evsarex.cleint.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.evsarex.cleint.R;
import com.evsarex.cleint.util.StringUtils;
import com.evsarex.cleint.util.ToastUtil;
import com.evsarex.cleint.model.BaseModel;
import com.evsarex.cleint.model.UserModel;
import com.evsarex.cleint.network.ApiRequest;
import com.evsarex.cleint.network.RequestManager;
import com.evsarex.cleint.user.UserInfoStore;
import com.evsarex.cleint.view.InputMethodRelativeLayout;
import com.evsarex.cleint.view.LoadingDialog;

import io.rong.imkit.RongIM;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity implements View.OnClickListener,
        InputMethodRelativeLayout.OnSizeChangedListenner {
    /**
     * Refers to the most recently created login screen, and is assigned only after initViews has
     * run in onCreate.
     */
    public static LoginActivity instance = null;
    private Button loginButton;
    LoadingDialog loadingDialog;
    private TextView registerText;
    private TextView findPasswordText;

    private EditText phoneInput;
    private EditText passwordInput;
    private RelativeLayout rootLayout;
    private Intent intent = new Intent();
    Bundle extras;
    /**
     * Both fields keep their defaults, 0 and null, when the activity starts without extras, and
     * are forwarded as they are.
     */
    int tabSelected;
    String startActivityName;
    UserModel.User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        extras = getIntent().getExtras();
        if (extras != null) {
            tabSelected = extras.getInt("tabSelected");
            startActivityName = extras.getString("start_activity");
        }
        initViews();
        instance = this;
    }

    private void initViews() {
        setTitleText("登录");
        setRightButtonVisible(false);
        loginButton = (Button) findViewById(R.id.btn_login);
        registerText = (TextView) findViewById(R.id.tv_register);
        phoneInput = (EditText) findViewById(R.id.edt_phone);
        passwordInput = (EditText) findViewById(R.id.edt_password);
        findPasswordText = (TextView) findViewById(R.id.find);
        createRootLayout();

    }

    public void createRootLayout() {
        loginButton.setOnClickListener(this);
        registerText.setOnClickListener(this);
        findPasswordText.setOnClickListener(this);
    }

    public void attemptLogin() {
        String phone = phoneInput.getText().toString();
        String password = passwordInput.getText().toString();
        // The checks run in order and stop at the first failure, so only one toast appears. The
        // order is an empty phone, then a phone rejected by StringUtils.isMobileNumber, then an
        // empty password.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(this, "请输入手机号码");
        } else if (!StringUtils.isMobileNumber(phone)) {
            ToastUtil.show(this, "手机号码错误");
        } else if (TextUtils.isEmpty(password)) {
            ToastUtil.show(this, "请输入密码");
        } else {
            doLogin();
        }

    }

    public void doLogin() {
        // Each call builds a new loading dialog, and the field keeps only the latest one.
        loadingDialog = new LoadingDialog(activity);
        loadingDialog.show();
        Map<String, String> params = new HashMap<String, String>();
        // The fields are read again here instead of being passed in from attemptLogin, so the
        // request carries whatever the inputs hold now; the phone number is sent under the key
        // "name".
        params.put("name", phoneInput.getText().toString());
        params.put("password", passwordInput.getText().toString());
        ApiRequest request = new ApiRequest(1, "login",
                params, UserModel.class, new LoginResponseListener2(this),
                new LoginErrorListener2(this));
        RequestManager.getRequestQueue().add(request);

    }

    @Override
    public void onClick(View v) {
        // This local variable shadows the extras field; each navigation case builds a new Bundle
        // carrying the two values saved in onCreate.
        Bundle extras;
        switch (v.getId()) {
            case R.id.btn_login:
                attemptLogin();
                break;
            case R.id.tv_register:
                extras = new Bundle();
                extras.putInt("tabSelected", tabSelected);
                extras.putString("start_activity", startActivityName);
                openActivity(RegisterActivity.class, extras);
                // The same animation resource is used for both entering and exiting.
                overridePendingTransition(R.anim.move_bottton_anim,
                        R.anim.move_bottton_anim);
                break;
            case R.id.find:
                extras = new Bundle();
                extras.putInt("tabSelected", tabSelected);
                extras.putString("start_activity", startActivityName);
                openActivity(FindPassWordActivity.class, extras);
                break;
            default:
                break;
        }

    }

    @Override
    public void onLeftBtnClick() {
        finish();
    }

    @Override
    public void onSizeChange(boolean keyboardShown, int width, int height) {
        // A negative top padding of 40 pixels pulls the content up while the soft keyboard is
        // shown, and the padding goes back to zero when the keyboard hides.
        if (keyboardShown)
            rootLayout.setPadding(0, -40, 0, 0);
        else
            rootLayout.setPadding(0, 0, 0, 0);
    }

    final void registerDevice(final Context context) {
        RequestQueue queue = RequestManager.getRequestQueue();
        Map<String, String> params = new HashMap<>();
        // Both values come from UserInfoStore for the given context; the response goes to
        // BaseResponseListener2 and any error to EmptyErrorListener.
        params.put("cid", UserInfoStore.getCid(context));
        params.put("user_id", UserInfoStore.getUid(context));

        ApiRequest request = new ApiRequest(
                "app_register", params, BaseModel.class,
                new BaseResponseListener2(this),
                new EmptyErrorListener(this));
        queue.add(request);
    }

    final void connectRongIM(String token) {
        RongIM.connect(token, new RongConnectCallback(this));
    }
}
