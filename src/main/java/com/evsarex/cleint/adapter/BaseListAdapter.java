/*
 * Shared base for the list adapters. It keeps the context and the data list and answers count,
 * item and id from that list, so subclasses only implement getView. Replacing the list through
 * setList refreshes the attached views. The ListView and GridView references are only stored for
 * subclasses to read.
 */
package com.evsarex.cleint.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 基础的列表适配器
 *
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected ListView mListView;
    protected GridView mGridView;
    protected List<T> mList;


    public BaseListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be attached before any data arrives.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public T getItem(int position) {
        return mList == null ? null : mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position itself, so ids change whenever the list is reordered.
        return position;
    }

    @Override
    abstract public View getView(int position, View convertView, ViewGroup parent);

    public List<T> getList() {
        return mList;
    }

    public void setList(List<T> mList) {
        this.mList = mList;
        // Refreshes the bound views at once. A caller that changes the list returned by getList
        // must call notifyDataSetChanged itself.
        notifyDataSetChanged();
    }

    public void setList(T[] items) {
        // Copies the array into a fresh list sized to its length, then goes through the list
        // overload so the refresh happens once.
        ArrayList<T> tmpList = new ArrayList<>(items.length);
        for (T item : items) {
            tmpList.add(item);
        }
        setList(tmpList);
    }

    public ListView getListView() {
        return mListView;
    }

    public void setListView(ListView listView) {
        mListView = listView;
    }

    /**
     * This overload takes a GridView and stores it in mGridView, leaving mListView unchanged.
     */
    public void setListView(GridView gv) {
        mGridView = gv;
    }
}
