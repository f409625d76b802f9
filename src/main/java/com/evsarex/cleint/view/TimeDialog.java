/*
 * A bottom-anchored dialog with two linked wheels, one for the date and one for the time slot.
 * Each constructor sends a network request, and initView builds the layout only when the response
 * brings non-empty data. The date wheel is filled from each entry's time string, and the time
 * wheel from the first entry's items. Turning the date wheel swaps the time wheel to the selected
 * entry's items. Confirming reports the chosen pair to the registered listener, and every click
 * dismisses the dialog.
 */
package com.evsarex.cleint.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import antistatic.spinnerwheel.AbstractWheel;
import antistatic.spinnerwheel.OnWheelChangedListener;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evsarex.cleint.R;
import com.evsarex.cleint.adapter.WheelStringAdapter;
import com.evsarex.cleint.model.TimeModel;
import com.evsarex.cleint.network.ApiRequest;
import com.evsarex.cleint.network.RequestManager;
import com.evsarex.cleint.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择时间弹出窗口
 */
public class TimeDialog extends Dialog implements View.OnClickListener {

    Context mContext;
    AbstractWheel mDateAbstractWheel;
    AbstractWheel mTimeAbstractWheel;
    private OnItemChangeListener mChangeListener;
    /**
     * Date labels shown on the first wheel, index-aligned with mTimeModels, so one wheel position
     * picks both a label and its slot list.
     */
    private List<String> mDate;
    private WheelStringAdapter mDateAdapter;
    /**
     * Slot list of the currently selected date. It is replaced on each date change, and onClick
     * reads it.
     */
    List<String> mTime;
    WheelStringAdapter mTimeAdapter;
    List<TimeModel.Times> mTimeModels;

    /**
     * 日期和时间选择结果的监听
     */
    public interface OnItemChangeListener {
        void onItemChange(String date, String time);
    }

    public TimeDialog(Context context) {
        this(context, -1);
    }

    public TimeDialog(Context context, int theme) {
        super(context, R.style.dialog);
        mContext = context;
        // The layout waits for the request to succeed, so the dialog has no content view until
        // then.
        getTime();
    }

    public TimeDialog(Context context, boolean cancelable,
                      DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
        getTime();
    }

    // view初始化
    final void initView() {
        // 加载模板
        View view = getLayoutInflater().inflate(R.layout.dialog_time, null);
        setContentView(view,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));

        // 取消按钮
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        // 确定按钮
        findViewById(R.id.tv_ok).setOnClickListener(this);

        // 设置日期数据
        if (mTimeModels != null && mTimeModels.size() != 0) {
            mDate = new ArrayList<String>(mTimeModels.size());
            for (int i = 0; i < mTimeModels.size(); i++) {
                mDate.add(mTimeModels.get(i).time);
            }
        }
        mDateAdapter = new WheelStringAdapter(mContext, mDate);
        mDateAbstractWheel = (AbstractWheel) findViewById(R.id.date);
        mDateAbstractWheel.setViewAdapter(mDateAdapter);
        mDateAbstractWheel.setCurrentItem(0);

        // 设置时间数据
        mTime = mTimeModels.get(0).items;
        mTimeAdapter = new WheelStringAdapter(mContext, mTime);
        mTimeAbstractWheel = (AbstractWheel) findViewById(R.id.time);
        mTimeAbstractWheel.setViewAdapter(mTimeAdapter);
        mTimeAbstractWheel.setCurrentItem(0);

        // 改变日期，对应时间也要改变
        mDateAbstractWheel.addChangingListener(new OnWheelChangedListener() {

            @Override
            public void onChanged(AbstractWheel wheel, int oldValue,
                                  int newValue) {
                // A new adapter is built because the backing list object changes. The position
                // resets to 0 since the new list can be shorter than the old index.
                mTime = mTimeModels
                        .get(mDateAbstractWheel.getCurrentItem()).items;
                mTimeAdapter = new WheelStringAdapter(mContext, mTime);
                mTimeAbstractWheel.setViewAdapter(mTimeAdapter);
                mTimeAbstractWheel.setCurrentItem(0);
            }
        });

        // 设置窗口底部显示，添加动画
        Window window = this.getWindow();
        window.setWindowAnimations(R.style.DialogBottomAnim);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.x = 0;
        // A y equal to the display height places the window at the bottom of the screen, where the
        // bottom animation shows it.
        layoutParams.y = ((WindowManager) getContext().getSystemService(
                Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Pushes the edited attributes back to the window so position and size take effect.
        this.onWindowAttributesChanged(layoutParams);
        this.setCanceledOnTouchOutside(true);
    }

    /**
     * 获取时间对象
     */
    public void getTime() {
        RequestQueue requestQueue = RequestManager.getRequestQueue();
        // The request sends an empty parameter map.
        Map<String, String> params = new HashMap<>();
        ApiRequest<TimeModel> request = new ApiRequest<TimeModel>(
                "service_time", params, TimeModel.class,
                new Response.Listener<TimeModel>() {
                    @Override
                    public void onResponse(TimeModel timeModel) {
                        // With no data there is nothing to pick, so the dialog closes instead of
                        // building a view.
                        if (timeModel.data == null || timeModel.data.isEmpty()) {
                            dismiss();
                            return;
                        }
                        mTimeModels = timeModel.data;
                        initView();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // On failure only a toast is shown and the view stays unbuilt.
                ToastUtil.show(mContext, volleyError.getMessage());
            }
        });
        requestQueue.add(request);
    }

    /**
     * 对话框子控件点击监听事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ok:
                // date time
                mChangeListener.onItemChange(
                        mDate.get(mDateAbstractWheel.getCurrentItem()),
                        mTime.get(mTimeAbstractWheel.getCurrentItem()));
                break;
            default:
                break;
        }
        // Runs for every clicked view: cancel just closes, and OK closes after reporting.
        dismiss();
    }

    /**
     * 设置日期和时间选择结果的监听
     */
    public void setOnItemChangeListener(OnItemChangeListener mChangeListener) {
        this.mChangeListener = mChangeListener;
    }
}
