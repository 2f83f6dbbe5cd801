/*
 * Shows a custom issue's download progress in a popup and opens the custom reader once enough has
 * arrived. onCreate turns the issue from the intent into a CustomIssue, loads its cover and builds
 * a DownloadServiceTool. That tool's callback starts the download when the service connects,
 * unless it is already running. Each progress message calls updateDownloadStatus, which reads the
 * percentage from FileTools, shows it, and launches ReaderCustomActivity at MIN_PROGRESS. The
 * service is bound in onResume and unbound in onPause, so progress messages only arrive while the
 * popup is in the foreground.
 */
package com.dorvavo.magclonerreader.reader.custombuild;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ActivityModule;
import com.dorvavo.base.ui.PopupBase;
import com.dorvavo.homefarmer.R;
import com.dorvavo.magclonerreader.anim.ActivityAnimations;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.custombuild.CustomIssue;
import com.dorvavo.magclonerreader.downloaders.DownloadServiceTool;
import com.dorvavo.magclonerreader.downloaders.IssueDownloadService;
import com.dorvavo.magclonerreader.downloaders.image.ImageLoaderStatic;
import com.dorvavo.magclonerreader.downloaders.issuedownload.CustomIssueDownload;
import com.dorvavo.magclonerreader.reader.activities.ReaderCustomActivity;
import com.dorvavo.magclonerreader.server.ServerDataCustomBuild;
import com.dorvavo.magclonerreader.utils.FileTools;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class PopupCustomDownloading extends PopupBase {

    private static final String KEY_ISSUE = "issue";

    /**
     * Percentage at or above which the reader opens while the download continues; for example 9
     * keeps the popup showing and 10 launches the reader.
     */
    public static final int MIN_PROGRESS = 10;

    @Inject
    FileTools              mFileTools;
    @Inject
    ImageLoaderStatic      mImageLoaderStatic;
    @Inject
    ServerDataCustomBuild  mServerDataCustomBuild;

    @BindView(R.id.popup_custom_downloading_text)
    TextView mTextViewProgress;
    @BindView(R.id.popup_custom_downloading_image)
    ImageView mImageView;

    private Context mContext;
    private CustomIssue mCustomIssue;
    private DownloadServiceTool mDownloadServiceTool;

    /**
     * The issue travels as a parcelable extra under KEY_ISSUE, which onCreate reads back.
     */
    public static Intent getActivityIntent(Context context, Issue issue) {
        Intent i =new Intent(context, PopupCustomDownloading.class);
        i.putExtra(KEY_ISSUE, issue);
        return i;
    }

    /**
     * Does nothing when either argument is null, so callers need not check.
     */
    public static void show(Context context, Issue issue) {
        if (context != null && issue != null) {
            context.startActivity(getActivityIntent(context, issue));
        }
    }

    @Override
    public void onInject() {
        ((BaseApplication) getApplication()).getAppComponent()
                .plusActivityComponent(new ActivityModule(this))
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("com.dorvavo.magclonerreader.reader.custombuild.PopupCustomDownloading");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popup_custom_downloading);
        // Views must be bound before the cover load below, which writes into mImageView.
        ButterKnife.bind(this);
        setPopupFixedSize();
        mContext = this;
        initUi();
        setupToolbar();

        Issue issue = getIntent().getParcelableExtra(KEY_ISSUE);
        mCustomIssue = mServerDataCustomBuild.getCustomIssue(issue, false);
        // Only the cover load is guarded by the null check; the custom issue lookup above receives
        // the extra whatever it is.
        if(issue!=null)
            mImageLoaderStatic.volleyLoadImage(issue.getMidCoverUrl(), mImageView);

        // Captured so each handler receives the activity itself rather than the anonymous
        // callback; both handlers keep it only through a weak reference.
        final PopupCustomDownloading popupCustomDownloading = this;
        mDownloadServiceTool = new DownloadServiceTool(new DownloadServiceTool.DownloadServiceCallback() {
            @Override
            public Handler getProgressHandler() {
                return new CustomPopupProgressHandler(popupCustomDownloading);
            }

            @Override
            public Handler getFinishHandler() {
                return new FinishHandler(popupCustomDownloading);
            }

            @Override
            public void onServiceConnected() {
                // The download is started from the connection callback, so the service exists by
                // the time startDownload is called.
                IssueDownloadService issueDownloadService = mDownloadServiceTool.getService(mContext, false);
                if (issueDownloadService != null) {
                    CustomIssueDownload customIssueDownload = issueDownloadService.getCustomIssueDownload();
                    if (!customIssueDownload.checkIsDownloading(mCustomIssue)) { //Only start it if it isn't already
                        customIssueDownload.startDownload(mCustomIssue, false);
                    }
                }
            }
        });
        // Asks for the service connection; the download itself only begins in onServiceConnected
        // above.
        mDownloadServiceTool.getService(mContext, true);
    }

    @Override
    public void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.dorvavo.magclonerreader.reader.custombuild.PopupCustomDownloading");
        super.onResume();
        // Binding again on every resume restores the progress messages that onPause cut off.
        if (mDownloadServiceTool != null) {
            mDownloadServiceTool.doBindService(mContext);
        }
        // Refreshes at once, so a download that passed MIN_PROGRESS while the popup was in the
        // background opens the reader without waiting for a message.
        updateDownloadStatus();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mDownloadServiceTool != null) {
            mDownloadServiceTool.doUnbindService(mContext);
        }
    }

    /**
     * Called from onResume and from every progress message; for example a value of 37 shows "37%"
     * and launches the reader. Any exception is printed and leaves the text as it was.
     */
    protected void updateDownloadStatus() {
        try {
            int progress = mFileTools.getCustomIssueDownloaded(mCustomIssue);
            mTextViewProgress.setText(progress+"%");
            if (progress >= MIN_PROGRESS) {
                launchCustomBuild();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void launchCustomBuild() {
        // The scale-up animation starts from the cover view, and finish removes the popup from the
        // back stack.
        ReaderCustomActivity.show(mContext, mCustomIssue, ActivityAnimations.scaleUp(mImageView));
        finish();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.dorvavo.magclonerreader.reader.custombuild.PopupCustomDownloading");
        super.onStart();
    }

    /**
     * Holds the popup weakly so a queued message does not keep a destroyed activity alive; every
     * message, whatever it contains, triggers a fresh read of the progress.
     */
    private static class CustomPopupProgressHandler extends Handler {

        private WeakReference<PopupCustomDownloading> customDownloadDialog;

        private CustomPopupProgressHandler(PopupCustomDownloading _customDownloadDialog) {
            customDownloadDialog = new WeakReference<>(_customDownloadDialog);
        }

        @Override
        public void handleMessage(Message msg) {
            if (customDownloadDialog != null) {
                PopupCustomDownloading downloadDialog = customDownloadDialog.get();
                if (downloadDialog != null) {
                    downloadDialog.updateDownloadStatus();
                }
            }
        }
    }

    private static class FinishHandler extends Handler {

        private WeakReference<PopupCustomDownloading> customDownloadDialog;

        private FinishHandler(PopupCustomDownloading _customDownloadDialog) {
            customDownloadDialog = new WeakReference<>(_customDownloadDialog);
        }

        @Override
        public void handleMessage(Message msg) {

        }
    }
}
