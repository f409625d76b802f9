/*
 * Lists the user's coupons page by page from the "user_coupon" endpoint in a pull-to-refresh list,
 * and lets the user exchange a typed code or share a coupon. loadCoupons sends page, total,
 * user_id and type. CouponListResponseListener and CouponListErrorListener then update coupons,
 * page, the empty and error views and the loading dialog through package-private fields. With type
 * "order", a tapped row goes to the CouponSelectListener. Sharing runs showShareDialog, then
 * share, then shareCoupon, which removes the coupon once the server accepts the share.
 */
package com.evsarex.cleint.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evsarex.cleint.R;
import com.evsarex.cleint.adapter.CouponAdapter;
import com.evsarex.cleint.model.BaseModel;
import com.evsarex.cleint.model.CouponModel;
import com.evsarex.cleint.network.ApiRequest;
import com.evsarex.cleint.network.RequestManager;
import com.evsarex.cleint.user.UserInfoStore;
import com.evsarex.cleint.util.ShareHelper;
import com.evsarex.cleint.util.StringUtils;
import com.evsarex.cleint.util.ToastUtil;
import com.evsarex.cleint.view.ErrorView;
import com.evsarex.cleint.view.LoadingDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.UMSsoHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lint is silenced for the constructor with arguments. When Android recreates the fragment through
 * the empty constructor, listener is null, type is "", adapterMode is 0 and total is 0.
 */
@SuppressLint("ValidFragment")
public class CouponListFragment extends BaseFragment implements
		View.OnClickListener, AdapterView.OnItemClickListener {
	private CouponSelectListener listener;
	PullToRefreshListView listView;
	/**
	 * The response and error listeners dismiss this dialog. loadCoupons and exchangeCoupon show it
	 * only if it is not already showing.
	 */
	LoadingDialog loadingDialog;
	ErrorView errorView;
	EditText couponCodeInput;
	private TextView exchangeButton;
	/**
	 * Page to request next, starting at 1. The response listener increments it, and a refresh
	 * from the start resets it to 1.
	 */
	int page = 1;
	View emptyView;
	/**
	 * Rows now in the list. It is null before the first response and after a failed load made
	 * outside either pull mode.
	 */
	List<CouponModel.Coupon> coupons;
	CouponAdapter couponAdapter;
	/**
	 * Created in onCreateView with a three second run. CouponListResponseListener starts it while
	 * the hint text is visible.
	 */
	CouponHintTimer hintTimer;
	private ShareHelper shareHelper;
	private UMImage shareImage;
	private String shareUrl;
	private String shareText;
	Dialog shareDialog;
	LinearLayout body;
	TextView showText;
	/**
	 * Set from the tag of a clicked tv_image view. It builds the share link and is the coupon
	 * shareCoupon removes after a successful share.
	 */
	CouponModel.Coupon selectedCoupon;
	/**
	 * Sent as the type parameter of every list and exchange request. Only "order", compared
	 * ignoring case, enables row selection.
	 */
	private String type = "";
	/**
	 * Passed to CouponAdapter; a value of 0 also hides the hint text.
	 */
	private int adapterMode = 0;
	private View rootView;

	/**
	 * Order amount, formatted by StringUtils.formatPrice and sent as total.
	 */
	private double total;

	public CouponListFragment() {
	}

	/**
	 * type 优惠券类别 listener 选择优惠券选择事件 adapterMode 适配器类型
	 * */
	public CouponListFragment(CouponSelectListener listener, String type,
			int adapterMode, Double total) {
		super();
		this.listener = listener;
		this.type = type;
		// total must be non-null because it is unboxed into a double here.
		this.total = total;
		this.adapterMode = adapterMode;
	}

	/**
	 * Reports a shared coupon to the server. On success the coupon leaves the adapter's list, and
	 * the empty view appears once none remain. On failure the list reloads from page 1. A null
	 * coupon sends nothing.
	 */
	private void shareCoupon(final CouponModel.Coupon coupon) {
		if (coupon != null) {
			RequestQueue requestQueue = RequestManager.getRequestQueue();
			Map<String, String> params = new HashMap<String, String>();
			params.put("coupon_code", coupon.code);
			params.put("user_id",
					UserInfoStore.getUid(getActivity()));
			Request<BaseModel> request = new ApiRequest<BaseModel>(Request.Method.POST,
					"coupon_share", params, BaseModel.class,
					new Response.Listener<BaseModel>() {

						@Override
						public void onResponse(BaseModel response) {
                            couponAdapter.getList().remove(coupon);
                            couponAdapter.notifyDataSetChanged();
                            if (couponAdapter.getList().size() == 0) {
                                emptyView.setVisibility(View.VISIBLE);
                            }
                        }
					}, new Response.ErrorListener() {

						@Override
						public void onErrorResponse(VolleyError error) {
                            page = 1;
                            loadCoupons();
						}
					});
			requestQueue.add(request);
		}
	}

	/**
	 * Sends shareText, shareUrl and shareImage through ShareHelper to the given medium. Only a
	 * post that completes with status code 200 calls shareCoupon for selectedCoupon. Empty text
	 * just shows a toast.
	 */
	private void share(SHARE_MEDIA medium) {
		if (TextUtils.isEmpty(shareText)) {
			ToastUtil.show(getActivity(), "分享失败,没有分享内容！");
		} else {
			shareHelper.share(shareText, shareUrl, shareImage, medium,
					new SocializeListeners.SnsPostListener() {

						@Override
						public void onStart() {

						}

						@Override
						public void onComplete(SHARE_MEDIA medium, int stCode,
								SocializeEntity entity) {
							if (stCode == 200) {
								shareCoupon(selectedCoupon);
							}
						}
					});
		}
	}

	/**
	 * Binds the views from rootView and wires the exchange button, error retry, row taps and
	 * pull-to-refresh. It then shows the loading dialog and loads the first page. rootView must be
	 * inflated before this runs.
	 */
	private void initViews() {
		// A null type becomes "", so requests send an empty type instead of null.
		if (type == null) {
			type = "";
		}
		couponCodeInput = (EditText) rootView.findViewById(R.id.et_coupon_no);
		exchangeButton = (TextView) rootView
				.findViewById(R.id.tv_exchange_coupon);
		exchangeButton.setOnClickListener(this);
		emptyView = rootView.findViewById(R.id.view_empty);
		errorView = (ErrorView) rootView.findViewById(R.id.error_view);
		errorView.setErrorClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Retry hides the error view and asks for the same page again, because the error
				// listener leaves page unchanged.
				if (!loadingDialog.isShowing()) {
					loadingDialog.show();
				}
				errorView.setVisibility(View.GONE);
				loadCoupons();
			}
		});
		body = (LinearLayout) rootView.findViewById(R.id.linear_body);
		showText = (TextView) rootView.findViewById(R.id.text_show);
		if (adapterMode == 0) {
			showText.setVisibility(View.GONE);
		}
		listView = (PullToRefreshListView) rootView
				.findViewById(R.id.pull_to_refresh_list_view);
		ListView refreshableView = listView.getRefreshableView();
		refreshableView.setOnItemClickListener(this);
		couponAdapter = new CouponAdapter(getActivity(), adapterMode, this);
		// On a recreated view this reuses the rows kept in coupons; on first creation coupons is
		// null and the list starts empty.
		couponAdapter.setList(coupons);
		refreshableView.setAdapter(couponAdapter);
		// BOTH allows pull-down and pull-up. The response listener narrows it to PULL_FROM_START
		// when a pull-up returns no rows, and restores BOTH on the next success.
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				String label = DateUtils.formatDateTime(getActivity(),
						System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
								| DateUtils.FORMAT_SHOW_DATE
								| DateUtils.FORMAT_ABBREV_ALL);

				// Update the LastUpdatedLabel
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
				// On a pull-down the list restarts from page 1. Otherwise the current page is
				// requested, and the response listener appends it after a pull-up.
				if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
					page = 1;
					loadCoupons();
				} else {
					loadCoupons();
				}
			}
		});
		// loadCoupons calls isShowing on this dialog, so it has to be created before the first
		// load.
		loadingDialog = new LoadingDialog(getActivity());
		loadingDialog.show();
		loadCoupons();
	}

	/**
	 * Requests the current page, and the response listener decides from the pull mode whether to
	 * replace or extend coupons. For example, after pages 1 and 2 load, page is 3, so a pull-up
	 * requests page 3 and appends it.
	 */
	final void loadCoupons() {
		// The response listener shows the empty view again if the result is empty.
		emptyView.setVisibility(View.GONE);
		if (!loadingDialog.isShowing()) {
			loadingDialog.show();
		}
		RequestQueue requestQueue = RequestManager.getRequestQueue();
		Map<String, String> params = new HashMap<String, String>();
		params.put("page", page + "");
		params.put("total", StringUtils.formatPrice(total));
		params.put("user_id",
				UserInfoStore.getUid(getActivity()));
		params.put("type", type);
		Request<CouponModel> request = new ApiRequest<CouponModel>(
				"user_coupon", params, CouponModel.class,
				new CouponListResponseListener(this),
				new CouponListErrorListener(this));
		requestQueue.add(request);
	}

	/**
	 * POSTs the typed code to user_coupon together with total and type. An empty code only shows a
	 * toast and sends nothing.
	 */
	private void exchangeCoupon() {
		String couponCode = couponCodeInput.getText().toString();
		if (StringUtils.isEmpty(couponCode)) {
			ToastUtil.show(getActivity(), "优惠券号不能为空");
		} else {
			if (!loadingDialog.isShowing()) {
				loadingDialog.show();
			}
			RequestQueue requestQueue = RequestManager.getRequestQueue();
			Map<String, String> params = new HashMap<String, String>();
			params.put("coupon_code", couponCode);
			params.put("user_id",
					UserInfoStore.getUid(getActivity()));
			params.put("total", StringUtils.formatPrice(total));
			params.put("type", type);
			Request<CouponModel> request = new ApiRequest<CouponModel>(
					Request.Method.POST, "user_coupon", params, CouponModel.class,
					new CouponExchangeResponseListener(this),
					new CouponExchangeErrorListener(this));
			requestQueue.add(request);
		}
	}

	/**
	 * Builds the share link from selectedCoupon's code, id and money, then sets the share text and
	 * image. It shows a full-width dialog with one button per medium plus cancel. selectedCoupon
	 * must be set first, as onClick does.
	 */
	public void showShareDialog() {

		shareUrl = "http://www.shop.example/share_coupon.php?act=app_share&code="
				+ selectedCoupon.code
				+ "&coupon_id="
				+ selectedCoupon.id
				+ "&coupon_value=" + selectedCoupon.money;
		shareText = "优惠券送朋友，记得约TA吃饭！";
		shareImage = new UMImage(getActivity(), R.drawable.share_coupon);
		View view = getLayoutInflater(null).inflate(R.layout.share_item, null);
		shareDialog = new Dialog(getActivity(), R.style.transparentFrameWindowStyle);
		shareDialog.setContentView(view, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		Window window = shareDialog.getWindow();

		window.setWindowAnimations(R.style.main_menu_animstyle);
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = 0;
		wl.y = this.getActivity().getWindowManager().getDefaultDisplay()
				.getHeight();

		wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
		wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

		shareDialog.onWindowAttributesChanged(wl);
		shareDialog.setCanceledOnTouchOutside(true);

		shareDialog.show();
		ImageView weiboShare = (ImageView) view.findViewById(R.id.weibo1);
		ImageView QQShare = (ImageView) view.findViewById(R.id.qq1);
		ImageView weixinShare = (ImageView) view.findViewById(R.id.weixin1);
		TextView cancelBtn = (TextView) view.findViewById(R.id.cancel_share);
		cancelBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				shareDialog.cancel();
			}
		});
		weiboShare.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				share(SHARE_MEDIA.SINA);
				shareDialog.cancel();
			}
		});
		QQShare.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				share(SHARE_MEDIA.WEIXIN_CIRCLE);
				shareDialog.cancel();
			}
		});
		weixinShare.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				share(SHARE_MEDIA.WEIXIN);
				shareDialog.cancel();
			}
		});
	}

	/**
	 * Passes a sign-on result to the share SDK handler registered for that request code. Codes
	 * with no handler are ignored.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		UMSsoHandler ssoHandler = shareHelper.getController().getConfig()
				.getSsoHandler(requestCode);
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

    /**
     * Handles the exchange button and each row's share image. The row's coupon arrives as the
     * clicked view's tag.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_exchange_coupon:
                exchangeCoupon();
                break;
            case R.id.tv_image:
                selectedCoupon = (CouponModel.Coupon) v.getTag();
                showShareDialog();
                break;
            default:
                break;
        }
    }

    /**
     * rootView and hintTimer have to exist before initViews, which reads rootView and starts the
     * first load. The timer runs 3000 ms with 1000 ms ticks.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_coupon_list, null);
        hintTimer = new CouponHintTimer(3000, 1000);
        shareHelper = new ShareHelper(getActivity());
        initViews();
        return rootView;
    }

    /**
     * A tapped row selects a coupon only when type is "order"; other types ignore taps.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        if ("order".equalsIgnoreCase(type)) {
            CouponModel.Coupon coupon = (CouponModel.Coupon) parent
                    .getItemAtPosition(position);
            listener.onCouponSelected(coupon);
        }

    }

	public interface CouponSelectListener {
		public void onCouponSelected(
				CouponModel.Coupon coupon);
	}

	/**
	 * After the count runs out, the timer slides the body out over three seconds and hides
	 * showText when the animation ends.
	 */
	class CouponHintTimer extends CountDownTimer {

		public CouponHintTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			// The timer can finish after the fragment has detached. getActivity() is then null,
			// and nothing is animated.
			if (getActivity() != null) {
				Animation toTop = AnimationUtils.loadAnimation(getActivity(),
						R.anim.tal_out_anim);
				toTop.setDuration(3000);
				body.startAnimation(toTop);
				toTop.setFillAfter(true);
				toTop.setFillBefore(false);
				toTop.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {

					}
					@Override
					public void onAnimationRepeat(Animation animation) {

					}

					@Override
					public void onAnimationEnd(Animation animation) {
						body.clearAnimation();
						showText.setVisibility(View.GONE);
					}
				});
			}

		}

		@Override
		public void onTick(long millisUntilFinished) {

		}
	}
}
