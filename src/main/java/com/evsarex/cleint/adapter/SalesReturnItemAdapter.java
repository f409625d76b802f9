/*
 * Binds order items to rows with an image, price, name and an after-sale button whose state
 * follows is_apply_repair. A tap reaches submitRepair through RepairClickListener. That method
 * posts "goods_repair" with the user and item ids while a loading dialog shows.
 * RepairResponseListener and RepairErrorListener close the dialog, and on success the item is
 * flagged and the list refreshed.
 */
package com.evsarex.cleint.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.evsarex.cleint.R;
import com.evsarex.cleint.image.FadeInDisplayListener;
import com.evsarex.cleint.model.BaseModel;
import com.evsarex.cleint.model.OrderList;
import com.evsarex.cleint.network.ApiRequest;
import com.evsarex.cleint.network.RequestManager;
import com.evsarex.cleint.user.UserInfoStore;
import com.evsarex.cleint.view.LoadingDialog;

import java.util.HashMap;

public class SalesReturnItemAdapter extends BaseListAdapter<OrderList.Order.OrderItem> {

	/**
	 * Images are reset before loading so a recycled row never shows the previous picture, and they
	 * are cached on disk but not in memory. RGB_565 uses 2 bytes per pixel, so a 200x200 image
	 * takes 80,000 bytes instead of 160,000. Each image fades in over 300 milliseconds.
	 */
	private com.nostra13.universalimageloader.core.DisplayImageOptions displayOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().resetViewBeforeLoading(true).cacheInMemory(false).cacheOnDisk(true)
	.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
	.displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(300)).build();
	
	private com.nostra13.universalimageloader.core.listener.ImageLoadingListener loadingListener = new FadeInDisplayListener();
	/**
	 * submitRepair creates the dialog, and the response and error listeners dismiss it. Only the
	 * latest dialog is held, so a second submit while it is still showing is ignored.
	 */
	Dialog loadingDialog;

	public SalesReturnItemAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.salereturn_item, null);
			holder = new ViewHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.salereturn_item_img);
			holder.price = (TextView) convertView.findViewById(R.id.salereturn_item_price);
			holder.name = (TextView) convertView.findViewById(R.id.salereturn_item_name);
			holder.tips = (TextView) convertView.findViewById(R.id.salereturn_item_tips);
			holder.button = (TextView) convertView.findViewById(R.id.salereturn_item_btn);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		OrderList.Order.OrderItem orderItem = mList.get(position);
		holder.button.setTag(orderItem);
		// A value of 1 shows an accepted, disabled button with the tips visible. A value of 2
		// shows a successful, disabled button with the tips hidden. Any other value enables the
		// button. Each branch sets enabled, text, color and tips because rows are recycled.
		if (1 == orderItem.is_apply_repair) {
			holder.button.setEnabled(false);
			holder.button.setText("申请已受理");
			holder.button.setTextColor(mContext.getResources().getColor(R.color.text1_color));
			holder.tips.setVisibility(View.VISIBLE);
		} else if (2 == orderItem.is_apply_repair) {
			holder.button.setEnabled(false);
			holder.button.setText("申请成功");
			holder.button.setTextColor(mContext.getResources().getColor(R.color.text1_color));
			holder.tips.setVisibility(View.GONE);
		} else {
			holder.button.setEnabled(true);
			holder.tips.setVisibility(View.GONE);
			holder.button.setText("申请售后");
			holder.button.setTextColor(mContext.getResources().getColor(R.color.white));
		}
		holder.price.setText(orderItem.price);
		holder.name.setText(orderItem.goods_name);
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(orderItem.img_url, holder.image, displayOptions,
				loadingListener);
		
		// A new listener is attached on each bind, and it finds the item through the button's tag.
		holder.button.setOnClickListener(new RepairClickListener(this));
		return convertView;
	}
	
	/**
	 * The guard stops a second request while one is in progress. The response listener keeps the
	 * item so that it can flag that same item on success.
	 */
	final void submitRepair(OrderList.Order.OrderItem item) {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			return;
		}
		loadingDialog = new LoadingDialog(mContext);
		loadingDialog.show();
		RequestQueue queue = RequestManager.getRequestQueue();
		HashMap<String, String> params = new HashMap<String, String>();
		// The request body holds the stored user id, the order item's id and its goods id.
		params.put("user_id", UserInfoStore.getUid(mContext));
		params.put("id", item.id);
		params.put("goods_id", item.goods_id);
		queue.add(new ApiRequest<BaseModel>(Request.Method.POST,
				"goods_repair", params, BaseModel.class,
				new RepairResponseListener(this, item), new RepairErrorListener(this)));
	}
	
	static class ViewHolder {
		ImageView image;
		TextView price;
		TextView name;
		TextView tips;
		TextView button;
	}
}
