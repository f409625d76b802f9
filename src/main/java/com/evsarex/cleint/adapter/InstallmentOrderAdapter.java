/*
 * Lists installment orders and sends cancellation requests for them. getView shows the order
 * number, a status label, and the first goods entry's text, name and image. Only orders with
 * status 1 get a visible cancel button, wired to CancelOrderClickListener2. cancelOrder shows a
 * loading dialog and queues a "service_status_update" request. Its result goes to
 * FenQiOrderResponseListener with the row position, and its error goes to FenQiOrderErrorListener.
 */
package com.evsarex.cleint.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evsarex.cleint.R;
import com.evsarex.cleint.image.FadeInDisplayListener;
import com.evsarex.cleint.util.PrefsUtil;
import com.evsarex.cleint.model.FenQiOrderModel;
import com.evsarex.cleint.network.RequestManager;
import com.evsarex.cleint.view.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

public class InstallmentOrderAdapter extends BaseListAdapter<FenQiOrderModel.Order> {

	private com.nostra13.universalimageloader.core.DisplayImageOptions options;
	private com.nostra13.universalimageloader.core.listener.ImageLoadingListener imageLoader;
	/**
	 * Package-visible, so classes in this package holding the adapter can reach the dialog that
	 * cancelOrder opens; each cancelOrder call replaces it with a new one.
	 */
	Dialog loadingDialog;;
	
	public InstallmentOrderAdapter(Context context) {
		super(context);
		
		options =  new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
		.showImageForEmptyUri(R.drawable.mobile_default) 
		.showImageOnFail(R.drawable.mobile_default)
		.resetViewBeforeLoading(true)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.considerExifParams(true)
		.imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY)
		.displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(300))
		.build();
		
		imageLoader = new FadeInDisplayListener();
	}
	
	/**
	 * position must be a valid index into mList; its orderId goes into the request, and the same
	 * position is handed to the response listener. The user id is read from the "UserInfo"
	 * preferences under "uid".
	 */
	public void cancelOrder(int position) {
		loadingDialog = new LoadingDialog(mContext);
		loadingDialog.show();
		Map<String, String> params = new HashMap<String, String>();
		params.put("user_id", PrefsUtil.getString("UserInfo", mContext, "uid"));
        params.put("order_id", mList.get(position).orderId);
        params.put("tostatus", "cancel");
      
		RequestManager.getRequestQueue().add(new com.evsarex.cleint.network.ApiRequest("service_status_update", params,
						FenQiOrderModel.class, new FenQiOrderResponseListener(this,position), new FenQiOrderErrorListener(this)));
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.fen_qi_order_list_item, null);
			holder = new ViewHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.image_order);
			holder.title = (TextView) convertView.findViewById(R.id.tv_order_title);
			holder.orderNum = (TextView) convertView.findViewById(R.id.tv_order_num);
			holder.status = (TextView) convertView.findViewById(R.id.tv_order_status);
			holder.price = (TextView) convertView.findViewById(R.id.tv_order_price);
			holder.cancelButton = (TextView) convertView.findViewById(R.id.tv_cancel);
			
			convertView.setTag(holder);
		}
		else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		FenQiOrderModel.Order model = mList.get(position);
		holder.orderNum.setText("订单号：" +model.orderSn);
		// Only goods index 0 is shown, so every order is expected to carry at least one goods
		// entry.
		holder.price.setText(model.goods.get(0).txt);
		holder.title.setText(model.goods.get(0).goodsName);
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(model.goods.get(0).imgUrl, holder.image, options, imageLoader);
		
		// Hiding the button first matters because a recycled row may still show it from an earlier
		// status 1 order.
		holder.cancelButton.setVisibility(View.GONE);
		
		switch (model.status) {
		case 1:     // 待审核
			holder.cancelButton.setVisibility(View.VISIBLE);
			holder.status.setText("待审核");
			holder.cancelButton.setOnClickListener(new CancelOrderClickListener2(this,position));
			break;
		case 2:      //已取消
			holder.status.setText("已取消");
			break;
		case 3:     //服务中
			holder.status.setText("服务中");
			break;
		case 4:     //已完成
			holder.status.setText("已完成");
			break;
		// Any other status leaves the status text that a recycled row already had.
		default:
			break;
		}
		return convertView;
	}
	
	
	static class ViewHolder {
		ImageView image;
		TextView orderNum;
		TextView title;
		TextView status;
		TextView price;
		TextView cancelButton;
	}
}
