/*
 * Base for ViewPager adapters. It holds the page items and an inflater made from the context, and
 * it reports the page count from the items. It treats each page's key object as the page view
 * itself, so a subclass's instantiateItem must add its view to the container and return that same
 * view. Paging state is neither saved nor restored.
 */
package com.evsarex.cleint.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 基类PagerAdapter
 *
 */
public abstract class BasePagerAdapter<T> extends PagerAdapter {
    protected List<T> items;
    protected Context context;
    protected LayoutInflater inflater;

    public BasePagerAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    public void setItems(T[] items) {
        // A null or empty array becomes an empty list, so getCount returns 0 instead of failing.
        if (items == null || items.length == 0) {
            this.items = new ArrayList<T>();
        } else {
            ArrayList<T> temp = new ArrayList<>(items.length);
            for (T item : items) {
                temp.add(item);
            }
            setItems(temp);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removing the key object as a view works only because subclasses return the page view
        // itself as the key.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // View does not override equals, so this matches only when the key object is this very
        // page view.
        return arg0.equals(arg1);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }
}
