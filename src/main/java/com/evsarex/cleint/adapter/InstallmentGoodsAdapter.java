/*
 * Lists installment goods as rows holding an image, a name and a price. Display options and the
 * fade-in listener are built once in the constructor and reused for every row. getView inflates a
 * row only when no recycled view is offered, keeping its view references in a ViewHolder tag.
 */
package com.evsarex.cleint.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evsarex.cleint.R;
import com.evsarex.cleint.image.FadeInDisplayListener;
import com.evsarex.cleint.util.StringUtils;
import com.evsarex.cleint.util.TextSpanUtil;
import com.evsarex.cleint.model.Goods;

public class InstallmentGoodsAdapter extends BaseListAdapter<Goods> {

	private com.nostra13.universalimageloader.core.DisplayImageOptions options;
	private com.nostra13.universalimageloader.core.listener.ImageLoadingListener imageLoader;
	
	public InstallmentGoodsAdapter(Context context) {
		super(context);
		
		// mobile_default stands in while loading, for a missing URL and on failure.
		// resetViewBeforeLoading clears a recycled ImageView so the previous item's picture does
		// not show during the load, and EXACTLY decodes the image scaled to the target view size.
		options =  new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.mobile_default) 
		.showImageForEmptyUri(R.drawable.mobile_default) 
		.showImageOnFail(R.drawable.mobile_default)
		.cacheInMemory(false)
		.imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY)
		.cacheOnDisk(true)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.considerExifParams(true)
		.resetViewBeforeLoading(true)
		.displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(300))
		.build();
		
		imageLoader = new FadeInDisplayListener();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.fen_qi_list_item, null);
			holder = new ViewHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.image_view);
			holder.title = (TextView) convertView.findViewById(R.id.tv_title);
			holder.price = (TextView) convertView.findViewById(R.id.tv_price1);
			
			convertView.setTag(holder);
		}
		else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		Goods model = mList.get(position);
		holder.title.setText(model.goodsName);
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(model.imgUrl, holder.image, options, imageLoader);
		// setText replaces any price left on a recycled row before the sized amount is appended.
		// With a 36 px text size the amount is drawn at 44 px, while the "¥" stays at the base
		// size.
		holder.price.setText("¥");
		holder.price.append(TextSpanUtil.createSizedSpan(StringUtils.formatPrice(model.price), (int)holder.price.getTextSize()+8));
		return convertView;
	}
	
	static class ViewHolder {
		ImageView image;
		TextView title;
		TextView price;
	}
}
