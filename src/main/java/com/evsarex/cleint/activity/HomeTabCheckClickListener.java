/*
 * Switches the home screen to its fourth tab: it asks the shop fragment to reload its cart, checks
 * the fourth radio button, shows the delete button and sets the title from TabTitles.
 */
package com.evsarex.cleint.activity;

import android.view.View;

import com.evsarex.cleint.R;
import com.evsarex.cleint.fragment.TabTitles;

class HomeTabCheckClickListener implements View.OnClickListener {
	final HomeTabActivity activity;

	HomeTabCheckClickListener(final HomeTabActivity activity) {
		this.activity = activity;
	}

@Override
public void onClick(View v) {
	// 刷新获取经销商种类
	activity.shopFragment.loadCart();
	// 转到4
	activity.tab4Radio.setChecked(true);
	// 显示删除图标
	activity.deleteButton.setVisibility(View.VISIBLE);
	// 设置头部内容
	String title = TabTitles.getTabTitle(R.id.rb_4);
	activity.titleView.setText(title);
}
}
