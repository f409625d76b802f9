/*
 * Popup window listing PartsSort options. The row the PartsFilter treats as current gets a
 * different circle drawable. The constructor only stores the context, listener, filter and layout
 * id. init must run before setData, setTitle or showing, because it inflates the layout, finds the
 * views, sizes the window and creates the adapter. setAnnomationStyle must come before init for
 * the enter animation to apply; the exit animation is read when close is clicked. Tapping a row
 * passes its PartsSort to the listener and dismisses the window.
 */
package com.evsarex.cleint.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evsarex.cleint.R;
import com.evsarex.cleint.adapter.BaseListAdapter;
import com.evsarex.cleint.model.PartsFilter;
import com.evsarex.cleint.model.PartsSort;

import java.util.ArrayList;
import java.util.List;

public class PartsOfSelectorWindow extends PopupWindow implements AdapterView.OnItemClickListener {

    private TextView titleView;

    public interface OnFilterStatusChangedListener {
        void onStatusChanged(PartsSort partsSort);
    }

    /**
     * Each row shows the sort's name and a right-hand circle chosen by whether the filter treats
     * that sort as current.
     */
    class PartsFilterAdapter extends BaseListAdapter<PartsSort> {

        public PartsFilterAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycles convertView when given. Inflating with a null root means the row's XML
            // layout params are not applied against the list.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(
                        R.layout.popup_window_city_list_item, null);
            }

            TextView textView = (TextView) convertView
                    .findViewById(R.id.text_view);
            textView.setText(mList.get(position).getName());

            PartsSort sort = getItem(position);

            // The check runs on every bind, so notifyDataSetChanged moves the marker after the
            // filter's current sort changes.
            if (filter.isCurrentSort(sort)) {
                textView.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        mContext.getResources().getDrawable(
                                R.drawable.qxjcity_circle2), null);
            } else {
                textView.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        mContext.getResources().getDrawable(
                                R.drawable.qxjcity_circle1), null);
            }

            return convertView;
        }

    }

    final Context mContext;

    private PartsFilterAdapter mAdapter;

    private List<PartsSort> partsSorts = new ArrayList<PartsSort>(0);

    private final PartsFilter filter;
    private ListView mListView;
    private final OnFilterStatusChangedListener mListener;
    private final int resId;

    /**
     * resid is unboxed into an int, so a null value throws NullPointerException.
     */
    public PartsOfSelectorWindow(Context context,
                                 OnFilterStatusChangedListener listener, PartsFilter filter,
                                 Integer resid) {
        super(context);

        this.mContext = context;
        this.mListener = listener;
        this.filter = filter;
        this.resId = resid;
    }

    public void init() {// 初始化
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(resId, null);

        View close = contentView.findViewById(R.id.parts_fragment_close);

        contentWindow = contentView
                .findViewById(R.id.parts_model_content);
        // An enter value of 0 means no animation. Otherwise the panel gets the enter animation and
        // the whole view fades in over 384 ms, each starting when its view is next drawn.
        if (enter != 0) {
            contentWindow.setAnimation(AnimationUtils.loadAnimation(mContext, enter));

            AlphaAnimation alphaAnim = new AlphaAnimation(0.0F, 1.0F);
            alphaAnim.setDuration(384);
            // fillAfter keeps the final alpha once the fade ends.
            alphaAnim.setFillAfter(true);

            contentView.setAnimation(alphaAnim);
        }

        titleView = (TextView) contentView
                .findViewById(R.id.parts_fragment_title);

        // Layouts without a close view get no close handler here.
        if (close != null) {
            close.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    // With an exit animation, the panel animates out while the whole view fades
                    // over 404 ms. Both animations share one listener, so whichever ends first
                    // dismisses the window.
                    if (exit != 0) {
                        final Animation myAnim = AnimationUtils.loadAnimation(mContext,
                                exit);

                        Animation.AnimationListener anilistener = new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                PartsOfSelectorWindow.this.dismiss();
                            }
                        };

                        myAnim.setAnimationListener(anilistener);

                        AlphaAnimation alphaAnim = new AlphaAnimation(1.0F, 0.0F);
                        alphaAnim.setDuration(404);
                        alphaAnim.setFillAfter(true);
                        alphaAnim.setAnimationListener(anilistener);
                        contentView.startAnimation(alphaAnim);
                        contentWindow.startAnimation(myAnim);
                    } else {
                        PartsOfSelectorWindow.this.dismiss();
                    }
                }
            });
        }

        mListView = ((ListView) contentView
                .findViewById(R.id.list_view));

        mListView
                .setOnItemClickListener(this);

        // The window width is the display width, read through an Activity's window manager, so the
        // context must be an Activity or the cast fails.
        int width = ((Activity) mContext).getWindowManager()
                .getDefaultDisplay().getWidth();
        setContentView(contentView);
        setWidth(width);
        setHeight(ViewGroup.LayoutParams.FILL_PARENT);
        // Focusable lets the popup take key input. Outside-touchable together with the background
        // drawable set below lets outside touches close it.
        setFocusable(true);
        setOutsideTouchable(true);
        // 刷新状态
        update();
        // 实例化一个几乎全透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(16777216);
        // 设置弹出窗体的背景
        setBackgroundDrawable(dw);

        // The adapter starts on partsSorts, an empty list until setData replaces it.
        mAdapter = new PartsFilterAdapter(mContext);
        mAdapter.setList(partsSorts);
        mListView.setAdapter(mAdapter);
    }

    // 刷新列表
    public void notifyDataSetChanged() {
        // The null check lets callers refresh before init without error.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    View contentView;
    View contentWindow;
    /**
     * enter and exit hold animation resource ids set by setAnnomationStyle; 0 means no animation.
     */
    private int enter;
    int exit;

    public void onItemClick(AdapterView<?> adapterView, View view,
                            int position, long id) {
        // Rows are redrawn from the filter's state before the listener gets the tapped sort and
        // the window closes.
        mAdapter.notifyDataSetChanged();
        mListener.onStatusChanged(mAdapter.getItem(position));
        dismiss();
    }

    public void setAnnomationStyle(int enterAnim, int exitAnim) {
        this.enter = enterAnim;
        this.exit = exitAnim;
    }

    /**
     * Needs init first, since mAdapter is created there. The passed list becomes both the field
     * and the adapter's data.
     */
    public void setData(List<PartsSort> list) {
        partsSorts = list;
        this.mAdapter.setList(list);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Needs init first, where titleView is looked up from the layout.
     */
    public void setTitle(String title) {
        titleView.setText(title);
    }
}
