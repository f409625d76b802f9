/*
 * Handles a tap on one condition option inside a group row. It marks that option as chosen and
 * styles the group header as answered. It collapses the option panel unless the group's key
 * matches the list size. It then stores the choice in preferences and reports the row position and
 * the adapter's running checkedPosition count to the adapter's itemSelectListener.
 */
package com.evsarex.cleint.adapter;

import android.view.View;
import android.widget.TextView;

import com.evsarex.cleint.R;
import com.evsarex.cleint.util.PrefsUtil;
import com.evsarex.cleint.model.MachineAssessModel;

class ConditionClickListener implements View.OnClickListener {
	final GroupsAdapter outer;
    private final GroupsAdapter.ViewHolder holder;
    private final TextView textView;
    private final MachineAssessModel.MachineAssess.AssessmentOfCondition item;
    private final int position;

    ConditionClickListener(GroupsAdapter outer, GroupsAdapter.ViewHolder holder, TextView textView, MachineAssessModel.MachineAssess.AssessmentOfCondition item, int position) {
        this.outer = outer;
        this.holder = holder;
        this.textView = textView;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        MachineAssessModel.MachineAssess.AssessmentOfCondition.AssessmentOfConditionInfo model = (MachineAssessModel.MachineAssess.AssessmentOfCondition.AssessmentOfConditionInfo) v.getTag();
	    // The tab text is empty only before this group's first choice, so checkedPosition grows
	    // once per group rather than on every re-selection.
	    if (holder.tab.getText().equals("")){
	    	outer.checkedPosition++;
		}
	    holder.tab.setText(model.name);
	    // Every option in the group is reset to the gray unchecked style first, so the previously
	    // highlighted option loses its highlight before the clicked one gets it.
	    for (int j = 0; j < holder.wrapLayout.getChildCount(); j++) {
			((TextView) holder. wrapLayout.getChildAt(j)).setTextColor(outer.mContext.getResources().getColor(R.color.gray_text_2));
			((TextView) holder. wrapLayout.getChildAt(j)).setBackgroundResource(R.drawable.shape_uncheck_gray);
			}
	    
	    textView.setBackgroundResource(R.drawable.shape_bule_no);
	    textView.setTextColor(outer.mContext.getResources().getColor(R.color.bule_color));	    
	    holder.num.setTextColor(outer.mContext.getResources().getColor(R.color.green_color));	
	    holder.dot.setBackgroundResource(R.drawable.dot_green);
	    holder.title.setBackgroundResource(R.drawable.pg3_buzoubg1);	   
	    holder.title.setTextColor(outer.mContext.getResources().getColor(R.color.white));
	    
	    holder.groups.setVisibility(View.GONE);
	    // With five groups, a key of "5" keeps this panel open; because tab was just filled, the
	    // gray branch below applies only when model.name is empty.
	    if (item.key.equals(String.valueOf(outer.mList.size()))) {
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

	    // For item.key "3" and option key "2" this stores "3-2" under key "3".
	    PrefsUtil.save("EvaluationInfo", outer.mContext, item.key, item.key+"-"+model.key);
	    PrefsUtil.save("Info", outer.mContext, item.key, item.key);
	    outer.itemSelectListener.onChange(position,outer.checkedPosition);
    }
}
