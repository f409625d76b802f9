/*
 * First step of registration: the user enters a phone number, asks for an SMS code and types it
 * in. sendSmsCode posts "send_sms" through the shared RequestManager queue, with response and
 * error listeners that hold this activity. verifyCode is never assigned in this class, and the
 * Next button compares the typed code with it. On a match, the launch extras and the phone number
 * go to RegisterTwoActivity and this screen closes. A 60-second SendCodeTimer, created in onCreate
 * and cancelled in onDestroy, relabels the send button.
 */
package com.evsarex.cleint.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.evsarex.cleint.R;
import com.evsarex.cleint.util.StringUtils;
import com.evsarex.cleint.util.ToastUtil;
import com.evsarex.cleint.model.SendSmsModel;
import com.evsarex.cleint.network.ApiRequest;
import com.evsarex.cleint.network.ApiUrls;
import com.evsarex.cleint.network.RequestManager;
import com.evsarex.cleint.view.LoadingDialog;

import java.util.HashMap;

/**
 * 描述：注册界面
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {


    private EditText phone_Input; // 手机号输入框
    private EditText code_Input; // 验证码输入框
    private Button next_Button; // 下一步
    private TextView privacyView; // 隐私协议
    private int tabSelected;
    private String startActivityName;
    private int tab;
    String verifyCode; // 服务器端发送的验证码
    private Bundle extras; // 接受的intent值
    private String phone; // 手机号

    SendSmsModel.SendSms sendSmsResult;

    /**
     * Each tick shows the remaining whole seconds and blocks clicks; when it finishes, the button
     * reads "重发" and is clickable again.
     */
    class SendCodeTimer extends CountDownTimer {

        public SendCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            sendCodeView.setText("重发");
            sendCodeView.setSelected(true);
            sendCodeView.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the remainder, e.g. 59980 ms left shows "59秒".
            sendCodeView.setText(millisUntilFinished / 1000 + "秒");
            sendCodeView.setClickable(false);
            sendCodeView.setSelected(true);
        }

    }

    TextView sendCodeView; // 发送验证码按钮
    SendCodeTimer countDownTimer;
    LoadingDialog loadingDialog;

    private void initViews() {
        setTitleText("注册");
        setRightButtonVisible(false);
        phone_Input = (EditText) findViewById(R.id.edt_register_phone);
        code_Input = (EditText) findViewById(R.id.edt_register_send_code);
        sendCodeView = (TextView) findViewById(R.id.tv_register_send_code);
        next_Button = (Button) findViewById(R.id.btn_register_next);
        privacyView = (TextView) findViewById(R.id.tv_private_accord);
        // 隐私协议添加下划线
        privacyView.setText(Html.fromHtml("<u>隐私协议</u>"));

        createRootLayout();
    }

    /**
     * 描述：发送短信息
     * 
     * @param phone
     */
    private void sendSmsCode(String phone) {
        // A new dialog is created for each request; the activity reference comes from the base
        // class.
        loadingDialog = new LoadingDialog(activity);
        loadingDialog.show();
        HashMap<String, String> params = new HashMap<String, String>();
        // The number is read again from the input, and type is sent as "0".
        params.put("phone", phone_Input.getText().toString());
        params.put("type", String.valueOf(0));
        RequestManager.getRequestQueue().add(
                new ApiRequest<SendSmsModel>(1, "send_sms", params,
                        SendSmsModel.class, new RegisterSmsResponseListener(this),
                        new RegisterErrorListener(this)));
    }

    public void createRootLayout() {
        sendCodeView.setOnClickListener(this);
        next_Button.setOnClickListener(this);
        privacyView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.tv_register_send_code:
                phone = phone_Input.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.show(this, "请输入手机号");
                } else if (StringUtils.isMobileNumber(phone)) {
                    // The button is blocked before the request goes out, so repeated taps send
                    // only one request; within this class only the timer's onFinish makes it
                    // clickable again.
                    sendCodeView.setClickable(false);
                    sendCodeView.setSelected(true);
                    sendSmsCode(phone); // 发送短息请求信息
                } else {
                    ToastUtil.show(this, "请输入正确的手机号码");
                }
                break;
            case R.id.btn_register_next:
                 phone = phone_Input.getText().toString();
                String code_string = code_Input.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.show(this, "请输入手机号");
                } else if (!StringUtils.isMobileNumber(phone)) {
                    ToastUtil.show(this, "请输入正确的手机号码");
                } else if (TextUtils.isEmpty(code_string)) {
                    ToastUtil.show(this, "请输入验证码");
                } else if (!code_string.equals(verifyCode)) {
                    ToastUtil.show(this, "验证码不正确");
                } else {
                    // The extras received at launch are passed on unchanged, along with the
                    // checked phone number.
                    Bundle bundle = new Bundle();
                    bundle.putInt("tabSelected", tabSelected);
                    bundle.putString("Phone", phone);
                    bundle.putString("start_activity", startActivityName);
                    bundle.putInt("Tab", tab);
                    openActivity(RegisterTwoActivity.class, bundle);
                    // Finishing removes this screen, so back from the next step does not return
                    // here.
                    this.finish();
                }
                break;
            case R.id.tv_private_accord:
                // The privacy page URL is the API base plus query parameters that select the
                // article.
                intent.putExtra("data", ApiUrls.apiBaseUrl + "&serverver=v2&task=get_article&type=yinshidesc");
                intent.putExtra("title", "隐私协议");
                intent.setClass(this,  WebViewActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // 接收启动时传入的值
        extras = getIntent().getExtras();
        // Without extras the ints stay 0 and start_activity stays null, and they are passed on
        // that way.
        if (extras != null) {
            tabSelected = extras.getInt("tabSelected");
            startActivityName = extras.getString("start_activity");
            tab = extras.getInt("Tab");
        }
        // 60 seconds in total, with one tick per second.
        countDownTimer = new SendCodeTimer(60000, 1000);
        initViews();
    }

    @Override
    public void onLeftBtnClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks and onFinish from reaching the button after the activity is
        // destroyed.
        countDownTimer.cancel();
        super.onDestroy();
    }
}
