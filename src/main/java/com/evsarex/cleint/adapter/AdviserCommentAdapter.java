/*
 * Shows each comment on an adviser as a row with user name, star score, date, text and avatar. Row
 * views are recycled through a holder in the view tag. The holder also keeps the Volley image
 * request for its avatar, so that request can be dropped when the row is reused.
 */
package com.evsarex.cleint.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.evsarex.cleint.R;
import com.evsarex.cleint.model.AdviserDetailModel;
import com.evsarex.cleint.network.RequestManager;
import com.evsarex.cleint.view.ColoredRatingBar;
import com.evsarex.cleint.view.SelectableRoundedImageView;

/**
 * 评论适配器
 */
public class AdviserCommentAdapter extends BaseListAdapter<AdviserDetailModel.Comment> {

    public AdviserCommentAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        AdviserCommentHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.adapter_adviser_comment_list, null);
            holder = new AdviserCommentHolder();
            holder.avatar = (SelectableRoundedImageView) convertView.findViewById(R.id.img_mine_headicon);
            holder.ratingBar = (ColoredRatingBar) convertView.findViewById(R.id.rating_bar);
            holder.userName = (TextView) convertView.findViewById(R.id.tv_mine_username);
            holder.dateText = (TextView) convertView.findViewById(R.id.tv_mine_date);
            holder.contentText = (TextView) convertView.findViewById(R.id.tv_mine_comment);
            convertView.setTag(holder);
        } else {
            holder = (AdviserCommentHolder) convertView.getTag();
        }
        AdviserDetailModel.Comment comment = mList.get(position);
        holder.userName.setText(comment.userName);
        holder.ratingBar.setRating(comment.score);
        holder.dateText.setText(comment.addTime);
        holder.contentText.setText(comment.content);
        holder.contentText.setText(comment.content);

        // The listener shows mobile_default both while loading and on failure, then puts the
        // loaded bitmap into the avatar view.
        ImageLoader.ImageListener imageListener =
                ImageLoader.getImageListener(holder.avatar, R.drawable.mobile_default,
                        R.drawable.mobile_default);
        // A reused row may still be waiting on the previous comment's avatar; cancelling it keeps
        // that late image from landing on this row.
        if (holder.avatarRequest != null) {
            holder.avatarRequest.cancelRequest();
        }
        holder.avatarRequest = RequestManager.getImageLoader().get(comment.headPic, imageListener);
        return convertView;
    }

    static class AdviserCommentHolder {
        SelectableRoundedImageView avatar;
        ColoredRatingBar ratingBar;
        TextView userName;
        TextView dateText;
        TextView contentText;
        /**
         * Request for the avatar last bound to this row, or null before the first bind.
         */
        ImageLoader.ImageContainer avatarRequest;
    }
}
