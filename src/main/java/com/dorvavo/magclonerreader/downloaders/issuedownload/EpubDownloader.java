/*
 * Downloads an issue's EPUB file to its local path on a two-thread pool, reporting fractional
 * progress and a final success or failure to a listener. start records the issue as last read and
 * launches an AsyncTask. Its background step fetches the URL with OkHttp, streams the body to the
 * location from FilePathBuilder and publishes progress. onPostExecute then picks the listener
 * callback from whether a file came back and exists. The injected fields must be set before start
 * is called.
 */
package com.dorvavo.magclonerreader.downloaders.issuedownload;

import android.content.AsyncTaskLoader;
import android.content.Context;
import android.os.AsyncTask;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.dorvavo.magclonerreader.databases.LocalIssueCache;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.utils.FilePathBuilder;
import com.dorvavo.magclonerreader.utils.FileTools;
import com.dorvavo.magclonerreader.utils.MCLog;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class EpubDownloader {

	private static final String TAG = "EpubDownloader";

	/**
	 * Threads are named with a counter starting at 1 so the pool's workers can be told apart in
	 * traces.
	 */
	private static final ThreadFactory sThreadFactory = new ThreadFactory() {
		private final AtomicInteger mCount = new AtomicInteger(1);

		public Thread newThread(Runnable r) {
			return new Thread(r, "AsyncTask #" + mCount.getAndIncrement());
		}
	};
	/**
	 * Holds at most 128 waiting tasks. A submission made while both workers are busy and the queue
	 * is full is rejected by the executor.
	 */
	private static final BlockingQueue<Runnable> sPoolWorkQueue =
			new LinkedBlockingQueue<Runnable>(128);

	/**
	 * An {@link Executor} that can be used to execute tasks in parallel.
	 */
	private static final Executor YOUR_CUSTOM_THREAD_POOL_EXECUTOR
			= new ThreadPoolExecutor(2, 2, 1, TimeUnit.SECONDS, sPoolWorkQueue, sThreadFactory);

	@Inject
	OkHttpClient mOkHttpClient;
	@Inject
	LocalIssueCache mLocalIssueCache;
	@Inject
	FilePathBuilder mFilePathBuilder;
	@Inject
	FileTools mFileTools;

	/**
	 * The empty constructor lets the injector create the object; the four fields are filled in
	 * afterwards by member injection.
	 */
	@Inject
	public EpubDownloader() {

	}

	public void start(Issue issue, boolean resetThreadPriority, EpubDownloaderListener listener) {
		// The issue is saved as last read before the download begins, so this happens even if the
		// download later fails.
		mLocalIssueCache.saveLastReadIssue(issue);
		new EpubTask(issue, resetThreadPriority, listener).executeOnExecutor(YOUR_CUSTOM_THREAD_POOL_EXECUTOR);

	}

	private class EpubLoader extends AsyncTaskLoader<File> {

		public EpubLoader(Context context) {
			super(context);

		}

		@Override
		public File loadInBackground() {
			return null;
		}

		// Called when there is new data to deliver to the client.
		@Override
		public void deliverResult(File data) {
			super.deliverResult(data);
		}
	}

	private class EpubTask extends AsyncTask<Void, Double, File> {

		private final Issue mIssue;
		private final boolean mLowPriority;
		private final EpubDownloaderListener mListener;

		private EpubTask(Issue issue, boolean resetThreadPriority, EpubDownloaderListener listener) {

			this.mIssue = issue;
			this.mLowPriority = resetThreadPriority;
			this.mListener = listener;
		}

		@Override
		protected File doInBackground(Void... voids) {

			// When requested, the worker's Java thread priority is lowered for the download.
			if (mLowPriority) {
				Thread.currentThread().setPriority(Thread.MIN_PRIORITY);
			}

			MCLog.v(TAG, "Downloading epub");

			String epubUrl = mIssue.getEpubUrl();
			URL url;

			// A malformed URL ends the task with null, which onPostExecute reports as a failure.
			try {
				url = new URL(epubUrl);
			} catch (MalformedURLException e) {
				e.printStackTrace();
				return null;
			}

			InputStream inputStream = null;
			BufferedInputStream bufferedInputStream = null;
			FileOutputStream fileOutputStream = null;
			File fileLocation = mFilePathBuilder.getEpubFileLocation(mIssue);

			// Parent folders and an empty target file are created first, and an IOException here
			// also yields null. The boolean results are ignored, so an existing file is simply
			// overwritten below.
			try {
				//noinspection ResultOfMethodCallIgnored
				fileLocation.getParentFile().mkdirs();
				//noinspection ResultOfMethodCallIgnored
				fileLocation.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
				return null;
			}

			try {

				Request request = new Request.Builder()
						.url(url)
						.build();

				Response response = FirebasePerfOkHttpClient.execute(mOkHttpClient.newCall(request));

				// A non-2xx status closes the body and throws, which lands in the IOException
				// handler that nulls the result.
				if (!response.isSuccessful()) {
					response.body().close();
					throw new IOException("Unexpected response code " + response.code());
				}

				// Get the total file size
				long contentLength = response.body().contentLength();

				inputStream = response.body().byteStream();
				bufferedInputStream = new BufferedInputStream(inputStream);

				fileOutputStream = new FileOutputStream(fileLocation);
				int fileDownloadTotal = 0;

				byte dataBuffer[] = new byte[8192];
				int bytesRead;

				// Progress is published only when the whole-number percentage rises. With
				// contentLength 1,000,000 and 8192-byte reads, the first read gives 0.82%
				// (truncates to 0, skipped) and the second gives 1.64%, which publishes 0.016384.
				double previousPosition = 0;
				while ((bytesRead = bufferedInputStream.read(dataBuffer)) > 0) {
					fileDownloadTotal += bytesRead;
					double percent = ((double) fileDownloadTotal) / contentLength;

					if ((int) (percent * 100) > previousPosition) {
						publishProgress(percent);
						previousPosition = (int) (percent * 100);
					}

					fileOutputStream.write(dataBuffer, 0, bytesRead);
				}

				response.body().close();

			} catch (IOException ioe) {
				// Any transfer failure sets fileLocation to null so the caller sees failure,
				// though a partial file may remain on disk.
				ioe.printStackTrace();
				MCLog.e(TAG, "Error during download");
				fileLocation = null;
			} catch (ArrayIndexOutOfBoundsException aioobe) {
				aioobe.printStackTrace();
				MCLog.e(TAG, "Error during download");
				fileLocation = null;
			} catch (Exception exception) {
				exception.printStackTrace();
				fileLocation = null;
			} finally {

				// Each stream is closed separately so one failing close does not stop the others.
				if (inputStream != null) {
					try {
						inputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}

				if (bufferedInputStream != null) {
					try {
						bufferedInputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (fileOutputStream != null) {
					try {
						fileOutputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}

			return fileLocation;

		}

		@Override
		protected void onProgressUpdate(Double... values) {
			super.onProgressUpdate(values);
			// Runs on the main thread. The value is a fraction of the content length, such as 0.5
			// for half, not a percentage.
			mListener.onEpubDownloadUpdate(values[0]);
		}

		@Override
		protected void onPostExecute(File resultFile) {

			super.onPostExecute(resultFile);

			// A null result and a missing file both count as failure, so each task ends in exactly
			// one of complete or failed.
			if (resultFile != null && resultFile.exists()) {
				mListener.onEpubDownloadComplete();
			} else {
				mListener.onEpubDownloadFailed();
			}
		}
	}

	/**
	 * The callbacks arrive through AsyncTask's main-thread hooks.
	 */
	public interface EpubDownloaderListener {

		void onEpubDownloadComplete();

		void onEpubDownloadUpdate(double progress);

		void onEpubDownloadFailed();
	}
}
