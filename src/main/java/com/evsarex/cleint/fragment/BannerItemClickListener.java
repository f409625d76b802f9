/*
 * Click handler for one banner page, bound to its position. It reads that banner's type, content
 * and title from the fragment's list and starts the screen the type selects, passing content under
 * the key used for that screen.
 */
package com.evsarex.cleint.fragment;

import android.content.Intent;
import android.view.View;

import com.evsarex.cleint.activity.ActivActivity;
import com.evsarex.cleint.activity.ActivityDetailActivity;
import com.evsarex.cleint.activity.ExchangeProductListActivity;
import com.evsarex.cleint.activity.NewPhoneDetailActivity;
import com.evsarex.cleint.activity.NewPhoneListActivity;
import com.evsarex.cleint.activity.SecondaryMarketDetailActivity;
import com.evsarex.cleint.activity.WebViewActivity;

import java.util.HashMap;
import java.util.Map;

class BannerItemClickListener implements View.OnClickListener {
    final BannerImageListener listener;
    private final int position;

    /**
     * position must be a valid index of the fragment's banners; the list is read again on each
     * access, so it indexes whatever list the fragment holds at click time.
     */
    BannerItemClickListener(BannerImageListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

	@Override
	public void onClick(View v) {
        Map<String, String> umengStats = new HashMap<String, String>();
        umengStats.put("type",
                this.listener.fragment.banners.get(position).type + "");
        umengStats.put("id", this.listener.fragment.banners.get(position).id);
        umengStats.put("content",
                this.listener.fragment.banners.get(position).content);
        Intent intent = new Intent();
        // Type picks the destination: 1 new phone detail with content as "id", 2 secondary market
        // detail with "ID", 3 web view with title and content as "data", 4 activity screen with no
        // extras, 6 exchange product list with "act_id", 7 new phone list, 8 activity detail with
        // "goodsId". Type 5 and any other value fall to default and start nothing.
        switch (this.listener.fragment.banners.get(position).type) {
            case 1:
                intent.setClass(this.listener.fragment.getActivity(),
                        NewPhoneDetailActivity.class);
                intent.putExtra("id",
                        this.listener.fragment.banners.get(position).content);
                this.listener.fragment.startActivity(intent);
                break;
            case 2:
                intent.setClass(this.listener.fragment.getActivity(),
                        SecondaryMarketDetailActivity.class);
                // The key here is upper-case "ID", unlike type 1's lower-case "id"; keep each key
                // as it stands.
                intent.putExtra("ID",
                        this.listener.fragment.banners.get(position).content);
                this.listener.fragment.startActivity(intent);
                break;
            case 3:
                intent.setClass(this.listener.fragment.getActivity(),
                        WebViewActivity.class);
                intent.putExtra("title",
                        this.listener.fragment.banners.get(position).title);
                intent.putExtra("data",
                        this.listener.fragment.banners.get(position).content);
                this.listener.fragment.startActivity(intent);
                break;
            case 4:
                intent.setClass(this.listener.fragment.getActivity(),
                        ActivActivity.class);
                this.listener.fragment.startActivity(intent);
                break;
            case 6:
                intent.putExtra("act_id",
                        this.listener.fragment.banners.get(position).content);
                intent.setClass(this.listener.fragment.getActivity(),
                        ExchangeProductListActivity.class);
                this.listener.fragment.startActivity(intent);
                break;
            case 7:
                intent.setClass(this.listener.fragment.getActivity(),
                        NewPhoneListActivity.class);
                this.listener.fragment.startActivity(intent);
                break;
            case 8:
                intent.putExtra("goodsId",
                        this.listener.fragment.banners.get(position).content);
                intent.setClass(this.listener.fragment.getActivity(),
                        ActivityDetailActivity.class);
                this.listener.fragment.startActivity(intent);
                break;
            default:
                break;
        }
	}
}
