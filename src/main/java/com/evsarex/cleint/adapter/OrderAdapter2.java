/*
 * Binds orders to rows that show the order number above a non-scrolling nested list of the order's
 * items. Each bind creates a new SalesReturnItemAdapter, fills it with order.items and attaches it
 * to the nested list. That nested adapter handles each item's after-sale button and request.
 */
package com.evsarex.cleint.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evsarex.cleint.R;
import com.evsarex.cleint.model.OrderList;
import com.evsarex.cleint.view.NoScrollListView;

public class OrderAdapter2 extends BaseListAdapter<OrderList.Order> {

	private SalesReturnItemAdapter repairAdapter;

	public OrderAdapter2(Context context) {
		super(context);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.salesreturn_item, null);
			holder = new ViewHolder();
			holder.sn = (TextView) convertView.findViewById(R.id.salereturn_sn);
			holder.list = (NoScrollListView) convertView.findViewById(R.id.no_scroll_salesreturn_view);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		OrderList.Order order = mList.get(position);
		holder.sn.setText("订单号: " + order.order_sn);
		// A fresh item adapter is built on every bind, so a recycled row never shows another
		// order's items. The field keeps only the adapter created last.
		repairAdapter = new SalesReturnItemAdapter(mContext);
		repairAdapter.setList(order.items);
		holder.list.setAdapter(repairAdapter);
		return convertView;
	}

	static class ViewHolder {
		TextView sn;
		NoScrollListView list ;
	}
}
