/*
 * Decides whether the page now shown has article text, and opens that text in either an EPUB
 * reader or the older text reader. start chooses the source from the issue's hasEPub flag. An EPUB
 * is read from disk on a background thread and is downloaded first if it is missing. Text-mode
 * articles come from the local database, or from a server request whose results are saved back to
 * it. checkArticleExists sets the page range and mCurrentPageHasText, which showText, showEpub and
 * updateOptionsMenu then read, so it must run for the current page before they do.
 */
package com.dorvavo.magclonerreader.reader.activities;

import android.os.AsyncTask;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.view.MenuItem;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dorvavo.base.mvp.BasePresenter;
import com.dorvavo.base.mvp.BaseView;
import com.dorvavo.epubreader.model.EPub;
import com.dorvavo.epubreader.model.EpubArticle;
import com.dorvavo.epubreader.model.MapArticle;
import com.dorvavo.epubreader.model.MapPage;
import com.dorvavo.epubreader.tools.LoadEPub;
import com.dorvavo.homefarmer.R;
import com.dorvavo.magclonerreader.datamodel.GetHomeLayout;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.Picker;
import com.dorvavo.magclonerreader.datamodel.v5.Article;
import com.dorvavo.magclonerreader.datamodel.v5.GetTextMode;
import com.dorvavo.magclonerreader.downloaders.issuedownload.EpubDownloader;
import com.dorvavo.magclonerreader.preferences.ReaderPreferences;
import com.dorvavo.magclonerreader.reader.utils.OrientationUtil;
import com.dorvavo.magclonerreader.server.ReaderRequests;
import com.dorvavo.magclonerreader.textReaderUi.DBArticles;
import com.dorvavo.magclonerreader.utils.AppInfo;
import com.dorvavo.magclonerreader.utils.FilePathBuilder;
import com.dorvavo.magclonerreader.utils.FileTools;
import com.dorvavo.magclonerreader.utils.MCLog;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

/*
 * This presenter handles both the text reader and the epub reader.
 */
class ReaderPrintTextEpubPresenter extends BasePresenter<ReaderPrintTextEpubPresenter.View> implements LoadEPub.OnEPubLoadedListener, EpubDownloader.EpubDownloaderListener {

    /**
     * Title colour taken from the home layout response and passed to gotoEpub for the EPUB screen.
     * It stays 0 until that response arrives, or stays 0 for good if setFabColour makes no
     * request.
     */
    @ColorInt private int mToolBarColour;

    /**
     * Text-mode articles from the database or the server; null or empty means there is no text
     * data. start only fills this field for issues without an EPUB.
     */
    @Nullable private ArrayList<Article> mArticles;

    /**
     * Set by onEPubLoaded. While it is null, showEpub passes a null article and EPUB to the view,
     * and for EPUB issues updateOptionsMenu keeps the menu entry hidden.
     */
    @Nullable private EPub mEpub;

    @Inject FileTools mFileTools;
    @Inject ReaderRequests mReaderRequests;
    @Inject EpubDownloader mEpubDownloader;
    @Inject FilePathBuilder mFilePathBuilder;
    @Inject AppInfo mAppInfo;
    @Inject ReaderPreferences mReaderPreferences;
    @Inject DBArticles mDBArticles;

    /**
     * 1-based first and last page numbers from the most recent checkArticleExists call. showEpub
     * and showText read these values, so both act on the page that was checked last.
     */
    private int mArticleStartPage;
    private int mArticleEndPage;
    /**
     * True when the last checked page range has an article. It drives the text button, the menu
     * entry and the choice made in showText.
     */
    private boolean mCurrentPageHasText;

    @Inject ReaderPrintTextEpubPresenter(){}

    @Override protected void init(View mvpView) {
        super.init(mvpView);
    }

    @Override protected void start() {
        // Only the issue's flag decides between EPUB and old text mode; the fab colour request
        // below runs whichever path is taken.
        if(mView.getIssue().getHasEPub()) {
            loadArticles();
        } else {
            loadOldTextMode();
        }
        setFabColour();
    }

    void onPagerScrolling() {
        // The entry reappears only when updateOptionsMenu runs again, for example from
        // checkArticleExists for the new page.
        mView.setTextModeMenuVisible(false);
    }

    /**
     * This only loads EPUBs
     */
    private void loadArticles() {
        // An EPUB already on disk is loaded straight away. Otherwise the downloader calls
        // onEpubDownloadComplete, which loads the file at that point.
        if (mFileTools.isEpubDownloaded(mView.getIssue())) {
            loadDownloadedEpub();
        } else {
            try {
                mEpubDownloader.start(mView.getIssue(), false, this);
            } catch (IllegalStateException e) {
                // The exception is only printed, so mEpub stays null and no EPUB text becomes
                // available for this issue.
                e.printStackTrace();
            }
        }
    }

    /**
     * This only loads old style text mode.  NEVER epubs
     */
    private void loadOldTextMode(){
        // The database is opened and closed around each use, so it is not held open while the
        // server request is pending.
        mDBArticles.open();
        mArticles = mDBArticles.getArticles(mView.getIssue().getId());
        mDBArticles.close();
        // The server is asked only when the database has nothing for this issue id. Once articles
        // are saved there, later openings of the issue are served from the database.
        if(mArticles == null || mArticles.size() == 0) {
            mReaderRequests.getTextMode(mView.getIssue().getId(), new Response.Listener<GetTextMode>() {
                @Override public void onResponse(GetTextMode response) {
                    MCLog.v("GifHeaderParser", "TextMode response received");
                    // An empty or incomplete response is ignored. No page check runs in that case,
                    // so neither the text button nor the menu is updated.
                    if (response != null && response.payload != null && response.payload.articles != null && response.payload.articles.size() > 0) {
                        MCLog.v("GifHeaderParser", "Received articles");
                        mArticles = response.payload.articles;
                        mDBArticles.open();
                        // Each article is stored under the issue id so that the next load of this
                        // issue finds it locally.
                        for(Article article : mArticles){
                            mDBArticles.addArticle(mView.getIssue().getId(), article);
                        }
                        mDBArticles.close();
                        // The page check runs here because the articles arrived after the current
                        // page was shown.
                        checkArticleExists(mView.getCurrentPagerItem());
                    }
                }
            }, new Response.ErrorListener() {
                @Override public void onErrorResponse(VolleyError error) {
                    // A failed request only logs; the issue stays without text mode.
                    MCLog.v("GifHeaderParser", "No text mode found");
                }
            });
        } else {
            checkArticleExists(mView.getCurrentPagerItem());
        }
    }

    /**
     * Works out the 1-based page range for a 0-based pager position and whether any article covers
     * it, then updates the text button and the options menu. Example: position 4 in single-page
     * mode gives start 5 and end 5. In landscape double-page mode the start becomes 4 and the end
     * stays 5, so an article on page 4 or page 5 matches.
     */
    void checkArticleExists(int position) {
        // The flag is reset first so a previous page's result never carries over to this one.
        mCurrentPageHasText = false;

        mArticleStartPage = position+1;

        MCLog.v("textreader", "checking page: "+position);

        //TODO add all pages, not just single pages
        mArticleEndPage = position+1;

        if(mView.getOrientation() == OrientationUtil.OrientationMode.LANDSCAPE_DOUBLE_PAGE){
            mArticleStartPage = position;
        }

        MCLog.v("GifHeaderParser", "articlestartpage: "+mArticleStartPage+", articleendpage: "+mArticleEndPage);

        if(mView.getIssue().getHasEPub() && mEpub != null) {
            // The EPUB page map is looked up by the pager position itself, not by the 1-based
            // range used for text articles. A missing entry or a page without articles leaves the
            // flag false.
            MapPage mapPage = mEpub.getMapPages().get(position);
            if(mapPage != null && mapPage.hasArticles()){
                mCurrentPageHasText = true;
            }

        } else {
            if(mArticles == null || mArticles.size() == 0) {
                //Can't check, no data
                mCurrentPageHasText = false;
            } else {
                MCLog.v("GifHeaderParser", "checking articles");
                // An article matches when either end of the page range lies inside its inclusive
                // PageFrom..PageTo range. For example, range 4..5 matches an article spanning 5..8
                // through its end page. The first match is enough.
                for (Article article : mArticles) {
                    MCLog.v("GifHeaderParser", "pagefrom: "+article.PageFrom+", pageTo: "+article.PageTo);
                    //If either of the article start or end page matches the article start or
                    // end page, show the article
                    if ((mArticleStartPage >= article.PageFrom && mArticleStartPage <= article.PageTo) ||
                            (mArticleEndPage >= article.PageFrom && mArticleEndPage <= article.PageTo)) {

                        mCurrentPageHasText = true;
                        break;
                    }
                }
            }
        }

        // The button also needs the user's preference, while updateOptionsMenu below does not
        // check that preference.
        if(mCurrentPageHasText && mReaderPreferences.getShowArticleButton()) {
            mView.setTextButtonVisible(true);
        } else {
            mView.setTextButtonVisible(false);
        }

        updateOptionsMenu();
    }

    private void loadDownloadedEpub() {
        //Get File
        File epubFile = mFilePathBuilder.getEpubFileLocation(mView.getIssue());

        //Start Load Task
        new LoadEPub(mView.getIssue(), epubFile, this, mFileTools).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override public void onEPubLoaded(EPub mEpub) {
        // The parameter shadows the field, so this is needed to store it.
        this.mEpub = mEpub;
        // The page is checked before the view is told, so the text button and menu are already
        // correct when the view reacts.
        checkArticleExists(mView.getCurrentPagerItem());
        mView.onEpubLoaded();
    }

    private void setFabColour() {
        // A request is made only when isPocketmagsApp returns true; otherwise the fab keeps its
        // default colour and mToolBarColour stays 0. Errors are ignored.
        if(mAppInfo.isPocketmagsApp()) {
            mReaderRequests.getHomeLayout(false, mView.getIssue(), new Response.Listener<GetHomeLayout>() {
                @Override public void onResponse(GetHomeLayout response) {
                    if (response != null && response.value != null) {
                        mToolBarColour = response.value.getTitleColour();
                        mView.setFabColour(response.value.getButtonColour());
                    }
                }
            }, new Response.ErrorListener() {
                @Override public void onErrorResponse(VolleyError error) {
                }
            });
        }
    }



    /**
     * If the mEpub has been created, it can be used regardless of the issue if the issue
     * supports epub.
     */
    void updateOptionsMenu() {

        // For an EPUB issue the entry shows as soon as the EPUB has loaded, on every page, even
        // pages without articles. For any issue it also shows when the last page check found text.
        // A null issue leaves the menu unchanged.
        boolean showEpub = false;
        if(mView.getIssue() != null) {
            if (!showEpub && mView.getIssue().getHasEPub()) {
                if (mEpub != null) {
                    showEpub = true;
                }
            }
            //If show epub is still false, and the current text page has articles, show the text reader
            if (!showEpub && mCurrentPageHasText) {
                showEpub = true;
            }
            mView.setTextModeMenuVisible(showEpub);
        }
    }

    /**
     * Turns every coordinate string of every article on every EPUB page into one Picker. An
     * article with three coordinate strings yields three pickers. The list is empty when no EPUB
     * is loaded, and its order follows the maps' iteration order.
     */
    ArrayList<Picker> getEpubAsPicker(){
        ArrayList<Picker> pickers = new ArrayList<>();
        if(mEpub != null) {
            for (MapPage mapPage : mEpub.getMapPages().values()) {
                if (mapPage.getMapArticles() != null) {
                    for (MapArticle article : mapPage.getMapArticles().values()) {
                        if (article.getCoordinates() != null) {
                            for (String coords : article.getCoordinates()) {
                                pickers.add(new Picker(mapPage.getPage(), article.getArticleFileName(), coords));
                            }
                        }
                    }
                }
            }
        }
        return pickers;
    }


    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the text-mode item is handled; false lets the caller process any other item.
        if (item.getItemId() == R.id.menu_textmode) {
            showEpubText();
            return true;
        }
        return false;
    }



    /**
     * Show the epub or the text mode articles for the current page
     */
    void showEpubText(){
        // The choice follows the issue's flag again, not whichever data happens to be loaded.
        if(mView.getIssue().getHasEPub()) {
            //Get article based on current page
            showEpub();
        } else {
            showText();
        }
    }


    /**
     * Show epub.
     */
    void showEpub(){
        EpubArticle article = null;
        if(mEpub != null) {
            // Turns the 1-based start page back into a 0-based page number. In single-page mode,
            // position 4 gives start 5 and then page 4. In double-page mode the start is 4, so the
            // page looked up is 3.
            article = mEpub.getArticleForPageNumber(mArticleStartPage - 1);
        }
        // The view is called even when the article or the EPUB is null and must deal with that
        // case.
        mView.gotoEpub(article, mEpub, mToolBarColour);
    }


    void showEpub(Picker picker){
        EpubArticle article = null;
        if(mEpub != null) {
            // Looks up the article by the picker's file name instead of by the current page.
            article = mEpub.getEpubArticle(picker.getEpubArticleFileName());
        }
        mView.gotoEpub(article, mEpub, mToolBarColour);
    }





    /**
     * Show Text Mode Articles
     */
    private void showText(){
        // Nothing happens while no articles are loaded.
        if(mArticles != null && mArticles.size() != 0) {
            if (mCurrentPageHasText) {
                //Get article based on current page
                ArrayList<Article> articles = new ArrayList<>();
                // Collects every article that overlaps the page range, skipping ones already
                // added. For example, range 4..5 with articles spanning 3..4 and 5..6 opens both.
                for (Article article : mArticles) {
                    //If either of the article start or end page matches the article start or
                    // end page, show the article
                    if ((mArticleStartPage >= article.PageFrom && mArticleStartPage <= article.PageTo) ||
                            (mArticleEndPage >= article.PageFrom && mArticleEndPage <= article.PageTo)) {

                        MCLog.v("GifHeaderParser","adding article: "+article.PageFrom);
                        if(!articles.contains(article)) {
                            articles.add(article);
                        }
                    }
                }
                // The text reader is only called here with a non-empty list.
                if (articles.size() != 0) {
                    mView.gotoTextReader(articles);
                }
            } else {
                // When articles are loaded but none covers this page, the text reader is opened
                // with null.
                mView.gotoTextReader(null);
            }
        }

    }


    /**
     * Download progress is not shown.
     */
    @Override public void onEpubDownloadUpdate(double progress) {
    }

    @Override public void onEpubDownloadComplete() {
        // A finished download is loaded the same way as a file that was already on disk.
        loadDownloadedEpub();
    }

    /**
     * A failed download is ignored, so mEpub stays null.
     */
    @Override public void onEpubDownloadFailed() {
    }







    /**
     * Contract the hosting screen fulfils. getIssue may return null, but only updateOptionsMenu
     * checks for that.
     */
    interface View extends BaseView {
        @Nullable
        Issue getIssue();

        OrientationUtil.OrientationMode getOrientation();

        int getCurrentPagerItem();

        void setTextModeMenuVisible(boolean isVisible);

        void setTextButtonVisible(boolean isVisible);

        void setFabColour(@ColorInt int colour);

        void onEpubLoaded();

        /**
         * epubArticle is null when no article is found or no EPUB has loaded. epub is passed as
         * held, so it is null until loading finishes.
         */
        void gotoEpub(@Nullable EpubArticle epubArticle, EPub epub, @ColorInt int toolbarColour);

        /**
         * Called with null when no article covers the current page.
         */
        void gotoTextReader(@Nullable ArrayList<Article> articles);
    }

}
