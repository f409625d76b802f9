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
import com.evsarex.cleint.model.EFormModel;

/**
 * Rows for the virtual goods of a form, showing image, name and end date.
 */
public class EFormVirtualAdapter extends BaseListAdapter<EFormModel.EForm.Virtual> {
	/**
	 * The same image options as SalesReturnItemAdapter, reused for every row.
	 */
	private com.nostra13.universalimageloader.core.DisplayImageOptions displayOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().resetViewBeforeLoading(true).cacheInMemory(false).cacheOnDisk(true)
			.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true).displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(300))
			.build();
	/**
	 * A FadeInDisplayListener, passed as the display listener on each image load.
	 */
	private com.nostra13.universalimageloader.core.listener.ImageLoadingListener imageLoader = new FadeInDisplayListener();
	
	public EFormVirtualAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.eform_detail_item, null);
			holder = new ViewHolder();
			holder.pic = (ImageView) convertView.findViewById(R.id.pic);
			holder.content = (TextView) convertView.findViewById(R.id.conmtent);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.line = convertView.findViewById(R.id.line);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		EFormModel.EForm.Virtual item = mList.get(position);
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(item.goods_img, holder.pic, displayOptions, imageLoader);
		holder.name.setText(item.goods_name);
		holder.content.setText("到保日期: " + item.end_time);
		// Only the last row hides its line. The else branch restores it on recycled views.
		if (position == mList.size() - 1) {
			holder.line.setVisibility(View.GONE);
		} else {
			holder.line.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	static class ViewHolder {
		ImageView pic;
		TextView content;
		TextView name;
		View line;
	}
}
