/*
 * Backs the recycle box list, where each row shows a good's price, name and picture, a check box
 * and a hidden menu with delete and repeat entries. The row holder wires separate listener classes
 * that write back to this adapter's package fields (checked, selectedPosition, menuView), and
 * those fields steer binding and the actions. A delete runs as menu tap, confirm dialog, onOk, a
 * POST through the activity, then DeleteResponseListener or DeleteErrorListener. The context must
 * be a RecycleBoxActivity, because getActivity casts it.
 */
package com.evsarex.cleint.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.evsarex.cleint.R;
import com.evsarex.cleint.activity.EvaluationDetailsInfoActivity;
import com.evsarex.cleint.activity.RecycleBoxActivity;
import com.evsarex.cleint.image.FadeInDisplayListener;
import com.evsarex.cleint.model.BaseModel;
import com.evsarex.cleint.model.Goods;
import com.evsarex.cleint.util.StringUtils;
import com.evsarex.cleint.view.ConfirmDialog;

import java.util.HashMap;
import java.util.Map;

public class RecycleBoxAdapter extends BaseListAdapter<Goods> implements
		ConfirmDialog.OnDialogButtonClickListener {
	private final com.nostra13.universalimageloader.core.DisplayImageOptions displayOptions;
	private final FadeInDisplayListener imageListener;
	private final Context context;
	/**
	 * Adapter-wide check state: null lets each row show its own saved state, while true or false
	 * (set by setAllChecked) forces every row to that state until a check box tap resets it to
	 * null.
	 */
	Boolean checked = null;
	/**
	 * Position last picked through a row's menu, delete or repeat entry; openEvaluation and
	 * deleteItem read their item from it.
	 */
	int selectedPosition;
	/**
	 * Row view whose menu was opened last, or null before any menu tap.
	 */
	View menuView;
	/**
	 * Check state of each item, kept apart from the reused row views.
	 */
	private final Map<Goods, Boolean> itemChecks = new HashMap<Goods, Boolean>();

	public RecycleBoxAdapter(Context context) {
		super(context);
		this.context = context;
		displayOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.mobile_default)
				.showImageForEmptyUri(R.drawable.mobile_default)
				.showImageOnFail(R.drawable.mobile_default).cacheInMemory(false).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
				.considerExifParams(true).build();

		imageListener = new FadeInDisplayListener();
	}

	/**
	 * Non-static so it can reach getItem, itemChecks and the adapter's check state; there is one
	 * holder per inflated row view, stored in its tag.
	 */
	public class RecycleBoxHolder {
		TextView priceText;
		TextView nameText;
		private View repeatView;
		View deleteView;
		public CheckBox checkBox;
		ImageView image;
		ImageView menuBtn;
		View menu;
		private View menuArrow;
		View itemView;
		int position;
		/**
		 * This row's own check state, set by CheckClickListener and saved into itemChecks when the
		 * view is rebound.
		 */
		boolean checked = false;
		/**
		 * The item last bound to this view, so its check state can be kept when the view is reused.
		 */
		Goods boundGoods;

		/**
		 * Called once per inflated view. The listeners keep this holder and read its position at
		 * click time, so they act on whatever item it is bound to then.
		 */
		void initViews(View convertView) {
			priceText = (TextView) convertView.findViewById(R.id.list_phone_price);
			nameText = (TextView) convertView.findViewById(R.id.list_phone_name);
			checkBox = (CheckBox) convertView.findViewById(R.id.list_phone_choose);
			deleteView = convertView.findViewById(R.id.recyclebox_menu_delete);
			repeatView = convertView.findViewById(R.id.recyclebox_menu_repeat);
			image = (ImageView) convertView.findViewById(R.id.list_phone_image);
			menuBtn = (ImageView) convertView.findViewById(R.id.list_phone_menu_btn);
			menu = convertView.findViewById(R.id.recycle_item_menu);
			menuArrow = convertView.findViewById(R.id.recycle_item_menu_arrow);

			convertView.setTag(this);
			itemView = convertView;
			checkBox.setOnClickListener(new CheckClickListener(RecycleBoxAdapter.this, this));
			deleteView.setOnClickListener(new DeleteClickListener(RecycleBoxAdapter.this, this));
			repeatView.setOnClickListener(new RepeatClickListener(RecycleBoxAdapter.this, this));
			menuBtn.setOnClickListener(new MenuClickListener(RecycleBoxAdapter.this, this));

		}

		public void bindData(int position) {
			Goods goods = getItem(position);
			priceText.setText(StringUtils.formatPrice(goods.price));

			nameText.setText(goods.goodsName);
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(goods.imgUrl,
					image, displayOptions, imageListener);
			this.position = position;

			// Before taking the new item, the old item's state is stored; e.g. a view showing item
			// A checked that is reused for item C puts A=true in the map, finds no entry for C and
			// shows unchecked.
			if (boundGoods != null) {
				itemChecks.put(boundGoods, this.checked);
			}
			boundGoods = goods;
			Boolean saved = itemChecks.get(goods);
			this.checked = saved != null && saved;

			// the adapter-wide state overrides the item's own state once "check all" was used
			if (RecycleBoxAdapter.this.checked == null) {
				checkBox.setChecked(this.checked);
			} else {
				checkBox.setChecked(RecycleBoxAdapter.this.checked);
			}
		}

		public void hideMenu() {
			menuBtn.setImageResource(R.drawable.recoverlist_more);
			menu.setVisibility(View.GONE);
			menuArrow.setVisibility(View.INVISIBLE);
		}

		public void showMenu() {
			menuBtn.setImageResource(R.drawable.recoverlist_more2);
			menu.setVisibility(View.VISIBLE);
			menuArrow.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Passes this adapter as the dialog listener, so confirming calls onOk and starts the delete.
	 */
	final void showDeleteConfirm() {
		getActivity().showConfirmDialog("确定要删除此商品吗？", this);
	}

	/**
	 * Opens the evaluation details screen for the selected item, passing its goodsId as priId, its
	 * id as Id and a Flag of 10000.
	 */
	final void openEvaluation() {

		Bundle bundle = new Bundle();
		bundle.putString("priId", getItem(selectedPosition).goodsId);
		bundle.putInt("Flag", 10000);
		bundle.putString("Id", getItem(selectedPosition).id);
		getActivity().startActivity(
				new Intent(getActivity(), EvaluationDetailsInfoActivity.class)
						.putExtras(bundle));
	}

	/**
	 * Posts the user id and the selected item's id to delete_recovery_box; the reply goes to the
	 * delete listeners, which act on selectedPosition again.
	 */
	private void deleteItem() {

		Map<String, String> params = new HashMap<String, String>();
		params.put("user_id", getActivity().getUid());
		params.put("id", getItem(selectedPosition).id);

		getActivity().request(Method.POST, "delete_recovery_box", params,
				BaseModel.class,
				new DeleteResponseListener(this),
				new DeleteErrorListener(this),
				false);
	}

	public final RecycleBoxActivity getActivity() {
		return (RecycleBoxActivity) context;
	}

	/**
	 * Sets the override read by every bindData and redraws the rows; the saved per-item states are
	 * left unchanged.
	 */
	public void setAllChecked(boolean b) {
		this.checked = b;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		RecycleBoxHolder holder;
		if (convertView == null) {

			convertView = LayoutInflater.from(context).inflate(
					R.layout.phone_list_item, null);
			holder = new RecycleBoxHolder();
			holder.initViews(convertView);

		} else {
			holder = (RecycleBoxHolder) convertView.getTag();
		}

		holder.bindData(position);
		// Every rebind closes the menu, so a reused view never shows a menu opened for another
		// item.
		holder.hideMenu();
		return convertView;
	}

	@Override
	public void onOk() {
		deleteItem();
	}
}
