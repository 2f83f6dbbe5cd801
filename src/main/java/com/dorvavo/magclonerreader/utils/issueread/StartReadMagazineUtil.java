/*
 * Opens an issue for reading after the user picks an edition through IssueStartChoice, routing to
 * the epub, print or custom reader. StartReadMagazine first adds a shortcut and caches the issue,
 * then the chosen branch checks download progress and connectivity, may start a download or ask
 * before using mobile data, and finally sends an intent through the Callback. The custom edition
 * is first fetched off the main thread by GetCustomBin, created through a replaceable task
 * factory, and its result returns on the main thread. Navigation, dialogs and toasts all go
 * through the Callback, so one must be set before starting.
 */
package com.dorvavo.magclonerreader.utils.issueread;

import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.widget.Toast;

import com.dorvavo.base.mvp.BaseView;
import com.dorvavo.epubreader.ui.activities.EpubMainActivity;
import com.dorvavo.homefarmer.R;
import com.dorvavo.magclonerreader.analytics.AnalyticsSuite;
import com.dorvavo.magclonerreader.analytics.IssueEditionType;
import com.dorvavo.magclonerreader.databases.LocalIssueCache;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.custombuild.CustomIssue;
import com.dorvavo.magclonerreader.downloaders.DownloadServiceTool;
import com.dorvavo.magclonerreader.reader.activities.ReaderCustomActivity;
import com.dorvavo.magclonerreader.reader.activities.ReaderPrintActivity;
import com.dorvavo.magclonerreader.reader.custombuild.PopupCustomDownloading;
import com.dorvavo.magclonerreader.server.ServerDataCustomBuild;
import com.dorvavo.magclonerreader.shortcuts.DynamicShortcuts;
import com.dorvavo.magclonerreader.utils.DeviceInfo;
import com.dorvavo.magclonerreader.utils.FileTools;

public class StartReadMagazineUtil {

  private final Context mContext;

  // READER LAUNCHER CONSTANTS
  public static final int OPTION_GOTO_PRINT = 1;

  private final DeviceInfo mDeviceInfo;
  private final FileTools mFileTools;
  private final ServerDataCustomBuild mServerDataCustomBuild;
  private final LocalIssueCache mLocalIssueCache;
  private final AnalyticsSuite mAnalytics;
  private final DynamicShortcuts mDynamicShortcuts;
  private final DownloadServiceTool mDownloadServiceTool;

  /**
   * Must be set through setCallback before StartReadMagazine, which throws a NullPointerException
   * otherwise.
   */
  private @Nullable
  Callback mCallback;
  private final IssueStartChoice mIssueStartChoice;

  public void setCallback(@Nullable Callback callback) {
    mCallback = callback;
  }

  /**
   * Package-visible so tests can swap in a factory that returns a CustomIssue without running a
   * real AsyncTask; the constructor always installs TaskFactory.
   */
  @VisibleForTesting
  TaskFactoryInterface mTaskFactory;

  public StartReadMagazineUtil(Context context,
                               IssueStartChoice issueStartChoice,
                               DeviceInfo deviceInfo,
                               FileTools fileTools,
                               ServerDataCustomBuild serverDataCustomBuild,
                               LocalIssueCache localIssueCache,
                               AnalyticsSuite analytics,
                               DynamicShortcuts dynamicShortcuts,
                               DownloadServiceTool downloadServiceTool) {
    mContext = context;
    mIssueStartChoice = issueStartChoice;
    mDeviceInfo = deviceInfo;
    mFileTools = fileTools;
    mServerDataCustomBuild = serverDataCustomBuild;
    mLocalIssueCache = localIssueCache;
    mAnalytics = analytics;
    mDynamicShortcuts = dynamicShortcuts;
    mDownloadServiceTool = downloadServiceTool;

    mTaskFactory = new TaskFactory();

  }

  /**
   * Delegates with page -1 and options 0.
   */
  public void StartReadMagazine(@NonNull Issue issue, Bundle bundle, String referredFrom) throws Exception {
    StartReadMagazine(issue, bundle, -1, referredFrom, 0);
  }

  public void StartReadMagazine(@NonNull Issue issue, Bundle bundle, int page, String referredFrom) throws Exception {
    StartReadMagazine(issue, bundle, page, referredFrom, 0);
  }

  /**
   * A null issue silently does nothing. The shortcut and cache write happen before the choice is
   * shown, so they happen even if the user then cancels.
   */
  public void StartReadMagazine(@NonNull Issue issue, Bundle bundle, int page, String referredFrom, int options) throws Exception {

    if (issue != null) {

      if (mCallback == null) {
        throw new NullPointerException("Callback is null");
      }

      // Add a dynamic shortcut for this issue
      mDynamicShortcuts.addReadIssueShortcut(mContext, issue);

      // Store on local cache
      mLocalIssueCache.saveIssue(issue);

      mIssueStartChoice.show(issue, options, new IssueStartChoice.OnIssueStartChoiceSelected() {
        @Override
        public void startEpub() {
          // An already downloaded epub opens offline; otherwise the reader needs a connection, and
          // without one only the error dialog appears.
          if (mFileTools.isEpubDownloaded(issue) || mDeviceInfo.isOnline()) {
            mCallback.goToIntent(EpubMainActivity.getActivityIntent(mContext, issue));
            mAnalytics.readPressed(issue, IssueEditionType.EPUB);
          } else {
            showDialogNoInternet();
          }
        }

        @Override
        public void startPrint() {
          startNormalIssueRead(issue, bundle, page);
        }

        @Override
        public void startCustom() {
          // The custom edition is fetched in the background; a null result is reported as missing
          // internet, whatever the actual cause.
          mTaskFactory.getCustomBin(issue, bundle, new OnGetCustomBin() {
            @Override
            public void onGetCustomBin(CustomIssue customIssue, Bundle bundle) {
              if (customIssue == null) {
                showDialogNoInternet();
                return;
              }
              startCustomIssueRead(customIssue, bundle);
            }
          });
        }

        @Override
        public void cannotShowCustom() {
          mCallback.showDialog(R.string.custom_edition, R.string.custom_edition_tablet_only);
        }

        @Override
        public void cancelled() {
          mCallback.onCancelled();
        }
      });

    }
  }

  interface OnGetCustomBin {
    void onGetCustomBin(CustomIssue customIssue, Bundle bundle);
  }

  /**
   * The mContext parameter shadows the field; callers pass the field itself.
   */
  private void ReadMagazine(Context mContext, Issue issue, Bundle bundle, int page) {
    mCallback.goToIntent(ReaderPrintActivity.getActivityIntent(mContext, issue, page), bundle);
    mAnalytics.readPressed(issue, IssueEditionType.PRINT);
  }

  private void startNormalIssueRead(final Issue issue,
                                    final Bundle bundle,
                                    final int page) {

    final int amountDownloaded = mFileTools.getIssueDownloadPercentage(issue);

    // Handles both buttons of the mobile-data dialog. Positive starts a download allowed over
    // mobile data and opens the reader. Any other button opens the reader only if more than 1
    // percent is present, with a toast. For example, at 1 percent a cancel opens nothing.
    final DialogInterface.OnClickListener dialogCheckWifiListener = new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int which) {
        switch (which) {
          case DialogInterface.BUTTON_POSITIVE:
            startPrintIssueDownload(issue, true);
            break;
          default:
            if (amountDownloaded > 1) {
              showToastNoInternet();
            }
            break;
        }
        dialog.dismiss();

        if (amountDownloaded > 1 || which == DialogInterface.BUTTON_POSITIVE) {
          ReadMagazine(mContext, issue, bundle, page);
        }

      }
    };

    // Below 99 percent the issue counts as incomplete. On wifi the download starts and reading
    // begins at once. On mobile data the dialog listener decides. Offline, 0 percent gives an
    // error dialog, while any partial download opens with a toast.
    if (amountDownloaded < 99) {
      if (mDeviceInfo.isOnline()) {
        if (mDeviceInfo.isWifi()) {
          startPrintIssueDownload(issue, false);
        } else {
          mCallback.showDialog(R.string.dialog_no_wifi,
              R.string.dialog_no_wifi_detail,
              R.string.ok, dialogCheckWifiListener,
              R.string.cancel, dialogCheckWifiListener);
          return;
        }
      } else {
        if (amountDownloaded == 0) {
          showDialogNoInternet();
          return;
        } else {
          showToastNoInternet();
        }
      }
    }
    ReadMagazine(mContext, issue, bundle, page);
  }

  /**
   * Used for print downloads only, so analytics records it as not custom.
   */
  private void startPrintIssueDownload(Issue issue, boolean allowMobile) {
    mDownloadServiceTool.startDownload(mContext, issue, allowMobile);
    trackIssueDownload(issue, false);
    mCallback.showToast(R.string.download_started, Toast.LENGTH_LONG);
  }

  private void showToastNoInternet() {
    mCallback.showToast(R.string.toast_no_internet_download, Toast.LENGTH_SHORT);
  }

  private void showDialogNoInternet() {
    mCallback.showDialog(R.string.dialog_error, R.string.dialog_no_internet);
  }

  private void startCustomIssueRead(final CustomIssue customIssue, final Bundle bundle) {

    // Custom progress uses a 10 percent threshold where the print path uses 0 and 1.
    final int amountDownloaded = mFileTools.getCustomIssueDownloaded(customIssue);

    // Same shape as the print listener, except that only the non-positive branch dismisses the
    // dialog here.
    final DialogInterface.OnClickListener dialogCheckWifiListenerCustom = new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int which) {
        // Start the download
        switch (which) {
          case DialogInterface.BUTTON_POSITIVE:
            mDownloadServiceTool.startDownload(mContext, customIssue, true);
            // Track
            trackIssueDownload(customIssue.getIssue(), true);
            // Message to UI
            mCallback.showToast(R.string.download_started, Toast.LENGTH_LONG);
            break;
          default:
            dialog.dismiss();
            showToastNoInternet();
            break;
        }
        // With cancel, the reader opens only above 10 percent; at exactly 10 the toast shows but
        // nothing opens, although startCustomActivity would accept 10.
        if (amountDownloaded > 10 || which == DialogInterface.BUTTON_POSITIVE) {
          startCustomActivity(customIssue, bundle, amountDownloaded);
        }
      }
    };

    if (amountDownloaded < 99) {
      if (mDeviceInfo.isOnline()) {
        if (mDeviceInfo.isWifi()) {
          // Unlike the print path, this wifi download shows no toast and records no download
          // analytics.
          mDownloadServiceTool.startDownload(mContext, customIssue, false);
        } else {
          mCallback.showDialog(R.string.dialog_no_wifi,
              R.string.dialog_no_wifi_detail,
              R.string.ok, dialogCheckWifiListenerCustom,
              R.string.cancel, dialogCheckWifiListenerCustom);
          return;
        }
      } else {
        // Offline, under 10 percent stops with an error dialog; 10 percent or more opens what is
        // there with a toast.
        if (amountDownloaded < 10) {
          showDialogNoInternet();
          return;
        } else {
          // Show toast if partially downloaded
          showToastNoInternet();
        }
      }
    }
    startCustomActivity(customIssue, bundle, amountDownloaded);
  }

  /**
   * Analytics records the read in both cases. At 10 percent or more the custom reader opens with
   * the bundle; below that, as after a positive button at 5 percent, a downloading popup opens
   * without the bundle.
   */
  private void startCustomActivity(CustomIssue customIssue, Bundle bundle, int amountDownloaded) {
    mAnalytics.readPressed(customIssue.getIssue(), IssueEditionType.CUSTOM);
    if (amountDownloaded >= 10) {
      mCallback.goToIntent(ReaderCustomActivity.getActivityIntent(mContext, customIssue), bundle);
    } else {
      mCallback.goToIntent(PopupCustomDownloading.getActivityIntent(mContext, customIssue.getIssue()));
    }
  }

  private void trackIssueDownload(Issue issue, boolean custom) {
    mAnalytics.issueDownload(issue, custom);
  }

  /**
   * Seam for replacing the background fetch of the custom edition.
   */
  interface TaskFactoryInterface {
    void getCustomBin(Issue issue, Bundle bundle, OnGetCustomBin onGetCustomBin);
  }

  class TaskFactory implements TaskFactoryInterface {
    public void getCustomBin(Issue issue, Bundle bundle, OnGetCustomBin onGetCustomBin) {
      // The thread pool executor lets this fetch run alongside other AsyncTasks instead of
      // queueing behind them on the default serial executor.
      new GetCustomBin(issue, bundle, onGetCustomBin).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
  }

  /**
   * Inner, not static, because it reads the outer mServerDataCustomBuild and mContext.
   */
  class GetCustomBin extends AsyncTask<Void, Void, Void> {

    private final Issue mIssue;
    private final Bundle mBundle;
    private final OnGetCustomBin mOnGetCustomBin;
    private CustomIssue mCustomIssue;

    public GetCustomBin(Issue issue, Bundle bundle, OnGetCustomBin onGetCustomBin) {
      mIssue = issue;
      mBundle = bundle;
      mOnGetCustomBin = onGetCustomBin;

      mCustomIssue = null;
    }

    @Override
    protected Void doInBackground(Void... params) {
      // Runs off the main thread; the fetched value, possibly null, is kept for onPostExecute.
      mCustomIssue = mServerDataCustomBuild.getCustomIssue(mIssue, true);
      return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
      // mContext is final and set once in the constructor, so this only skips delivery if the util
      // was built with a null context.
      if (mContext != null) { // Check context not null
        mOnGetCustomBin.onGetCustomBin(mCustomIssue, mBundle);
      }
    }
  }

  /**
   * The goToIntent, showDialog and showToast calls used above are not declared here, so they come
   * from BaseView.
   */
  public interface Callback extends BaseView {
    void onCancelled();
  }

}
