package com.evsarex.cleint.util;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.evsarex.cleint.HuanXinApplication;

/**
 * Toasts and the app's custom-view dialogs. One toast is kept, so a new toast replaces the one
 * still showing, and the last dialog shown is kept for dismissDialog.
 */
public class ToastUtil {

    private static Toast toast;

    private static AlertDialog dialog;

    public static void show(Context context, String msg) {
        showToast(context, msg, Toast.LENGTH_SHORT);
    }

    /**
     * Shows msg through the application context for about duration ms: up to 2000 ms is
     * Toast.LENGTH_SHORT, longer is Toast.LENGTH_LONG.
     */
    public static void showWithDuration(String msg, int duration) {
        showToast(HuanXinApplication.getInstance(), msg, duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }

    /**
     * Shows view as the toast's content for about duration ms.
     */
    public static void showViewToast(Context context, View view, int duration) {
        cancel();
        toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * A null msg (e.g. a VolleyError without message) shows a blank toast, as TextView.setText
     * does with null; newer platforms refuse a text toast without text.
     */
    private static void showToast(Context context, String msg, int length) {
        cancel();
        toast = Toast.makeText(context, msg == null ? "" : msg, length);
        toast.show();
    }

    /**
     * Cancels the toast still showing, if any.
     */
    public static void cancel() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }

    /**
     * Shows a dialog whose whole content is view and returns it.
     */
    public static AlertDialog showDialog(Context context, View view) {
        dialog = new AlertDialog.Builder(context).setView(view).create();
        dialog.show();
        return dialog;
    }

    /**
     * Dismisses the dialog that showDialog showed last.
     */
    public static void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

}
