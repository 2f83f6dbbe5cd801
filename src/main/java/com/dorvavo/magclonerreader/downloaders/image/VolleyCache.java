/*
 * Two-level image cache for MCImageLoader. The first level is a byte-bounded LRU memory cache,
 * keyed by the loader's cache key. The second is a disk cache, keyed by the decimal string of the
 * URL's hashCode. Because of this, all sizes of one URL share a single disk entry.
 */
package com.dorvavo.magclonerreader.downloaders.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.dorvavo.magclonerreader.downloaders.cache.DiskLruImageCache;
import com.dorvavo.magclonerreader.downloaders.storage.StorageLocation;
import com.dorvavo.magclonerreader.server.volley.MCImageLoader;
import com.dorvavo.magclonerreader.utils.MCLog;

public class VolleyCache implements MCImageLoader.ImageCache {

	private LruCache<String, Bitmap> memoryCache;
	private final DiskLruImageCache diskLruImageCache;
	/**
	 * 250 × 1024 × 1024 = 262,144,000 bytes.
	 */
	public static final int DEFAULT_DISK_USAGE_BYTES = 250 * 1024 * 1024;

	/**
	 * Construct a Volly Cache!
	 */
	public VolleyCache(final int maxMemoryCache, Context context, StorageLocation storageLocation){
		// sizeOf returns byte counts, so maxMemoryCache is a byte budget.
		this.memoryCache = new LruCache<String, Bitmap>(maxMemoryCache){
			@Override
			protected int sizeOf(String key, Bitmap bitmap) {
					return bitmap.getByteCount();
			}
		};
		this.diskLruImageCache = new DiskLruImageCache(context, "store_cache", DEFAULT_DISK_USAGE_BYTES, 100, storageLocation);

	}

    /**
     * Takes prebuilt caches instead of building them.
     */
    public VolleyCache(LruCache<String, Bitmap> memoryCache, DiskLruImageCache diskLruImageCache){
        this.memoryCache = memoryCache;
        this.diskLruImageCache = diskLruImageCache;
    }

	@Override
	public Bitmap getBitmapFromMemory(String url) {
		Bitmap b = null;
		try {
			b =  this.memoryCache.get(url);
		} catch (OutOfMemoryError e) {
			// Out of memory during lookup reports a miss (null) after requesting collection.
			System.gc();
		} catch (Exception ex){
			ex.printStackTrace();
		}

		return b;
	}

	@Override
	public void putBitmap(String url, String cacheKey, Bitmap bitmap) {
		// Null bitmaps are ignored.
		if(bitmap != null){
			MCLog.v(ImageLoaderStatic.TAG, "Putting bitmap in cache: " + url);
			 this.memoryCache.put(cacheKey, bitmap);
			// The disk copy is written only once per URL, so a later size of the same URL does not
			// replace it.
			if(!isBitmapCachedOnDisk(url)){
				diskLruImageCache.put(String.valueOf(url.hashCode()), bitmap);
			}
		}
	}

	@Override
	public boolean isBitmapCachedOnDisk(String url){
		boolean result = false;
		try {
			result = diskLruImageCache.containsKey(String.valueOf(url.hashCode()));
		} catch (IllegalArgumentException ex){
			ex.printStackTrace();
		}
		return result;
	}

	@Override
	public Bitmap getBitmapFromDisk(String url, int reqWidth, int reqHeight) {
		return diskLruImageCache.getBitmap(String.valueOf(url.hashCode()), reqWidth, reqHeight);
	}

	public void deleteImage(String url) {
		// Only the disk entry is removed; memory entries for the URL remain.
		diskLruImageCache.removeItem(String.valueOf(url.hashCode()));
	}
}
