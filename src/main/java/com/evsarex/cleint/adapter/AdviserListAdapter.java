/*
 * Binds each adviser from the inherited list into a recycled row. Each row shows the tag text, the
 * praise count, an avatar loaded through the shared Volley image loader, an online label and the
 * name with an optional badge. Rows are reused through a view holder stored in the view's tag.
 * Each bind attaches a fresh AdviserClickListener to the avatar, so a tap opens the detail screen
 * for the adviser now shown.
 */
package com.evsarex.cleint.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.evsarex.cleint.R;
import com.evsarex.cleint.util.ApkInstaller;
import com.evsarex.cleint.model.AdviserListModel;
import com.evsarex.cleint.network.RequestManager;
import com.evsarex.cleint.view.SelectableRoundedImageView;

public class AdviserListAdapter extends BaseListAdapter<AdviserListModel.Adviser> {

    public AdviserListAdapter(Context mContext) {
        super(mContext);
    }

    static class AdviserViewHolder {
        SelectableRoundedImageView icon;
        TextView name;
        TextView onLineText;
        TextView desc;
        TextView number;
        /**
         * Pending avatar load for this holder. It is kept so that a recycled row can cancel the
         * load started for its previous adviser before it starts a new one.
         */
        ImageLoader.ImageContainer iconRequest;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AdviserViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_adviser_list, null);
            viewHolder = new AdviserViewHolder();
            viewHolder.icon = (SelectableRoundedImageView) convertView.findViewById(R.id.icon_activ);
            viewHolder.name = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.onLineText = (TextView) convertView.findViewById(R.id.tv_on_line);
            viewHolder.desc = (TextView) convertView.findViewById(R.id.tv_desc);
            viewHolder.number = (TextView) convertView.findViewById(R.id.tv_number);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (AdviserViewHolder) convertView.getTag();
        }

        // mList must already be set. getView is only asked for positions below getCount, which is
        // the list size.
        final AdviserListModel.Adviser adviser = mList.get(position);
        viewHolder.desc.setText(adviser.tag);
        viewHolder.number.setText("累计好评：" + adviser.salePraise);
        final ImageLoader.ImageListener container = ImageLoader.getImageListener(viewHolder.icon, R.drawable.answer_head, R.drawable.answer_head);
        // Without this cancel, an older and slower response could land on this reused ImageView
        // after the new adviser's picture has been set.
        if (viewHolder.iconRequest != null) {
            viewHolder.iconRequest.cancelRequest();
        }
        viewHolder.iconRequest = RequestManager.getImageLoader().get(adviser.headPic, container);
        // The offline label is hidden only when isOnLine is exactly 1; any other value, such as 0
        // or 2, shows it.
        if (adviser.isOnLine == 1) {
            viewHolder.onLineText.setVisibility(View.GONE);
        } else {
            viewHolder.onLineText.setVisibility(View.VISIBLE);
        }
        // Any nonzero isKnow draws the name with the answer_told drawable through
        // ApkInstaller.setTextWithDrawable; zero sets plain text only.
        if (adviser.isKnow != 0) {
            ApkInstaller.setTextWithDrawable(mContext, viewHolder.name, adviser.userName, R.drawable.answer_told,
                    false);
        } else {
            viewHolder.name.setText(adviser.userName);
        }
        // A new listener is made on every bind so that a recycled avatar never opens the adviser
        // it showed before.
        viewHolder.icon.setOnClickListener(new AdviserClickListener(this, adviser));
        return convertView;
    }
}
