/*
 * Shopping cart screen with two lists: new-phone goods, each carrying related items in its
 * relation list, and old phones offered for trade-in. loadCart queues get_cart_info, and its reply
 * is handled by ShoppingCarResponseListener. refreshPrices works out totals, section visibility,
 * the select-all box and the tab badge from the selected flags in newPhoneGoods and oldPhoneGoods.
 * Adapters report edits through onChanged, which runs refreshPrices again. Pay gathers the
 * selection and posts checkcartgoods, and deleting goes through a ConfirmDialog whose onOk posts
 * del_from_cart. Package-visible fields are read and written by the listener classes in this
 * package.
 */
package com.evsarex.cleint.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.evsarex.cleint.R;
import com.evsarex.cleint.adapter.CartGoodsAdapter;
import com.evsarex.cleint.adapter.CartGoodsAdapter.OnCartChangedListener;
import com.evsarex.cleint.activity.HomeTabActivity;
import com.evsarex.cleint.activity.NewPhoneListActivity;
import com.evsarex.cleint.activity.RecycleBoxActivity;
import com.evsarex.cleint.user.UserInfoStore;
import com.evsarex.cleint.model.ConfirmOrderGoods;
import com.evsarex.cleint.model.ConfirmOrderModel;
import com.evsarex.cleint.model.Goods;
import com.evsarex.cleint.model.RecHouseInfo;
import com.evsarex.cleint.model.ShoppingCarModel;
import com.evsarex.cleint.network.ApiRequest;
import com.evsarex.cleint.network.RequestManager;
import com.evsarex.cleint.util.StringUtils;
import com.evsarex.cleint.util.ToastUtil;
import com.evsarex.cleint.view.ConfirmDialog;
import com.evsarex.cleint.view.ConfirmDialog.OnDialogButtonClickListener;
import com.evsarex.cleint.view.ErrorView;
import com.evsarex.cleint.view.LoadingDialog;
import com.evsarex.cleint.view.NoScrollListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("InflateParams")
public class ShoppingCartFragment extends BaseFragment implements
		OnClickListener, OnCartChangedListener, OnDialogButtonClickListener {

	private TextView tvAddOldPhone;
	private NoScrollListView newPhoneList;
	private LinearLayout layoutNewPhone;
	private LinearLayout layoutOldPhone;
	/**
	 * layoutEmpty, layoutPay, scrollView and errorView are package-visible so listener classes can
	 * toggle them; refreshPrices sets all four again each time it runs.
	 */
	LinearLayout layoutEmpty;
	private Button btnGoShopping;
	LinearLayout layoutPay;
	private NoScrollListView oldPhoneList;
	private TextView tvPriceTip;
	private TextView tvPrice;
	private TextView tvPriceAll;
	private TextView tvPriceSave;
	private CheckBox checkBox;
	private Button btnPay;

	/**
	 * Its retry click goes through ErrorRetryListener back to loadCart.
	 */
	ErrorView errorView;
	View scrollView;

	// price data
	double totalPrice;
	/**
	 * Set by refreshPrices to the sumMarketPrice of old phones when any is selected, and to 0 when
	 * there are no old phones or nothing is selected at all; totalPrice above holds the
	 * exchange-price sum of selected new goods.
	 */
	double refundPrice;
	/**
	 * Sum of number over every row of both lists, selected or not; refreshPrices rebuilds it from
	 * 0 and uses it for the badge.
	 */
	private int totalCount;
	/**
	 * Market-price sum of the selected new goods; showAddOldPhoneDialog shows it as the current
	 * amount.
	 */
	private double marketTotal;

	// goods data
	CartGoodsAdapter newPhoneAdapter;
	CartGoodsAdapter oldPhoneAdapter;
	/**
	 * Cart contents, null before the first load; several helpers skip a null list, but
	 * collectSelected and the sum helpers need a non-null list with non-null relation lists.
	 */
	List<Goods> newPhoneGoods;
	List<Goods> oldPhoneGoods;
	/**
	 * Filled when Pay is pressed; a selected related item appears as a separate entry after its
	 * parent.
	 */
	List<Goods> payNewGoods;
	List<Goods> payOldGoods;
	/**
	 * Shared with the listener classes; loadCart and onOk create it only when missing, while
	 * submitOrder always replaces it.
	 */
	LoadingDialog loadingDialog;
	/**
	 * Created by showAddOldPhoneDialog and dismissed by RecycleInfoResponseListener.
	 */
	AlertDialog priceDialog;
	/**
	 * Set by the title bar's delete button: the first click enters edit mode, the next deletes the
	 * selected goods.
	 */
	private boolean editMode;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflating with a null parent means the root layout's own layout parameters are not
		// resolved against container.
		View view = inflater.inflate(R.layout.fragment_shopping_car, null);
		// widgets find
		tvAddOldPhone = (TextView) view.findViewById(R.id.tv_add_old_phone);
		layoutNewPhone = (LinearLayout) view.findViewById(R.id.layout_new_phone);
		layoutOldPhone = (LinearLayout) view.findViewById(R.id.layout_old_phone);
		layoutEmpty = (LinearLayout) view.findViewById(R.id.layout_empty);
		btnGoShopping = (Button) view.findViewById(R.id.btn_goshopping);
		layoutPay = (LinearLayout) view.findViewById(R.id.layout_pay);
		scrollView = view.findViewById(R.id.scroll_view);
		tvPriceTip = (TextView) view.findViewById(R.id.tv_price_tip);
		tvPrice = (TextView) view.findViewById(R.id.tv_price);
		tvPriceAll = (TextView) view.findViewById(R.id.tv_price_all);
		tvPriceSave = (TextView) view.findViewById(R.id.tv_price_save);
		checkBox = (CheckBox) view.findViewById(R.id.check_box);
		btnPay = (Button) view.findViewById(R.id.btn_pay);

		checkBox.setOnClickListener(this);
		btnGoShopping.setOnClickListener(this);
		tvAddOldPhone.setOnClickListener(this);
		btnPay.setOnClickListener(this);
		// no scroll list view
		newPhoneList = (NoScrollListView) view
				.findViewById(R.id.no_scroll_list_view);
		// Each list has its own adapter, and both report edits to onChanged so the totals follow
		// every change.
		newPhoneAdapter = new CartGoodsAdapter(getActivity());
		newPhoneAdapter.setChangeListener(this);
		newPhoneList.setAdapter(newPhoneAdapter);
		oldPhoneList = (NoScrollListView) view
				.findViewById(R.id.no_scroll_list_view_2);
		oldPhoneAdapter = new CartGoodsAdapter(getActivity());
		oldPhoneAdapter.setChangeListener(this);
		oldPhoneList.setAdapter(oldPhoneAdapter);

		errorView = (ErrorView) view.findViewById(R.id.error_view);
		errorView.setErrorClickListener(new ErrorRetryListener(this));
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads only when the stored flag is set, and clears it first, so later resumes skip the
		// request until the flag is set again.
		if (UserInfoStore.isLoadingShoppingCar(getActivity())) {
			UserInfoStore.setLoadingShoppingCar(getActivity(), false);
			loadCart();
		}
	}

	/**
	 * Returns the selected rows in list order, each followed by a new Goods for every selected
	 * related item, with only id copied and number set to 1. Example: a selected phone with two
	 * related items, one of them selected, gives two entries. A selected related item is collected
	 * even when its parent is not selected.
	 */
	private List<Goods> collectSelected(List<Goods> data) {
		List<Goods> selectedData = new ArrayList<Goods>();
		int dataSize = data.size();
		for (int j = 0; j < dataSize; j++) {
			if (data.get(j).selected) {
				selectedData.add(data.get(j));
			}
			int relation = data.get(j).relation.size();
			for (int m = 0; m < relation; m++) {
				if (data.get(j).relation.get(m).selected) {
					Goods goods = new Goods();
					goods.id = data.get(j).relation.get(m).id;
					goods.number = 1;
					selectedData.add(goods);
				}
			}
		}
		return selectedData;
	}

	/**
	 * Sets the flag on every new good, every related item of a new good and every old phone, then
	 * recomputes totals and the check box through refreshPrices; callers must still notify the
	 * adapters.
	 */
	private void setAllSelected(boolean selected) {
		if (newPhoneGoods != null) {
			int size = newPhoneGoods.size();
			for (int i = 0; i < size; i++) {
				newPhoneGoods.get(i).selected = selected;
				int relation = newPhoneGoods.get(i).relation.size();
				for (int j = 0; j < relation; j++) {
					newPhoneGoods.get(i).relation.get(j).selected = selected;
				}
			}
		}
		// Related items of old phones are left unchanged here.
		if (oldPhoneGoods != null) {
			int size2 = oldPhoneGoods.size();
			for (int i = 0; i < size2; i++) {
				oldPhoneGoods.get(i).selected = selected;
			}
		}
		refreshPrices();
	}

	/**
	 * Adds exchangePrice times number for each selected good, plus one exchangePrice for each
	 * selected related item, whatever the parent's state. Example: a selected phone at 1000 with
	 * number 2 and one selected related item at 50 give 2050.
	 */
	private double sumExchangePrice(List<Goods> goods) {
		double sum = 0;
		int goodsSize = goods.size();
		for (int i = 0; i < goodsSize; i++) {
			if (goods.get(i).selected) {
				sum += goods.get(i).exchangePrice * goods.get(i).number;
			}
			int relationSize = goods.get(i).relation.size();
			for (int j = 0; j < relationSize; j++) {
				if (goods.get(i).relation.get(j).selected) {
					sum += goods.get(i).relation.get(j).exchangePrice;
				}
			}
		}
		return sum;
	}

	/**
	 * Selected goods add marketPrice times number, while selected related items add their
	 * exchangePrice. Example: a selected phone with market price 1200, number 1, and a selected
	 * related item at 50 give 1250.
	 */
	private double sumMarketPrice(List<Goods> goods) {
		double sum = 0;
		int newSize = goods.size();
		for (int i = 0; i < newSize; i++) {
			if (goods.get(i).selected) {
				sum += goods.get(i).marketPrice * goods.get(i).number;
			}
			int relationSize = goods.get(i).relation.size();
			for (int j = 0; j < relationSize; j++) {
				if (goods.get(i).relation.get(j).selected) {
					sum += goods.get(i).relation.get(j).exchangePrice;
				}
			}
		}
		return sum;
	}

	/**
	 * Counts quantities, not rows, and ignores selection and related items: rows with number 2 and
	 * 3 give 5.
	 */
	private int countItems(List<Goods> data) {
		int sum = 0;
		int size = data.size();
		for (int i = 0; i < size; i++) {
			sum += data.get(i).number;
		}
		return sum;
	}

	/**
	 * Joins with commas the ids of selected new goods, of their selected related items and of
	 * selected old phones, in that order, for the house_ids parameter of del_from_cart.
	 */
	private String buildSelectedIds() {
		StringBuilder builder = new StringBuilder();
		if (newPhoneGoods != null) {
			int size = newPhoneGoods.size();
			for (int i = 0; i < size; i++) {
				if (newPhoneGoods.get(i).selected) {
					builder.append(newPhoneGoods.get(i).id).append(",");
				}
				int relationSize = newPhoneGoods.get(i).relation.size();
				for (int j = 0; j < relationSize; j++) {
					if (newPhoneGoods.get(i).relation.get(j).selected) {
						builder.append(newPhoneGoods.get(i).relation.get(j).id).append(
								",");
					}
				}
			}
		}
		if (oldPhoneGoods != null) {
			int size2 = oldPhoneGoods.size();

			for (int i = 0; i < size2; i++) {
				if (oldPhoneGoods.get(i).selected) {
					builder.append(oldPhoneGoods.get(i).id).append(",");
				}
			}
		}

		String selectedIds = builder.toString();
		// Drops the trailing comma: ids 5 and 9 build "5,9," and return "5,9"; when nothing was
		// appended, nothing is cut.
		if (!StringUtils.isEmpty(selectedIds)) {
			selectedIds = selectedIds.substring(0, selectedIds.length() - 1);
		}
		return selectedIds;
	}

	/**
	 * Checks the box only when every new good, every related item and every old phone is selected;
	 * when both lists are null or empty the box ends up checked.
	 */
	private void updateCheckBox() {
		boolean allSelected = true;
		if (newPhoneGoods != null) {
			int newPhoneGoodsSize = newPhoneGoods.size();
			for (int i = 0; i < newPhoneGoodsSize; i++) {
				if (!newPhoneGoods.get(i).selected) {
					allSelected = false;
				}
				int relationSize = newPhoneGoods.get(i).relation.size();
				for (int j = 0; j < relationSize; j++) {
					if (!newPhoneGoods.get(i).relation.get(j).selected) {
						allSelected = false;
					}
				}
			}
		}

		if (oldPhoneGoods != null) {
			int oldPhoneGoodsSize = oldPhoneGoods.size();
			for (int i = 0; i < oldPhoneGoodsSize; i++) {
				if (!oldPhoneGoods.get(i).selected) {
					allSelected = false;
				}
			}
		}

		checkBox.setChecked(allSelected);
	}

	/**
	 * True as soon as any old phone is selected; false for a null or empty list.
	 */
	private boolean hasOldSelected() {
		if (oldPhoneGoods != null) {
			int size2 = oldPhoneGoods.size();
			for (int i = 0; i < size2; i++) {
				if (oldPhoneGoods.get(i).selected) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * A selected related item counts even when its parent good is not selected.
	 */
	private boolean hasNewSelected() {
		if (newPhoneGoods != null) {
			int size = newPhoneGoods.size();
			for (int i = 0; i < size; i++) {
				if (newPhoneGoods.get(i).selected) {
					return true;
				}
				int relationSize = newPhoneGoods.get(i).relation.size();
				for (int j = 0; j < relationSize; j++) {
					if (newPhoneGoods.get(i).relation.get(j).selected) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Always creates a new LoadingDialog, replacing the earlier reference, then posts
	 * checkcartgoods; ConfirmOrderResponseListener and ErrorToastListener handle the outcome.
	 */
	private void submitOrder() {
		loadingDialog = new LoadingDialog(getActivity());
		loadingDialog.show();
		RequestQueue queue = RequestManager.getRequestQueue();
		Map<String, String> data = new HashMap<String, String>();
		data.put("user_id", UserInfoStore.getUid(getActivity()));
		data.put("goods_id", buildGoodsJson());

		queue.add(new ApiRequest(Method.POST, "checkcartgoods", data,
				ConfirmOrderModel.class, new ConfirmOrderResponseListener(this),
				new ErrorToastListener(this)));
	}

	/**
	 * Builds a JSON array of {id, number} with number as a string. A related item is sent with
	 * number 1.
	 */
	private String buildGoodsJson() {
		// Same order as buildSelectedIds. Example: phone 7 selected with number 2 and its related
		// item 8 selected give the entries (7, "2") and (8, "1").
		List<ConfirmOrderGoods> goods = new ArrayList<ConfirmOrderGoods>();
		if (newPhoneGoods != null) {
			int size = newPhoneGoods.size();
			for (int i = 0; i < size; i++) {
				if (newPhoneGoods.get(i).selected) {
					ConfirmOrderGoods item = new ConfirmOrderGoods();
					item.id = newPhoneGoods.get(i).id;
					item.number = newPhoneGoods.get(i).number + "";
					goods.add(item);
				}
				int relationSize = newPhoneGoods.get(i).relation.size();
				for (int j = 0; j < relationSize; j++) {
					if (newPhoneGoods.get(i).relation.get(j).selected) {
						ConfirmOrderGoods item = new ConfirmOrderGoods();
						item.id = newPhoneGoods.get(i).relation.get(j).id;
						item.number = 1 + "";
						goods.add(item);
					}
				}
			}
		}
		if (oldPhoneGoods != null) {
			int size2 = oldPhoneGoods.size();
			for (int j = 0; j < size2; j++) {
				if (oldPhoneGoods.get(j).selected) {
					ConfirmOrderGoods item = new ConfirmOrderGoods();
					item.id = oldPhoneGoods.get(j).id;
					item.number = oldPhoneGoods.get(j).number + "";
					goods.add(item);
				}
			}
		}

		return JSON.toJSONString(goods);
	}

	/**
	 * Adapter callback after a selection or quantity edit; all price and visibility state is
	 * rebuilt from the lists.
	 */
	@Override
	public void onChanged() {
		refreshPrices();
	}

	/**
	 * Hides the empty and error views and shows one loading dialog, reused when it exists and
	 * never shown twice, then queues get_cart_info for the stored user id.
	 * ShoppingCarResponseListener and ShoppingCarLoadErrorListener handle the outcome; it is
	 * public so ErrorRetryListener can retry.
	 */
	public void loadCart() {
		layoutEmpty.setVisibility(View.GONE);
		errorView.setVisibility(View.GONE);
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog(getActivity());
		}
		if (!loadingDialog.isShowing()) {
			loadingDialog.show();
		}
		RequestQueue queue = RequestManager.getRequestQueue();
		Map<String, String> data = new HashMap<String, String>();
		data.put("user_id", UserInfoStore.getUid(getActivity()));
		queue.add(new ApiRequest("get_cart_info", data, ShoppingCarModel.class,
				new ShoppingCarResponseListener(this),
				new ShoppingCarLoadErrorListener(this)));
	}

	/**
	 * Asks for confirmation only when some new good, related item or old phone is selected; the
	 * dialog's OK arrives at onOk, which sends the delete.
	 */
	public void deleteSelected() {
		boolean hasOldSelected = hasOldSelected();
		boolean hasNewSelected = hasNewSelected();

		if (hasOldSelected || hasNewSelected) {
			ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());
			confirmDialog.show();
			confirmDialog.setButtonClickListener(this);
		} else {
			// With nothing selected, a toast asks for a selection instead of opening the dialog.
			ToastUtil.show(getActivity(), "请选中需要删除的商品");
		}
	}

	public boolean isEditMode() {
		return editMode;
	}

	public void enterEditMode() {
		editMode = true;
	}

	/**
	 * With delete set, the selected goods are deleted after confirmation.
	 */
	public void leaveEditMode(boolean delete) {
		// The flag is cleared before the delete is asked for, so edit mode ends even if the
		// confirmation is then dismissed.
		editMode = false;
		if (delete) {
			deleteSelected();
		}
	}

	/**
	 * OK of the delete confirmation: posts del_from_cart; ShoppingCarRefreshListener handles
	 * success and DeleteErrorListener handles failure.
	 */
	@Override
	public void onOk() {
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog(getActivity());
		}
		if (!loadingDialog.isShowing()) {
			loadingDialog.show();
		}
		RequestQueue queue = RequestManager.getRequestQueue();
		Map<String, String> data = new HashMap<String, String>();
		data.put("user_id", UserInfoStore.getUid(getActivity()));
		// Ids are read at confirm time, so any selection change made while the dialog was open is
		// included.
		data.put("house_ids", buildSelectedIds());
		queue.add(new ApiRequest("del_from_cart", data, ShoppingCarModel.class,
				new ShoppingCarRefreshListener(this), new DeleteErrorListener(this)));
	}

	/**
	 * Rebuilds the pay bar from the selected flags. The new-goods block sets totalPrice and hides
	 * the old-phone section, and the old-phone block then shows that section again when old phones
	 * exist. When an old phone is selected, the bar shows the absolute value of totalPrice minus
	 * refundPrice, labelled as payment when new goods cost at least as much and as receipt
	 * otherwise. Example: 3000 against a refund of 1000 shows 2000 as payment; 500 against 800
	 * shows 300 as receipt.
	 */
	public void refreshPrices() {

		// Reset here because both list blocks below add their counts to it.
		totalCount = 0;

		// 数据重新出来之后被隐藏起来的结算也得显示出来、

		scrollView.setVisibility(View.VISIBLE);
		layoutPay.setVisibility(View.VISIBLE);
		layoutEmpty.setVisibility(View.GONE);
		errorView.setVisibility(View.GONE);

		// total price
		if (newPhoneGoods != null && newPhoneGoods.size() > 0) {
			layoutNewPhone.setVisibility(View.VISIBLE);
			// sum ex price
			totalPrice = sumExchangePrice(newPhoneGoods);
			// marketTotal changes only in this block, so it keeps its old value once the new list
			// is empty.
			marketTotal = sumMarketPrice(newPhoneGoods);

			tvPriceTip.setText("总计付款:"); // 设回默认状态
			tvPrice.setText("¥" + StringUtils.formatPrice(totalPrice));
			tvPriceAll.setVisibility(View.VISIBLE);
			tvPriceAll.setText("总额: ¥" + StringUtils.formatPrice(totalPrice));
			tvPriceSave.setVisibility(View.GONE);

			// Hidden here and shown again by the old-phone block when old phones exist, so the two
			// blocks must run in this order.
			layoutOldPhone.setVisibility(View.GONE);
			totalCount += countItems(newPhoneGoods);
		} else {
			totalPrice = 0;
			layoutNewPhone.setVisibility(View.GONE);
		}

		// old phones
		if (oldPhoneGoods != null && oldPhoneGoods.size() > 0) {

			totalCount += countItems(oldPhoneGoods);

			layoutOldPhone.setVisibility(View.VISIBLE);

			if (hasOldSelected()) {
				tvPriceSave.setVisibility(View.VISIBLE);
				// sum market price
				refundPrice = sumMarketPrice(oldPhoneGoods);
				tvPrice.setText("¥"
						+ StringUtils.formatPrice(Math.abs(totalPrice - refundPrice)));

				if (totalPrice - refundPrice >= 0) {
					tvPriceTip.setText("总计付款:");
					tvPriceAll.setVisibility(View.VISIBLE);
					tvPriceSave.setText("返现:¥" + StringUtils.formatPrice(refundPrice));
					tvPriceAll.setText("总额: ¥" + StringUtils.formatPrice(totalPrice));
				} else {
					tvPriceAll.setVisibility(View.VISIBLE);
					tvPriceAll.setText("总额: ¥" + StringUtils.formatPrice(totalPrice));
					tvPriceTip.setText("总计收款：");
					tvPriceSave.setText("返现:¥" + StringUtils.formatPrice(refundPrice));
				}

				// Runs after the sign check and can override its label: with only old phones
				// selected, the receipt label and the hidden total win.
				if (hasNewSelected()) {
					tvPriceSave.setVisibility(View.VISIBLE);
					tvPriceSave.setText("返现:¥" + StringUtils.formatPrice(refundPrice));
				}

				else {
					tvPriceAll.setVisibility(View.GONE); // 全额剃掉
					tvPriceTip.setText("总计收款:");
					tvPriceSave.setText("返现:¥" + StringUtils.formatPrice(refundPrice));
				}

			} else {
				// No old phone selected: refundPrice and the price text keep the values already
				// set, and the pay bar returns to the plain total.
				if (hasNewSelected()) {
					tvPriceSave.setVisibility(View.GONE); // 变为一般模式了、
					tvPriceAll.setVisibility(View.VISIBLE);
					tvPriceAll.setText("总额: ¥" + StringUtils.formatPrice(totalPrice));
				}

				else {
					// Nothing is selected anywhere here, so totalPrice is 0 and the bar shows 0
					// both as price and as refund.
					refundPrice = 0;
					tvPriceAll.setVisibility(View.GONE); // 变为一般模式了、
					tvPriceSave.setVisibility(View.VISIBLE);
					tvPriceTip.setText("总计收款:");
					tvPrice.setText("¥"
							+ StringUtils.formatPrice(Math.abs(totalPrice - refundPrice)));
					tvPriceSave.setText("返现:¥" + StringUtils.formatPrice(refundPrice));
				}
			}
		} else {
			// No old phones: the refund is cleared so the price figures start from zero.
			refundPrice = 0;
			layoutOldPhone.setVisibility(View.GONE);
		}

		// if all phones are empty
		if ((newPhoneGoods == null || newPhoneGoods.size() == 0)
				&& (oldPhoneGoods == null || oldPhoneGoods.size() == 0)) {
			layoutEmpty.setVisibility(View.VISIBLE);
			scrollView.setVisibility(View.GONE);
			layoutPay.setVisibility(View.GONE);
		} else {
			scrollView.setVisibility(View.VISIBLE);
			layoutPay.setVisibility(View.VISIBLE);
		}

		updateCheckBox();

		// update badge
		UserInfoStore.setShoppingCarNumber(getActivity(), totalCount);
		// The count is stored first, and the tab badge is updated only while attached; the cast
		// needs HomeTabActivity as the host.
		if (getActivity() != null) {
			((HomeTabActivity) getActivity()).updateBadge(totalCount);
		}
	}

	/**
	 * Builds a dialog that sets marketTotal against totalPrice and keeps it in priceDialog so
	 * RecycleInfoResponseListener can dismiss it. Its ok button goes to ShoppingCarClickListener
	 * and the other button to ConfirmOrderClickListener.
	 */
	public void showAddOldPhoneDialog() {
		LayoutInflater inflater = LayoutInflater.from(getActivity());
		View layout = inflater.inflate(R.layout.dialog, null);
		// 创建对话框
		priceDialog = ToastUtil.showDialog(getActivity(), layout);
		priceDialog.setCanceledOnTouchOutside(true);
		TextView tv_dialog = (TextView) layout.findViewById(R.id.tv_dialog);
		TextView ok = (TextView) layout.findViewById(R.id.ok);
		TextView canle = (TextView) layout.findViewById(R.id.canle);
		tv_dialog.setText("当前支付金额￥" + StringUtils.formatPrice(marketTotal) + ",\n添加旧机才能享受以旧换新￥"
				+ StringUtils.formatPrice(totalPrice) + ",\n立即添加旧机?");
		ok.setText("添加旧机");
		canle.setText("直接下单");
		ok.setOnClickListener(new ShoppingCarClickListener(this));
		canle.setOnClickListener(new ConfirmOrderClickListener(this));

	}

	/**
	 * Shows the existing loadingDialog without creating one, so loadCart or submitOrder must have
	 * run first; the reply goes to RecycleInfoResponseListener and failures go to
	 * ShoppingCarErrorListener.
	 */
	public void loadRecycleInfo() {
		loadingDialog.show();
		RequestQueue queue = RequestManager.getRequestQueue();
		Map<String, String> data = new HashMap<String, String>();
		data.put("user_id", UserInfoStore.getUid(getActivity()));
		queue.add(new ApiRequest(Method.POST, "show_recovery_box", data,
				RecHouseInfo.class, new RecycleInfoResponseListener(this),
				new ShoppingCarErrorListener(this)));
	}

	@Override
	public void onClick(View v) {

		Intent intent = new Intent();
		switch (v.getId()) {

		case R.id.tv_add_old_phone:

			intent.setClass(getActivity(), RecycleBoxActivity.class);
			startActivity(intent);
			break;

		case R.id.check_box:
			// The check box already holds its new state when the click arrives, so that state is
			// applied to all goods, and both adapters redraw because their flags changed.
			setAllSelected(checkBox.isChecked());
			newPhoneAdapter.notifyDataSetChanged();
			oldPhoneAdapter.notifyDataSetChanged();
			break;

		case R.id.btn_pay:
			// Pay needs both lists loaded, since collectSelected reads them directly.
			payNewGoods = collectSelected(newPhoneGoods);
			payOldGoods = collectSelected(oldPhoneGoods);

			// Related items count as well, so a single selected related item is enough to submit.
			if (payNewGoods.size() == 0 && payOldGoods.size() == 0) {
				ToastUtil.show(getActivity(), "请选择商品");
				return;
			}
			submitOrder();
			break;

		case R.id.btn_goshopping:
			intent.setClass(getActivity(), NewPhoneListActivity.class);
			startActivity(intent);
			break;

		}

	}
}
