/*
 * Handles the download thread's messages by their what code. Code 3 redraws the notification's
 * progress text and bar. Code 2 cancels the notification, starts installing the file and shows the
 * completion dialog. Codes 0 and 4 toast the error text and cancel the notification. Codes 0, 2
 * and 4 also set finished and stop the service, which makes a thread still copying stop at its
 * next chunk. Other codes are ignored.
 */
package com.evsarex.cleint.service;

import android.os.Handler;
import android.os.Message;

import com.evsarex.cleint.R;
import com.evsarex.cleint.util.ApkInstaller;
import com.evsarex.cleint.util.ToastUtil;
import com.evsarex.cleint.update.UpdateManager;

import java.io.File;

class UpdateHandler extends Handler {
   final UpdateAppService service;

    UpdateHandler(UpdateAppService service) {
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg != null) 
        {
            switch (msg.what) 
            {
                case 0: {
                    ToastUtil.show(service, msg.obj.toString());
                    service.notificationManager.cancel(service.notificationId);
                    service.finished = true;
                    service.stopSelf();
                    break;
                }
                case 2: {
                    // Reset so a later download reports from 0; otherwise the thread's 5-point
                    // step check would compare against the old value.
                    service.progress = 0;
                    service.notificationManager.cancel(service.notificationId);
                    File file = (File) msg.obj;
                    // 下载完成后升级APP
                    ApkInstaller.install(file, service);
                    UpdateManager manager = UpdateManager.getInstance();
                    manager.setContext(service.getApplicationContext());
                    manager.showDownloadCompleteDialog();
                    service.finished = true;
                    service.stopSelf();
                    break;
                }
                case 3: {
                    int process = (Integer) msg.obj;
                    // The text uses service.progress and the bar uses the message value. The
                    // thread sets progress to that value before sending, so the two normally
                    // agree.
                    service.remoteViews.setTextViewText(R.id.tvProcess, service.getResources().getString(R.string.app_update_Process, String.valueOf(service.progress) + "%"));
                    service.remoteViews.setProgressBar(R.id.pbDownload, 100,process, false);
                    service.notification.contentView = service.remoteViews;
                    service.notificationManager.notify(service.notificationId, service.notification);
                    break;
                }
                case 4: {
                    ToastUtil.show(service, msg.obj.toString());
                    service.notificationManager.cancel(service.notificationId);
                    service.finished = true;
                    service.stopSelf();
                    break;
                }
            }
        }
    }
}
