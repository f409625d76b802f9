/*
 * Shows the user's agent code one character per box across six text views, and copies the whole
 * code to the clipboard when the copy view is tapped. onCreate sets the layout, initViews binds
 * the views, and createRootLayout fills the boxes and attaches the click handler.
 */
package com.evsarex.cleint.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evsarex.cleint.R;
import com.evsarex.cleint.util.ApkInstaller;
import com.evsarex.cleint.user.UserInfoStore;

public class InviticonActivity extends BaseActivity implements View.OnClickListener {
	private TextView codeView1;
	private TextView codeView2;
	private TextView codeView3;
	private TextView codeView4;
	private TextView codeView5;
	private TextView codeView6;
	private TextView copyView;
	private String inviteCode;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_inviticon);
		initViews();
	}
	private void initViews() {
		setTitleText("邀请码");
		setRightButtonVisible(false);
		codeView1 = (TextView) findViewById(R.id.text1);
		codeView2 = (TextView) findViewById(R.id.text2);
		codeView3 = (TextView) findViewById(R.id.text3);
		codeView4 = (TextView) findViewById(R.id.text4);
		codeView5 = (TextView) findViewById(R.id.text5);
		codeView6 = (TextView) findViewById(R.id.text6);
		copyView = (TextView) findViewById(R.id.copy);
		createRootLayout();
		
	}
	/**
	 * A stored code needs at least six characters, because a shorter non-null code makes
	 * subSequence throw; any characters after the sixth are not displayed. A null code leaves the
	 * boxes as the layout defines them, and the copy view still gets its listener, so a tap then
	 * passes null to copyToClipboard.
	 */
	public void createRootLayout() {
		inviteCode = UserInfoStore.getAgentCode(this);
		if(inviteCode!=null){
			codeView1.setText(inviteCode.subSequence(0, 1));
			codeView2.setText(inviteCode.subSequence(1, 2));
			codeView3.setText(inviteCode.subSequence(2, 3));
			codeView4.setText(inviteCode.subSequence(3, 4));
			codeView5.setText(inviteCode.subSequence(4, 5));
			codeView6.setText(inviteCode.subSequence(5, 6));
		}
		copyView.setOnClickListener(this);
		
	}

	@Override
	public void onLeftBtnClick() {
		finish();
		
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.copy:
			ApkInstaller.copyToClipboard(this, inviteCode, "复制成功");
			break;

		default:
			break;
		}
	}

	
}
