/*
 * Bottom-sheet dialog for choosing the colour, size and quantity of a phone product. The
 * three-argument constructor stores the product and listener, then initView places the window at
 * the screen bottom, shows the thumbnail and name, marks the default colour and size, and routes
 * grid, quantity and button events back to this class. Choices are written straight into the
 * shared NewPhoneDetail object (defaultColor, defaultSize, number and each attribute's selected
 * flag), so the listener receives the edited object in onConfirm.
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
public class NewPhoneDetailFilterDialog extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener, NumberButton.OnClickGetNumberListener {

    private ImageView mImageView;
    private PhoneFilterAdapter mAdapterColor;
    private PhoneFilterAdapter mAdapterSize;

    private TextView mTvName;
    private TextView mTvCancel;
    private NoScrollGridView mGridViewColor;
    private NoScrollGridView mGridViewSize;
    private NumberButton mNumberButton;
    private Button mBtnAddShoppingCar;
    private Button mBtnBuy;

    private ImageLoadingListener mAnimateFirstListener;
    private DisplayImageOptions mOptions;

    /**
     * initView is not called here, so no content view, data or listeners are set up.
     */
    public NewPhoneDetailFilterDialog(Context context, int themeResId) {
        super(context, R.style.transparentFrameWindowStyle);
    }

    private NewPhoneDetailModel.NewPhoneDetail mNewPhoneDetail;
    private OnComfirmListener mComfirmListener;

    /**
     * Receives the same product object this dialog edited. It is called only for the add-to-cart
     * button, after the dialog is dismissed.
     */
    public interface OnComfirmListener {
        void onConfirm(NewPhoneDetailModel.NewPhoneDetail newPhoneDetail);
    }

    public NewPhoneDetailFilterDialog(Context context, NewPhoneDetailModel.NewPhoneDetail newPhoneDetail, OnComfirmListener comfirmListener) {
        super(context, R.style.transparentFrameWindowStyle);
        mNewPhoneDetail = newPhoneDetail;
        mComfirmListener = comfirmListener;

        initView();
    }

    /**
     * initView runs but returns early because no product is set, so the layout and window
     * placement exist without data or listeners.
     */
    public NewPhoneDetailFilterDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);

        initView();
    }

    /**
     * Clears every flag so the caller can then mark one item. An empty list leaves nothing to do.
     */
    private void clearSelected(List<GoodsAttribute> list) {
        int len = list.size();

        for (int index = 0; index < len; index++) {
            list.get(index).selected = false;
        }
    }

    private void initView() {
        // Images are cached on disk but not in memory, scaled exactly and decoded as RGB_565. The
        // default phone drawable appears while loading, for an empty URI and on failure.
        mOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.mobile_default)
                .showImageForEmptyUri(R.drawable.mobile_default)
                .showImageOnFail(R.drawable.mobile_default)
                .cacheInMemory(false)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .build();
        mAnimateFirstListener = new FadeInDisplayListener();
        View dialog_view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_new_phone_detail_filter, null);
        setContentView(dialog_view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window dialogWindow = getWindow();

        dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.x = 0; // 新位置X坐标
        // Offsets the window down by the display height in pixels, which together with full width
        // pushes the sheet toward the bottom edge.
        p.y = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getHeight(); // 新位置Y坐标
        p.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        p.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        // Passing the edited attributes to onWindowAttributesChanged applies them to the window.
        onWindowAttributesChanged(p);

        setCanceledOnTouchOutside(true);

        mImageView = (ImageView) dialog_view.findViewById(R.id.image_view);
        mTvName = (TextView) dialog_view.findViewById(R.id.tv_name);

        mTvCancel = (TextView) dialog_view.findViewById(R.id.tv_cancel);

        mGridViewColor = (NoScrollGridView) dialog_view.findViewById(R.id.no_scroll_grid_view1);
        mGridViewSize = (NoScrollGridView) dialog_view.findViewById(R.id.no_scroll_grid_view2);
        mNumberButton = (NumberButton) dialog_view.findViewById(R.id.number_button);

        mBtnAddShoppingCar = (Button) dialog_view.findViewById(R.id.btn_add_shopping_car);
        mBtnBuy = (Button) dialog_view.findViewById(R.id.btn_buy);


        // Only the three-argument constructor assigns mNewPhoneDetail before calling initView;
        // without it the views stay unbound.
        if (mNewPhoneDetail == null) {
            return;
        }
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(mNewPhoneDetail.goodsThumb, mImageView, mOptions, mAnimateFirstListener);

        mTvName.setText(mNewPhoneDetail.goodsName);
        mAdapterColor = new PhoneFilterAdapter(getContext());
        mAdapterSize = new PhoneFilterAdapter(getContext());

        // A colour is selected only when its name equals the default colour's name, so every
        // colour sharing that name is marked. A null name or a null defaultColor throws
        // NullPointerException.
        int length = mNewPhoneDetail.colors.size();

        for (int index = 0; index < length; index++) {
            if (mNewPhoneDetail.colors.get(index).name.equals(mNewPhoneDetail.defaultColor.name)) {
                mNewPhoneDetail.colors.get(index).selected = true;
            } else {
                mNewPhoneDetail.colors.get(index).selected = false;
            }
        }

        // Same marking for sizes, compared by name against defaultSize.
        length = mNewPhoneDetail.sizes.size();

        for (int index = 0; index < length; index++) {
            if (mNewPhoneDetail.sizes.get(index).name.equals(mNewPhoneDetail.defaultSize.name)) {
                mNewPhoneDetail.sizes.get(index).selected = true;
            } else {
                mNewPhoneDetail.sizes.get(index).selected = false;
            }
        }

        mAdapterColor.setList(mNewPhoneDetail.colors);
        mAdapterSize.setList(mNewPhoneDetail.sizes);

        mGridViewColor.setAdapter(mAdapterColor);
        mGridViewSize.setAdapter(mAdapterSize);

        // Both grids share this listener; onItemClick tells them apart by view id.
        mGridViewColor.setOnItemClickListener(this);
        mGridViewSize.setOnItemClickListener(this);

        mNumberButton.setOnClickGetNumberListener(this);

        mBtnAddShoppingCar.setOnClickListener(this);
        mBtnBuy.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every click dismisses first, including cancel and buy. Only the add-to-cart id then
        // calls the listener.
        dismiss();

        switch (v.getId()) {
            case R.id.btn_add_shopping_car:
                mComfirmListener.onConfirm(mNewPhoneDetail);
                break;
        }
    }


    @Override
    public void onClickGetNumber(int number) {
        // NumberButton reports 5 both on reaching 5 and on each add press at 5, so the
        // purchase-limit notice shows every time.
        mNewPhoneDetail.number = number;

        if (number == 5) {
            ToastUtil.show(getContext(), "每个用户限购同款商品5件");
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped attribute becomes the product's default for its grid. Its flag is set after
        // the others are cleared, so exactly one stays selected, and notifyDataSetChanged redraws
        // the highlight.
        GoodsAttribute attribute = (GoodsAttribute) parent.getItemAtPosition(position);

        switch (parent.getId()) {
            case R.id.no_scroll_grid_view1:
                mNewPhoneDetail.defaultColor = attribute;

                clearSelected(mNewPhoneDetail.colors);
                attribute.selected = true;

                mAdapterColor.notifyDataSetChanged();
                break;
            case R.id.no_scroll_grid_view2:
                mNewPhoneDetail.defaultSize = attribute;

                clearSelected(mNewPhoneDetail.sizes);
                attribute.selected = true;

                mAdapterSize.notifyDataSetChanged();
                break;
        }
    }
}
