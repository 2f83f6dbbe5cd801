/*
 * Turns stored image binaries into bitmaps. A file or stream is read fully into a byte array, its
 * first two bytes are overwritten according to a type test on bytes 2 and 3, and the array is
 * decoded with BitmapFactory. decode(File) and decode(InputStream) both end in
 * decodeBytesToBitmap, while decodeOptions repeats the read to report only the bounds. The
 * decoding methods are synchronized on the instance because decodeBytesToBitmap writes
 * inSampleSize into the shared options field. Failures, including OutOfMemoryError, are mostly
 * caught and returned as null.
 */
package com.dorvavo.magclonerreader.downloaders.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dorvavo.base.firebase.CrashReporter;
import com.dorvavo.magclonerreader.utils.MCLog;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Just a cute class that combines received binaries and transforms them into bitmaps
 *
 */
public class BinToBitmap
{
	private static final String TAG = "DecodeBitmap";


	private static final int EOF = -1;

	private static final int DEFAULT_BUFFER_SIZE = 1024 * 4;
	/**
	 * Reused by every JPEG decode; its inSampleSize is overwritten on each call, which is why the
	 * decoding methods synchronize.
	 */
	private BitmapFactory.Options options = null;
	/**
	 * Used for every non-JPEG decode; no code here sets its inSampleSize, so such data is decoded
	 * at full size whatever sample size is requested.
	 */
	private BitmapFactory.Options pngOptions;

	public BinToBitmap()
	{
		options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		options.inPurgeable = true;
		options.inInputShareable = true;

		pngOptions = new BitmapFactory.Options();
		pngOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;

	}


	/************************************************************************/
	/*                                                                      */
	/*                         Decoding                                     */
	/*                                                                      */
	/************************************************************************/


	/**
	 * It is the end user that will manage sampling, cuz it's mah ram that's @ stake
	 * @param inSampleSize option for {@link BitmapFactory.Options}. lower = better resolution
	 */
	@Nullable
	public synchronized Bitmap decode( File file, int inSampleSize)
	{
		Bitmap bitmap = null;
		byte[] bitmapBytes;
		MCLog.v(TAG, "Decoding file " + file.getAbsoluteFile());

		// A missing or empty file returns null before anything is read.
		if ( !file.exists() || file.length()== 0)
		{
			return null;
		}

		try
		{
			// decodeFileToBytes already restores the header, and decodeBytesToBitmap does it
			// again. Repeating it changes nothing, because it only writes bytes 0 and 1 while the
			// type test reads bytes 2 and 3.
			bitmapBytes = decodeFileToBytes(file);
			if ( bitmapBytes != null )
			{
				bitmap = decodeBytesToBitmap( inSampleSize, bitmapBytes );
			}
		}
		catch ( OutOfMemoryError err)
		{
			err.printStackTrace();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
            CrashReporter.log("Decoding bitmap", ex);
		}
		return bitmap;
	}

	/**
	 * Reads and closes the stream through decodeInputStream; returns null if the stream gives no
	 * usable bytes or decoding fails.
	 */
	public synchronized Bitmap decode(InputStream inputStream, int inSampleSize)
	{
		Bitmap returnBitmap = null;
		byte[] bitmapBytes;

		try
		{
			bitmapBytes = decodeInputStream(inputStream);
			if ( bitmapBytes != null )
			{
				returnBitmap = decodeBytesToBitmap( inSampleSize, bitmapBytes );
			}
		}
		catch ( OutOfMemoryError err)
		{
			err.printStackTrace();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
            CrashReporter.log("Decoding bitmap", ex);
		}

		return returnBitmap;
	}

	/**
	 * Utility function to decode the Istream into bytes
	 * @return a byte array representing the input stream
	 */
	private synchronized byte[] decodeInputStream(InputStream inputStream)
	{
		// The caller's stream is closed here whether reading succeeds or fails, so callers must
		// not reuse it.
		byte[] returnBytes = null;
		BufferedOutputStream out = null;

		try
		{
			ByteArrayOutputStream dataStream = new ByteArrayOutputStream();
			out = new BufferedOutputStream(dataStream);
			byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
			int n;

			while (EOF != ( n = inputStream.read(buffer)) )
			{
				out.write(buffer, 0, n);
			}

			out.flush();
			out.close();

			// An empty stream gives a zero-length array, and isJpg then throws
			// ArrayIndexOutOfBoundsException; the generic catch logs it to CrashReporter and null
			// is returned.
			returnBytes = dataStream.toByteArray();
			if ( isJpg(returnBytes) )
			{
				returnBytes = binToJpg( returnBytes );
			}
			else
			{
				returnBytes = binToPng( returnBytes );
			}
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		catch (OutOfMemoryError e)
		{
			e.printStackTrace();
		}
		catch (Exception e)
		{
			e.printStackTrace();
            CrashReporter.log("Decoding bitmap", e);
		}

		try
		{
			if ( inputStream != null ) { inputStream.close(); }
			if ( out != null ) { out.close(); }
		}
		catch (OutOfMemoryError err)
		{
			err.printStackTrace();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return returnBytes;
	}


	/**
	 * Only FileNotFoundException is handled here; reading and closing are left to
	 * decodeInputStream.
	 */
	public synchronized byte[] decodeFileToBytes(File file)
	{
		byte[] returnBytes = null;
		try
		{
			FileInputStream inputStream = new FileInputStream(file);
			returnBytes = decodeInputStream(inputStream);
		} catch (FileNotFoundException e)
		{
			e.printStackTrace();
            CrashReporter.log("Decoding file", e);
		}
		
		
		return returnBytes;
	}


	synchronized Bitmap decodeBytesToBitmap(int inSampleSize, @NonNull byte[] bitmapBytes)
	{
		Bitmap returnBitmap;
		// Arrays of 1 to 3 bytes pass this check but make isJpg throw
		// ArrayIndexOutOfBoundsException to the caller.
		if ( bitmapBytes.length<1 ) { return null; }
		options.inSampleSize = inSampleSize;
		// make sure the shared options are not in bounds-only mode
		options.inJustDecodeBounds = false;
		// The restore methods change the array in place, so the caller's array ends up with the
		// rewritten header.
		if (isJpg(bitmapBytes))
		{
			bitmapBytes = binToJpg( bitmapBytes );
			returnBitmap = BitmapFactory.decodeByteArray(bitmapBytes, 0, bitmapBytes.length, options);
		}
		else
		{
			bitmapBytes = binToPng( bitmapBytes );
			returnBitmap = BitmapFactory.decodeByteArray(bitmapBytes, 0, bitmapBytes.length, pngOptions);
		}
		return returnBitmap;
	}


	/**
	 * decodes a file to only options of a bitmap
	 */

	synchronized BitmapFactory.Options decodeOptions(File file, int inSampleSize)
	{
		// Returns options whose outWidth, outHeight and outMimeType come from a bounds-only
		// decode. It returns null for a missing or empty file, an I/O error or OutOfMemoryError. A
		// fresh Options object is built, so the shared decode options are left untouched.
		BitmapFactory.Options returnOptions = null;
		if (file.exists() && file.length() != 0)
		{
			FileInputStream in = null;
			BufferedOutputStream out = null;
			try
			{
				in = new FileInputStream(file);
				ByteArrayOutputStream dataStream = new ByteArrayOutputStream();
				out = new BufferedOutputStream(dataStream);
				byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
				int n;

				while (EOF != (n = in.read(buffer)))
				{
					out.write(buffer, 0, n);
				}

				out.flush();
				out.close();


				byte[] returnBytes = dataStream.toByteArray();
				if ( returnBytes.length<1 ) { return null; }
				if (isJpg(returnBytes))
				{
					returnBytes = binToJpg( returnBytes );
				}
				else
				{
					returnBytes = binToPng( returnBytes );
				}

				BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
				boundsOptions.inPreferredConfig = Bitmap.Config.RGB_565;
				boundsOptions.inPurgeable = true;
				boundsOptions.inInputShareable = true;
				boundsOptions.inSampleSize = inSampleSize;
				// Left set to true on return.
				boundsOptions.inJustDecodeBounds = true;

				// With inJustDecodeBounds set, this call returns no bitmap and allocates no
				// pixels; only the out fields of boundsOptions are written.
				BitmapFactory.decodeByteArray(returnBytes, 0, returnBytes.length, boundsOptions);
				returnOptions = boundsOptions;
			} catch (IOException e)
			{
				MCLog.e("Download Failed", "Could not load Bitmap from: " + file.getAbsolutePath());
                CrashReporter.log("Decoding options", e);
			}
			catch (OutOfMemoryError e)
			{
				// fall through and return null
			}
			finally
			{
				try
				{
					if ( in != null ) { in.close(); }
					if ( out != null ) { out.close(); }

				} catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}

		return returnOptions;
	}



	/************************************************************************/
	/*                                                                      */
	/*                         Utilities                                    */
	/*                                                                      */
	/************************************************************************/

	private boolean isJpg(@NonNull byte[] data)
	{
		// Any data whose third and fourth bytes are not 'N' and 'G' counts as JPEG, so
		// unrecognised formats take the JPEG path; the array must hold at least four bytes.
		return !(data[2] == 'N' && data[3] == 'G');
	}


	/**
	 * Restores the JPEG header bytes of the data.
	 */
	private byte[] binToJpg(@NonNull byte[] data) throws IllegalArgumentException
	{
		// This check makes the two restore methods exclusive for a given array, so callers branch
		// on isJpg before choosing one.
		if (!isJpg(data))
		{
			throw new IllegalArgumentException("data is not jpg");
		}
		data[0] = (byte) 0xFF;
		data[1] = (byte) 0xD8;

		return data;

	}

	/**
	 * Counterpart of binToJpg for the non-JPEG case: it rejects data that the type test classes as
	 * JPEG, then overwrites bytes 0 and 1 in place with fixed values.
	 */
	private byte[] binToPng(@NonNull byte[] data) throws IllegalArgumentException
	{
		if (isJpg(data))
		{
			throw new IllegalArgumentException("data is not png");
		}
		data[0] = (byte) 0x89;
		data[1] = (byte) 0x50;

		return data;
	}


}
