package com.evsarex.cleint.activity;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

class BasicBitmapCache extends LruCache<String, Bitmap> {

    final BasicActivity.BitmapLruCache owner;
    BasicBitmapCache(BasicActivity.BitmapLruCache bitmapLruCache, int maxSize){
        super(maxSize);
        owner = bitmapLruCache;
    }

    /**
     * Size is in bytes, so maxSize is a byte budget; e.g. 100 rows of 400 bytes costs 40,000.
     */
    protected int bitmapSize(String key, Bitmap bitmap) {
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

    @Override
    protected int sizeOf(String s, Bitmap bitmap) {
        return bitmapSize(s, bitmap);
    }
}
