package com.dorvavo.magclonerreader.server.volley;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dorvavo.magclonerreader.utils.MCLog;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * Loads images from the memory cache, then the disk cache, then the network through Volley.
 * Network requests with the same cache key are coalesced, and finished responses are delivered in
 * batches after mBatchResponseDelayMs. The maps are plain HashMaps without synchronization, so
 * they must be used from one thread. mHandler runs on the main looper, and Volley's default
 * delivery also posts there.
 */
public class MCImageLoader
{


	/**
	 * Pending runnable for the disk-load batch, null when none is scheduled. It is separate from
	 * mRunnable, so disk and network batches are timed independently.
	 */
	private Runnable mRunnableLocal;

	private final RequestQueue mRequestQueue;
	private int mBatchResponseDelayMs = 100;
	private final ImageCache mCache;

	//HashMap of Cache keys -> BatchedImageRequest used to track in-flight requests so that we can
	//coalesce multiple requests to the same URL into a single network request.
	private final HashMap< String, BatchedImageRequest > mInFlightRequests = new HashMap< String, BatchedImageRequest >();

	//HashMap of the currently pending responses (waiting to be delivered)
	private final HashMap< String, BatchedImageRequest > mBatchedResponses = new HashMap< String, BatchedImageRequest >();

	//Handler to the main thread
	private final Handler mHandler = new Handler( Looper.getMainLooper() );

	//Runnable for in-flight response delivery.
	private Runnable mRunnable;

	//Containers loaded from disk that are waiting to be delivered
	private HashMap< String, ImageContainer > mBatchedLocalResponses = new HashMap< String, ImageContainer >();



	/**
	 * Simple cache adapter interface. If provided to the ImageLoader, it will be used as an
	 * L1 cache before dispatch to Volley. Implementations must not block. Implementation with an
	 * LruCache is recommended.
	 */
	public interface ImageCache
	{
		/**
		 * Memory lookups use the size-specific cache key. Disk lookups and isBitmapCachedOnDisk
		 * use the plain URL, so one disk file serves every target size.
		 */
		public Bitmap getBitmapFromMemory( String cacheKey );

		public Bitmap getBitmapFromDisk( String requestUrl, int maxWidth, int maxHeight );

		public void putBitmap( String requestUrl, String key, Bitmap bitmap );

		boolean isBitmapCachedOnDisk( String requestUrl );
	}



	public MCImageLoader( RequestQueue queue, ImageCache imageCache )
	{
		this.mRequestQueue = queue;
		this.mCache = imageCache;
	}



	/**
	 * Returns a listener that sets the bitmap on the given view, falling back to the default
	 * image while loading and to the error image on failure.
	 */
	public static ImageListener getImageListener( final ImageView view, final int defaultImageResId, final int errorImageResId )
	{
		return new ImageListener()
		{
			@Override
			public void onErrorResponse( VolleyError error )
			{
				if ( errorImageResId != 0 )
				{
					view.setImageResource( errorImageResId );
				}
			}



			@Override
			public void onResponse( ImageContainer response, boolean isImmediate )
			{
				if ( response.getBitmap() != null )
				{
					view.setImageBitmap( response.getBitmap() );
				}
				else if ( defaultImageResId != 0 )
				{
					view.setImageResource( defaultImageResId );
				}
			}
		};
	}



	/**
	 * Interface for the response handlers on image requests.
	 * <p/>
	 * The call flow is this:
	 * 1. Upon being  attached to a request, onResponse(response, true) will
	 * be invoked to reflect any cached data that was already available. If the
	 * data was available, response.getBitmap() will be non-null.
	 * <p/>
	 * 2. After a network response returns, only one of the following cases will happen:
	 * - onResponse(response, false) will be called if the image was loaded.
	 * or onErrorResponse will be called if there was an error loading the image.
	 */
	public static interface ImageListener extends Response.ErrorListener
	{
		/**
		 * Listens on a response from the image loader.
		 *
		 * @param response              Received response. It can be either the cached response, or the
		 *                              response which has been freshly fetched from network.
		 * @param isImmediateFromCache The flag indicates whether an immediate response or not
		 *                              The flag is always TRUE for the cached response. It is always FALSE if a new request is sent.
		 */
		void onResponse( ImageContainer response, boolean isImmediateFromCache );
	}



	/**
	 * Loads the image for this request URL without any size limits.
	 *
	 * @return The container for the bitmap
	 */
	public ImageContainer get( String requestUrl, ImageListener imageListener )
	{
		return get( requestUrl, imageListener, 0, 0 );
	}



	/**
	 * Checks if L1 cache already contains an image for this request URL in the
	 * current targetWidth/targetHeight.
	 * If not, the image is loaded from disk when it is stored there, otherwise it is
	 * requested from the network. The imageListener is told about the result.
	 *
	 * @param targetWidth  The targetWidth at which the image should be shown.
	 * @param targetHeight The targetHeight at which the image should be shown.
	 * @return The container for the bitmap
	 */
	public ImageContainer get( final String requestUrl,
	                           final ImageListener imageListener,
	                           int targetWidth,
	                           int targetHeight )
	{

		//Generate cache key from params
		final String cacheKey = getCacheKey( requestUrl, targetWidth, targetHeight );


		//1. Attempt to use cached image
		//Check if the image is stored in L1 cache
		Bitmap cachedBitmap = mCache.getBitmapFromMemory( cacheKey );
		//If cached bitmap is available, send back the response
		if ( cachedBitmap != null )
		{
			// This container has no cache key or listener, so cancelRequest on it only sets
			// isCancelled. The listener is called synchronously before get returns.
			ImageContainer container = new ImageContainer( cachedBitmap, requestUrl, null, null );
			imageListener.onResponse( container, true );
			return container;
		}


		//2. Try get locally using AsyncTask, so reading from disk doesn't block the main thread
		if ( mCache.isBitmapCachedOnDisk( requestUrl ) )
		{
			// The disk path neither checks nor joins mInFlightRequests. The listener gets an empty
			// container now and the bitmap later through the local batch.
			ImageContainer imageContainer = new ImageContainer( null, requestUrl, cacheKey, imageListener );
			imageListener.onResponse( imageContainer, true );
			new GetBitmapAsync( imageContainer, requestUrl, cacheKey, targetWidth, targetHeight ).execute();

			return imageContainer;
		}

		//3. Set up the request to the server in (Volley) Background thread

		//ImageContainer for this in-flight request, it will receive the bitmap once it arrives
		final ImageContainer imageContainer = new ImageContainer( null, requestUrl, cacheKey, imageListener );

		//Send the empty container straight away, allowing the caller to e.g. cancel the request.
		imageListener.onResponse( imageContainer, true );

		// Is there a pending request?
		BatchedImageRequest batchedImageRequest = mInFlightRequests.get( cacheKey );
		//Add the ImageContainer reference if we already have a request in-flight (Don't make another request)
		if ( batchedImageRequest != null )
		{
			// A shared cache key means the same URL and size, so the first request's bitmap fits
			// this caller exactly.
			batchedImageRequest.addContainer( imageContainer );
			return imageContainer;
		}


		//Ok we don't have a pending request for this, make a new one
		// The request is responsible for delivering the response (onResponse or onErrorResponse) to
		// the mImageListener.
		Request< ? > request = new MCImageRequest( requestUrl, new Response.Listener< Bitmap >()
		{

			@Override
			public void onResponse( Bitmap response )
			{
				//Saves the response to the cache and delivers it to the waiting containers
				onGetImageSuccess( requestUrl, cacheKey, response );
			}

		}, targetWidth, targetHeight, new Response.ErrorListener()
		{
			/** When an error occurs the request is retrieved from the inflight map
			 *  and set the error */
			@Override
			public void onErrorResponse( VolleyError error )
			{
				onGetImageError( cacheKey, error );
			}
		} );

		//Add the new request to the queue
		mRequestQueue.add( request );
		//Place the copy of the request in an in-flight map so you can also track it (and batch responses)
		mInFlightRequests.put( cacheKey, new BatchedImageRequest( request, imageContainer ) );


		// Return the ImageContainer so that user can provide their own UI logic (e.g a loading spinner).
		// Also you can cancel the request later if the user navigatesAway
		return imageContainer;
	}



	/**
	 * Sets the amount of time to wait after the first response arrives before delivering all
	 * responses. Batching can be disabled entirely by passing in 0.
	 *
	 * @param newBatchedResponseDelayMs The time in milliseconds to wait.
	 */
	public void setBatchedResponseDelay( int newBatchedResponseDelayMs )
	{
		// A delay of 0 still delivers through a posted runnable, so callbacks never run inline
		// from the Volley response.
		this.mBatchResponseDelayMs = newBatchedResponseDelayMs;
	}



	//Cache the bitmap and deliver it to the waiting containers
	private void onGetImageSuccess( String requestUrl, String cacheKey, Bitmap response )
	{
		// Only IllegalStateException from the cache is swallowed, so delivery proceeds even if
		// caching fails. Any other exception escapes into the Volley callback.
		try
		{
			//Save bitmap in memory and write file to disk
			mCache.putBitmap( requestUrl, cacheKey, response );
		} catch ( IllegalStateException ex )
		{
			ex.printStackTrace();
		}


		//Get and remove request from the in-flight request hashmap
		BatchedImageRequest request = mInFlightRequests.remove( cacheKey );

		//check request is still valid
		if ( request != null )
		{
			//Update the response bitmap
			request.mResponseBitmap = response;

			//Send the batched response
			batchResponse( cacheKey, request, null );
		}

	}



	private void onGetImageError( String cacheKey, VolleyError error )
	{
		BatchedImageRequest request = mInFlightRequests.remove( cacheKey );

		// Null means the last container was cancelled and the entry removed, so the error is
		// dropped.
		if ( request != null )
		{
			//Send the batched response
			batchResponse( cacheKey, request, error );
		}
	}



	//Batch response with other managed requests, and onResponse the result
	private void batchResponse( String cacheKey, BatchedImageRequest request, final VolleyError error )
	{
		// Entries are keyed by cacheKey, so a second response for the same key within one window
		// replaces the first. Only the first response in a window schedules the runnable; later
		// ones join the map and go out with it.
		request.mError = error;
		mBatchedResponses.put( cacheKey, request );

		//If we don't already have an outstanding runnable initiated then create a new one and
		// deliver the response or error message after the specified amount of time has passed
		if ( mRunnable == null )
		{
			mRunnable = new Runnable()
			{
				@Override
				public void run()
				{
					/** Loop though the batched Reponses and set the bitmap, then in the mImageListener
					 * of the attached ImageContainer. Remove all items from the map.
					 */
					for ( BatchedImageRequest bir : mBatchedResponses.values() )
					{
						for ( ImageContainer container : bir.mContainers )
						{

							//For the onResponse to have been called it needs to have been attached to the listener.
							if ( container.mListener != null )
							{
								if ( bir.mError == null )
								{
									container.mBitmap = bir.mResponseBitmap;
									container.mListener.onResponse( container, false );
								}
								else
								{
									container.mListener.onErrorResponse( bir.mError );
								}
							}
						}
					}

					//Reset so the next response starts a new batch
					mBatchedResponses.clear();
					mRunnable = null;
				}

			};

			// Post the runnable.
			mHandler.postDelayed( mRunnable, mBatchResponseDelayMs );
		}
	}



	/**
	 * Creates a cache key for use with the L1 and the L2 (Volley) cache.
	 *
	 * @param url          The requested URL for the image.
	 * @param targetWidth  The width of the view in which ImageView must fit.
	 * @param targetHeight The height of the view in which ImageView must fit.
	 * @return       A CacheKey
	 **/
	public static String getCacheKey( String url, int targetWidth, int targetHeight )
	{
		// For example, getCacheKey("img/a.jpg", 200, 100) gives "img/a.jpg#W200#H100". The same
		// URL at another size is a separate key and a separate request.
		return url + "#W" + targetWidth + "#H" + targetHeight;
	}



	/**
	 * A class to hold the bitmap and to cancel the request.
	 * <p/>
	 * ImageContainer objects contain the current Bitmap and are used by MCImageLoader for keeping a
	 * reference to it.
	 */
	public class ImageContainer
	{

		private Bitmap mBitmap;
		/**
		 * Public and mutable. The disk-load path checks it both when the bitmap arrives and when
		 * the batch is delivered.
		 */
		public boolean isCancelled = false;
		public final ImageListener mListener;
		private final String mRequestUrl;
		private final String mCacheKey;



		public ImageContainer( Bitmap bitmap, String requestUrl, String cacheKey, ImageListener imageListener )
		{
			this.mBitmap = bitmap;
			this.mRequestUrl = requestUrl;
			this.mCacheKey = cacheKey;
			this.mListener = imageListener;
		}



		/**
		 * Releases interest in the in-flight request (and cancels it if no one else is listening).
		 */
		public void cancelRequest()
		{
			// Set before anything else, so a pending GetBitmapAsync or local batch skips this
			// container even when no map holds it.
			isCancelled = true;

			// Containers from a memory hit have no listener, so only the flag applies to them.
			if ( mListener != null )
			{

				//First check network in-flight requests
				BatchedImageRequest request = mInFlightRequests.get( mCacheKey );
				//If there is a batched request
				if ( request != null )
				{
					//See if what you are trying to cancel is the only listener, if it is, cancel the request.
					boolean canceled = request.removeContainerAndCancelIfNecessary( this );
					//If it was the only listener, also remove the reference to the batched image request
					// so that you don't deliver the response
					if ( canceled )
					{
						// Dropping the entry makes onGetImageSuccess and onGetImageError find
						// nothing, so a late result is not delivered.
						mInFlightRequests.remove( mCacheKey );
					}

				}
				else
				{
					//Check if there is a batched response waiting to be delivered
					BatchedImageRequest batchedRequest = mBatchedResponses.get( mCacheKey );
					// The network request has already finished here. Only this container leaves
					// the pending batch, and the key is dropped once no container is left.
					if ( batchedRequest != null )
					{
						batchedRequest.removeContainerAndCancelIfNecessary( this );
						if ( batchedRequest.mContainers.size() == 0 )
						{
							mBatchedResponses.remove( mCacheKey );
						}
					}

				}

				//Then try removing from local request

				MCLog.v( "TRYINGTOCANCEL", mCacheKey );
				// mBatchedLocalResponses holds one container per cache key, so this removes
				// the pending container for this key only when it is this one.
				ImageContainer removed = mBatchedLocalResponses.get( mCacheKey ) == this ? mBatchedLocalResponses.remove( mCacheKey ) : null;
				if ( removed != null )
				{
					MCLog.v( "REMOVED REQUEST", mCacheKey );
				}

			}
		}



		/**
		 * Returns the bitmap associated with the request URL if it has been loaded, null otherwise.
		 */
		public Bitmap getBitmap()
		{
			return mBitmap;
		}



		public void setBitmap( Bitmap bitmap )
		{
			this.mBitmap = bitmap;
		}



		/**
		 * Returns the requested URL for this container.
		 */
		public String getRequestUrl()
		{
			return mRequestUrl;
		}
	}



	/**
	 * Wrapper class used to map a Request to the set of active ImageContainer objects that are waiting for it
	 */
	private class BatchedImageRequest
	{
		/**
		 * Set by onGetImageSuccess before batching; it stays null on the error path.
		 */
		private Bitmap mResponseBitmap;
		private VolleyError mError;
		private final Request< ? > mRequest;
		private final LinkedList< ImageContainer > mContainers = new LinkedList< ImageContainer >();



		/**
		 * Constructor for BatchedImageRequest
		 *
		 * @param request   The request being tracked
		 * @param container The ImageContainer of the person who initiated the request.
		 */
		public BatchedImageRequest(Request< ? > request, ImageContainer container )
		{
			this.mRequest = request;
			mContainers.add( container );
		}



		/**
		 * Adds another mContainers for a subscriber who also needs this request (i.e whoever wanted
		 * it, in the case there are multiple people requesting the same url)
		 */
		public void addContainer( ImageContainer container )
		{
			mContainers.add( container );
		}



		/**
		 * Detaches the bitmap from the request and cancels it if no one is left listening.
		 *
		 * @param container The container associated with the request.
		 * @return True if the request was canceled, false otherwise.
		 */
		public boolean removeContainerAndCancelIfNecessary( ImageContainer container )
		{
			// ImageContainer does not override equals, so only this exact container is removed.
			// The Volley request is cancelled once the last container leaves.
			mContainers.remove( container );
			if ( mContainers.size() == 0 )
			{
				mRequest.cancel();
				return true;
			}
			return false;
		}

	}



	/**
	 * AsyncTask used to load image Bitmaps from disk
	 */
	private class GetBitmapAsync extends AsyncTask< String, Void, Bitmap >
	{
		private ImageContainer mContainer;
		private String mRequestUrl;
		private String mCacheKey;
		private int mMaxWidth, mMaxHeight;



		public GetBitmapAsync( ImageContainer imageContainer, String requestUrl,
		                       String cacheKey, int maxWidth, int maxHeight )
		{
			this.mContainer = imageContainer;
			this.mRequestUrl = requestUrl;
			this.mCacheKey = cacheKey;
			this.mMaxWidth = maxWidth;
			this.mMaxHeight = maxHeight;
		}



		@Override
		protected Bitmap doInBackground( String... params )
		{
			// Runs off the main thread. The bitmap is also put in the memory cache, so the next
			// get for this key is a memory hit.
			Bitmap cachedCopy = mCache.getBitmapFromDisk( mRequestUrl, mMaxWidth, mMaxHeight );
			if ( cachedCopy != null )
			{
				mCache.putBitmap( mRequestUrl, mCacheKey, cachedCopy );
			}
			return cachedCopy;
		}



		@Override
		protected void onPostExecute( Bitmap result )
		{
			//If you have the bitmap set it
			if ( result != null && !mContainer.isCancelled )
			{
				// onPostExecute runs on the main thread, so the shared map and mRunnableLocal need
				// no locking here. A container cancelled while loading gets no second callback.
				mContainer.setBitmap( result );

				ImageContainer previous = mBatchedLocalResponses.put( mCacheKey, mContainer );
				if ( previous != null && previous != mContainer && previous.mListener != null && !previous.isCancelled )
				{
					previous.mListener.onResponse( previous, false );
				}

				if ( mRunnableLocal == null )
				{
					mRunnableLocal = new Runnable()
					{

						@Override
						public void run()
						{
							for ( ImageContainer container : mBatchedLocalResponses.values() )
							{

								//For the onResponse to have been called it needs to have been attached to the listener.
								if ( container.mListener != null && !container.isCancelled )
								{
									container.mListener.onResponse( container, false );
								}
							}

							//Reset so the next response starts a new batch
							mBatchedLocalResponses.clear();
							mRunnableLocal = null;
						}
					};

					// Post the runnable.
					mHandler.postDelayed( mRunnableLocal, mBatchResponseDelayMs );
				}
			}
			else if ( result == null && !mContainer.isCancelled && mContainer.mListener != null )
			{
				mContainer.mListener.onErrorResponse( new VolleyError( "Bitmap could not be read from disk" ) );
			}
		}
	}

}
