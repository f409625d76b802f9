/*
 * Opens or closes a group row's option panel on tap, after first letting the adapter's
 * clickListener run onMore. Both branches style the header the same way, based on whether the tab
 * text is empty. While nothing is chosen it gets a gray number, a gray dot and the pg3_buzoubg3
 * title background. Once a choice exists it gets a green number, a green dot and white title text
 * on pg3_buzoubg1.
 */
package com.evsarex.cleint.adapter;

import android.view.View;

import com.evsarex.cleint.R;

class ConditionToggleListener implements View.OnClickListener {
	final GroupsAdapter outer;
    private final GroupsAdapter.ViewHolder holder;

    ConditionToggleListener(GroupsAdapter outer, GroupsAdapter.ViewHolder holder) {
        this.outer = outer;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The other groups are restyled (onMore) before this panel changes state.
        outer.clickListener.onMore();

        // Visibility is read from the panel itself, so the toggle follows whatever state the view
        // was left in, including collapses done by ConditionClickListener.
        if (holder.groups.getVisibility() == View.VISIBLE){
        	holder.groups.setVisibility(View.GONE);
        	// An empty tab means no option in this group has been chosen yet.
        	if (holder.tab.getText().equals("")){
        		holder.num.setTextColor(outer.mContext.getResources().getColor(R.color.mian_black));
    		    holder.dot.setBackgroundResource(R.drawable.dot_gray);
    		    holder.title.setBackgroundResource(R.drawable.pg3_buzoubg3);
    		    holder.title.setTextColor(outer.mContext.getResources().getColor(R.color.mian_black));
    	}else {
    		holder.num.setTextColor(outer.mContext.getResources().getColor(R.color.green_color));
    	    holder.dot.setBackgroundResource(R.drawable.dot_green);
    	    holder.title.setBackgroundResource(R.drawable.pg3_buzoubg1);
    	    holder.title.setTextColor(outer.mContext.getResources().getColor(R.color.white));
    	}
        }
        else{ 
        	holder.groups.setVisibility(View.VISIBLE);
	    	if (holder.tab.getText().equals("")){
	    		holder.num.setTextColor(outer.mContext.getResources().getColor(R.color.mian_black));
			    holder.dot.setBackgroundResource(R.drawable.dot_gray);
			    holder.title.setBackgroundResource(R.drawable.pg3_buzoubg3);
			    holder.title.setTextColor(outer.mContext.getResources().getColor(R.color.mian_black));
		}else {
			holder.num.setTextColor(outer.mContext.getResources().getColor(R.color.green_color));
		    holder.dot.setBackgroundResource(R.drawable.dot_green);
		    holder.title.setBackgroundResource(R.drawable.pg3_buzoubg1);
		    holder.title.setTextColor(outer.mContext.getResources().getColor(R.color.white));
		}
        }
    }
}
