/*
 * Adapter for door-service orders: each row shows the order number, a status text, the goods name,
 * time and image, plus one action button whose label follows the order's status fields. Every
 * button shares the listener given at construction and carries the row's service and the number 5
 * as tags, so that listener can tell which order was clicked.
 */
package com.evsarex.cleint.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evsarex.cleint.R;
import com.evsarex.cleint.image.FadeInDisplayListener;
import com.evsarex.cleint.model.Goods;
import com.evsarex.cleint.model.MyServiceModel;

public class MyServiceAdapter extends BaseListAdapter<MyServiceModel.MyService> {
	private com.nostra13.universalimageloader.core.listener.ImageLoadingListener downloader = new FadeInDisplayListener();
	private com.nostra13.universalimageloader.core.DisplayImageOptions options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.mobile_default)
		.showImageOnFail(R.drawable.mobile_default)
		.resetViewBeforeLoading(true)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.considerExifParams(true)
		.displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(300)).build();
	/**
	 * Shared by every row's button; rows tell themselves apart only through the tags set in
	 * getView.
	 */
	private View.OnClickListener clickListener;

	public MyServiceAdapter(Context context, View.OnClickListener onclicklistener) {
		super(context);
		clickListener = onclicklistener;
	}

	@Override public View getView(int position, View convertView, ViewGroup parent) {
		MyServiceViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.my_door_service_item, null);
			holder = new MyServiceViewHolder();
			holder.snText = (TextView) convertView.findViewById(R.id.order_sale_sn);
			holder.stateText = (TextView) convertView.findViewById(R.id.order_sale_state);
			holder.goodsNameText = (TextView) convertView.findViewById(R.id.order_good_name);
			holder.serviceButton = (TextView) convertView.findViewById(R.id.order_service_btn);
			holder.timeText = (TextView) convertView.findViewById(R.id.order_service_time);
			holder.goodsImage = (ImageView) convertView.findViewById(R.id.good_image);
			convertView.setTag(holder);
		} else {
			holder = (MyServiceViewHolder) convertView.getTag();
		}

		MyServiceModel.MyService service = mList.get(position);
		// The tags are rewritten on each bind, so a recycled button always points at its current
		// order.
		holder.serviceButton.setTag(R.id.tag_first, service);
		holder.serviceButton.setTag(R.id.tag_second, 5);
		holder.serviceButton.setOnClickListener(clickListener);
		holder.snText.setText("订单号:" + service.orderSn);

		// The status checks do not overlap, so at most one text replaces the cleared text per row. For example,
		// orderStatus 1, payId 0 and payStatus 0 shows 待审核.
		holder.stateText.setText("");
		if (service.orderStatus == 1 && service.payId == 1 && service.payStatus == 0) {
			holder.stateText.setText("待付款");
		}

		if ((service.orderStatus == 1 && service.payStatus == 1 && service.payId == 1) || (service.orderStatus == 1 && service.payStatus == 0 && service.payId == 0)) {
			holder.stateText.setText("待审核");
		}

		if (service.orderStatus == 2) {
			holder.stateText.setText("已取消");
		}

		if (service.orderStatus == 3) {
			holder.stateText.setText("服务中");
		}

		// Status 4 splits on payStatus: 0 reads 未付款 and 1 reads 已完成.
		if (service.orderStatus == 4 && service.payStatus == 0) {
			holder.stateText.setText("未付款");
		}

		if (service.orderStatus == 4 && service.payStatus == 1) {
			holder.stateText.setText("已完成");
		}

		// goods must be non-null here and below, where it also supplies the image URL.
		holder.goodsNameText.setText(service.goods.goodsName);
		holder.timeText.setText("上门时间:" + service.bestTime);

		// The button starts hidden and the checks below run in order, each later match overriding
		// earlier ones; isComment must be non-null. For example, orderStatus 4, payStatus 1 and
		// isComment "need" is hidden by the status 4 check and then shown again as 评价.
		holder.serviceButton.setVisibility(View.GONE);
//     未付款
		if (service.orderStatus == 1 && service.payId == 1 && service.payStatus == 0) {
			holder.serviceButton.setVisibility(View.VISIBLE);
			holder.serviceButton.setText("付款");
		}

//      待审核
		if (service.orderStatus == 1 && service.payStatus == 0 && service.payId == 0) {
			// orderStatus 1, payStatus 0 and payId 0 gives 取消预约.
			holder.serviceButton.setVisibility(View.VISIBLE);
			holder.serviceButton.setText("取消预约");
		}

//     完成但是没付款
		if (service.payStatus == 0 && service.orderStatus == 4 && service.isComment.equals("")) {
			// This runs only when isComment is empty; status 4 with payStatus 0 and some other
			// non-need isComment keeps the button hidden.
			holder.serviceButton.setVisibility(View.VISIBLE);
			holder.serviceButton.setText("付款");
		}

//    服务中已取消和已完成已付款
		if (service.orderStatus == 3 || (service.payStatus == 1 && service.orderStatus == 4) || service.orderStatus == 2) {
			holder.serviceButton.setVisibility(View.GONE);
		}

//     待评价
		if (service.isComment.equals("need")) {
			// A need value wins over every earlier rule, including orders whose status text reads
			// 已取消 or 服务中.
			holder.serviceButton.setVisibility(View.VISIBLE);
			holder.serviceButton.setText("评价");
		}

		// Rows with no image URL show the empty-URI default image.
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(service.goods.imgUrl,
			holder.goodsImage,
			options,
			downloader);

		return convertView;
	}

	static class MyServiceViewHolder {
		TextView snText;
		TextView stateText;
		TextView goodsNameText;
		TextView serviceButton;
		TextView timeText;
		ImageView goodsImage;
	}
}
