/*
 * Lists second-hand market goods. Each row shows the name, today's price with a color and arrow by
 * trend, yesterday's price and today's sales count. Row views are reused through a holder in the
 * view tag.
 */
package com.evsarex.cleint.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evsarex.cleint.R;
import com.evsarex.cleint.model.SecondaryMarketModel;
import com.evsarex.cleint.util.ApkInstaller;
import com.evsarex.cleint.util.StringUtils;

/**
 * 二手市场
 *
 *
 */
public class SecondaryMarketAdapter extends
		BaseListAdapter<SecondaryMarketModel.SecondaryMarket> {

	public SecondaryMarketAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		SecondaryMarketHolder holder;

		if (convertView == null) {

			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.eshq_list_item, null);
			holder = new SecondaryMarketHolder();
			holder.nameText = (TextView) convertView
					.findViewById(R.id.tv_eshq_new);
			holder.salesText = (TextView) convertView
					.findViewById(R.id.tv_eshq_sales);
			holder.priceText = (TextView) convertView
					.findViewById(R.id.tv_eshq_price);
			holder.filterText = (TextView) convertView
					.findViewById(R.id.tv_eshq_filter);
			convertView.setTag(holder);
		} else {
			holder = (SecondaryMarketHolder) convertView.getTag();
		}
		SecondaryMarketModel.SecondaryMarket SecondaryMarketModel = mList.get(position);
		// sort 0 shows the price in the sort0 color with no arrow; 1 uses sort1 and the red arrow,
		// and -1 uses sort2 and the green arrow, both through ApkInstaller.setTextWithDrawable.
		// Any other value sets nothing, so salesText keeps what the reused row last showed.
		if( SecondaryMarketModel.sort==0){
			holder.salesText.setTextColor(mContext.getResources().getColor(R.color.sort0));
			holder.salesText
			.setText("¥"+StringUtils.formatPrice(String.valueOf(SecondaryMarketModel.nowPrice)));
		}
		if( SecondaryMarketModel.sort==1){
			holder.salesText.setTextColor(mContext.getResources().getColor(R.color.sort1));
			ApkInstaller.setTextWithDrawable(mContext, holder.salesText, "¥"+StringUtils.formatPrice(String.valueOf(SecondaryMarketModel.nowPrice)), R.drawable.second_redarrow, false);
		}
		if( SecondaryMarketModel.sort==-1){
			holder.salesText.setTextColor(mContext.getResources().getColor(R.color.sort2));
			ApkInstaller.setTextWithDrawable(mContext, holder.salesText, "¥"+StringUtils.formatPrice(String.valueOf(SecondaryMarketModel.nowPrice)), R.drawable.second_greenarrow, false);
		}
		// Prices are numbers turned into strings, formatted by StringUtils.formatPrice and
		// prefixed with ¥.
		holder.priceText
				.setText("¥"+StringUtils.formatPrice(
						String.valueOf(SecondaryMarketModel.yesterdayPrice)));
		holder.nameText
				.setText(SecondaryMarketModel.goodsName);
		// The sales count gets the unit 台 appended; e.g. 12 becomes 12台.
		holder.filterText
				.setText(String.valueOf(SecondaryMarketModel.todaySaleNum)
						+ "台");
		return convertView;
	}

	static class SecondaryMarketHolder {
		TextView nameText;
		TextView salesText;
		TextView priceText;
		TextView filterText;
	}
}
