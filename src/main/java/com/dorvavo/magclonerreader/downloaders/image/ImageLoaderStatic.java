/*
 * Loads images through MCImageLoader and shows them in an ImageView, or hands them to a callback,
 * backed by a VolleyCache. The volleyLoadImage overloads fill in defaults and funnel into the
 * seven-argument version. That version picks a cross-fade, a plain set, a placeholder or a cleared
 * view from the response. When there is no view, it recycles bitmaps the memory cache does not
 * hold.
 */
package com.dorvavo.magclonerreader.downloaders.image;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.dorvavo.homefarmer.R;
import com.dorvavo.magclonerreader.anim.ImageLoadAnimation;
import com.dorvavo.magclonerreader.server.volley.MCImageLoader;
import com.dorvavo.magclonerreader.utils.MCLog;

/**
 * Loads images, with/without caching
 */
public class ImageLoaderStatic {

	public static final String TAG = "ImageLoaderStatic";
	private static final int TRANSITION_DURATION = 400;
	private VolleyCache mCache;
	private MCImageLoader mImageLoader;
	private final static int MAX_RETRY_ATTEMPTS = 5;
	private static final int PLACEHOLDER_IMAGE = R.drawable.store_placeholder;

	public ImageLoaderStatic(VolleyCache cache, MCImageLoader imageLoader) {
		mCache = cache;
		mImageLoader = imageLoader;
	}


	/**
	 * The cacheKey argument is replaced by the key for the URL at width and height 0, so only the
	 * unsized entry is found; a miss or any exception returns null.
	 */
	public Bitmap getNotificationBitmap(String coverUrl, String cacheKey) {
		Bitmap b = null;
		try {
			cacheKey = MCImageLoader.getCacheKey(coverUrl, 0, 0);
			b = mCache.getBitmapFromMemory(cacheKey);

		} catch (Exception ex){
			ex.printStackTrace();
		} 

		return b;
	}

    /**
     * Volley Load Image
     */
    public synchronized MCImageLoader.ImageContainer volleyLoadImage(String imageUrl, @Nullable final ImageView imageView) {
        // Defaults to a cross-fade when an old drawable is present.
        return volleyLoadImage(imageUrl, imageView, true);
    }
    public synchronized MCImageLoader.ImageContainer volleyLoadImage(String imageUrl, final ImageView imageView, boolean createTransition) {
        return volleyLoadImage(imageUrl, imageView, createTransition, false);
    }

    /**
	 * Attempts to volley Load Image, sized to the image view if there is one
	 */
	public synchronized MCImageLoader.ImageContainer volleyLoadImage(String imageUrl, final ImageView imageView, boolean createTransition, boolean showPlaceHolder) {
		// With no view, 0 is passed for both bounds; an unlaid-out view also reports 0.
		int maxWidth = 0;
		int maxHeight = 0;
		if(imageView != null){
			maxWidth = imageView.getWidth();
			maxHeight = imageView.getHeight();
		}
		return volleyLoadImage(imageUrl, imageView, createTransition, maxWidth, maxHeight, showPlaceHolder, 0);
	}

	public synchronized MCImageLoader.ImageContainer volleyLoadImage(String coverUrl, final ImageView imageView, boolean transition, int maxWidth, int maxHeight) {
		return volleyLoadImage(coverUrl, imageView, transition, maxWidth, maxHeight, false, 0);
	}

	public synchronized MCImageLoader.ImageContainer volleyLoadImage(final String coverUrl, @Nullable final ImageView imageView, final boolean createTransition, final int maxWidth, final int maxHeight, final boolean showPlaceHolder, final int retryAttempt) {

		MCLog.v(TAG, "Loading image: " + coverUrl + ". Attempt: " + retryAttempt);
		return mImageLoader.get(coverUrl, new MCImageLoader.ImageListener() {

			// The placeholder is shown on error whatever showPlaceHolder says.
			public void onErrorResponse(VolleyError error) {
				MCLog.e(TAG, "Error loading image: " + error.getLocalizedMessage());
				if (imageView != null) {
					imageView.setImageResource(PLACEHOLDER_IMAGE);
				}

			}

			public void onResponse(MCImageLoader.ImageContainer response, boolean isImmediate) {
				// Cancelled containers are ignored entirely, so a view reused for another request
				// is not overwritten.
				if(!response.isCancelled) {
					if (response.getBitmap() != null) {
						// With no view to show it in, the bitmap is recycled unless the memory
						// cache still holds it, and must not be drawn afterwards.
						if (imageView == null) {
							MCLog.v("test", "Received bitmap with no imageview");
							//No Imageview to set this bitmap to, so lets recycle it if it is not cached
							boolean cached = true;
							try {
								// Identity comparison: recycling happens only when the cache entry
								// for this URL and size is a different object or absent.
								cached = mCache.getBitmapFromMemory(MCImageLoader.getCacheKey(coverUrl, maxWidth, maxHeight)) == response.getBitmap();
							} catch (Exception ex) {
								ex.printStackTrace();
							}
							if (!cached) {
								response.getBitmap().recycle();
							}
						} else if (!response.getBitmap().hasAlpha() && createTransition) {
							try {

								Drawable oldDrawable = imageView.getDrawable();
								if (oldDrawable == null || oldDrawable instanceof NinePatchDrawable) {
									setBitmap(imageView, response.getBitmap(), isImmediate);

								} else {

									// Reusing the newest layer of an existing transition keeps
									// transitions from nesting on repeated loads.
									if (oldDrawable instanceof TransitionDrawable) {
										oldDrawable = ((TransitionDrawable) imageView.getDrawable()).getDrawable(1);
									}
									// Cross-fades from the old image to the new one over
									// TRANSITION_DURATION, 400 ms.
									TransitionDrawable transition = new TransitionDrawable(new Drawable[]{oldDrawable,
											new BitmapDrawable(response.getBitmap())});
									imageView.setImageDrawable(transition);
									transition.startTransition(TRANSITION_DURATION);

								}
							} catch (Exception e) {
								// Any failure building the transition falls back to a plain set.
								setBitmap(imageView, response.getBitmap(), isImmediate);
							}

						} else {
							setBitmap(imageView, response.getBitmap(), isImmediate);
						}
					} else {
						// A null bitmap leaves a null view untouched; otherwise it shows the
						// placeholder or clears the view.
						if (imageView != null) {
							if (showPlaceHolder) {
								imageView.setImageResource(PLACEHOLDER_IMAGE);
							} else {
								imageView.setImageBitmap(null);
							}

						}

					}
				}
			}
		},	maxWidth, maxHeight );

	}



    /**
     * Unsized request (0, 0). Each response results in either imageLoaded or onError on the
     * callback.
     */
    public synchronized MCImageLoader.ImageContainer volleyLoadBitmap(String imageUrl, final OnVolleyLoadBitmap callback){
        return mImageLoader.get(imageUrl, new MCImageLoader.ImageListener() {
            @Override
            public void onResponse(MCImageLoader.ImageContainer response, boolean isImmediate) {
                // A cancelled response or a null bitmap is reported as an error.
                if(response.getBitmap() != null && !response.isCancelled){
                    callback.imageLoaded(response.getBitmap());
                } else {
                    callback.onError();
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                if(error != null){
                    MCLog.v(TAG, error.getMessage());
                }
                callback.onError();
            }
        }, 0, 0);

    }

	/**
	 * Receives the result of volleyLoadBitmap.
	 */
	public interface OnVolleyLoadBitmap{
		void imageLoaded(Bitmap bitmap);
		void onError();
	}

	/**
	 * Set The Bitmap
	 */
	private void setBitmap(ImageView imageView, Bitmap bitmap, boolean isImmediate){
		try {
			imageView.setImageBitmap(bitmap);
			// The load animation runs only for responses that were not immediate.
			if(!isImmediate){
				ImageLoadAnimation.startAnimation(imageView);
			}
		} catch (Exception ex){
			// A null view throws at setImageBitmap and lands here, hence the second null check.
			if(imageView != null){
				imageView.setImageResource(PLACEHOLDER_IMAGE);
			}
		}
	}

	/**
	 * Preforms a Volley Image Load
	 */
	public MCImageLoader.ImageContainer volleyLoadBlurImage(String imageUrl, MCImageLoader.ImageListener imageListener) {
		// No size bounds and no wrapping: the caller's listener handles every response.
		return mImageLoader.get(imageUrl, imageListener);
	}

	/**
	 * Delete this image from the disk cache
	 */
	public void deleteImage(String imageUrl) {
		// Failures are printed and swallowed.
		try {
			mCache.deleteImage(imageUrl);
		} catch (Exception ex){
			ex.printStackTrace();
		}
	}

}
