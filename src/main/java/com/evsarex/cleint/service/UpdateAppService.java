/*
 * Runs an app update download as a started service. onStartCommand shows a download notification
 * with a custom layout and starts a DownloadThread for the "url" extra. The thread and
 * UpdateHandler share the package-private fields here, including apkFile, progress, finished and
 * the notification objects keyed by notificationId. Notification updates from the thread pass
 * through the handler.
 */
package com.evsarex.cleint.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.widget.RemoteViews;

import com.evsarex.cleint.R;
import com.evsarex.cleint.util.ToastUtil;

import java.io.File;

/**
 * 更新版本用的服务
 * 
 */
public class UpdateAppService extends Service {

	NotificationManager notificationManager = null;
	Notification notification;
	RemoteViews remoteViews;
	File apkFile = null;
	boolean finished = false;
	int progress = 0;
	int notificationId = 4;

	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (notificationManager != null) 
		{
			notificationManager.cancel(notificationId);
			stopSelf();
		}
	}

	/**
	 * Created during field initialization, so the handler binds to the looper of the thread
	 * constructing the service.
	 */
	Handler handler = new UpdateHandler(this);

	private void startDownload(String strPath) {
		new DownloadThread(this, strPath).start();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent == null) 
		{
			return super.onStartCommand(intent, flags, startId);
		}
		
		notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
		notification = new Notification();
		notification.icon = android.R.drawable.stat_sys_download;
		notification.tickerText = getString(R.string.app_name) + "更新";
		notification.when = System.currentTimeMillis();
		notification.defaults = Notification.DEFAULT_LIGHTS;
		remoteViews = new RemoteViews(this.getPackageName(), R.layout.update);
		notification.contentView = remoteViews;
		// Optional "Class" extra: tapping the notification opens that activity; without it a toast
		// is shown instead.
		if (intent.getSerializableExtra("Class") != null) 
		{
			PendingIntent contentIntent = PendingIntent.getActivity(
					this,
					0,
					new Intent(this, (Class<?>) intent.getSerializableExtra("Class")),	PendingIntent.FLAG_CANCEL_CURRENT);
			notification.contentIntent = contentIntent;
		} else {
			ToastUtil.show(this, "没设置启动活动");
		}
		notificationManager.notify(notificationId, notification);
		startDownload(intent.getStringExtra("url"));
		super.onStartCommand(intent, flags, startId);
		// START_REDELIVER_INTENT makes the system restart the service with the same intent after
		// it is killed, which starts the download again. A null intent returns the default result
		// without downloading.
		return START_REDELIVER_INTENT;
	}
}
