/*
 * Base for the app's activities. Its setContentView override wraps each layout in a vertical
 * LinearLayout with a TitleBar on top, inside a FrameLayout that also holds a hidden DragButton.
 * onCreate drops the window title, registers the activity with HuanXinApplication and registers a
 * broadcast receiver whose callback, onMessageReceived, switches the button's icon by the RongIM
 * unread count. onResume also runs that callback. Because titleBar and dragButton are only created
 * in setContentView, a subclass must call it before any title helper and before resume. Helpers
 * start other activities, with or without a result, and finish with RESULT_OK.
 */
package com.evsarex.cleint.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.baidu.mobstat.StatService;
import com.evsarex.cleint.HuanXinApplication;
import com.evsarex.cleint.R;
import com.evsarex.cleint.im.OnReceivedMessage;
import com.evsarex.cleint.view.DragButton;
import com.evsarex.cleint.view.TitleBar;

import io.rong.imkit.RongIM;

public class BaseActivity extends FragmentActivity implements
		OnReceivedMessage.OnMessageReceivedListener, TitleBar.OnTitleBarClickListener {
	/**
	 * Refers to this activity as a Context, for code that needs one.
	 */
	protected Activity activity = this;
	protected TitleBar titleBar;// 标题栏
	private ViewGroup contentLayout;// 内容布局
	protected OnReceivedMessage messageReceiver;// 消息接收器
	protected DragButton dragButton;

	/**
	 * A vertical LinearLayout that stacks the title bar above the inflated content.
	 */
	private ViewGroup createRootLayout() {
		LinearLayout rootLayout = new LinearLayout(this);
		
		
		rootLayout.setOrientation(LinearLayout.VERTICAL);
		return rootLayout;
	}

	/**
	 * 返回数据的讯息
	 * 
	 * @param bundle
	 */
	public void finishWithResult(Bundle bundle) {
		Intent intent = new Intent();
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		// RESULT_OK is set even when bundle is null; the intent then just has no extras.
		setResult(RESULT_OK, intent);
		finish();
	}

	/**
	 * 打开新的Activity
	 * 
	 * @param clss
	 *            需要打开的Activity的对象
	 */
	public void openActivity(Class<? extends Activity> clss) {
		openActivity(clss, null);
	}

	/**
	 * 打开新的Activity
	 * 
	 * @param clss
	 *            需要打开的Activity的对象
	 * @param bundle
	 *            给新的Activity传递的数据，没有数据传入为null
	 */
	public void openActivity(Class<? extends Activity> clss, Bundle bundle) {
		Intent intent = new Intent();
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		intent.setClass(this, clss);
		startActivity(intent);
	}

	/**
	 * 打开新的Activity并等待返回结果
	 * 
	 * @param clss
	 *            需要打开的Activity的对象
	 * @param bundle
	 *            给新的Activity传递的数据，没有数据传入为null
	 * @param requestCode
	 *            请求码
	 */
	public void openActivityForResult(Class<? extends Activity> clss,
			Bundle bundle, int requestCode) {
		Intent intent = new Intent();
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		intent.setClass(this, clss);
		startActivityForResult(intent, requestCode);
	}

	/**
	 * 设置中间标题栏的文字信息
	 * 
	 * @param titleStr
	 *            标题文字
	 */
	public void setTitleText(String titleStr) {
		// titleBar is null until setContentView has run.
		titleBar.setMiddleTitle(titleStr);
	}

	/**
	 * 设置标题栏的可见状态
	 * 
	 * @param visibility
	 */
	public void setTitleBarVisible(boolean visibility) {
		titleBar.setTitleBarVisibiable(visibility);
	}

	public void setRightButtonText(String str) {
		titleBar.setRightButtonTitle(str);
	}

	public void setRightButtonVisible(boolean isVisibility) {
		titleBar.setRightButtonVisibiable(isVisibility);
	}

	public void initTitleBar() {
		titleBar = new TitleBar(this);
		titleBar.setVisibility(View.VISIBLE);
		titleBar.setOnTitleBarClickListener(this);
	}

	public TitleBar getTitleBar() {
		return titleBar;
	}

	public ViewGroup getContentLayout() {
		return this.contentLayout;
	}

	@Override
	public void onMessageReceived() {
		// Both null checks guard against the IM client not being ready; in that case the icon is
		// left unchanged.
		if (RongIM.getInstance() != null
				&& RongIM.getInstance().getRongIMClient() != null) {
			int count = RongIM.getInstance().getRongIMClient()
					.getTotalUnreadCount();
			// Any unread message switches to the red icon, and zero restores the plain one.
			if (count > 0) {
				dragButton.setBackgroundResource(R.drawable.imiconred);
			} else {
				dragButton.setBackgroundResource(R.drawable.imicon);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before content is set, which holds here
		// because subclasses call setContentView after super.onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		HuanXinApplication.getInstance().addActivity(this);
		messageReceiver = new OnReceivedMessage();
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.evsarex.cleint.im.OnReceivedMessage");
		// Listens for the "com.evsarex.cleint.im.OnReceivedMessage" action; this registration is
		// undone in onDestroy.
		registerReceiver(messageReceiver, filter);
		messageReceiver.addListener(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		HuanXinApplication.getInstance().removeActivity(this);
		// Pairs with the registration in onCreate.
		unregisterReceiver(messageReceiver);
	}

	@Override
	public void onLeftBtnClick() {
		finish();
	}

	@Override
	public void onMiddleBtnClick() {

	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(activity);
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(activity);
		// Refreshes the unread icon each time the screen comes back, which needs dragButton to
		// exist already.
		onMessageReceived();
	}

	@Override
	public void onRightBtnClick() {
		Bundle bundle = new Bundle();
		// The right button opens HomeTabActivity on tab 1.
		bundle.putInt("tabSelected", 1);
		openActivity(HomeTabActivity.class, bundle);
	}

	@Override
	public void setContentView(int layoutResID) {
		// The title bar must exist before it is added at the top of the root layout.
		initTitleBar();
		contentLayout = createRootLayout();
		View childContentView = getLayoutInflater()
				.inflate(layoutResID, null);
		contentLayout.addView(titleBar, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		contentLayout.addView(childContentView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		dragButton = new DragButton(this);
		dragButton.setVisibility(View.GONE);
		dragButton.setBackgroundResource(R.drawable.imicon);
		dragButton.setOnClickListener(new BaseLoginClickListener(this));
		FrameLayout frameLayout = new FrameLayout(this);
		// The same params, wrap-content and vertically centred, are used for the frame and for the
		// drag button.
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT));
		lp.gravity = Gravity.CENTER_VERTICAL;
		frameLayout.setLayoutParams(lp);
		frameLayout.addView(contentLayout, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		// Added after the content, so the button draws above it.
		frameLayout.addView(dragButton, lp);
		super.setContentView(frameLayout);
	}
}
