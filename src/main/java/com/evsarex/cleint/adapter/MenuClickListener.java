/*
 * Toggles a row's action menu and hides the menu of the row tapped before, tracking the last row
 * view and position on the adapter.
 */
package com.evsarex.cleint.adapter;

import android.view.View;

class MenuClickListener implements View.OnClickListener {
	private final RecycleBoxAdapter adapter;
	private final RecycleBoxAdapter.RecycleBoxHolder holder;

	MenuClickListener(RecycleBoxAdapter adapter, RecycleBoxAdapter.RecycleBoxHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		// 假如刚才的是itemView
		if (holder.itemView.equals(adapter.menuView)) {
			// 假如菜单隐藏
			if (holder.menu.getVisibility() == View.GONE) {
				holder.showMenu();
			}else{
				holder.hideMenu();
			}
			
		}else{
			//刚才的不是它的菜单
			
			//假如它不是点击过的item
			if (holder.position!=adapter.selectedPosition) {
				//并且刚才有过菜单
				if (adapter.menuView!=null) {
					//隐藏刚才的view
					((RecycleBoxAdapter.RecycleBoxHolder) adapter.menuView.getTag()).hideMenu();
				}
				
			}
			holder.showMenu();
		}
		adapter.menuView=holder.itemView;
		adapter.selectedPosition=holder.position;
	}
}
