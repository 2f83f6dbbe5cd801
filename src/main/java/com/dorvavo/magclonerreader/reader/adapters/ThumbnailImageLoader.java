/*
 * Loads thumbnail bitmaps from files into ImageViews, decoding them off the UI thread and caching
 * each result by its file path. On a cache miss, loadBitmap cancels any pending task for a
 * different file on the same view. It then installs an AsyncDrawable placeholder that weakly
 * refers to a new BitmapWorkerTask, and starts that task. The placeholder links each view to its
 * latest task, so when a recycled view gets a result from an older task, that result is dropped.
 * The optional listener is called only when a bitmap is actually shown.
 */
package com.dorvavo.magclonerreader.reader.adapters;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.dorvavo.magclonerreader.anim.ImageLoadAnimation;
import com.dorvavo.magclonerreader.downloaders.image.BinToBitmap;

import java.io.File;
import java.lang.ref.WeakReference;

public class ThumbnailImageLoader {

    private final ThumbnailCache mCache;
    private final BinToBitmap decode;
    private final Resources mResources;

    public interface ThumbnailListener{
        void onThumbnailLoaded();
    }

    public ThumbnailImageLoader(ThumbnailCache cache, BinToBitmap decode, Resources resources){
        this.mCache = cache;
        this.decode = decode;
        this.mResources = resources;
    }

    public void loadBitmap(File resId, ImageView imageView, @Nullable ThumbnailListener listener) {
        // The key is the file path, the same key doInBackground uses when it stores a result. A
        // cached bitmap is set at once, with no animation and no listener call.
        Bitmap b = mCache.getBitmap(resId.getPath());
        if(b != null){
            imageView.setImageBitmap(b);
        }else if (cancelPotentialWork(resId, imageView)) {
            final BitmapWorkerTask task = new BitmapWorkerTask(imageView, listener);
            final AsyncDrawable asyncDrawable = new
                    AsyncDrawable(mResources, null, task);
            // The placeholder must be on the view before execute. This lets onPostExecute and
            // cancelPotentialWork find the task through the view.
            imageView.setImageDrawable(asyncDrawable);
            task.execute(resId);
        }
    }

    /**
     * Returns false only when the view's current task holds the very same File object. Files are
     * compared by reference, so two File objects with an equal path count as different, and the
     * older task is cancelled.
     */
    public static boolean cancelPotentialWork(File file, ImageView imageView) {
        final BitmapWorkerTask bitmapWorkerTask = getBitmapWorkerTask(imageView);

        if (bitmapWorkerTask != null) {
            // file is assigned only in doInBackground. Until that task starts running, it is null,
            // which differs from any file passed in, so the task is cancelled.
            File bitmapFile = bitmapWorkerTask.file;
            // If bitmapData is not yet set or it differs from the new data
            if (bitmapFile != file) {
                // Cancel previous task
                bitmapWorkerTask.cancel(true);
            } else {
                // The same work is already in progress
                return false;
            }
        }
        // No task associated with the ImageView, or an existing task was
        // cancelled
        return true;
    }

    class BitmapWorkerTask extends AsyncTask<File, Void, Bitmap> {
        private final WeakReference<ImageView> imageViewReference;
        private File file;
        private ThumbnailListener mThumbnailListener;

        public BitmapWorkerTask(ImageView imageView, @Nullable ThumbnailListener listener) {
            // Use a WeakReference to ensure the ImageView can be garbage collected
            imageViewReference = new WeakReference<>(imageView);
            this.mThumbnailListener = listener;
        }

        // Decode image in background.
        @Override
        protected Bitmap doInBackground(File... params) {
            // The file is recorded on the worker thread and read on the UI thread by
            // cancelPotentialWork.
            file = params[0];

            Bitmap b = decode.decode(file, 1);

            // Only a non-null result is cached, so a failed decode is tried again on the next load
            // of that path.
            if(b != null){
                // The bitmap is cached even if the task is cancelled afterwards, so the next load
                // of that path is served from the cache.
                mCache.putBitmap(file.getPath(), b);
            }
            return b;
        }

        // Once complete, see if ImageView is still around and set bitmap.
        @Override
        protected void onPostExecute(Bitmap bitmap) {

            // A cancelled task's result is never shown.
            if (isCancelled()) {
                bitmap = null;
            }

            if (bitmap != null) {
                // If the view has been garbage collected, get() returns null and
                // getBitmapWorkerTask(null) also returns null. The check below then fails, and
                // nothing is called on the missing view.
                final ImageView imageView = imageViewReference.get();
                final BitmapWorkerTask bitmapWorkerTask = getBitmapWorkerTask(imageView);
                // The bitmap is set only if the view still shows this task's placeholder. A view
                // that was reused for another file holds a different task, and one that already
                // shows a bitmap holds no task.
                if (this == bitmapWorkerTask) {
                    imageView.setImageBitmap(bitmap);
                    ImageLoadAnimation.startAnimation(imageView);
                    if(mThumbnailListener !=null) mThumbnailListener.onThumbnailLoaded();
                }
            }
        }
    }

    /**
     * A placeholder drawable with no bitmap. It holds its task through a weak reference, so the
     * drawable alone does not keep a finished task alive.
     */
    static class AsyncDrawable extends BitmapDrawable {
        private final WeakReference<BitmapWorkerTask> bitmapWorkerTaskReference;

        public AsyncDrawable(Resources res, Bitmap bitmap,
                             BitmapWorkerTask bitmapWorkerTask) {
            super(res, bitmap);
            bitmapWorkerTaskReference = new WeakReference<>(bitmapWorkerTask);
        }

        public BitmapWorkerTask getBitmapWorkerTask() {
            return bitmapWorkerTaskReference.get();
        }
    }

    /**
     * Returns null for a null view and for any drawable that is not a placeholder, such as a
     * bitmap already set.
     */
    private static BitmapWorkerTask getBitmapWorkerTask(ImageView imageView) {
        if (imageView != null) {
            final Drawable drawable = imageView.getDrawable();
            if (drawable instanceof AsyncDrawable) {
                final AsyncDrawable asyncDrawable = (AsyncDrawable) drawable;
                return asyncDrawable.getBitmapWorkerTask();
            }
        }
        return null;
    }

    public void clearCache(){
        if(mCache != null) mCache.clear();
    }


}
