/*
 * Dialog-styled activity that tells the user the account is logged in on another device and asks
 * whether to log in again. Both button listeners receive this activity. reconnectIm connects
 * RongIM with the stored token and skips the call when no token is stored.
 */
package com.evsarex.cleint.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.evsarex.cleint.R;
import com.evsarex.cleint.user.UserInfoStore;
import com.evsarex.cleint.util.LogUtil;
import com.evsarex.cleint.util.StringUtils;

import io.rong.imkit.RongIM;

/**
 * 融云聊天服务退出弹框
 */
public class RongImQuitDialogActivity extends Activity {
	 final void reconnectIm() {
		    if ( !StringUtils.isEmpty(UserInfoStore.getToken(this))) {
		        RongIM.connect(UserInfoStore.getToken(this), new RongImConnectCallback(this));
		    }
		  }
	    @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        // Must come before setContentView, or Android throws when the title feature is
	        // requested.
	        requestWindowFeature(Window.FEATURE_NO_TITLE);
	        setContentView(R.layout.dialog);
	        LogUtil.debug("TAG", "退出的activity");
	        TextView message = (TextView) findViewById(R.id.tv_dialog);
	        TextView ok = (TextView) findViewById(R.id.ok);
	        TextView canle = (TextView) findViewById(R.id.canle);
	        message.setText("您的账号已在其它设备登录，\n是否重新登录？");
	        ok.setText("确定");
	        canle.setText("取消");
	        ok.setOnClickListener(new RongImQuitConfirmClickListener(this));
	        canle.setOnClickListener(new RongImQuitCancelClickListener(this));
	    }
	}
