/*
 * Draws an order's state log as a timeline: each row shows a note and time beside a dot, the first
 * row is highlighted, and the last row drops its divider and lower connecting line. Rows are
 * recycled through a holder in the view tag, so every branch sets both the shown and the hidden
 * look.
 */
package com.evsarex.cleint.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evsarex.cleint.R;
import com.evsarex.cleint.model.OrderLogModel;

public class OrderStateAdapter extends BaseListAdapter<OrderLogModel.OrderLog.OrderState> {

	public OrderStateAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		OrderStateHolder holder;
		if (convertView == null) {

			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.orderstate_item, null);
			holder = new OrderStateHolder();
			holder.headText = (TextView) convertView.findViewById(R.id.head_text);
			holder.timeText = (TextView) convertView.findViewById(R.id.time_text);
			holder.dot = (TextView) convertView.findViewById(R.id.dot);
			holder.divider=convertView.findViewById(R.id.divder);
			holder.vLine=convertView.findViewById(R.id.v_line);
			holder.vLine1=convertView.findViewById(R.id.v_line1);
			convertView.setTag(holder);
		} else {
			holder = (OrderStateHolder) convertView.getTag();
		}
		// With 3 states, position 2 hides divider and vLine1, so the line ends at the last dot;
		// vLine is never changed here.
		if(position==mList.size()-1){
			holder.divider.setVisibility(View.GONE);
			holder.vLine1.setVisibility(View.GONE);
			}else{
				holder.divider.setVisibility(View.VISIBLE);
				holder.vLine1.setVisibility(View.VISIBLE);
			}
		OrderLogModel.OrderLog.OrderState orderState= mList.get(position);
		// Position 0 gets red text, the orderinfo_point background and a 22 by 22 dot; every other
		// row gets gray text, shape_gray and 18 by 18.
		if (position==0) {
			holder.headText.setTextColor(mContext.getResources().getColor(R.color.red_color));
			holder.dot.setBackgroundResource(R.drawable.orderinfo_point);
			ViewGroup.LayoutParams params=holder.dot.getLayoutParams();
			// LayoutParams sizes are raw pixels, so the dot's size on screen varies with screen
			// density.
			params.height=22;
			params.width=22;
			holder.dot.setLayoutParams(params);
			
		}else{
			holder.headText.setTextColor(mContext.getResources().getColor(R.color.gray_text));
			holder.dot.setBackgroundResource(R.drawable.shape_gray);
			ViewGroup.LayoutParams params=holder.dot.getLayoutParams();
			params.height=18;
			params.width=18;
			holder.dot.setLayoutParams(params);
		}
		holder.headText.setText(orderState.note);
		holder.timeText.setText(orderState.created);
		return convertView;
	}

	static class OrderStateHolder {
		TextView headText;
		TextView timeText;
		TextView dot;
		View vLine1;
		View vLine;
		View divider;
	}

}
