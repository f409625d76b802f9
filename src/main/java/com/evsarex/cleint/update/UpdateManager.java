/*
 * Singleton that runs the in-app update flow. Callers set a context, check URL and target class,
 * then call checkVersion, which starts a request thread whose result arrives in a
 * VersionCheckHandler. That handler copies the server's version data into this object's
 * package-visible fields and calls one of the show methods. Those methods compare the server
 * version code with the installed one and choose the optional or the forced dialog. The listener
 * classes read and write the same fields, including the current dialog and the forced dialog's
 * views, so a dialog must be shown before its listeners run.
 */
package com.evsarex.cleint.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.evsarex.cleint.R;
import com.evsarex.cleint.service.UpdateAppService;
import com.evsarex.cleint.util.ToastUtil;

public class UpdateManager {

    Context context;
    /**
     * Server version code. It stays 0 until a successful check, so no dialog appears before one.
     */
    int latestVersionCode = 0;
    private static UpdateManager instance;
    // forceUpgrade 的取值
    private final int enabledFlag = 1;
    private final int disabledFlag = 0;
    Class<?> targetClass;
    String downloadUrl = "";
    String versionNote = "";
    String checkUrl;
    int forceUpgrade;
    /**
     * The most recently shown dialog; each show method replaces it, and the listeners dismiss
     * whichever dialog is current.
     */
    AlertDialog dialog;
    String versionName;
    /**
     * These three views are filled in only when a forced-layout dialog is built;
     * ForceUpdateClickListener uses them to show progress and hide the button.
     */
    View driveView;
    TextView okButton;
    TextView messageView;

    private UpdateManager() {
        super();
    }

    /**
     * Reads the installed package's versionCode; a missing own package becomes an unchecked
     * exception instead of returning 0.
     */
    public static int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
        return versionCode;
    }

    /**
     * Creates the shared instance lazily; synchronized so two concurrent first calls still create
     * only one.
     */
    public static synchronized UpdateManager getInstance() {
        if (instance == null) {
            instance = new UpdateManager();
        }
        return instance;
    }

    /**
     * The view with id ok is labelled "later" and opens LaterClickListener, while the view with id
     * canle is labelled "update now" and starts the download. Both listeners share one service
     * intent, so "later" stops the same service that "update now" starts.
     */
    private void showUpdateDialog() {
        Intent intent = new Intent(context, UpdateAppService.class);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog, null);
        dialog = ToastUtil.showDialog(context, view);
        TextView title = (TextView) view.findViewById(R.id.tv_dialog_title);
        TextView tv = (TextView) view.findViewById(R.id.tv_dialog);
        TextView upDate = (TextView) view.findViewById(R.id.ok);
        TextView cancel = (TextView) view.findViewById(R.id.canle);
        title.setVisibility(View.VISIBLE);
        title.setText("发现新版本" + versionName);
        tv.setText(versionNote);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        tv.setTextColor(context.getResources().getColor(R.color.color_666666));
        upDate.setText("稍后再说");
        cancel.setText("立即更新");
        upDate.setOnClickListener(new LaterClickListener(this, intent));
        cancel.setOnClickListener(new UpdateClickListener(this, intent));
    }

    /**
     * Single-button variant whose views are stored in fields for ForceUpdateClickListener;
     * cancelling it exits the app.
     */
    private void showForceUpdateDialog() {
        Intent intent = new Intent(context, UpdateAppService.class);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_force_update, null);
        dialog = ToastUtil.showDialog(context, view);
        TextView title = (TextView) view.findViewById(R.id.tv_dialog_title);
        messageView = (TextView) view.findViewById(R.id.tv_dialog);
        okButton = (TextView) view.findViewById(R.id.ok);
        driveView = view.findViewById(R.id.drive);
        title.setVisibility(View.VISIBLE);
        title.setText("发现新版本" + versionName);
        messageView.setText(versionNote);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        okButton.setOnClickListener(new ForceUpdateClickListener(this, intent));
        dialog.setOnCancelListener(new NormalDialogCancelListener(this));
    }

    final void showUpdateIfNewer() {
        // A dialog appears only when the server version is strictly higher, for example 12 against
        // an installed 11; an equal or lower version does nothing.
        if (latestVersionCode > getVersionCode(context)) {
            if (forceUpgrade == enabledFlag) {
                showForceUpdateDialog();
            } else {
                showUpdateDialog();
            }
        }
    }

    /**
     * Makes the same choice as showUpdateIfNewer, but when no newer version exists it shows a long
     * toast with the download_eixts_msg string.
     */
    final void showUpdateOrToast() {
        if (latestVersionCode > getVersionCode(context)) {
            if (forceUpgrade == enabledFlag) {
                showForceUpdateDialog();
            } else {
                showUpdateDialog();
            }
        } else {
            Toast toast = Toast.makeText(context, R.string.download_eixts_msg, Toast.LENGTH_LONG);
            toast.show();
        }
    }

    /**
     * Returns this so that other calls can be chained after it.
     */
    public UpdateManager setTargetClass(Class<?> startActivity) {
        this.targetClass = startActivity;
        return this;
    }

    public void setCheckUrl(String checkUrl) {
        this.checkUrl = checkUrl;
    }

    /**
     * A null or empty URL, or a missing target class, only produces a toast and sends no request.
     * True makes the check stay silent when the app is up to date; false also reports that case.
     */
    public void checkVersion(boolean updateIfNewer) {
        if (checkUrl == null || checkUrl.equals("")) {
            ToastUtil.show(context, "请填写完整url的版本检查地址");
        } else if (targetClass == null) {
            ToastUtil.show(context, "请先设置startActivity");
        } else {
            VersionCheckHandler handler = new VersionCheckHandler(this, updateIfNewer);
            new VersionRequestThread(this, handler).start();
        }
    }

    /**
     * Does nothing unless the last check reported a forced upgrade. It reuses the forced layout,
     * shows the divider again and turns the button into an install button.
     */
    public void showDownloadCompleteDialog() {
        if (forceUpgrade == enabledFlag) {
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_force_update, null);
            dialog = ToastUtil.showDialog(context, view);
            messageView = (TextView) view.findViewById(R.id.tv_dialog);
            okButton = (TextView) view.findViewById(R.id.ok);
            driveView = view.findViewById(R.id.drive);
            driveView.setVisibility(View.VISIBLE);
            messageView.setText("下载完成，请安装更新");
            okButton.setText("立即安装");
            okButton.setOnClickListener(new InstallClickListener(this));
            dialog.setOnCancelListener(new ForceDialogCancelListener(this));
        }
    }

    public void setContext(Context context) {
        this.context = context;
    }

}
