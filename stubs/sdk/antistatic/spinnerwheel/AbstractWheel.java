// Stand-in for the spinner wheel widget (antistatic.spinnerwheel.AbstractWheel): a wheel picker
// drawn as a short column of its items around the current one (the current one selected). A
// click on an item makes it current, which tells the changing listeners.
package antistatic.spinnerwheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import antistatic.spinnerwheel.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractWheel extends LinearLayout {
    private static final int VISIBLE_ITEMS = 5;

    private WheelViewAdapter adapter;
    private int currentItem;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            render();
        }
    };

    public AbstractWheel(Context context) {
        this(context, null);
    }

    public AbstractWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
        }
        adapter = viewAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        render();
    }

    public WheelViewAdapter getViewAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Moves to index (kept within the items); changing listeners hear a real change. */
    public void setCurrentItem(int index) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count == 0) {
            return;
        }
        index = Math.max(0, Math.min(count - 1, index));
        int old = currentItem;
        currentItem = index;
        render();
        if (old != index) {
            for (OnWheelChangedListener l : new ArrayList<OnWheelChangedListener>(changingListeners)) {
                l.onChanged(this, old, index);
            }
        }
    }

    public void setCurrentItem(int index, boolean animated) {
        setCurrentItem(index);
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    private void render() {
        removeAllViews();
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count == 0) {
            return;
        }
        if (currentItem >= count) {
            currentItem = count - 1;
        }
        int first = Math.max(0, Math.min(currentItem - VISIBLE_ITEMS / 2, count - VISIBLE_ITEMS));
        int last = Math.min(count - 1, first + VISIBLE_ITEMS - 1);
        for (int i = first; i <= last; i++) {
            View item = adapter.getItem(i, null, this);
            if (item == null) {
                continue;
            }
            final int index = i;
            item.setSelected(i == currentItem);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentItem(index);
                }
            });
            addView(item);
        }
    }
}
