/*
 * Works out where the app keeps downloaded issues, galleries and cache files on the device, and
 * moves that data when the user picks a new location. The chosen issue directory is kept in
 * MCPreferences. When none is stored, the internal location is used instead: the app's external
 * files directory, or its internal files directory if that is unavailable. setNewStorageLocation
 * stops downloads, saves the new path, then hands off to moveData. moveData runs on a background
 * thread: it counts the files, copies the tree, deletes the old one and reports through
 * StorageMoveListener. moveOldData separately relocates directories left in the external cache
 * into the issue location.
 */
package com.dorvavo.magclonerreader.downloaders.storage;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.dorvavo.base.firebase.CrashReporter;
import com.dorvavo.magclonerreader.downloaders.DownloadServiceTool;
import com.dorvavo.magclonerreader.preferences.MCPreferences;
import com.dorvavo.magclonerreader.utils.MCLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class StorageLocation
{
	protected final static String TAG = "StorageLocation";
	private final ExternalStorage mExternalStorage;
	private final MCPreferences mPreferences;
	private static final String DEFAULT_FOLDERS_1 = "/Android/data/";
	public static final String GALLERIES = "galleries";
	public static final String STORE_CACHE = "store_cache";
	private final Context mContext;

	public StorageLocation(Context con, MCPreferences pref, ExternalStorage es)
	{
		this.mContext = con;
		this.mPreferences = pref;
		this.mExternalStorage = es;
	}

	/**
	 * Prefers the app-specific directory on primary external storage and falls back to the
	 * internal files directory when getExternalFilesDir returns null; it throws only when both are
	 * null.
	 */
	public File getInternalStorageLocation() throws FileNotFoundException
	{
		File issueDir = mContext.getExternalFilesDir(null);

		if (issueDir == null)
		{
			issueDir = mContext.getFilesDir();

			if(issueDir == null)
			{
				throw new FileNotFoundException("Internal storage location null");
			}
		}

		return issueDir;
	}

	/**
	 * Returns one path per volume's app-specific files directory, skipping null entries for
	 * volumes that are unavailable. If external storage is not writable, or anything fails, the
	 * result is an empty list rather than null.
	 */
	@NonNull
	public ArrayList<String> getExternalStorageLocations()
	{
		ArrayList<String> folders = new ArrayList<>();

		if (mExternalStorage.isExternalStorageWritable())
		{
			try
			{
				File[] issueDirs = ContextCompat.getExternalFilesDirs(mContext, null);

				if(issueDirs != null)
				{
					for (File file : issueDirs)
					{
						if (file != null)
						{
							folders.add(file.getPath());
							Log.v(TAG, file.getPath());
						}
					}
				}
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
				CrashReporter.log("Error finding external storage locations", ex);
			}
		}

		return folders;
	}

	public void setNewStorageLocation(String newLocation, StorageMoveListener listener) throws FileNotFoundException
	{
		// Downloads are stopped first so no file is written into the old directory while it is
		// being copied and deleted.
		DownloadServiceTool dst = new DownloadServiceTool(null);
		dst.stopDownloads(mContext);

		// The stored location falls back to the internal location when none has been saved yet.
		String currentLocation = mPreferences.getStorageLocation(getInternalStorageLocation().getPath());
		File currentLocationFile = new File(currentLocation);

		String folder = "";
		// A path other than the internal location that does not already end in "/files" is treated
		// as a volume root, so the app's own Android/data/<package>/files/ folder is appended. For
		// example, "/storage/sdcard1" becomes "/storage/sdcard1/Android/data/<package>/files/".
		if(!newLocation.equals(getInternalStorageLocation().getPath()))
		{
			if(!newLocation.endsWith("/files"))
			{
				folder = DEFAULT_FOLDERS_1 + mContext.getPackageName() + "/files/";
			}
		}

		File newLocationFile = new File(newLocation + folder);
		newLocationFile.mkdirs();
		// The preference is updated before the copy starts, so later lookups already point at the
		// new directory while moveData is still running on its thread.
		mPreferences.setStorageLocation(newLocationFile.getPath());

		moveData(currentLocationFile, newLocationFile, listener);
	}

	/**
	 * Gallery files live in a "galleries" subfolder of the issue location.
	 */
	public File getGalleryStorageLocation() throws FileNotFoundException
	{
		if (getIssueStorageLocation() == null)
		{
			return null;
		}
		else
		{
			return new File(getIssueStorageLocation().getPath() + File.separator + GALLERIES );
		}
	}

	public File getIssueStorageLocation() throws FileNotFoundException
	{
		File issueDir = null;

		// Any failure while reading the preference is logged and then surfaces as the
		// FileNotFoundException below instead of propagating.
		try
		{
			issueDir = new File(mPreferences.getStorageLocation(getInternalStorageLocation().getPath()));
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			CrashReporter.log("Error getting issue storage location", ex);
		}

		if(issueDir == null)//If issue storage still returns null throw error
		{
			throw new FileNotFoundException("Issue storage location is null");
		}
		else
		{
			return issueDir;
		}
	}

	/**
	 * Uses a "store_cache" folder under the external cache when external storage is writable,
	 * otherwise under the internal cache, and creates it if absent. Exceptions are only printed,
	 * so the result may be null.
	 */
	public File getCacheDir()
	{
		File cacheDir = null;
		try
		{
			if (mExternalStorage.isExternalStorageWritable())
			{
				cacheDir = new File(mContext.getExternalCacheDir(), STORE_CACHE);
			}
			else
			{
				cacheDir = new File(mContext.getCacheDir(), STORE_CACHE);
			}

			if(!cacheDir.exists())
			{
				cacheDir.mkdirs();
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}

		return cacheDir;
	}

	public File getShareTempFileLocation()
	{
		// A "share" subfolder of the store cache, created on each call if missing.
		File dir = new File(getCacheDir(), "/share/");
		dir.mkdirs();

		return dir;
	}

	/**
	 * On a background thread, renames each top-level directory in the external cache, except
	 * store_cache, to the same relative path under the issue location; plain files stay where they
	 * are.
	 */
	public void moveOldData()
	{
		Thread t = new Thread()
		{
			public void run()
			{
				try
				{
					File cacheDir = mContext.getExternalCacheDir();

					if (cacheDir != null)
					{
						String cacheDirPath = cacheDir.getPath();
						String issueLocation = getIssueStorageLocation().getPath();

						File[] allFiles = cacheDir.listFiles();

						if (allFiles != null)
						{
							MCLog.v(TAG, "Files found: " + allFiles.length);

							for (File file : allFiles)
							{
								if (file.isDirectory() && !file.getName().equals(STORE_CACHE))
								{
									try
									{
										MCLog.v(TAG, "Moving file: " + file.getPath());
										String newLocation = file.getPath();
										// With cache "/x/cache" and issue location "/y/files",
										// "/x/cache/123" becomes "/y/files/123".
										newLocation = newLocation.replace(cacheDirPath, issueLocation);
										file.renameTo(new File(newLocation));
									}
									catch (Exception ex)
									{
										ex.printStackTrace();
									}
								}
							}
						}
					}
				}
				catch(Exception ex)
				{
					ex.printStackTrace();
					CrashReporter.log("Moving data from old folder from a previous version of the app", ex);
				}
			}
		};
		t.start();
	}

	/**
	 * An empty source completes at once without reporting a count. The original is deleted only
	 * after every file has been copied; otherwise it is kept and the listener gets onError.
	 */
	private void moveData(final File originalDir, final File newDir, final StorageMoveListener listener)
	{
		Thread t = new Thread()
		{
			public void run()
			{
				try
				{
					if(originalDir.list() != null && originalDir.list().length == 0)
					{
						if(listener != null) listener.onMoveComplete();
						return;
					}

					// The total is sent before copying so the listener can size its progress;
					// updateFileMoveProgress then follows once per file.
					int filesToMove = getFileCount(originalDir);

					if(listener != null) listener.getNoFilesToMove(filesToMove);

					if(!copyDirectoryOneLocationToAnotherLocation(originalDir, newDir, listener))
						throw new IOException("Files could not be copied to " + newDir.getPath());
					deleteRecursive(originalDir);

					if(listener != null) listener.onMoveComplete();
				}
				catch (Exception ex)
				{
					ex.printStackTrace();
					if(listener != null) listener.onError(ex);
				}
			}
		};
		t.start();
	}

	/**
	 * Walks the source tree depth-first, creating each missing target directory and copying files
	 * one by one. The result is the AND of every file's result, so one failure makes the whole
	 * call false while the remaining files are still attempted.
	 */
	private boolean copyDirectoryOneLocationToAnotherLocation(File sourceLocation , File targetLocation, StorageMoveListener listener)
			throws IOException {
		boolean copied = true;
		if (sourceLocation.isDirectory()) {
			if (!targetLocation.exists()) {
				targetLocation.mkdir();
			}

			String[] children = sourceLocation.list();

			if(sourceLocation.listFiles() != null)
			{
				for (int i = 0; i < sourceLocation.listFiles().length; i++)
				{
					copied &= copyDirectoryOneLocationToAnotherLocation(
							new File(sourceLocation, children[i]),
							new File(targetLocation, children[i]),
							listener
					);
				}
			}
		}
		else
		{
			// A failed file is printed and skipped so the remaining files are still copied, and the
			// copy as a whole reports false.
			try
			{
				MCLog.v(TAG, "Copying: " + sourceLocation.getPath() + " to " + targetLocation.getPath());
				copied = copyFile(sourceLocation, targetLocation);
				// Progress is reported after each file whether copyFile returned true or false,
				// but not when it threw.
				if(listener != null) listener.updateFileMoveProgress();
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
				copied = false;
			}
		}
		return copied;
	}

	/**
	 * Copies in 8 KB chunks. Any error while opening, reading or writing returns false instead of
	 * throwing, though closing the streams in finally can still throw IOException.
	 */
	@SuppressWarnings("ResultOfMethodCallIgnored")
	private boolean copyFile(File src, File dst) throws IOException
	{
		InputStream in = null;
		OutputStream out = null;

		try
		{
			in = new FileInputStream(src);
			out = new FileOutputStream(dst);

			// Transfer bytes from in to out
			byte[] buf = new byte[8192];
			int len;
			while ((len = in.read(buf)) > 0)
			{
				out.write(buf, 0, len);
			}
			in.close();
			out.close();
			return true;
		}
		catch(Exception ex)
		{
			return false;
		}
		finally
		{
			if(in != null) in.close();
			if(out != null) out.close();

		}
	}

	/**
	 * Removes a file or a whole directory tree, handling children before deleting the directory
	 * itself.
	 */
	private void deleteRecursive(File fileOrDirectory) {
		if (fileOrDirectory.isDirectory() && fileOrDirectory.listFiles() != null) {
			for (File child : fileOrDirectory.listFiles()) {
				child.delete();
				deleteRecursive(child);
			}
		}

		fileOrDirectory.delete();
	}

	/**
	 * Counts regular files under the directory recursively; directories themselves are not
	 * counted, and an unreadable or non-directory argument counts as 0.
	 */
	private int getFileCount(File file)
	{
		int count = 0;

		if(file.listFiles() != null)
		{
			for (File f : file.listFiles())
			{
				if (f.isDirectory())
				{
					count += getFileCount(f);
				}
				else
				{
					count++;
				}
			}
		}

		return count;
	}

	/**
	 * Callbacks are invoked on the background move thread, not on the caller's thread.
	 */
	public interface StorageMoveListener
	{
		void getNoFilesToMove(int files);

		void updateFileMoveProgress();

		void onMoveComplete();

		void onError(Exception ex);
	}
}
