/*
 * Bottom-sheet dialog for choosing a product's color, size and quantity before confirming a
 * purchase. The constructor that takes the model and listener stores them and builds the view.
 * initView marks the entries matching defaultColor and defaultSize and seeds the number button
 * from the model's number. Grid taps and number changes write straight into the shared model
 * object. Buy passes that object to OnComfirmListener and then dismisses; cancel only dismisses,
 * though earlier choices remain in the model.
 */
package com.evsarex.cleint.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.evsarex.cleint.R;
import com.evsarex.cleint.adapter.PhoneFilterAdapter;
import com.evsarex.cleint.image.FadeInDisplayListener;
import com.evsarex.cleint.util.ToastUtil;
import com.evsarex.cleint.model.GoodsAttribute;
import com.evsarex.cleint.model.NewPhoneDetailModel;

import java.util.List;

@SuppressLint("ValidFragment")
public class FenQiProductDetailFilterDialog extends Dialog implements View.OnClickListener,
		AdapterView.OnItemClickListener, NumberButton.OnClickGetNumberListener {

	/**
	 * The caller's product object; all selections are written into it directly.
	 */
	private NewPhoneDetailModel.NewPhoneDetail mNewPhoneDetail;
	private OnComfirmListener mComfirmListener;
	private ImageView mImageView;
	private TextView mTvName;
	private NoScrollGridView mGridViewColor;
	private NoScrollGridView mGridViewSize;
	private NumberButton mNumberButton;
	private TextView mTvCancel;
	private Button mBtnBuy;
	private PhoneFilterAdapter mAdapterColor;
	private PhoneFilterAdapter mAdapterSize;

	private DisplayImageOptions mOptions;
	private ImageLoadingListener mAnimateFirstListener;

	/**
	 * Sets only the window style; no model, listener or content view is prepared.
	 */
	public FenQiProductDetailFilterDialog(Context context, int theme) {
		super(context, R.style.transparentFrameWindowStyle);
	}

	/**
	 * Fields are assigned before initView because initView reads the model immediately.
	 */
	public FenQiProductDetailFilterDialog(Context context, NewPhoneDetailModel.NewPhoneDetail newPhoneDetail,
			OnComfirmListener comfirmListener) {
		super(context, R.style.transparentFrameWindowStyle);
		mNewPhoneDetail = newPhoneDetail;
		mComfirmListener = comfirmListener;
		initView();
	}

	public FenQiProductDetailFilterDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		if (mNewPhoneDetail != null) {
			initView();
		}
	}

	/**
	 * Called from the buy button with the edited model instance.
	 */
	public interface OnComfirmListener {
		public void onConfirm(NewPhoneDetailModel.NewPhoneDetail newPhoneDetail);
	}

	/**
	 * Clears every flag so a single entry can then be marked; an empty list needs no work.
	 */
	private void clearSelected(List<GoodsAttribute> list) {
		int size = list.size();
		for (int i = 0; i < size; i++) {
			list.get(i).selected = false;
		}
	}

	private void initView() {
		// Placeholder drawable for loading, empty URI and failure; disk-only caching and RGB_565
		// decoding keep memory use down.
		mOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.mobile_default).showImageForEmptyUri(R.drawable.mobile_default)
				.showImageOnFail(R.drawable.mobile_default).cacheInMemory(false).imageScaleType(ImageScaleType.EXACTLY).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
			.considerExifParams(true)
				.build();
		mAnimateFirstListener = new FadeInDisplayListener();

		View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_fen_qi_product_detail_filter, null);
		setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		Window dialogWindow = getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		// Setting y to the display height moves the window to the bottom; full width and
		// wrap-content height plus the menu animation give a slide-up panel.
		dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);
		lp.x = 0; // 新位置X坐标
		lp.y = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight(); // 新位置Y坐标
		lp.width = ViewGroup.LayoutParams.FILL_PARENT; // 宽度
		lp.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度
		onWindowAttributesChanged(lp);
		// An outside tap closes the dialog without calling the confirm listener.
		setCanceledOnTouchOutside(true); // 点击窗口外关闭

		mImageView = (ImageView) view.findViewById(R.id.image_view);
		mTvName = (TextView) view.findViewById(R.id.tv_name);
		mTvCancel = (TextView) view.findViewById(R.id.tv_cancel);
		mGridViewColor = (NoScrollGridView) view.findViewById(R.id.no_scroll_grid_view1);
		mGridViewSize = (NoScrollGridView) view.findViewById(R.id.no_scroll_grid_view2);
		mNumberButton = (NumberButton) view.findViewById(R.id.number_button);
		mBtnBuy = (Button) view.findViewById(R.id.btn_buy);

		// The thumbnail loads asynchronously via the ImageLoader singleton, faded in by
		// FadeInDisplayListener.
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(mNewPhoneDetail.goodsThumb, mImageView, mOptions, mAnimateFirstListener);
		mTvName.setText(mNewPhoneDetail.goodsName);
		mAdapterColor = new PhoneFilterAdapter(getContext());
		mAdapterSize = new PhoneFilterAdapter(getContext());

		// Selection is decided by name equality with defaultColor, so a default built as a
		// separate object still marks the matching entry; if two entries share that name, both are
		// marked.
		int sizeColor = mNewPhoneDetail.colors.size();
		for (int i = 0; i < sizeColor; i++) {
			if (mNewPhoneDetail.colors.get(i).name.equals(mNewPhoneDetail.defaultColor.name)) {
				mNewPhoneDetail.colors.get(i).selected = true;
			} else {
				mNewPhoneDetail.colors.get(i).selected = false;
			}
		}

		// Same rule for sizes against defaultSize.
		int sizeSize = mNewPhoneDetail.sizes.size();
		for (int i = 0; i < sizeSize; i++) {
			if (mNewPhoneDetail.sizes.get(i).name.equals(mNewPhoneDetail.defaultSize.name)) {
				mNewPhoneDetail.sizes.get(i).selected = true;
			} else {
				mNewPhoneDetail.sizes.get(i).selected = false;
			}
		}

		// Shows the quantity already stored in the model, so reopening the dialog keeps the
		// earlier count.
		mNumberButton.setNumber(mNewPhoneDetail.number);
		// The adapters share the model's lists; later flag changes need only notifyDataSetChanged.
		mAdapterColor.setList(mNewPhoneDetail.colors);
		mAdapterSize.setList(mNewPhoneDetail.sizes);
		mGridViewColor.setAdapter(mAdapterColor);
		mGridViewSize.setAdapter(mAdapterSize);

		// Both grids report here and are told apart by id.
		mGridViewColor.setOnItemClickListener(this);
		mGridViewSize.setOnItemClickListener(this);

		mNumberButton.setOnClickGetNumberListener(this);
		mBtnBuy.setOnClickListener(this);
		mTvCancel.setOnClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		GoodsAttribute item = (GoodsAttribute) parent.getItemAtPosition(position);
		switch (parent.getId()) {
		case R.id.no_scroll_grid_view1:
			// The new default is set, the whole list cleared, then the tapped item flagged;
			// reversing the last two steps would clear the new choice when item belongs to that
			// list.
			mNewPhoneDetail.defaultColor = item;
			clearSelected(mNewPhoneDetail.colors);
			item.selected = true;
			mAdapterColor.notifyDataSetChanged();
			break;
		case R.id.no_scroll_grid_view2:
			mNewPhoneDetail.defaultSize = item;
			clearSelected(mNewPhoneDetail.sizes);
			item.selected = true;
			mAdapterSize.notifyDataSetChanged();
			break;
		default:
			break;
		}
	}

	@Override
	public void onClickGetNumber(int number) {
		// Records the reported quantity without clamping it; the 5-per-user notice is shown only
		// when the value equals 5.
		mNewPhoneDetail.number = number;
		if (number == 5)
			ToastUtil.show(getContext(), "每个用户限购同款商品5件");
	}

	@Override
	public void onClick(View v) {

		// The listener runs while the dialog is still showing; the dismiss after the switch then
		// closes it for both buy and cancel.
		switch (v.getId()) {
		case R.id.btn_buy:
			mComfirmListener.onConfirm(mNewPhoneDetail);
			break;
		default:
			break;
		}
		dismiss();
	}
}
