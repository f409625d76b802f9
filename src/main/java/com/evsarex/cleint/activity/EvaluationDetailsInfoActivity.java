/*
 * Runs the old-phone assessment questionnaire, with the device and its condition groups taken
 * either from the serialized "Data" extra or from a "machine_assess" request. GroupsAdapter
 * renders one expandable row per group, and this activity is registered as its group-change and
 * more-click listener. onChange moves to the next group, or through focusUnanswered to the first
 * group whose "Info" preference is empty. highlightGroup, onChange and onMore all style rows the
 * same way: green when a row's tab text is set and gray when it is empty. Submitting needs every
 * group answered and a logged-in user, then sends the stored answers as one "assess" request.
 */
package com.evsarex.cleint.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evsarex.cleint.R;
import com.evsarex.cleint.adapter.GroupsAdapter;
import com.evsarex.cleint.image.FadeInDisplayListener;
import com.evsarex.cleint.model.AssessResultModel;
import com.evsarex.cleint.model.MachineAssessModel;
import com.evsarex.cleint.network.ApiRequest;
import com.evsarex.cleint.network.RequestManager;
import com.evsarex.cleint.user.UserInfoStore;
import com.evsarex.cleint.util.PrefsUtil;
import com.evsarex.cleint.util.StringUtils;
import com.evsarex.cleint.util.TextSpanUtil;
import com.evsarex.cleint.util.ToastUtil;
import com.evsarex.cleint.view.ErrorView;
import com.evsarex.cleint.view.LoadingDialog;
import com.evsarex.cleint.view.NoScrollListView;

import java.util.HashMap;
import java.util.List;

public class EvaluationDetailsInfoActivity extends BaseActivity implements
		View.OnClickListener, GroupsAdapter.OnMoreClickListener, GroupsAdapter.OnGroupChangeListener {

	private ImageView imageView;
	private TextView priceView;
	private TextView titleView;
	private TextView numberView;

	NoScrollListView optionList;

	GroupsAdapter optionAdapter;

	private com.nostra13.universalimageloader.core.DisplayImageOptions imageOptions;
	private com.nostra13.universalimageloader.core.listener.ImageLoadingListener imageListener;

	private String priId;
	private String goodsName;
	/**
	 * Stays null until an "Id" extra or a RESULT_OK reply sets it, and is sent as "0" while null.
	 */
	private String recoveryId = null;

	List<MachineAssessModel.MachineAssess.AssessmentOfCondition> optionItems;

	/**
	 * The last count reported to onChange; the submit button compares it with the number of
	 * groups.
	 */
	private int answeredCount;

	private RelativeLayout contentLayout2;
	Dialog loadingDialog;

	ErrorView errorView;

	MachineAssessModel.MachineAssess machineAssess;

	AssessResultModel.Assess assess;

	int flag;
	
	private TextView submitButton;
	
	private ScrollView scrollView;
	
	/**
	 * Row stride in pixels, measured by scrollToGroup with flag 1 and reused with flag 2; it is 0
	 * until a measurement succeeds.
	 */
	private int scrollOffset;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_evaluation_details_info);
		Bundle extras = getIntent().getExtras();
		// Without extras, initView never runs, so no views are bound and no request is made.
		if (extras != null) {
			priId = extras.getString("priId");
			flag = extras.getInt("Flag");
			recoveryId = extras.getString("Id");
			machineAssess = (MachineAssessModel.MachineAssess) extras.getSerializable("Data");
			initView();
			// With no serialized model the groups are fetched from the server; otherwise the model
			// supplies them straight away.
			if (machineAssess == null) {
				createRootLayout();
			} else {
				optionItems = machineAssess.list;
				optionAdapter.setList(optionItems);
				optionList.setAdapter(optionAdapter);
				optionAdapter.notifyDataSetChanged();
				bindMachineInfo();
			}
		}
	}

	private void initView() {
		setTitleText("旧机评估");
		errorView = (ErrorView) findViewById(R.id.error_view);
		errorView.setErrorClickListener(new EvaluationDetailsClickListener(this));
		imageOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().showImageOnLoading(R.drawable.mobile_default)
				.showImageForEmptyUri(R.drawable.mobile_default).showImageOnFail(R.drawable.mobile_default)
				.cacheInMemory(false).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY).considerExifParams(true).build();
		imageListener = new FadeInDisplayListener();
		contentLayout2 = (RelativeLayout) findViewById(R.id.relate_evaluationinfo);
		imageView = (ImageView) findViewById(R.id.image_evaluation_view);
		priceView = (TextView) findViewById(R.id.tv_evaluation_price);
		titleView = (TextView) findViewById(R.id.tv_evaluation_title);
		numberView = (TextView) findViewById(R.id.tv_evaluation_mtitle_num);
		submitButton = (TextView)findViewById(R.id.tv_sumbut);
		scrollView = (ScrollView)findViewById(R.id.scroll_select);
		optionList = (NoScrollListView) findViewById(R.id.exp_listview);
		optionAdapter = new GroupsAdapter(activity);
		optionAdapter.setOnGroupChangeListener(this);
		optionAdapter.setOnMoreClickListener(this);
		// When called from onCreate, optionItems is still unset here; the list is set again once
		// the model is known.
		optionAdapter.setList(optionItems);
		optionList.setAdapter(optionAdapter);
		submitButton.setOnClickListener(this);
	}

	public void createRootLayout() {
		// The loading dialog is kept in a field so the request listeners built with this activity
		// can reach it.
		loadingDialog = new LoadingDialog(this);
		loadingDialog.show();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("id", priId);
		params.put("name", goodsName);
		RequestManager.getRequestQueue().add(
				new ApiRequest("machine_assess", params,
						MachineAssessModel.class,
						new EvaluationDetailsSuccessListener(this),
						new EvaluationDetailsErrorListener(this)));
	}

	@Override
	public void onLeftBtnClick() {
		// Clears the per-group answered flags so a later visit starts with every group unanswered.
		PrefsUtil.clear("Info", this);
		finish();
	}

	@Override
	public void onRightBtnClick() {
		PrefsUtil.clear("Info", this);
		Bundle bundle = new Bundle();
		bundle.putInt("tabSelected", 1);
		openActivity(HomeTabActivity.class, bundle);
	}

	// Collapses every group and opens only the given one.
	public void highlightGroup(int groupId) {
		// An index equal to the group count, as when the last group has just been passed, means
		// there is no row to open.
		if (groupId == optionItems.size()) {
			return;
		}
		// Group indexes are used directly as child indexes of the list view.
		for (int i = 0; i < optionItems.size(); i++) {
			View tabView = optionList.getChildAt(i);
			LinearLayout groupHead = (LinearLayout) tabView
					.findViewById(R.id.lat_groups);
			TextView groupTextView = (TextView) tabView
					.findViewById(R.id.groups_num);
			View groupDot = (View) tabView.findViewById(R.id.groups_dot);
			TextView groupText = (TextView) tabView
					.findViewById(R.id.tv_groups_title);
			TextView head = (TextView)tabView.findViewById(R.id.tv_groups_tab);
			// An empty tab text marks the group as unanswered and gets the gray style; any text
			// gets the green style.
			if (head.getText().equals("")) {
				groupTextView.setTextColor(activity.getResources().getColor(
						R.color.mian_black));
				groupDot.setBackgroundResource(R.drawable.dot_gray);
				groupText.setBackgroundResource(R.drawable.pg3_buzoubg3);
				groupText.setTextColor(activity.getResources().getColor(
						R.color.mian_black));
			}else{
				groupTextView.setTextColor(activity.getResources().getColor(
						R.color.green_color));
				groupDot.setBackgroundResource(R.drawable.dot_green);
				groupText.setBackgroundResource(R.drawable.pg3_buzoubg1);
				groupText.setTextColor(activity.getResources().getColor(
						R.color.white));
			}
			groupHead.setVisibility(View.GONE);
		}
		View tabView = optionList.getChildAt(groupId);
		LinearLayout groupHead = (LinearLayout) tabView
				.findViewById(R.id.lat_groups);
		TextView groupTextView = (TextView) tabView
				.findViewById(R.id.groups_num);
		View groupDot = (View) tabView.findViewById(R.id.groups_dot);
		TextView groupText = (TextView) tabView
				.findViewById(R.id.tv_groups_title);
		TextView head = (TextView)tabView.findViewById(R.id.tv_groups_tab);
		if (head.getText().equals("")) {
			groupTextView.setTextColor(activity.getResources().getColor(
					R.color.mian_black));
			groupDot.setBackgroundResource(R.drawable.dot_gray);
			groupText.setBackgroundResource(R.drawable.pg3_buzoubg3);
			groupText.setTextColor(activity.getResources().getColor(
					R.color.mian_black));
		}else{
			groupTextView.setTextColor(activity.getResources().getColor(
					R.color.green_color));
			groupDot.setBackgroundResource(R.drawable.dot_green);
			groupText.setBackgroundResource(R.drawable.pg3_buzoubg1);
			groupText.setTextColor(activity.getResources().getColor(
					R.color.white));
		}
		groupHead.setVisibility(View.VISIBLE);
	}

	// Called after an option in a group was chosen; opens the next group or
	// jumps to the first unanswered one.
	@Override
	public void onChange(int groupId, int number) {
		// Preference keys are 1-based, so groupId + 2 is the key of the next group; a non-empty
		// value means that group is already answered.
		String Info = PrefsUtil.getString("Info", this, String.valueOf(groupId + 2));
		answeredCount = number;
		numberView.setText(String.valueOf(number) + "/"
				+ optionItems.size());
		// Once every group is answered, the current row is restyled and left open instead of
		// moving on.
		if (number == optionItems.size()) {
			View tabView = optionList.getChildAt(groupId);
			LinearLayout groupHead = (LinearLayout) tabView
					.findViewById(R.id.lat_groups);
			TextView groupTextView = (TextView) tabView
					.findViewById(R.id.groups_num);
			View groupDot = (View) tabView.findViewById(R.id.groups_dot);
			TextView groupText = (TextView) tabView
					.findViewById(R.id.tv_groups_title);
			TextView head = (TextView)tabView.findViewById(R.id.tv_groups_tab);
			if (head.getText().equals("")) {
				groupTextView.setTextColor(activity.getResources().getColor(
						R.color.mian_black));
				groupDot.setBackgroundResource(R.drawable.dot_gray);
				groupText.setBackgroundResource(R.drawable.pg3_buzoubg3);
				groupText.setTextColor(activity.getResources().getColor(
						R.color.mian_black));
			}else{
				groupTextView.setTextColor(activity.getResources().getColor(
						R.color.green_color));
				groupDot.setBackgroundResource(R.drawable.dot_green);
				groupText.setBackgroundResource(R.drawable.pg3_buzoubg1);
				groupText.setTextColor(activity.getResources().getColor(
						R.color.white));
			}
			groupHead.setVisibility(View.VISIBLE);
		} else {
			// After the last group nothing moves, even if earlier groups are still open; the
			// submit button then uses focusUnanswered.
			if (groupId + 1 != optionItems.size()) {
				if (Info != null && !Info.equals("")) {
					// The next group is already done, so the view jumps to the first gap instead.
					// For example, with groups 0 and 2 answered and group 1 just chosen, key "3"
					// is set and the view moves to group 3.
					focusUnanswered();
				} else {
					if ((groupId + 2) < optionItems.size() || (groupId + 2) == optionItems.size()
							) {
						// Measures the row stride and scrolls before the next row is expanded
						// below.
						scrollToGroup(groupId, 1);
					}
					View tabView = optionList.getChildAt(groupId + 1);
					LinearLayout groupHead = (LinearLayout) tabView
							.findViewById(R.id.lat_groups);
					TextView groupTextView = (TextView) tabView
							.findViewById(R.id.groups_num);
					View groupDot = (View) tabView.findViewById(R.id.groups_dot);
					TextView groupText = (TextView) tabView
							.findViewById(R.id.tv_groups_title);
					TextView head = (TextView)tabView.findViewById(R.id.tv_groups_tab);
					if (head.getText().equals("")) {
						groupTextView.setTextColor(activity.getResources().getColor(
								R.color.mian_black));
						groupDot.setBackgroundResource(R.drawable.dot_gray);
						groupText.setBackgroundResource(R.drawable.pg3_buzoubg3);
						groupText.setTextColor(activity.getResources().getColor(
								R.color.mian_black));
					}else{
						groupTextView.setTextColor(activity.getResources().getColor(
								R.color.green_color));
						groupDot.setBackgroundResource(R.drawable.dot_green);
						groupText.setBackgroundResource(R.drawable.pg3_buzoubg1);
						groupText.setTextColor(activity.getResources().getColor(
								R.color.white));
					}
					groupHead.setVisibility(View.VISIBLE);
				}
			}
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The result screen's re-assess button sends back its assessment id under "Id", which
		// becomes the recovery id of the next submission.
		if (resultCode == RESULT_OK) {
			Bundle extras = data.getExtras();
			if (extras != null) {
				recoveryId = extras.getString("Id");
			}
		}
	}

	public void submitAssess(){
		loadingDialog = new LoadingDialog(this);
		loadingDialog.show();
		StringBuilder stringBuilder = new StringBuilder();
		// Joins the stored answers of keys "1" to "n" with "|". With three groups and answers a, b
		// and c the parameter is "a|b|c", and the last key is appended outside the loop so no
		// trailing bar is added.
		for (int i = 0; i < optionItems.size()-1; i++) {
			String Info = PrefsUtil.getString("EvaluationInfo", this, String.valueOf(i+1));
			stringBuilder.append(Info).append("|");
		}
		String Info = PrefsUtil.getString("EvaluationInfo", this, String.valueOf(optionItems.size()));
		stringBuilder.append(Info);
		HashMap<String, String> params = new HashMap<String, String>();
		// When the intent carried no priId, the id from the loaded model is used.
		params.put("id", priId == null ? machineAssess.priId : priId);
		params.put("assess", stringBuilder.toString());
		params.put("recovery_id", recoveryId == null ? "0" : recoveryId);
		params.put("user_id", PrefsUtil.getString("UserInfo",this,"uid"));
		RequestManager.getRequestQueue().add(
				new ApiRequest(1, "assess_result", params, AssessResultModel.class,
						new EvaluationDetailsAssessSuccessListener(this),
						new EvaluationDetailsAssessErrorListener(this)));
	}
	
	// flag 1 measures the group height and scrolls to the next group,
	// flag 2 reuses the stored height.
	public void scrollToGroup(int groupId, int flag){
		// Measuring needs rows 1 and 2 to exist as child views; otherwise nothing scrolls and
		// scrollOffset keeps its old value.
		if(flag == 1){
			View firstGroup = optionList.getChildAt(1);
			View secondGroup = optionList.getChildAt(2);
			if(firstGroup == null || secondGroup == null){
				return;
			}
			// Adds the rows scrolled past to a child's top to get its offset within the list. For
			// example, with the first visible position 0 and tops of 120 and 240, the stride is
			// 120.
			int firstTop = optionList.getFirstVisiblePosition()*firstGroup.getHeight()+firstGroup.getTop();
			int secondTop = optionList.getFirstVisiblePosition()*secondGroup.getHeight()+secondGroup.getTop();
			int top;
			if(groupId == 1){
				top = firstTop*2;
				scrollOffset = firstTop;
			}else{
				// With that stride, group 3 scrolls to 4 × 120 = 480; group 1 uses firstTop × 2 =
				// 240 instead.
				top = (groupId+1)*(secondTop - firstTop);
				scrollOffset = secondTop - firstTop;
			}
			scrollView.smoothScrollTo(0, top);
		}
		// All three branches compute scrollOffset × (groupId + 1). focusUnanswered passes -1 for
		// the first group, which gives 0 and scrolls to the top.
		if(flag == 2){
			int top = 0;
			if(groupId == 1){
				top = scrollOffset*2;
			}else if(groupId == 2){
				top = scrollOffset*3;
			}else{
				top = scrollOffset*(groupId+1);
			}
			scrollView.smoothScrollTo(0, top);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_sumbut:
			// An incomplete form jumps to the first unanswered group instead of submitting.
			if (answeredCount != optionItems.size()) {
				focusUnanswered();
				ToastUtil.show(this, "评估选项没有完成");
				return;
			}
			if (StringUtils.isEmpty(UserInfoStore.getUid(activity))) {
				ToastUtil.show(activity, "请登录后，完成评估");
				openActivity(LoginActivity.class);
				return;
			}
			// Only the "Info" flags are cleared; the "EvaluationInfo" answers that submitAssess
			// reads stay stored.
			PrefsUtil.clear("Info", this);
			submitAssess();
			break;
		default:
			break;
		}
	}

	public void bindMachineInfo() {
		if (machineAssess != null) {
			contentLayout2.setVisibility(View.VISIBLE);
			// The currency sign is drawn 10 px smaller than the price digits that follow it.
			priceView.setText(TextSpanUtil.createSizedSpan("¥", (int)priceView.getTextSize()-10));
			priceView.append(StringUtils.formatPrice(String
					.valueOf(machineAssess.price)));
			titleView.setText(String.valueOf(machineAssess.brandName)
					+ machineAssess.goodsName);
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(machineAssess.imgUrl, imageView,
					imageOptions, imageListener);
		}
	}

	public void focusUnanswered() {
		// Stops at the first group whose "Info" key is empty. For example, with keys "1" and "2"
		// set and "3" empty, i is 2, so the view scrolls to offset × 2 and group 2 opens; if every
		// group is answered, nothing changes.
		for (int i = 0; i < optionItems.size(); i++) {
			String Info = PrefsUtil.getString("Info", this, String.valueOf(i+1));
			if (Info == null || Info.equals("")) {
				scrollToGroup(i-1, 2);
				highlightGroup(i);
				break;
			}
		}
	}

	@Override
	public void onMore() {
		// Restyles every row like highlightGroup but leaves every row collapsed.
		for (int i = 0; i < optionItems.size(); i++) {
			View tabView = optionList.getChildAt(i);
			LinearLayout groupHead = (LinearLayout) tabView
					.findViewById(R.id.lat_groups);
			TextView groupTextView = (TextView) tabView
					.findViewById(R.id.groups_num);
			View groupDot = (View) tabView.findViewById(R.id.groups_dot);
			TextView groupText = (TextView) tabView
					.findViewById(R.id.tv_groups_title);
			TextView head = (TextView)tabView.findViewById(R.id.tv_groups_tab);
			if (head.getText().equals("")) {
				groupTextView.setTextColor(activity.getResources().getColor(
						R.color.mian_black));
				groupDot.setBackgroundResource(R.drawable.dot_gray);
				groupText.setBackgroundResource(R.drawable.pg3_buzoubg3);
				groupText.setTextColor(activity.getResources().getColor(
						R.color.mian_black));
			}else{
				groupTextView.setTextColor(activity.getResources().getColor(
						R.color.green_color));
				groupDot.setBackgroundResource(R.drawable.dot_green);
				groupText.setBackgroundResource(R.drawable.pg3_buzoubg1);
				groupText.setTextColor(activity.getResources().getColor(
						R.color.white));
			}
			groupHead.setVisibility(View.GONE);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(keyCode, event);
		}
		// Back clears the answered flags and finishes; any other key goes to the default handling.
		PrefsUtil.clear("Info", this);
		finish();
		return false;
	}
}
