/*
 * Base for screens built in onInitView. onCreate may send a user with no stored uid to
 * LoginActivity, then calls the onInitView hook. Network calls go through request, which shows the
 * managed loading dialog and then queues an ApiRequest on the shared Volley queue. The loading and
 * confirm dialogs use the Activity showDialog, onCreateDialog and onPrepareDialog cycle keyed by
 * the DIALOG_ ids. The confirm listener waits in a field until onPrepareDialog applies it.
 */
package com.evsarex.cleint.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.evsarex.cleint.R;
import com.evsarex.cleint.model.BaseModel;
import com.evsarex.cleint.network.ApiRequest;
import com.evsarex.cleint.network.RequestManager;
import com.evsarex.cleint.util.PrefsUtil;
import com.evsarex.cleint.util.ToastUtil;
import com.evsarex.cleint.view.ConfirmDialog;
import com.evsarex.cleint.view.LoadingDialog;

import java.util.Map;

public abstract class BasicActivity extends BaseActivity {
	/**
	 * Dialog ids for showDialog. They unbox to int when compared in onCreateDialog, and
	 * DIALOG_CONFIRM_CLEAR is handled in ClearDataActivity.
	 */
	public static final Integer DIALOG_LOADING = 10000;
	public static final Integer DIALOG_CONFIRM = 10001;
	public static final Integer DIALOG_CONFIRM_CLEAR = 10002;
	protected Handler handler = new Handler();
	private View contentView;
	Bundle savedState;
	/**
	 * Set by showConfirmDialog and read in onPrepareDialog, so the listener from the latest call
	 * is the one attached.
	 */
	private ConfirmDialog.OnDialogButtonClickListener buttonClickListener;

	protected com.android.volley.toolbox.ImageLoader imageLoader;

	/**
	 * Only index 1 of the content layout is swapped, and index 0 is left alone. getChildAt returns
	 * null past the end, so a missing old view is skipped. The layout must still hold at least one
	 * child, or adding at index 1 is out of range.
	 */
	private final void replaceContent(View view) {
		final ViewGroup layout = getContentLayout();

		contentView = layout.getChildAt(1);
		if (contentView != null) {
			layout.removeViewAt(1);
		}

		layout.addView(view, 1);
	}

	private final com.android.volley.RequestQueue getRequestQueue() {
		return RequestManager.getRequestQueue();
	}

	public void createRootLayout() {
	}

	public <T extends BaseModel> void request(int method, String url, Map<String, String> params, Class<T> clazz,
			Response.Listener<T> listener, Response.ErrorListener errorListener, boolean isHide) {
		showLoadingDialog();

		// 0 is GET, anything else is sent as POST
		if (method == 0) {
			getRequestQueue().add(
					new ApiRequest(url, params, clazz, listener, new BasicResponseErrorListener(this, errorListener,
							isHide)));
		} else {
			getRequestQueue().add(
					new ApiRequest(1, url, params, clazz, listener, new BasicErrorListener(this, isHide, errorListener)));
		}
	}

	public <T extends BaseModel> void request(int method, String url, Map<String, String> params, Class<T> clazz,
			Response.Listener<T> listener, String tag, boolean isHide) {
		request(method, url, params, clazz, listener, new BasicEmptyErrorListener(this), isHide);
	}

	public void showErrorView() {
		LayoutInflater inflater = getLayoutInflater();
		final View errorView = inflater.inflate(R.layout.view_error, getContentLayout(), false);
		replaceContent(errorView);
		View btn = errorView.findViewById(R.id.btn_click);
		if (btn != null) {
			btn.setOnClickListener(new BasicRetryClickListener(this));
		}
	}

	public void showEmptyView(final ViewGroup layout) {
		LayoutInflater inflater = getLayoutInflater();
		// Inflated with no parent, so the XML root's layout params are not applied. The target
		// layout is emptied entirely before the empty view goes in.
		final View emptyView = inflater.inflate(R.layout.filter_empty, null);
		layout.removeAllViews();
		TextView textView = (TextView) emptyView.findViewById(R.id.text_log);
		Drawable drawable = getResources().getDrawable(R.drawable.noorder_img);
		// setCompoundDrawables draws nothing without bounds, so the drawable's minimum size is set
		// first.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		textView.setCompoundDrawables(null, drawable, null, null);
		layout.addView(emptyView);
	}

	public class BitmapLruCache implements com.android.volley.toolbox.ImageLoader.ImageCache {
		private android.support.v4.util.LruCache<String, Bitmap> cache;

		public BitmapLruCache(int MBytes) {
			// MBytes is scaled by 1024 twice. loadImage passes 1, giving 1,048,576.
			int maxSize = MBytes * 1024 * 1024;
			cache = new BasicBitmapCache(this, maxSize);
		}

		@Override
		public Bitmap getBitmap(String url) {
			return cache.get(url);
		}

		@Override
		public void putBitmap(String url, Bitmap bitmap) {
			// Only the first bitmap stored for a URL is kept, and later puts for the same URL
			// leave it in place.
			if (getBitmap(url) == null) {
				cache.put(url, bitmap);
			}
		}
	}

	/**
	 * 加载图片到ImageView或其子类控件中
	 * 
	 * @param imageView
	 *            ImageView控件
	 * @param imageUrl
	 *            图片的URL地址
	 * @param defaultResId
	 *            默认图片ResId
	 */
	public final void loadImage(final ImageView imageView, final String imageUrl, int defaultResId) {
		// With an empty URL or a null view the method returns before the default image is applied.
		if (TextUtils.isEmpty(imageUrl) || imageView == null) {
			return;
		}

		// Built on first use and reused for the activity's lifetime, so all its images share one
		// cache.
		if (this.imageLoader == null) {
			imageLoader = new com.android.volley.toolbox.ImageLoader(getRequestQueue(), new BitmapLruCache(1));
		}

		// defaultResId is shown both while loading and when loading fails.
		com.android.volley.toolbox.ImageLoader.ImageListener listener = com.android.volley.toolbox.ImageLoader
				.getImageListener(imageView, defaultResId, defaultResId);
		this.imageLoader.get(imageUrl, listener);
	}

	public void onInitView(Bundle savedInstanceState) {
	}

	public final void showLoadingDialog() {
		showDialog(DIALOG_LOADING);
	}

	public final void dismissLoadingDialog() {
		// removeDialog also drops the dialog instance, so the next showLoadingDialog builds a
		// fresh LoadingDialog through onCreateDialog.
		removeDialog(DIALOG_LOADING);
	}

	public final void showToast(String msg) {
		ToastUtil.show(activity, msg);
	}

	/**
	 *  显示确认对话框
	 * @param message  提示信息
	 * @param listener 点击事件
	 */
	public final void showConfirmDialog(CharSequence message, ConfirmDialog.OnDialogButtonClickListener listener) {
		Bundle args = new Bundle();
		// The message is stored under the key that onPrepareDialog looks for. Calling toString
		// means a null message throws here.
		args.putString("confirm_dialog_title", message.toString());
		setButtonClickListener(listener);
		showDialog(DIALOG_CONFIRM, args);
	}

	public void setButtonClickListener(ConfirmDialog.OnDialogButtonClickListener listener) {
		this.buttonClickListener = listener;
	}

	public final String getUid() {
		return PrefsUtil.getString("UserInfo", this, "uid");
	}

	public boolean isLoginRequired() {
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// finish() does not return, so onInitView still runs after the redirect to login.
		if (isLoginRequired() && TextUtils.isEmpty(getUid())) {
			startActivity(new Intent(this, LoginActivity.class).putExtra("start_activity",
					getClass().getName()));
			finish();
		}
		onInitView(savedInstanceState);
	}

	@Override
	protected Dialog onCreateDialog(int id, Bundle args) {
		// onCreateDialog runs once per id until removeDialog. Later showDialog calls reuse the
		// same instance.
		if (id == DIALOG_LOADING) {
			return new LoadingDialog(this);
		}

		if (id == DIALOG_CONFIRM) {
			return new ConfirmDialog(this);
		}

		return super.onCreateDialog(id, args);
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog, Bundle args) {
		if (id == DIALOG_CONFIRM) {
			ConfirmDialog confirmDialog = (ConfirmDialog) dialog;
			// Title and listener are applied on every show, but only when args carry the title
			// key, as showConfirmDialog always ensures.
			if (args != null && args.containsKey("confirm_dialog_title")) {
				confirmDialog.setTitle(args.getString("confirm_dialog_title"));
				confirmDialog.setButtonClickListener(buttonClickListener);
			}

		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		savedState = outState;
	}
}
