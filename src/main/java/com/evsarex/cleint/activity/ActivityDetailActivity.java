/*
 * Shows one flash-sale item and drives its purchase button from server timestamps. The detail is
 * fetched by goods id, and refreshDetail fills prices, images and text. syncTimes turns the
 * server, start and end seconds into milliseconds held in static fields. updatePurchaseState maps
 * those times to one of five PurchaseState codes, and each setState redraws the button; code 0
 * also starts a one-second Timer through startTimer. A button click runs performAction, which
 * reloads, checks the goods with the server, opens login or reports that the sale is over. The
 * timer is cancelled and dropped in onPause, onStop and onDestroy.
 */
package com.evsarex.cleint.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.evsarex.cleint.R;
import com.evsarex.cleint.adapter.PhoneDetailImagePagerAdapter;
import com.evsarex.cleint.util.ShareHelper;
import com.evsarex.cleint.util.StringUtils;
import com.evsarex.cleint.util.ToastUtil;
import com.evsarex.cleint.model.ActivityDetailModel;
import com.evsarex.cleint.model.BaseModel;
import com.evsarex.cleint.network.ApiRequest;
import com.evsarex.cleint.network.RequestManager;
import com.evsarex.cleint.user.UserInfoStore;
import com.evsarex.cleint.view.ErrorView;
import com.evsarex.cleint.view.LoadingDialog;
import com.evsarex.cleint.view.TitleBar;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.UMSsoHandler;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

/**
 * 抢购详情
 */
public class ActivityDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Goods id from the launching intent; it is sent as goods_id in both detail requests, and if
     * it is empty onCreate ends the screen at once.
     */
    private String goodsId;
    /**
     * Parsed server detail, read by the pricing, timing, layout, share and checkActivityGoods
     * code, so all of them need it set before they run.
     */
    ActivityDetailModel.ActivityDetail detail;

    private ViewPager viewPager;
    private TextView goodsNameView;
    private TextView goodsPriceView;
    private TextView marketPriceView;
    private TextView beginTimeView;
    private TextView goodsDescView;
    private LinearLayout timerLayout;
    private TextView minutesTensView;
    private TextView minutesOnesView;
    private TextView secondsTensView;
    private TextView secondsOnesView;
    private View timePointView;
    ErrorView errorView;
    private TextView payButton;
    private TextView waitingView;
    private TextView protocolView;

    LoadingDialog loadingDialog;
    private PhoneDetailImagePagerAdapter imagesAdapter;
    /**
     * Millisecond times written by syncTimes; they are static, so every instance of this activity
     * shares them.
     */
    private static long endTimeMillis;
    static long startTimeMillis;
    /**
     * Server clock at the time of the last response, not a live clock; updatePurchaseState
     * compares against this snapshot.
     */
    private static long serverTimeMillis;

    /**
     * Handler on the main looper, created in onCreate only when a goods id is present; it is
     * static, so a newer instance replaces it.
     */
    static Handler mainHandler;
    boolean timerStarted = false;
    /**
     * Null whenever no countdown runs. startTimer only creates a timer while this is null, and a
     * cancelled java.util.Timer cannot be scheduled again, so every cancel also nulls it.
     */
    private Timer countDownTimer;
    PurchaseState purchaseState = new PurchaseState();

    Dialog shareDialog;
    private String shareText;
    private UMImage shareImage;
    private String shareUrl;
    private ShareHelper shareHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_detail);
        shareHelper = new ShareHelper(this);

        // 初始值
        goodsId = getIntent().getExtras().getString("goodsId");
        // An empty id shows a toast and finishes before any view or request is set up.
        if (StringUtils.isEmpty(goodsId)) {
            ToastUtil.showWithDuration("活动消息有误", 4000);
            finish();
        } else {
            mainHandler = new Handler(getMainLooper());
            initViews();
            loadDetail();
        }

    }

    /**
	 * 分享到指定平台
	 */
	void shareTo(SHARE_MEDIA platform){
		// shareText is only filled by showShareDialog, so sharing before the dialog was opened
		// ends in this failure toast.
		if(TextUtils.isEmpty(shareText)){
			ToastUtil.show(this, "分享失败,没有分享内容！");
		} else {
			shareHelper.share(shareText, shareUrl, shareImage, platform,null);
		}
	}

    /**
     * 购买状态
     * 默认状态为时间不足3分钟
     */
    public class PurchaseState {
        /**
         * Codes: -1 more than 3 minutes before start, 0 within 3 minutes, 1 started, 2 ended, 3
         * sold out. The int default leaves it at 0 until setState is called.
         */
        private int state;

        /**
         * 按钮操作
         */
        public void performAction() {
            // For -1 the server is asked again without a loading dialog. For 0 and 1 a logged-in
            // user goes on to checkActivityGoods and anyone else is sent to login. For 2 and 3 the
            // button is locked with a final label.
            switch (state) {
            // 距开抢超过3分钟
            case -1:
                reloadDetail();
                break;
            // 3分钟内或已开抢
            case 0:
            case 1:
                if (UserInfoStore.isLoggedIn(activity)) {
                    checkActivityGoods();
                } else {
                    openActivity(LoginActivity.class);
                }
                break;
            // 活动已经结束
            case 2:
                ToastUtil.showWithDuration("活动已结束", 3000);
                payButton.setEnabled(false);
                payButton.setText("活动已结束");
                break;
            case 3:
                ToastUtil.showWithDuration("商品已抢光", 3000);
                payButton.setText("商品已抢光");
                payButton.setEnabled(false);
                break;
            }
        }

        public void setState(int state) {
            this.state = state;
            updateButton();
        }

        /**
         * 更新支付按钮
         */
        private void updateButton() {
            // Resets the button to disabled with the waiting text and timer hidden, so each case
            // below only turns on what it needs; 2 and 3 stay disabled.
            payButton.setEnabled(false);
            waitingView.setVisibility(View.GONE);
            timerLayout.setVisibility(View.GONE);
            switch (state) {
            // 距开抢超过3分钟
            case -1:
                waitingView.setVisibility(View.VISIBLE);
                payButton.setEnabled(true);
                break;
            // 3分钟-直到开抢
            case 0:
                payButton.setEnabled(true);
                timerLayout.setVisibility(View.VISIBLE);
                // startTimer does nothing while a timer already exists, so repeated state 0
                // updates do not stack timers.
                startTimer();
                break;
            case 1:
                payButton.setEnabled(true);
                break;
            case 2:
                payButton.setText("活动已结束");
                break;
            case 3:
                payButton.setText("商品已抢光");
                break;
            }
        }
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        errorView = (ErrorView) findViewById(R.id.activity_error_view);
        errorView.setErrorClickListener(new ActivityDetailRetryClickListener(
                this));

        setTitleBarVisible(false);
        titleBar=(TitleBar) findViewById(R.id.activity_title_bar);
        titleBar.setRightButtonVisibiable(false);
        titleBar.setMiddleTitle("抢购商品");
        titleBar.setOnTitleBarClickListener(new ActivityTitleBarListener(this));

        waitingView = (TextView) findViewById(R.id.activity_waiting);
        waitingView.setVisibility(View.GONE);

        viewPager = (ViewPager) findViewById(R.id.activity_view_page);
        goodsNameView = (TextView) findViewById(R.id.activity_goods_name);
        goodsPriceView = (TextView) findViewById(R.id.activity_goods_price);
        marketPriceView = (TextView) findViewById(R.id.activity_market_price);
        beginTimeView = (TextView) findViewById(R.id.activity_begin_time);
        goodsDescView = (TextView) findViewById(R.id.activity_goods_desc);
        protocolView = (TextView) findViewById(R.id.activity_protocal);

        timerLayout = (LinearLayout) findViewById(R.id.activity_timer);
        minutesTensView = (TextView) findViewById(R.id.activity_time_1000);
        minutesOnesView = (TextView) findViewById(R.id.activity_time_0100);
        secondsTensView = (TextView) findViewById(R.id.activity_time_0010);
        secondsOnesView = (TextView) findViewById(R.id.activity_time_0001);
        timePointView = findViewById(R.id.activity_time_point);

        payButton = (TextView) findViewById(R.id.activity_to_pay);
        payButton.setOnClickListener(this);
        setRightButtonVisible(true);
        setRightButtonText("");
        getTitleBar().getRightButton().setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.share), null);
    }

    /**
     * 设置价格TextView
     */
    private void setPriceText() {

        // The prefix and currency sign are sized 20dp and the amount 30dp. For example, advertise
        // "抢购价" gives "抢购价:￥" with len 5, so the small span covers indexes 0 to 4 and the large
        // one starts at index len + 1.
        String sp1 = detail.advertise + ":￥";
        int len = sp1.length();
        String sp2 = sp1 + detail.market_price;
        SpannableString styledText = new SpannableString(sp2);
        styledText.setSpan(new AbsoluteSizeSpan(20, true), 0, len,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        styledText.setSpan(new AbsoluteSizeSpan(30, true), len + 1,
                sp2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        goodsPriceView.setText(styledText);

        // The label "原价：￥" is four characters, so a strikethrough starting at index 3 covers the ￥
        // sign and the shop_price number but not the words.
        String ori = "原价：￥" + detail.shop_price;
        SpannableString styledText2 = new SpannableString(ori);
        styledText2.setSpan(new StrikethroughSpan(), 3, ori.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        marketPriceView.setText(styledText2);
    }

    /**
     * 更新购买状态
     */
    private void updatePurchaseState() {
        // Checks run from latest to earliest, so an ended sale wins over a started one, and the
        // 3-minute window (180000 ms) is tested only before the start. For example, with a start
        // of 10:00:00, a server time of 09:58:30 leaves 90 s, inside the window, and gives state
        // 0; a server time of 09:55:00 gives -1.
        if (serverTimeMillis >= endTimeMillis) {
            purchaseState.setState(2);
        } else if (serverTimeMillis >= startTimeMillis) {
            purchaseState.setState(1);
            // Stock is only checked once the sale has started. setState(1) runs first and is then
            // overridden, so the button is redrawn twice.
            if (detail.goods_number <= 0)
                purchaseState.setState(3);
        } else if (serverTimeMillis >= startTimeMillis - 60 * 3 * 1000) { // 3分钟之内
            purchaseState.setState(0);
        } else if (serverTimeMillis < startTimeMillis - 60 * 3 * 1000) { // 3分钟之外
            purchaseState.setState(-1);
        }
    }

    /**
     * Milliseconds left until the start, set in syncTimes as start minus server time; it is
     * negative once the sale has begun.
     */
    long remainingMillis = 0;

    /**
     * 更新倒数时间显示
     */
    final void updateCountdown() {
        // Integer division drops the leftover milliseconds, so anything under one second counts as
        // zero and ends the countdown. For example, 754000 ms gives 754 s, or 12 min 34 s, shown
        // as the digits 1 2 3 4. This method sets views, so it must run on the main thread.
        long timeDifference = remainingMillis / 1000;
        if (timeDifference > 0) {
            long min = timeDifference / 60;
            long sec = timeDifference % 60;
            secondsOnesView.setText(String.valueOf(sec % 10));
            secondsTensView.setText(String.valueOf(sec / 10));
            minutesOnesView.setText(String.valueOf(min % 10));
            minutesTensView.setText(String.valueOf(min / 10));
            System.err.println("-dbg--ActivityDetailActivity.calTime()-->"
                    + "倒计时时间：" + min
                    + ":" + sec);
        } else {
            // Reaching zero moves straight to state 1 without rechecking stock or the end time,
            // and stops the timer.
            purchaseState.setState(1);
            countDownTimer.cancel();
        }
    }

    /**
     * 启动倒计时
     */
    private void startTimer() {
        // The task runs immediately and then every 1000 ms.
        if (countDownTimer == null) {
            countDownTimer = new Timer();
            countDownTimer.schedule(new CountdownTask(this), 0, 1000);
        }
    }

    /**
     * 购买
     */
    final void tryPurchase() {
        // Recomputes times and state from the stored detail before acting. Only state 1 goes on to
        // performAction, -1 shows a toast, and other states do nothing. The server time comes from
        // the last response, so without a reload the state does not advance.
        syncTimes();
        if (purchaseState.state == 1) { // 已开抢
            purchaseState.performAction();
        } else if (purchaseState.state == -1) { // 即将开始
            ToastUtil.showWithDuration("活动即将开始", 2000);
        }
    }

    /**
     * 计算时间
     */
    private void syncTimes() {
        // act_info times are in seconds; multiplying by 1000L makes them long milliseconds. For
        // example, a start 600 s after the server time gives remainingMillis 600000, ten minutes.
        serverTimeMillis = detail.act_info.server_time * 1000L;
        startTimeMillis = detail.act_info.start_time * 1000L;
        endTimeMillis = detail.act_info.end_time * 1000L;
        remainingMillis = startTimeMillis - serverTimeMillis;
        Date d1 = new Date(detail.act_info.start_time * 1000L);
        // Formatted in the device's default time zone.
        SimpleDateFormat ft = new SimpleDateFormat("HH:mm");
        beginTimeView.setText(ft.format(d1) + "开抢");
        // 更新按钮状态
        updatePurchaseState();
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        System.err.println("-dbg--ActivityDetailActivity.calTime()-->"
                + "服务器时间："
                + sdf.format(serverTimeMillis));
        System.err.println("-dbg--ActivityDetailActivity.calTime()-->"
                + "活动开始时间："
                + sdf.format(startTimeMillis));
    }

    /**
     * 刷新详情
     */
    final void refreshDetail() {
        // Needs detail already set. Prices are filled first, then times and button state, then
        // images and text.
        setPriceText();
        syncTimes();
        createRootLayout();
    }

    /**
     * 加载详情
     */
    final void loadDetail() {
        // checkActivityGoods shows this same dialog again, so loadDetail must run before any
        // purchase check.
        loadingDialog = new LoadingDialog(activity);
        loadingDialog.show();
        RequestQueue queue = RequestManager.getRequestQueue();
        Map<String, String> params = new HashMap<String, String>();
        params.put("goods_id", goodsId);
        queue.add(new ApiRequest(
                "get_snapping_detail", params,
                ActivityDetailModel.class, new ActivityDetailResponseListener(
                        this), new ActivityDetailErrorListener2(this)));
    }

    /**
     * 重新加载活动详情
     */
    private void reloadDetail() {
        // Same request as loadDetail, but handled by ActivityDetailLoadListener and
        // IgnoreErrorListener, and it shows no dialog.
        RequestQueue queue = RequestManager.getRequestQueue();
        Map<String, String> params = new HashMap<String, String>();
        params.put("goods_id", goodsId);
        queue.add(new ApiRequest(
                "get_snapping_detail", params,
                ActivityDetailModel.class, new ActivityDetailLoadListener(this),
                new IgnoreErrorListener(this)));
    }

    /**
     * 检查活动时间商品
     */
    private void checkActivityGoods() {
        // Reuses loadingDialog from loadDetail. The request sends the user, goods and product ids,
        // and its response goes to BuyNowResponseListener.
        loadingDialog.show();
        RequestQueue queue = RequestManager.getRequestQueue();
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", UserInfoStore.getUid(activity));
        params.put("goods_id", detail.goods_id);
        params.put("product_id", detail.product_id);
        queue.add(new ApiRequest(
                1,
                "check_activity_goods", params,
                BaseModel.class, new BuyNowResponseListener(this),
                new ActivityDetailErrorListener(this)));
    }

    /**
     * 显示商品详情
     */
    void createRootLayout() {
        imagesAdapter = new PhoneDetailImagePagerAdapter(activity);
        imagesAdapter.setItems(detail.goods_images);
        viewPager.setAdapter(imagesAdapter);
        goodsNameView.setText(detail.goods_name);
        // The text is a heading, a blank line, then the body. The whole string gets one gray span
        // and the first four characters, the heading, get a second one.
        SpannableString sp=new SpannableString("活动规则\n"+"\n"+detail.goods_prompt);
        sp.setSpan(new ForegroundColorSpan(Color.argb(255, 46, 46, 46)), 0,sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new ForegroundColorSpan(Color.argb(255, 107, 107, 107)), 0,4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        protocolView.setText(sp);
        SpannableString sp2=new SpannableString("产品规格\n"+"\n"+detail.attribute);
        sp2.setSpan(new ForegroundColorSpan(Color.argb(255, 46, 46, 46)), 0,sp2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp2.setSpan(new ForegroundColorSpan(Color.argb(255, 107, 107, 107)), 0,4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        goodsDescView.setText(sp2);
    }

    /**
     * 分享窗口
     */
    @SuppressWarnings("deprecation")
	public void showShareDialog() {
		// Share fields are set on every call, before the dialog is shown.
		shareUrl=detail.share_url;
		shareText=new StringBuffer("哇，").append(detail.market_price).append("抢购").append(detail.goods_name).append("，抢到就赚大了，赶紧摆好姿势猛戳进入！").toString();
		shareImage=new UMImage(this,R.drawable.grab_share);
		View view = getLayoutInflater().inflate(R.layout.share_item, null);
		shareDialog = new Dialog(ActivityDetailActivity.this,
				R.style.transparentFrameWindowStyle);
		shareDialog.setContentView(view, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		Window window = shareDialog.getWindow();
		// 设置显示动画
		window.setWindowAnimations(R.style.main_menu_animstyle);
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = 0;
		// Offsets the window vertically by the full display height before the attributes are
		// applied.
		wl.y = getWindowManager().getDefaultDisplay().getHeight();
		// 以下这两句是为了保证按钮可以水平满屏
		wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
		wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		// 设置显示位置
		shareDialog.onWindowAttributesChanged(wl);
		// 设置点击外围解散
		shareDialog.setCanceledOnTouchOutside(true);
		shareDialog.show();
		
		// These views are looked up in the inflated share layout, not in the activity, after the
		// dialog is shown.
		ImageView sina=(ImageView) view.findViewById(R.id.weibo1);
		ImageView qq=(ImageView) view.findViewById(R.id.qq1);
		ImageView weixin=(ImageView)view.findViewById(R.id.weixin1);
		TextView cancel_share=(TextView) view.findViewById(R.id.cancel_share);
		cancel_share.setOnClickListener(new ActivityDetailCancelClickListener(this));
        sina.setOnClickListener(new ShareSinaClickListener(this));
        qq.setOnClickListener(new ShareWeixinCircleClickListener(this));
        weixin.setOnClickListener(new ShareWeixinClickListener2(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		/**
		 * 接收微信、qq、新浪分享的回调结果
		 */
		UMSsoHandler ssoHandler = shareHelper.getController().getConfig()
				.getSsoHandler(requestCode);
		// A result is passed on only when the request code has a registered SSO handler; other
		// results are ignored here.
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}
	
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.activity_to_pay:
            // Every click on the pay button is routed through the current PurchaseState.
            purchaseState.performAction();
            break;
        default:
            break;
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled and nulled in onPause, onStop and onDestroy, so it stops while
        // the screen is hidden; the null checks make the later calls no-ops.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // purge also removes the cancelled tasks from the timer's queue.
            countDownTimer.purge();
            countDownTimer = null;
        }
        super.onStop();
    }
}
