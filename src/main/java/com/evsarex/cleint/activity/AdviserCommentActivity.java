/*
 * Shows the profile of the user being rated and submits a star score with a text comment about
 * them. onCreate resolves the target user and the optional type and order values from the intent,
 * builds the views, then requests the target's profile through get_user. createRootLayout fills
 * the header from userInfo, and the commit button posts the rating to user_score.
 */
package com.evsarex.cleint.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.evsarex.cleint.R;
import com.evsarex.cleint.image.FadeInDisplayListener;
import com.evsarex.cleint.model.BaseModel;
import com.evsarex.cleint.model.UserInfoModel;
import com.evsarex.cleint.network.ApiRequest;
import com.evsarex.cleint.network.RequestManager;
import com.evsarex.cleint.user.UserInfoStore;
import com.evsarex.cleint.util.LogUtil;
import com.evsarex.cleint.view.ColoredRatingBar;
import com.evsarex.cleint.view.LoadingDialog;
import com.evsarex.cleint.view.SelectableRoundedImageView;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * @des 评价
 */
public class AdviserCommentActivity extends BaseActivity implements
		View.OnClickListener {
	private ColoredRatingBar ratingBar;
	Dialog loadingDialog;// 加载动画
	TextView ratingText;// 评分文字
	private EditText commentEdit;
	/**
	 * 头像区域
	 */
	private TextView usernameText, labelText, ratingTotalText;
	private SelectableRoundedImageView headIcon;// 头像
	private com.nostra13.universalimageloader.core.DisplayImageOptions displayOptions;// 头像设置
	private com.nostra13.universalimageloader.core.listener.ImageLoadingListener imageLoadingListener;
	private Button commitButton;
	private String targetUserId;// 被评价者ID
	/**
	 * These defaults apply when the intent lacks the matching extra: type "3", an empty order id
	 * and order type "0".
	 */
	String commentType = "3";// 评价类型
	private String orderId = ""; // 订单id
	private String orderType = "0"; // 订单类型
	UserInfoModel.Data userInfo;// 用户信息

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_adviser_comment);
		targetUserId = getIntent().getStringExtra("targetId");

		if (getIntent().getStringExtra("Type") != null) {
			commentType = getIntent().getStringExtra("Type");
		}

		// targetId is read again after toUserId, so it wins whenever both are present; toUserId is
		// used only when targetId is absent, e.g. toUserId "7" alone gives target "7".
		if (getIntent().getStringExtra("toUserId") != null) {
			targetUserId = getIntent().getStringExtra("toUserId");
		}

		if (getIntent().getStringExtra("targetId") != null) {
			targetUserId = getIntent().getStringExtra("targetId");
		}
		if (getIntent().getStringExtra("orderId") != null) {
			orderId = getIntent().getStringExtra("orderId");
		}
		if (getIntent().getStringExtra("orderType") != null) {
			orderType = getIntent().getStringExtra("orderType");
		}
		initViews();
		loadUserInfo();
	}

	private void initViews() {
		setTitleText("评价");
		commitButton = (Button) findViewById(R.id.btn_commit);
		LogUtil.debug("TAG", "targetId:" + targetUserId);
		ratingBar = (ColoredRatingBar) findViewById(R.id.rating_bar);
		usernameText = (TextView) findViewById(R.id.tv_mine_username);
		labelText = (TextView) findViewById(R.id.tv_mine_lab);
		ratingTotalText = (TextView) findViewById(R.id.tv_rating_total);
		ratingText = (TextView) findViewById(R.id.tv_rating);
		commentEdit = (EditText) findViewById(R.id.tv_comment);
		ratingText.setBackgroundResource(R.drawable.shape_red);
		headIcon = (SelectableRoundedImageView) findViewById(R.id.img_mine_headicon);
		ratingBar.setOnRatingBarChangeListener(new AdviserRatingChangeListener(this));
		commitButton.setOnClickListener(this);
	}


	private void loadUserInfo() {
		// The dialog is handed to both listeners instead of a field, so it stays separate from the
		// dialog that submitComment stores in loadingDialog.
		final LoadingDialog materialDialog = new LoadingDialog(activity);
		materialDialog.show();
		Map<String, String> param = new HashMap<String, String>();
		param.put("user_id", targetUserId);
		ApiRequest apiRequest = new ApiRequest(
				"get_user", param, UserInfoModel.class,
				new AdviserInfoLoadListener(this, materialDialog),
				new AdviserInfoErrorListener(this, materialDialog));
		RequestManager.getRequestQueue().add(apiRequest);
	}

	public void createRootLayout() {
		// Images are cached on disk but not in memory, decoded as RGB_565 and faded in over 300
		// ms; the answer_head drawable shows while loading, for an empty URL and on failure.
		displayOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().resetViewBeforeLoading(true).cacheInMemory(false)
				.cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
				.displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(300)).showImageOnLoading(R.drawable.answer_head)
				.showImageForEmptyUri(R.drawable.answer_head).showImageOnFail(R.drawable.answer_head).build();
		imageLoadingListener = new FadeInDisplayListener();
		// Without userInfo only the display options are prepared; when present, only the first tag
		// is shown, and the label keeps its layout text if the tag list is null or empty.
		if (userInfo != null) {
			usernameText.setText(userInfo.userName);
			ratingTotalText.setText("累计好评：" + userInfo.praise);
			if (userInfo.tag != null && userInfo.tag.size() != 0) {
				labelText.setText(userInfo.tag.get(0).tagWords);
			}
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(userInfo.headPic, headIcon,
					displayOptions, imageLoadingListener);
		}
	}

	public void submitComment() {
		this.loadingDialog = new LoadingDialog(this);
		this.loadingDialog.show();
		HashMap<String, String> param = new HashMap<String, String>();
		param.put("from_user_id", UserInfoStore.getUid(activity));
		param.put("to_user_id", targetUserId);
		param.put("type", commentType);
		// The float rating is sent as text, e.g. 4 stars becomes "4.0".
		param.put("score", String.valueOf(ratingBar.getRating()));
		param.put("order_id", orderId);
		// The comment is URL-encoded with the platform default charset before queuing, e.g. "good
		// job" becomes "good+job".
		param.put("content",
				URLEncoder.encode(commentEdit.getText().toString()));
		param.put("order_type", orderType);
		ApiRequest request = new ApiRequest(
				1, "user_score", param, BaseModel.class,
				new AdviserCommentSubmitListener(this),
				new AdviserCommentErrorListener(this));

		RequestManager.getRequestQueue().add(request);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_commit:
				submitComment();
				break;
		}
	}
}
