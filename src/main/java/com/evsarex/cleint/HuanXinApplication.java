/*
 * Application entry point that, on process creation, stores a static instance and sets up the IM,
 * map, network and image-loading libraries. It also owns one Baidu LocationClient shared by the
 * whole app. Screens call startLocation with a callback, fixes arrive in onReceiveLocation and go
 * to that one callback until stopLocation. Activities added through addActivity are tracked so
 * that exit can finish them all, stop location and kill the process.
 */
package com.evsarex.cleint;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.evsarex.cleint.im.CustomMessage;
import com.evsarex.cleint.im.RongImManager;
import com.evsarex.cleint.network.RequestManager;
import com.evsarex.cleint.user.UserInfoStore;

import io.rong.imkit.RongIM;

import java.util.Collections;
import java.util.LinkedList;

public class HuanXinApplication extends Application implements BDLocationListener {
	public static final Integer DEFAULT_CODE = 1000;
	private static HuanXinApplication instance;
	/**
	 * Holds the activities given to addActivity; exit finishes each one still listed here.
	 */
	private final LinkedList<Activity> activities = new LinkedList<Activity>();
	private LocationListener locationListener;
	private LocationClient locationClient;

	public static HuanXinApplication getInstance() {
		return instance;
	}

	/**
	 * 获取当前进程的进程名
	 *
	 * @param context    context
	 * @return 进程名, 找不到时返回空字符串
	 */
	public static String getProcessName(Context context) {
		// Looks for this process's pid in the running-process list and takes the name of the entry
		// that matches.
		int pid = android.os.Process.myPid();
		ActivityManager mActivityManager = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
		for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
			if (appProcess.pid == pid) {
				return appProcess.processName;
			}
		}
		return "";
	}

	/**
	 * 初始化关于App的各种第三方SDK
	 */
	private void initSdk() {
		RongIM.init(this);
		RongImManager.init(this);
		// 只在融云的进程中注册自定义消息类型
		if ("io.rong.app".equals(getProcessName(getApplicationContext()))) {
			try {
				RongIM.registerMessageType(CustomMessage.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		UserInfoStore.setLoadingShoppingCar(instance, true);
		SDKInitializer.initialize(this);
		RequestManager.initialize(this);
		// One client is built here and reused by startLocation and stopLocation, so both depend on
		// initSdk having run first.
		locationClient = new LocationClient(getApplicationContext());
		locationClient.registerLocationListener(this);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);// 打开gps
		option.setCoorType("bd09ll"); // 设置坐标类型
		option.setTimeOut(5000);
		// Asks for a repeated fix every 500 ms with address data; start() is called only in
		// startLocation, so nothing is delivered before that.
		option.setScanSpan(500);
		option.setIsNeedAddress(true);
		locationClient.setLocOption(option);

		// 初始化图片加载器
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this).threadPriority(3).denyCacheImageMultipleSizesInMemory().diskCacheFileNameGenerator(new Md5FileNameGenerator()).diskCacheExtraOptions(480, 320, null).build();
		ImageLoader.getInstance().init(config);
	}

	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	/**
	 * Called as an activity passed to addActivity is destroyed, so a finished screen is not kept.
	 */
	public void removeActivity(Activity activity) {
		// Removing with a singleton set deletes every copy, so an activity added twice does not
		// stay behind.
		activities.removeAll(Collections.singleton(activity));
	}

	public final void startLocation(LocationListener locationCallback) {
		// Replaces any earlier callback, so only the latest caller gets fixes; registering again
		// is needed because stopLocation unregisters this listener.
		locationListener = locationCallback;
		locationClient.registerLocationListener(this);
		locationClient.start();
	}

	public final void stopLocation() {
		locationClient.unRegisterLocationListener(this);
		locationClient.stop();
	}

	public void exit() {
		// Location stops first, then every tracked activity is finished and the cart-loading flag
		// is reset before the process kills itself.
		stopLocation();
		for (Activity activity : activities) {
			activity.finish();
		}
		UserInfoStore.setLoadingShoppingCar(this, true);
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// instance must be set before initSdk, which passes it to UserInfoStore.
		instance = this;
		initSdk();
	}

	@Override
	public void onReceiveLocation(BDLocation bdLocation) {
		// Fixes that arrive before startLocation has set a callback are dropped.
		if (locationListener != null) {
			locationListener.onLocationReceived(bdLocation);
		}
	}

	public interface LocationListener {
		public void onLocationReceived(BDLocation loc);
	}
}
