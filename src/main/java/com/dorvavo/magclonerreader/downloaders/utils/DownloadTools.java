/*
 * Downloads a URL into a local file through an OkHttpClient call wrapped by Firebase Performance
 * monitoring, retrying failed or near-empty downloads. downloadFile creates the target file and
 * its parent folders, streams the response body into it through downloadFileToStream and
 * CopyStream, then checks the resulting length. Before any request is made, getUrl repairs one
 * malformed prefix and rejects URLs with repeated "//". Problems are reported through
 * CrashReporter and MCLog.
 */
package com.dorvavo.magclonerreader.downloaders.utils;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.dorvavo.base.firebase.CrashReporter;
import com.dorvavo.magclonerreader.utils.MCLog;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadTools
{
	private static final int MAX_RETRIES = 3; //Number of retries made when a downloaded file is too small
	private static final String TAG = "DownloadTools";
	private final OkHttpClient mOkHttpClient;

	public DownloadTools(OkHttpClient okHttpClient)
	{
		mOkHttpClient = okHttpClient;
	}

	//returns the downloaded file if complete/asset exists, or null for failed download
	public File downloadFile(File file, String urlString, int retryNumber) throws IOException
	{
		URL url = getUrl(urlString);
		File returnFile = null;

		CrashReporter.log("Downloading: " + url.getPath());

		// An existing file is reused as the target without being recreated.
		if(!file.exists())
		{
			createParentFolder(file, 0);

			// A false result and an IOException from createNewFile both end as the same "Unable to
			// create new file" IOException.
			try
			{
                boolean createNewFile = file.createNewFile();
				if(!createNewFile)
				{
					CrashReporter.log("Error creating new file for download");
					CrashReporter.log(file.getPath());
					CrashReporter.report(new Throwable("Create new file false"));
					throw new IOException("Unable to create new file");
				}
			}
			catch (IOException e1)
			{
				CrashReporter.log("Error creating new file for download");
				CrashReporter.log(file.getPath());
				CrashReporter.report(e1);
				MCLog.e(TAG, "Unable to create new file");
				throw new IOException("Unable to create new file");
			}
		}

		// The stream is opened fresh on each attempt, so it truncates whatever a previous attempt
		// wrote.
		FileOutputStream os = new FileOutputStream(file);

		// Network errors are logged inside and not thrown; a failed fetch returns false.
		boolean downloaded = downloadFileToStream(url, os);
		os.close();

		// Failed fetches and files under 10 bytes count as failed and are fetched again. A first
		// call with retryNumber 0 makes at most 4 attempts, and the call at MAX_RETRIES deletes the
		// file and returns null if it still failed.
		if((!downloaded || file.length() < 10) && retryNumber < MAX_RETRIES)
		{
			returnFile = downloadFile(file, url.toString(), retryNumber+1);
		}
		else
		{
			if(!downloaded || file.length() < 10)
			{
				CrashReporter.log("Went beyond max retries on download attempts");
				CrashReporter.log(url.getPath());
				CrashReporter.log(file.getPath());
				file.delete();
			}
			else
			{
				returnFile = file;
			}
		}

		return returnFile;
	}

	/**
	 * Retries mkdirs recursively when it fails, at attempts 0 through 3; the call at attempt 3
	 * throws if the folder still cannot be made. A retry returns quietly if the folder appeared in
	 * the meantime, because it checks exists first.
	 */
	public void createParentFolder(File file, int attempt) throws IOException
	{
		if (!file.getParentFile().exists())
		{
			MCLog.v(TAG, "createPathFolder");
			MCLog.v(TAG, file.getPath());
			boolean createdPath = file.getParentFile().mkdirs();

			if (createdPath)
			{
				MCLog.v(TAG, "Folder created");
			}
			else
			{
				if (attempt >= 3)
				{
					MCLog.e(TAG, "failed to create parent directory after 5 attempts");
					CrashReporter.log("Error creating parent directory after 5 attempts");
					CrashReporter.log(file.getPath());
					CrashReporter.report(new Throwable("Error creating parent directory after 5 attempts"));
					throw new IOException("Unable to create new directory after 5 attempts");
				}
				else
				{
					MCLog.v(TAG, "failed to create parent directory: Attempt " + attempt);
					createParentFolder(file, attempt + 1);
				}
			}
		}
	}

	private URL getUrl(String urlString) throws MalformedURLException
	{
		if (urlString.contains("http:/cdn"))
		{
			urlString = urlString.replace("http:/cdn", "http://cdn");
		}

		if (countMatches(urlString, "//") > 1)
		{
			throw new MalformedURLException("Extra double forward slashes in the url");
		}

		return new URL(urlString);
	}

	/**
	 * Counts non-overlapping occurrences by resuming the search just past each match; for "///"
	 * and "//" it returns 1.
	 */
	private int countMatches(String string, String findString)
	{
		int count = 0;
		int lastIndex = 0;

		while(lastIndex != -1)
		{
			lastIndex = string.indexOf(findString, lastIndex);

			if(lastIndex != -1)
			{
				count++;
				lastIndex += findString.length();
			}
		}

		return count;
	}

	/**
	 * Validates the string through getUrl first, so a malformed URL throws here instead of
	 * returning false.
	 */
	protected boolean downloadFileToStream(String url, OutputStream outputStream) throws MalformedURLException
	{
		return downloadFileToStream(getUrl(url), outputStream);
	}

	/**
	 * Errors are logged and swallowed; the result is false when the fetch failed or broke off.
	 * The response body is always closed in finally.
	 */
	private boolean downloadFileToStream(URL url, OutputStream outputStream)
	{
		BufferedInputStream bufferedInputStream = null;
		Response response = null;
		try
		{
			Request request = new Request.Builder().url(url).build();

			response = FirebasePerfOkHttpClient.execute(mOkHttpClient.newCall(request));

			// Non-success responses become an IOException so they take the same logged,
			// false-returning path as network errors.
			if (!response.isSuccessful())
			{
				throw new IOException("Unexpected response code " + response.code());
			}

			bufferedInputStream = new BufferedInputStream(response.body().byteStream());

			CopyStream(bufferedInputStream, outputStream);
			return true;
		}
		catch (IOException e)
		{
			CrashReporter.log("Error downloading file");
			CrashReporter.log(url.getPath());
			CrashReporter.report(e);
			e.printStackTrace();
			return false;
		}
		finally
		{
			if(response != null) response.body().close();

			try
			{
				if (bufferedInputStream != null) bufferedInputStream.close();

			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * Any exception while copying is logged and rethrown wrapped in IOException, which
	 * downloadFileToStream then catches and turns into false.
	 */
	private void CopyStream(BufferedInputStream bis, OutputStream os) throws IOException
	{
		try
		{
			byte[] buffer = new byte[8192];
			int len1 = 0;
			while ((len1 = bis.read(buffer)) > 0) {
				os.write(buffer, 0, len1);
			}
		}
		catch (Exception ex)
		{
			CrashReporter.log("Error in downloading", ex);
			ex.printStackTrace();
			MCLog.e(TAG, "Error during CopyStream");
			throw new IOException(ex);
		}
	}
}
