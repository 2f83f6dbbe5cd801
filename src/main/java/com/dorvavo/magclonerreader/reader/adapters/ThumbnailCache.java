/*
 * Keeps decoded thumbnail bitmaps in an LruCache, keyed by file path. sizeOf is not overridden, so
 * maxSize counts entries and not bytes.
 */
package com.dorvavo.magclonerreader.reader.adapters;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

public class ThumbnailCache {

    private LruCache<String, Bitmap> mLruCache;

    public ThumbnailCache(int maxSize){
        mLruCache = new LruCache<>(maxSize);
    }

    public Bitmap getBitmap(String key){
        return mLruCache.get(key);
    }

    public void putBitmap(String key, Bitmap bitmap){
            mLruCache.put(key, bitmap);
    }

    public void clear(){
        // Removes every entry. Later lookups miss until the loader decodes and stores the bitmaps
        // again.
        mLruCache.evictAll();
    }

}
