/*
 * Feeds a list of strings to a spinner wheel. Each item is rendered from adapter_dialog_time with
 * its text placed in the view whose id is text, and a null list shows as zero items.
 */
package com.evsarex.cleint.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import antistatic.spinnerwheel.adapters.AbstractWheelTextAdapter;

import com.evsarex.cleint.R;

import java.util.List;

public class WheelStringAdapter extends AbstractWheelTextAdapter {

    private List<String> items;

    public WheelStringAdapter(Context context, List<String> items) {
        // The text view id is not passed here; it is supplied on the next line through
        // setItemTextResource.
        super(context, R.layout.adapter_dialog_time, 0);
        this.items = items;
        setItemTextResource(R.id.text);
    }

    @Override
    public View getItem(int index, View cachedView, ViewGroup parent) {
        return super.getItem(index, cachedView, parent);
    }

    @Override
    protected CharSequence getItemText(int index) {
        // index must be below getItemsCount, which is the list size.
        return items == null ? "" : items.get(index);
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }
}
