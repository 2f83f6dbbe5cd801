/*
 * Presents a swipeable pager of EPUB articles and reports how long each article page was read. The
 * activity first calls init with its View and then setData, and only after that start. start finds
 * the opened article's position across all sections, builds the adapter and begins timing. Each
 * page change (onPageSelected) or pause (onPause) goes through sendAnalytics. sendAnalytics
 * reports the time spent on the page being timed, with the highest read percentage recorded for
 * it, and then restarts the clock for the new position.
 */
package com.dorvavo.epubreader.ui.activities;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dorvavo.base.mvp.BasePresenter;
import com.dorvavo.base.mvp.BaseView;
import com.dorvavo.epubreader.model.EPub;
import com.dorvavo.epubreader.model.EpubArticle;
import com.dorvavo.epubreader.model.MapPage;
import com.dorvavo.epubreader.model.Section;
import com.dorvavo.epubreader.ui.adapters.ArticleAdapter;
import com.dorvavo.magclonerreader.analytics.AnalyticsSuite;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.utils.MCLog;

import java.util.HashMap;

import javax.inject.Inject;

public class ArticlePagerPresenter extends BasePresenter<ArticlePagerPresenter.View>
{
    private static final String TAG = "ArticlePagerPresenter";

    /**
     * Threshold in the same units as readTime, which is the View's time difference divided by
     * 1000; readings below it are dropped.
     */
    private static final long MIN_READ_TIME = 1;

    private EpubArticle mEpubArticle;
    private String mSearchQuery;
    private Issue mIssue;
    private EPub mEpub;

    private ArticleAdapter mAdapter;
    /**
     * Flat zero-based index of the opened article counted across every section in order, not
     * within its own section.
     */
    private int mStartIndex;

    /**
     * Zero means nothing is being timed yet, so sendAnalytics reports nothing until start has set
     * it.
     */
    private long mReadStartTime;

    /**
     * Created lazily on first write; maps a zero-based page index to the highest percentage seen
     * for it.
     */
    private HashMap<Integer, Integer> mPageReadPercentage;
    /**
     * Zero-based index of the page whose read time is currently being measured; it is reported to
     * analytics as this value plus one.
     */
    private int mLastArticlePageNumber;

    @Inject
    AnalyticsSuite mAnalyticsSuite;

    @Inject
    ArticlePagerPresenter()
    {

    }

    /**
     * Must run before start, because start reads mEpubArticle and passes mEpub and mSearchQuery to
     * the adapter.
     */
    void setData(EpubArticle epubArticle, String searchQuery, Issue issue, EPub epub)
    {
        mEpubArticle = epubArticle;
        mSearchQuery = searchQuery;
        mIssue = issue;
        mEpub = epub;
    }

    @Override
    protected void start()
    {
        // The index must be known before the adapter is built, since the adapter takes it, and the
        // adapter must be set before the pager can move to that item.
        calculateStartIndex();
        createAdapter();
        mView.setCurrentItem(mStartIndex);
        mLastArticlePageNumber = mStartIndex;
        mView.setToolbarTitle(mEpubArticle.getSectionName());
        // Timing of the first page starts here, so its read time is only sent when the user leaves
        // it or the screen pauses.
        mReadStartTime = mView.getCurrentTime();
    }

    @Override
    protected void init(View view)
    {
        super.init(view);
    }

    public ArticleAdapter getAdapter()
    {
        return mAdapter;
    }

    /**
     * Matches by file name. For example, with sections of 3 and 2 articles, opening the second
     * article of the second section stops the count at 4. With no match the index ends at the
     * total article count, and with no EPub or sections it keeps its previous value.
     */
    private void calculateStartIndex()
    {
        if (mEpub != null && mEpub.getSections() != null) {
            mStartIndex = 0;

            //set start index to the position of the current article across all sections
            for (Section section : mEpub.getSections()) {
                for (EpubArticle article : section.getArticles()) {
                    if (article.getFileName().equals(mEpubArticle.getFileName())) {
                        return;
                    }
                    mStartIndex++;
                }
            }
        }
    }

    private void createAdapter()
    {
        mAdapter = new ArticleAdapter(mView.getFragManager(), mEpub, mView.getToolbarColour(), mStartIndex, mSearchQuery);
        mView.setAdapter(mAdapter);
    }

    void onPageSelected(int position)
    {
        // Analytics runs first, so the time is attributed to the previously timed page before the
        // toolbar changes for the new one.
        sendAnalytics(position);
        refreshPrintMenuButton(position);
    }

    void onPause(int position)
    {
        //send last page read times
        mLastArticlePageNumber = position; //update current page
        // Because mLastArticlePageNumber was just overwritten, the elapsed time is reported
        // against the given position rather than the page timed before.
        sendAnalytics(position);
    }

    void refreshPrintMenuButton(int position)
    {
        // Looks the article up by flat pager position; if none is found, the title and print
        // button are left as they were.
        EpubArticle article = mEpub.getArticle(position);
        if (article != null) {
            mView.setToolbarTitle(article.getSectionName());
            mView.setPrintButtonVisible(!article.isAdvert());
        }
    }

    /**
     * Send analytics for last page view
     */
    private void sendAnalytics(int position)
    {
        MCLog.v(TAG,"Send analytics mPosition: "+position);
        if (mReadStartTime > 0) {
            //only if mReadStartTime is > 0, page has actually been viewed.
            long readTime = (mView.getCurrentTime() - mReadStartTime) / 1000;
            if (readTime >= MIN_READ_TIME) {
                mAnalyticsSuite.ePubArticleReadTime(mIssue, mLastArticlePageNumber + 1, readTime, getPageReadPercentage(mLastArticlePageNumber));
                MCLog.v(TAG, "Sending page read time for page: " + (mLastArticlePageNumber + 1) + ". Read time: " + readTime + ". Read percent: " + getPageReadPercentage(mLastArticlePageNumber));
            }
            else {
                MCLog.v(TAG, "Read time too short");
            }
        }

        // The clock restarts even when nothing was sent, so a too-short view is discarded rather
        // than added to the next one.
        mLastArticlePageNumber = position;
        mReadStartTime = mView.getCurrentTime();
    }

    /**
     * Keeps only the maximum per page. For example, 40 then 30 leaves 40, and 120 or -5 is logged
     * and ignored. It is synchronized together with getPageReadPercentage so the check-then-put is
     * not interleaved.
     */
    synchronized void setPageReadPercentage(int pageNumber, Integer percentage)
    {
        if (mPageReadPercentage == null) {
            mPageReadPercentage = new HashMap<>();
        }
        if (percentage <= 100 && percentage >= 0) {
            Integer currentValue = getPageReadPercentage(pageNumber);
            if (percentage > currentValue) {
                mPageReadPercentage.put(pageNumber, percentage);
            }
        } else {
            MCLog.e(TAG, "Read percentage out of range");
        }
    }

    /**
     * Returns 0 for a page with no recorded value or when nothing has been recorded yet.
     */
    private synchronized Integer getPageReadPercentage(int pageNumber)
    {
        if (mPageReadPercentage == null) {
            return 0;
        }

        if (mPageReadPercentage.containsKey(pageNumber)) {
            return mPageReadPercentage.get(pageNumber);
        } else {
            return 0;
        }
    }

    void onGotoPrint()
    {
        // Falls back to page 0 when the current article or its map page cannot be found.
        int startPage = 0;
        EpubArticle article = mEpub.getArticle(mView.getCurrentItem());
        if (article != null) {
            MapPage mapPage = mEpub.getMapPage(article);
            if (mapPage != null) {
                startPage = mapPage.getPage();
            }
        }
        mView.gotoPrint(mIssue, startPage);
    }

    /**
     * Contract the pager activity implements; the presenter reads the pager position, fragment
     * manager, toolbar colour and clock through it.
     */
    interface View extends BaseView
    {
        void setAdapter(FragmentStatePagerAdapter articleAdapter);

        void setCurrentItem(int index);

        void setToolbarTitle(String sectionName);

        void setPrintButtonVisible(boolean visibility);

        @Override
        Context getActivityContext();

        FragmentManager getFragManager();

        int getToolbarColour();

        int getCurrentItem();

        void gotoPrint(Issue issue, int startPage);

        /**
         * Clock used for read timing; the presenter subtracts two readings and divides by 1000.
         */
        long getCurrentTime();
    }
}
