/*
 * Fills list rows with an item's picture and description. Each row inflates its views once and
 * keeps them in a holder stored in the view's tag. The picture is fetched by the shared Universal
 * Image Loader with fixed options, and the description and divider are shown or hidden per row.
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
import com.evsarex.cleint.model.ActivityItemsModel;

public class ActivityItemAdapter extends BaseListAdapter<ActivityItemsModel.Data.Item> {

	/**
	 * Every load state shows the banner drawable. Images are cached on disk but not in memory,
	 * decode as RGB_565 (2 bytes per pixel instead of 4) and fade in over 300 ms.
	 */
	private com.nostra13.universalimageloader.core.DisplayImageOptions imageOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().resetViewBeforeLoading(true)
			.showImageOnLoading(R.drawable.banner)
			.showImageForEmptyUri(R.drawable.banner)
			.showImageOnFail(R.drawable.banner).cacheInMemory(false).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
			.considerExifParams(true).displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(300)).build();
	private com.nostra13.universalimageloader.core.listener.ImageLoadingListener imageListener = new FadeInDisplayListener();

	public ActivityItemAdapter(Context context){
	   super(context);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		ActivityItemHolder holder;
		if (convertView == null) {

			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.pic_item, null);
			holder = new ActivityItemHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.yjhx_img_home);
			holder.desc = (TextView) convertView.findViewById(R.id.text_content);
			holder.divider=convertView.findViewById(R.id.drive);
			convertView.setTag(holder);
		} else {
			holder = (ActivityItemHolder) convertView.getTag();
		}
		ActivityItemsModel.Data.Item item=mList.get(position);
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(
				item.imgUrl, 
				holder.image, 
				imageOptions, 
				imageListener);
		// An empty description hides the text view so it takes no space; any other text shows it
		// again, which a reused row needs.
		if(item.desc.equals("")){
			holder.desc.setVisibility(View.GONE);
		}else{
			holder.desc.setVisibility(View.VISIBLE);
		}
		holder.desc.setText(item.desc);
		// Only the last row hides its divider; e.g. with 5 items only position 4 does, and every
		// other row turns it back on.
		if(position==mList.size()-1){
			holder.divider.setVisibility(View.GONE);
		}else{
			holder.divider.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	static class ActivityItemHolder {
		 ImageView image;
		 TextView desc;
		 View divider;
	}
}
