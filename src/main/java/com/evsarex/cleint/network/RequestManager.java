/*
 * Holds the app-wide Volley request queue and image loader as statics. initialize must run before
 * either getter, which otherwise throws IllegalStateException.
 */
package com.evsarex.cleint.network;

import android.app.ActivityManager;
import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

public  class RequestManager {
	private static RequestQueue requestQueue;
	private static ImageLoader imageLoader;

	public static RequestQueue getRequestQueue() {
		if (RequestManager.requestQueue != null) {
			return RequestManager.requestQueue;
		} else {
			throw new IllegalStateException("RequestQueue not initialized");
		}
	}

	public static void initialize(Context context) {
		// Calling initialize again replaces both statics with new instances.
		RequestManager.requestQueue = Volley.newRequestQueue(context);

		int memClass = ((ActivityManager) context
				.getSystemService("activity")).getMemoryClass();

		// One eighth of the memory class, in bytes; a memory class of 64 MB gives 1024*1024*64/8 =
		// 8388608 bytes.
		int cacheSize = 1024 * 1024 * memClass / 8;

		RequestManager.imageLoader = new ImageLoader(
				RequestManager.requestQueue, new BitmapLruCache(cacheSize));
	}

	public static ImageLoader getImageLoader() {
		if (RequestManager.imageLoader != null) {
			return RequestManager.imageLoader;
		} else {
			throw new IllegalStateException("ImageLoader not initialized");
		}
	}
}
