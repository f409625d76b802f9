/*
 * Shows a finished assessment passed in the "Assess" extra: its price, title, image and a list of
 * per-item results. The "Flag" extra chooses both the label and the action of the bottom button:
 * 10000 and 10001 open the recycle box, 10002 adds the device to the cart and opens home tab 4,
 * and any other value shows a confirm dialog. The title-bar right button opens a bottom share
 * sheet whose buttons call back through share into ShareHelper. Re-assessing returns the
 * assessment id to the caller under "Id".
 */
package com.evsarex.cleint.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evsarex.cleint.R;
import com.evsarex.cleint.adapter.AssessResultAdapter;
import com.evsarex.cleint.image.FadeInDisplayListener;
import com.evsarex.cleint.model.AssessResultModel;
import com.evsarex.cleint.model.BaseModel;
import com.evsarex.cleint.network.ApiRequest;
import com.evsarex.cleint.network.RequestManager;
import com.evsarex.cleint.util.PrefsUtil;
import com.evsarex.cleint.util.ShareHelper;
import com.evsarex.cleint.util.ToastUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.UMSsoHandler;

import java.util.HashMap;
import java.util.List;

public class EvalustionResultActivity extends BaseActivity implements
		View.OnClickListener {

	private TextView priceView;
	private TextView titleView;

	private TextView reassessButton;
	private TextView accountsButton;

	private ImageView imageView;
	
	private ListView resultListView;

	private Bundle extras;
	private int flag;

	private AssessResultAdapter resultAdapter;
	private com.nostra13.universalimageloader.core.DisplayImageOptions imageOptions;
	private com.nostra13.universalimageloader.core.listener.ImageLoadingListener imageListener;

	private String shareUrl;
	private String shareText;
	private UMImage shareImage;

	private ShareHelper shareHelper;

	AlertDialog confirmDialog;
	
	Dialog shareDialog;

	private AssessResultModel.Assess assess;

	// Lets the share button listeners start a share.
	static void share(EvalustionResultActivity activity, SHARE_MEDIA media) {
		activity.shareTo(media);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_evalustion_result);
		shareHelper = new ShareHelper(this);
		extras = getIntent().getExtras();
		// Without extras the views are never bound and the screen stays empty.
		if (extras != null) {
			flag = extras.getInt("Flag");
			assess = (AssessResultModel.Assess) extras
					.getSerializable("Assess");
			initView();
		}
	}

	private void initView() {
		setTitleText("旧机评估结果");
		imageOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.mobile_default)
				.showImageForEmptyUri(R.drawable.mobile_default)
				.showImageOnFail(R.drawable.mobile_default)
				.cacheInMemory(false).cacheOnDisk(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
		imageListener = new FadeInDisplayListener();

		imageView = (ImageView) findViewById(R.id.image_result_view);
		priceView = (TextView) findViewById(R.id.tv_result_price);
		titleView = (TextView) findViewById(R.id.tv_result_title);
		reassessButton = (TextView) findViewById(R.id.reassessment);
		accountsButton = (TextView) findViewById(R.id.accounts);
		resultListView = (ListView) findViewById(R.id.result_noscroll_listview);
		
		// These labels follow the same flag split that onClick uses to choose the action.
		if (flag == 10000 || flag == 10001) {
			accountsButton.setText("确认");
		} else if (flag == 10002) {
			accountsButton.setText("加入购物车");
		}else{
			accountsButton.setText("结算");
		}
		reassessButton.setOnClickListener(this);
		accountsButton.setOnClickListener(this);

		setRightButtonVisible(true);
		// The text is cleared so the right button shows only the share icon drawn to its right.
		setRightButtonText("");
		getTitleBar().getRightButton().setCompoundDrawablesWithIntrinsicBounds(
				null,
				null,
				getResources().getDrawable(R.drawable.share),
				null);

		createRootLayout();
	}

	public void createRootLayout() {
		// A missing assessment leaves every view at its layout default; the result list gets an
		// adapter only when results exist.
		if (null != assess) {
			priceView.setText(String.valueOf(assess.price));
			titleView.setText(String.valueOf(assess.brandName)
					+ assess.goodsName);
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(assess.imgUrl, imageView,
					imageOptions, imageListener);
			List<AssessResultModel.Assess.AssessResult> result = assess.result;
			if (result != null) {
				resultAdapter = new AssessResultAdapter(activity);
				resultAdapter.setList(result);
				resultListView.setAdapter(resultAdapter);
			}
		}
	}

	@Override
	public void onLeftBtnClick() {
		finish();
	}

	@Override
	public void onRightBtnClick() {
		showShareDialog();
	}

	public void showConfirmDialog() {
		View view = LayoutInflater.from(this).inflate(R.layout.dialog, null);
		// The two buttons lead either to the new-phone flow or back home, through listeners that
		// hold this activity.
		confirmDialog = ToastUtil.showDialog(this, view);
		TextView content = (TextView) view.findViewById(R.id.tv_dialog);
		TextView BtnNew = (TextView) view.findViewById(R.id.ok);
		TextView BtnOld = (TextView) view.findViewById(R.id.canle);
		content.setText("客官稍等，\n抢新机(以旧换新)\n更实惠喔！");
		BtnNew.setOnClickListener(new EvalustionResultNewPhoneClickListener(this));
		BtnOld.setOnClickListener(new EvalustionResultHomeClickListener(this));
	}

	public void gotoRecycle() {
		openActivity(RecycleBoxActivity.class);
	}

	public void addToCart() {
		// Clears the questionnaire's answered flags before the assessed device is posted to the
		// cart with the user id and assessment id.
		PrefsUtil.clear("Info", this);
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("user_id", PrefsUtil.getString("UserInfo",this,"uid"));
		params.put("id", assess.id);
		RequestManager.getRequestQueue().add(
				new ApiRequest(1, "add_old_to_cart", params, BaseModel.class,
						new EvalustionResultSuccessListener(this),
						new EvalustionResultErrorListener(this)));
	}
	
	public void showShareDialog() {
		// The share text and link are rebuilt on each opening from the current assessment id and
		// price; shareTo refuses to share while the text is empty.
		shareUrl = "http://www.phone-share.example/web.php?controller=phone&action=accessdetail&access_id=" + assess.assessId;
		shareText = "我的手机还值"+assess.price+"这么多钱啊，据说人品越高手机越值钱,你也赶紧来测一下！";
		shareImage = new UMImage(this, R.drawable.iconshare);
		View view = getLayoutInflater().inflate(R.layout.share_item, null);
		shareDialog = new Dialog(this, R.style.transparentFrameWindowStyle);
		shareDialog.setContentView(view, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		Window window = shareDialog.getWindow();
		window.setWindowAnimations(R.style.main_menu_animstyle);
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = 0;
		// Setting y to the screen height with full width and wrapped height pins the sheet to the
		// bottom edge.
		wl.y = getWindowManager().getDefaultDisplay().getHeight();
		wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
		wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		shareDialog.onWindowAttributesChanged(wl);
		shareDialog.setCanceledOnTouchOutside(true);
		shareDialog.show();
		ImageView weibo = (ImageView) view.findViewById(R.id.weibo1);
		ImageView qq = (ImageView) view.findViewById(R.id.qq1);
		ImageView weixin = (ImageView) view.findViewById(R.id.weixin1);
		TextView layout = (TextView) view.findViewById(R.id.cancel_share);
		layout.setOnClickListener(new EvalustionResultCancelClickListener(this));
		weibo.setOnClickListener(new EvalustionResultSinaShareClickListener(this));
		// The view with id qq1 is given the circle-share listener.
		qq.setOnClickListener(new EvalustionResultWeixinCircleShareClickListener(this));
		weixin.setOnClickListener(new EvalustionResultWeixinShareClickListener(this));
	}

	private void shareTo(SHARE_MEDIA shareMedia) {
		if (TextUtils.isEmpty(shareText)) {
			ToastUtil.show(this, "分享失败,没有分享内容！");
		} else {
			shareHelper.share(shareText, shareUrl, shareImage, shareMedia, null);
		}
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Passes the result to the share library's single sign-on handler for this request code,
		// so a platform login started by a share can finish.
		UMSsoHandler ssoHandler = shareHelper.getController().getConfig()
				.getSsoHandler(requestCode);
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.reassessment:
			Bundle bundle = new Bundle();
			// The details screen reads this "Id" as its recovery id when this screen finishes with
			// a result.
			bundle.putString("Id", assess.id);
			finishWithResult(bundle);
			finish();
			break;
		case R.id.accounts:
			if (flag == 10000) {
				gotoRecycle();
			}else if(flag == 10001){
				gotoRecycle();
			}else if(flag == 10002){
				// The cart request runs in the background while the home tab opens at once,
				// without waiting for its reply.
				addToCart();
				Bundle bundle1 = new Bundle();
				bundle1.putInt("tabSelected", 4);
				openActivity(HomeTabActivity.class, bundle1);
			}else {
				showConfirmDialog();
			}
			break;
		default:
			break;
		}
	}
}
