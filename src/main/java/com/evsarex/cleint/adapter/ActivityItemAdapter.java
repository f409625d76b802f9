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
	 * The option and listener objects are created once per adapter and reused for every row.
	 */
	private com.a.a.b.c_2 imageOptions = new com.a.a.b.c_2.a_2().a(true)
			.a(R.drawable.banner)
			.b(R.drawable.banner)
			.c(R.drawable.banner).b(false).c(true).a(Bitmap.Config.RGB_565)
			.d(true).a(new com.a.a.b.c.b_2(300)).a();
	private com.a.a.b.f.a_2 imageListener = new FadeInDisplayListener();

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
		com.a.a.b.d_2.a().a(
				item.imgUrl, 
				holder.image, 
				imageOptions, 
				imageListener);
		// An empty description hides the text, and any other value shows it again, since a
		// recycled row may have been hidden. desc must not be null here.
		if(item.desc.equals("")){
			holder.desc.setVisibility(View.GONE);
		}else{
			holder.desc.setVisibility(View.VISIBLE);
		}
		holder.desc.setText(item.desc);
		// Only the last row drops its divider. The others restore it for the same recycling
		// reason.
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
