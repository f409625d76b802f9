/*
 * Volley image cache backed by an LRU map keyed by URL. Size is counted in bitmap bytes, so
 * maxSize is a byte budget.
 */
package com.evsarex.cleint.network;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

/**
 * 图片缓存 用于ImageLoader
 * 
 */
public class BitmapLruCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache {

    public BitmapLruCache(int maxSize) {
        super(maxSize);
    }

    @Override
    protected int sizeOf(String key, Bitmap bitmap) {
        // Bytes per row times height; for example, a 100x50 ARGB_8888 bitmap counts 400*50 =
        // 20000.
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

    @Override
    public Bitmap getBitmap(String url) {
        return super.get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        super.put(url, bitmap);
    }

}
