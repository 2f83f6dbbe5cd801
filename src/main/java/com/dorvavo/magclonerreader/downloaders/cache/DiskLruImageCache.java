/*
 * Stores bitmaps in a DiskLruCache and reads them back. The cache is opened once in the
 * constructor, in a directory taken from either the internal cache or the StorageLocation's cache
 * dir. put compresses a bitmap through writeBitmapToFile into the entry's single value and commits
 * it. getBitmap reads the entry back with a bounds-only pass, picks a sample size with
 * calculateInSampleSize, then does a full decode. Every public cache method is synchronized and
 * first checks mDiskCache, which stays null if opening fails and is set to null by clearCache, so
 * later calls do nothing or return null or false.
 */
package com.dorvavo.magclonerreader.downloaders.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.jakewharton.disklrucache.DiskLruCache;
import com.dorvavo.magclonerreader.downloaders.storage.StorageLocation;
import com.dorvavo.magclonerreader.utils.MCLog;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DiskLruImageCache
{
	
	private static final String TAG = "DiskLruImageCache";
    /**
     * Null when the constructor could not open the cache or after clearCache; every method that
     * uses it checks for that first.
     */
    private DiskLruCache mDiskCache;
	private final StorageLocation mStorageLocation;
	
    /**
     * DiskLruCache discards an existing cache whose recorded version differs from this one, so
     * changing it wipes every stored image.
     */
    private final static int APP_VERSION = 1;
    /**
     * One value per entry, so index 0 is the only stream used by put and getBitmap.
     */
    private final static int VALUE_COUNT = 1;
    /**
     * Also used as the mark limit in getBitmap, so it caps how far the bounds-only pass may read
     * before the stream is rewound.
     */
    private final static int IO_BUFFER_SIZE = 8 * 1024;
 
    /**
     * JPEG quality from 0 to 100 passed to Bitmap.compress; it stays at 70 when opening throws,
     * because the assignment in the constructor runs only after a successful open.
     */
    private int mCompressQuality = 70;

    public DiskLruImageCache(
            Context context,
            String uniqueName,
            int diskCacheSize,
            int quality,
			StorageLocation storageLocation
    )
	{
		mStorageLocation = storageLocation;
        try
        {
            // A null directory from StorageLocation makes getDiskCacheDir throw
            // NullPointerException, which is caught below like an IOException from open, leaving
            // the cache unopened.
            final File diskCacheDir = getDiskCacheDir(context, uniqueName);
            mDiskCache = DiskLruCache.open(
					diskCacheDir,
					APP_VERSION,
					VALUE_COUNT,
					diskCacheSize
            );
            mCompressQuality = quality;
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
		catch (NullPointerException ex)
		{
			ex.printStackTrace();
		}
    }

    /**
     * Chooses PNG for bitmaps with alpha so transparency survives, and JPEG otherwise; Android's
     * PNG encoder ignores the quality value. The stream is closed in finally before put commits or
     * aborts, so the entry file is complete when it is committed.
     */
    private synchronized boolean writeBitmapToFile( Bitmap bitmap, DiskLruCache.Editor editor )
            throws IOException
    {
        OutputStream out = null;
        try
        {
            Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
            //Set PNG format if we are dealing with a transparent image
            if( bitmap.hasAlpha() ){ compressFormat = Bitmap.CompressFormat.PNG; }
            out = new BufferedOutputStream( editor.newOutputStream( 0 ), IO_BUFFER_SIZE );
            return bitmap.compress( compressFormat, mCompressQuality, out );
        }
        finally 
        {
            if ( out != null ) {out.close();}
        }
    }

    private synchronized File getDiskCacheDir(Context context, String uniqueName)
    {
        // The app's internal cache is used only when external storage is both unmounted and
        // non-removable; in every other case, such as mounted storage or unmounted removable
        // storage, the StorageLocation's cache directory is used.
        final String cachePath =
                !Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) &&
                        !isExternalStorageRemovable() ?
                            context.getCacheDir().getPath() :
                            getExternalCacheDir().getPath();

        // uniqueName becomes a subdirectory, so caches opened with different names keep separate
        // entries.
        return new File(cachePath + File.separator + uniqueName);
    }

    public synchronized void put( String key, Bitmap data )
    {
		if ( mDiskCache == null )
		{
			return;
		}
        DiskLruCache.Editor editor = null;

		try
		{
			// DiskLruCache returns null while another edit on the same key is still open, so the
			// put is skipped instead of waiting.
			editor = mDiskCache.edit( key );
			if ( editor == null )
			{
				MCLog.e(TAG, "editor is null " + key);
				return;
			}

			// A false result from compress aborts the editor, so the key is not left locked and no
			// partial entry becomes readable.
			if(this.writeBitmapToFile( data, editor ) )
			{
				mDiskCache.flush();
				editor.commit();
				MCLog.d(TAG, "image put on disk cache " + key);
			}
			else
			{
				editor.abort();
				MCLog.e(TAG, "ERROR on: image put on disk cache " + key);
			}
		}
		catch (IOException e)
		{
			// Each failure path aborts the editor if one was obtained, which releases the key for
			// later edits; exceptions from abort itself are ignored.
			MCLog.e(TAG, "ERROR on: image put on disk cache " + key);
			try
			{
				if ( editor != null )
				{
					editor.abort();
				}
			} catch (IOException ignored) {}
		}
		catch( NullPointerException ex )
		{
			MCLog.e(TAG, "ERROR on: image put on disk cache " + key);
			try
			{
				if ( editor != null )
				{
					editor.abort();
				}
			} catch (IOException ignored) {}
		}
		catch (IllegalStateException exception)
		{
			MCLog.e(TAG, "ERROR on: image put on disk cache " + key);
			try
			{
				if ( editor != null )
				{
					editor.abort();
				}
			} catch (Exception ignored) {}
		}

	}


    /**
     * Returns null when the cache is unopened, the key is missing, the stream cannot be read, the
     * rewind fails or memory runs out. maxWidth and maxHeight only choose the sample size and do
     * not fix the output size.
     */
    public synchronized Bitmap getBitmap( String key, int maxWidth, int maxHeight )
    {
        if ( mDiskCache == null )  { return null; }

        Bitmap bitmap = null;
        DiskLruCache.Snapshot snapshot = null;
        try
        {
            snapshot = mDiskCache.get( key );
			if (snapshot == null)
			{
				MCLog.e( TAG, "Snapshot is null");
				return null;
			}

            final InputStream in = snapshot.getInputStream( 0 );
            if ( in != null )
            {
                final BufferedInputStream buffIn = new BufferedInputStream( in, IO_BUFFER_SIZE );
                // The mark lets the stream be rewound for the second decode; if the bounds-only
                // pass reads more than IO_BUFFER_SIZE bytes, reset below throws IOException and
                // null is returned.
                buffIn.mark(IO_BUFFER_SIZE);
                BitmapFactory.Options options = new BitmapFactory.Options();
                // This first pass fills only outWidth, outHeight and outMimeType, without
                // allocating pixels.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeStream(buffIn, null, options);
                String imageType = options.outMimeType;

                MCLog.v(TAG, "MaxWidth: " + maxWidth + ". MaxHeight: " + maxHeight);
                options.inSampleSize = calculateInSampleSize(options, maxWidth,  maxHeight );
                MCLog.v(TAG, "inSampleSize: " + options.inSampleSize);

                // PNG entries, which put writes for bitmaps with alpha, get ARGB_8888 to keep
                // transparency; everything else gets RGB_565, which uses half the memory per
                // pixel.
                if (imageType != null && imageType.equals("image/png"))
                {
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                }
                else
                {
                    options.inPreferredConfig = Bitmap.Config.RGB_565;
                }

                options.inJustDecodeBounds = false;
                buffIn.reset();

				bitmap = BitmapFactory.decodeStream(buffIn, null, options);
			}
			else
			{
				MCLog.e(TAG, "Input stream is null");
			}

        }
        catch ( IOException e )
        {
            e.printStackTrace();
        }
        catch( OutOfMemoryError e )
        {
            // On OutOfMemoryError the bitmap is dropped and a collection is requested, so the
            // caller sees the same null as for a miss.
            System.gc();
			bitmap = null;
        }
        finally
        {
            if ( snapshot != null )
            {
                // Closing the snapshot releases the value stream it holds open.
                snapshot.close();
            }
        }

        MCLog.d( TAG, (bitmap == null) ? "" : "image read from disk " + key );

        return bitmap;

    }

	/**
	 * Worked example: a 2000x1500 image with a 500x500 request gives halves of 1000x750. The loop
	 * doubles the sample to 2 because 1000>500 and 750>500, then stops because 500 is not above
	 * 500, so decoding yields 1000x750. A request under 20 pixels on either side turns sampling
	 * off.
	 */
	private synchronized int calculateInSampleSize( BitmapFactory.Options options, int reqWidth, int reqHeight )
	{
		if (reqHeight < 20 || reqWidth < 20)
		{
			return 1;
		}
		if (options == null)
		{
			return 1;
		}

        // Raw height and width of image
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		if (height > reqHeight || width > reqWidth)
		{

			final int halfHeight = height / 2;
			final int halfWidth = width / 2;

			// Calculate the largest inSampleSize value that is a power of 2 and keeps
			// height and width larger than the requested height and width.
			while ( (halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth )
			{
				inSampleSize *= 2;
			}
		}

		return inSampleSize;
	}


    /**
     * A missing key yields a null snapshot. A present key opens a snapshot only to test that it
     * exists, and the snapshot is closed in finally. I/O errors report false.
     */
    public synchronized boolean containsKey( String key )
    {
		if (mDiskCache == null )
		{
			return false;
		}

        boolean contained = false;
        DiskLruCache.Snapshot snapshot = null;
        try
        {
            snapshot = mDiskCache.get( key );
            contained = snapshot != null;
        }
        catch( IOException e )
        {
            e.printStackTrace();
        }
        catch( NullPointerException ex )
        {
            ex.printStackTrace();
        }
        finally
        {
            if ( snapshot != null )
            {
                snapshot.close();
            }
        }

        return contained;
    }

    public synchronized void clearCache()
    {
        try
        {
			if (mDiskCache != null) {
				// delete() closes the cache and removes its directory. The field is cleared first,
				// so later calls see no cache.
				final DiskLruCache cache = mDiskCache;
				mDiskCache = null;
				cache.delete();
			}
        }
        catch ( IOException e )
        {
            e.printStackTrace();
        }
    }

    /**
     * Null after a failed open or after clearCache.
     */
    public synchronized File getCacheFolder()
    {
        return mDiskCache != null ? mDiskCache.getDirectory() : null;
    }

	public static boolean isExternalStorageRemovable()
	{
		return Environment.isExternalStorageRemovable();
	}

	public File getExternalCacheDir()
	{
		return mStorageLocation.getCacheDir();
	}

	/**
	 * Removing a missing key is ignored, and so is any exception thrown by the removal.
	 */
	public synchronized void removeItem( String key )
	{

		try
		{
			MCLog.v(TAG, "Removing image: "+key);
			if (mDiskCache != null)
			{
				mDiskCache.remove( key );
			}
		}
		catch ( Exception e ) { }


	}

}
