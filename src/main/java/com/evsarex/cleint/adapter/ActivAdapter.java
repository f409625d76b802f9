/*
 * Binds each activity entry from the inherited list to a recycled row showing an icon, a
 * description and a time span. Row views are found once and kept in a holder stored as the row's
 * tag. The icon is fetched through the Volley ImageLoader that RequestManager returns, and the
 * holder keeps the pending request so a reused row can drop it.
 */
package com.evsarex.cleint.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.evsarex.cleint.R;
import com.evsarex.cleint.activity.ActivActivity;
import com.evsarex.cleint.model.ActivModel;
import com.evsarex.cleint.network.RequestManager;
import com.evsarex.cleint.view.SelectableRoundedImageView;

/**
 * 活动列表的适配器
 * 
 */
public class ActivAdapter extends BaseListAdapter<ActivModel.Activ> {

	public ActivAdapter(ActivActivity activity) {
		super(activity);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ActivViewHolder holder;
		// A null convertView means there is no row to reuse, so a new one is inflated and its
		// views are looked up once.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.activ_item, null);
			holder = new ActivViewHolder();
			holder.icon = (SelectableRoundedImageView) convertView
					.findViewById(R.id.icon_activ);
			holder.title = (TextView) convertView
					.findViewById(R.id.tv_title_activ);
			holder.time = (TextView) convertView
					.findViewById(R.id.tv_time_activ);
			convertView.setTag(holder);
		} else {
			holder = (ActivViewHolder) convertView.getTag();
		}
		ActivModel.Activ activ = mList.get(position);
		holder.title.setText(activ.actDesc);
		// With start A and end B the text is the prefix, then A至B, then six trailing spaces.
		holder.time.setText("活动时间：" + activ.startTime + "至" + activ.endTime
				+ "      ");
		ImageLoader.ImageListener listener = ImageLoader.getImageListener(holder.icon,
				R.drawable.info_noimg, R.drawable.info_noimg);
		// A reused row may still be waiting for the previous item's image; cancelling that request
		// keeps a late response from replacing this item's icon.
		if (holder.imageRequest != null) {
			holder.imageRequest.cancelRequest();
		}
		holder.imageRequest = RequestManager.getImageLoader().get(activ.imgUrl, listener);
		return convertView;
	}

	static class ActivViewHolder {
		SelectableRoundedImageView icon;

		TextView title;

		TextView time;

		ImageLoader.ImageContainer imageRequest;

	}
}
