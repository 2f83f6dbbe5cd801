/*
 * Dagger module that wires the image loading stack. A singleton VolleyCache combines an in-memory
 * bitmap LruCache, sized from the app's memory class, with an on-disk DiskLruImageCache.
 * ImageLoaderStatic and MCImageLoader both receive that same VolleyCache. The module also supplies
 * path builders, a thumbnail loader with its own memory cache, and gallery image helpers.
 * Providers without @Singleton create a new object for every request.
 */
package com.dorvavo.base.di.modules;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.RequestQueue;
import com.dorvavo.magclonerreader.downloaders.cache.DiskLruImageCache;
import com.dorvavo.magclonerreader.downloaders.image.BinToBitmap;
import com.dorvavo.magclonerreader.downloaders.image.GalleryImageUtils;
import com.dorvavo.magclonerreader.downloaders.image.ImageLoaderStatic;
import com.dorvavo.magclonerreader.downloaders.image.VolleyCache;
import com.dorvavo.magclonerreader.downloaders.storage.StorageLocation;
import com.dorvavo.magclonerreader.reader.adapters.ThumbnailCache;
import com.dorvavo.magclonerreader.reader.adapters.ThumbnailImageLoader;
import com.dorvavo.magclonerreader.server.volley.MCImageLoader;
import com.dorvavo.magclonerreader.utils.FilePathBuilder;
import com.dorvavo.magclonerreader.utils.ImagePathBuilder;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

@Module
public class ImageLoaderModule {

    @Provides
    @Singleton
    ImageLoaderStatic provideImageLoaderStatic(VolleyCache volleyCache, MCImageLoader mcImageLoader){
        return new ImageLoaderStatic(volleyCache, mcImageLoader);
    }

    @Provides
    @Singleton
    VolleyCache provideVolleyCache(LruCache<String, Bitmap> memoryCache, DiskLruImageCache diskLruImageCache){
        return new VolleyCache(memoryCache, diskLruImageCache);
    }

    @Provides
    LruCache<String, Bitmap> provideLruCache(Application application){
        final int memoryClass = ((ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();
        // getMemoryClass() is in megabytes and a quarter of it becomes the cap; for example 192
        // gives 1024*1024*192/4 = 50,331,648 bytes. The multiplication runs in int before the
        // division, so the result stays in range only while memoryClass is below 2048.
        final int cacheSize = 1024 * 1024 * memoryClass / 4;
        return new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // Sizes entries in bytes, so the cap above is a byte budget rather than an entry
                // count.
                return bitmap.getByteCount();
            }
        };
    }

    @Provides
    DiskLruImageCache provideDiskLruImageCache(Application application, StorageLocation storageLocation){
        // The disk cap passed here is 250*1024*1024 = 262,144,000 bytes.
        return new DiskLruImageCache(application, "store_cache", 250 * 1024 * 1024, 100, storageLocation);
    }

    @Provides
    MCImageLoader provideMCImageLoader(RequestQueue requestQueue, VolleyCache volleyCache){
        // Receives the same singleton VolleyCache as ImageLoaderStatic, so both loaders read from
        // and fill one cache.
        return new MCImageLoader(requestQueue, volleyCache);
    }

    @Provides
    @Singleton
    FilePathBuilder provideFilePathBuilder(StorageLocation storageLocation){
        return new FilePathBuilder(storageLocation);
    }

    @Provides
    @Singleton
    ImagePathBuilder provideImagePathBuilder(){
        return new ImagePathBuilder();
    }

    @Provides
    BinToBitmap provideDecodebitmap(){
        // Unscoped, so the thumbnail loader and each GalleryImageUtils get their own BinToBitmap.
        return new BinToBitmap();
    }

    @Provides
    @Singleton
    ThumbnailImageLoader provideThumbnailImageLoader(ThumbnailCache thumbnailCache, BinToBitmap binToBitmap, Resources resources){
        return new ThumbnailImageLoader(thumbnailCache, binToBitmap, resources);
    }

    @Provides
    @Singleton
    ThumbnailCache provideThumbnailCache(Application context){

        final int memClass = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();
        // Use 1/8th of the available memory for this memory cache.
        final int cacheSize = 1024 * 1024 * memClass / 8;
        return new ThumbnailCache(cacheSize);
    }

    @Provides
    GalleryImageUtils provideGalleryImageUtils(StorageLocation storageLocation, BinToBitmap binToBitmap, OkHttpClient okHttpClient){
        return new GalleryImageUtils(storageLocation, binToBitmap, okHttpClient);
    }

}
