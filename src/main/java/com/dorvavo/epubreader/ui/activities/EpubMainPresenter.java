/*
 * Drives the EPub section screen: start saves the issue as last read and shows its name and mid
 * cover, then loadEpub, called by the view once colours and views are ready, either parses the
 * file already on disk or downloads it first while reporting progress. Parsing runs LoadEPub on
 * the thread pool, and its onEPubLoaded callback hands the EPub to the view, animates the loading
 * panel away and only then installs an AdapterSectionList. Article taps go to the view for
 * navigation and to analytics with a 1-based position. The issue, set once through setIssue, is
 * shared by every step.
 */
package com.dorvavo.epubreader.ui.activities;

import android.animation.Animator;
import android.os.AsyncTask;
import android.support.annotation.ColorInt;
import android.support.annotation.StringRes;

import com.dorvavo.base.mvp.BasePresenter;
import com.dorvavo.base.utils.ErrorCodes;
import com.dorvavo.epubreader.model.EPub;
import com.dorvavo.epubreader.model.EpubArticle;
import com.dorvavo.epubreader.tools.LoadEPub;
import com.dorvavo.epubreader.ui.adapters.AdapterSectionList;
import com.dorvavo.homefarmer.R;
import com.dorvavo.magclonerreader.analytics.AnalyticsSuite;
import com.dorvavo.magclonerreader.databases.LocalIssueCache;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.downloaders.issuedownload.EpubDownloader;
import com.dorvavo.magclonerreader.utils.FilePathBuilder;
import com.dorvavo.magclonerreader.utils.FileTools;
import com.dorvavo.magclonerreader.utils.MCLog;

import java.io.File;

import javax.inject.Inject;

/**
 * Presenter layer for the EPub Main Activity
 */
class EpubMainPresenter extends BasePresenter<EpubMainPresenter.View> implements LoadEPub.OnEPubLoadedListener {

    private static final String TAG = "EpubMainActivity";

    @Inject FileTools mFileTools;
    @Inject FilePathBuilder mFilePathBuilder;
    @Inject EpubDownloader mEpubDownloader;
    @Inject LocalIssueCache mLocalIssueCache;
    @Inject AnalyticsSuite mAnalyticsSuite;

    private Issue mIssue;



    interface View extends BaseEpubPresenter.View{
        void loadHeaderImage(String url);
        void setProgressViewSpinning(boolean spin);
        void setProgress(float v);
        void setLoadingText(@StringRes int resId);
        void setEpubTitle(String epubTitle);
        void setEpub(EPub epub);
        void setAdapter(AdapterSectionList adapter);
        void setMenuSearchVisible(boolean visible);
        void animateAdapterIn(Animator.AnimatorListener animatorListener);
        @ColorInt int getHeaderTextColour();
        void gotoArticle(EpubArticle epubArticle);
    }

    @Inject
    EpubMainPresenter() { }

    @Override
    protected void init(View view) {
        super.init(view);
    }

    public void setIssue(Issue issue){
        mIssue = issue;
    }

    @Override
    protected void start() {
        // With no issue, an error toast is shown and the cache and title updates are skipped.
        if (mIssue == null){
            mView.showErrorToast(ErrorCodes.READ_START_EPUB_ERROR);
        }
        else {

            //Save the last read issue
            mLocalIssueCache.saveLastReadIssue(mIssue);

            //Display some basic data about the issue
            mView.setEpubTitle(mIssue.getName());
            mView.loadHeaderImage(mIssue.getMidCoverUrl());
        }
    }

    void loadEpub() {

        // An already downloaded file skips the network and goes straight to parsing.
        if (mFileTools.isEpubDownloaded(mIssue)) {
            loadDownloadedEpub();
        }

        else{
            mView.setLoadingText(R.string.epub_activity_main_downloading);
            try {
                mEpubDownloader.start(mIssue, false, new EpubDownloader.EpubDownloaderListener() {
                    @Override
                    public void onEpubDownloadUpdate(double percentageProgress) {
                        MCLog.v(TAG, "Epub download: " + percentageProgress);
                        // Zero or negative reports leave the spinner running; the first positive
                        // one switches to a determinate value, e.g. 0.25 becomes 25 on the
                        // progress view.
                        if (percentageProgress > 0) {
                            mView.setProgressViewSpinning(false);
                            mView.setProgress((float) (percentageProgress * 100));
                        }
                    }

                    @Override
                    public void onEpubDownloadComplete() {
                        // A finished download is parsed the same way as a file that was already on
                        // disk.
                        loadDownloadedEpub();
                        MCLog.e(TAG, "Epub download complete");
                    }

                    @Override
                    public void onEpubDownloadFailed() {
                        MCLog.e(TAG, "Epub download failed");
                        mView.showToast(R.string.epub_error_loading);
                    }
                });
            } catch (IllegalStateException ex) {
                ex.printStackTrace();
                mView.showToast(R.string.epub_error_loading);
            }

            MCLog.v(TAG, "Downloading epub");
        }

    }

    private void loadDownloadedEpub() {

        // Returns to spinning because parsing reports no progress figure.
        mView.setProgressViewSpinning(true);
        mView.setLoadingText(R.string.epub_activity_main_loading);
        File zip = mFilePathBuilder.getEpubFileLocation(mIssue);
        // THREAD_POOL_EXECUTOR lets parsing run alongside other AsyncTasks instead of waiting in
        // the default serial queue; the result comes back through onEPubLoaded.
        new LoadEPub(mIssue, zip, this, mFileTools).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        MCLog.v(TAG, "Loading epub");

    }

    /**
     * Callback when the loading of the epub is complete
     */
    @Override
    public void onEPubLoaded(final EPub ePub) {

        MCLog.v(TAG, "Epub load complete");

        // Passed on even when null, so the view's stored EPub always matches the latest load
        // result.
        mView.setEpub(ePub);

        if(ePub != null) {

            mView.animateAdapterIn(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The adapter is installed only after the loading panel has finished leaving;
                    // a cancelled animator also calls onAnimationEnd, so cancelling still reaches
                    // this.
                    setAdapter(ePub);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

            // Search is offered only once there is an EPub to search.
            mView.setMenuSearchVisible(true);

        }
        else mView.showToast(R.string.epub_error_loading);

    }

    private void setAdapter(final EPub ePub) {
        AdapterSectionList adapterSectionList = new AdapterSectionList(
                mView.getActivityContext(),
                ePub, new AdapterSectionList.OnArticleItemClickListener() {
            @Override
            public void onArticleClicked(EpubArticle epubArticle) {
                mView.gotoArticle(epubArticle);
                // The position is 1-based: the article at index 0 is reported as page 1, and an
                // article missing from getAllArticles gives 0.
                int page = ePub.getAllArticles().indexOf(epubArticle) + 1;
                mAnalyticsSuite.tapEpubArticle(mIssue, page);
            }
        }, mView.getHeaderTextColour());

        mView.setAdapter(adapterSectionList);
    }

}
