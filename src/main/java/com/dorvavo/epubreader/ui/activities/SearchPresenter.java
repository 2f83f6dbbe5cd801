/*
 * Runs a text search over one EPub and feeds the matches to its View. Each startSearch numbers the
 * request, clears the shown list, shows the progress bar and hands the query to a SearchTask. A
 * callback is applied only while its number still matches mSearchId, so older searches that finish
 * late are dropped. setAdapter then fills the AdapterSectionList, creating it if needed, or shows
 * the no-articles error.
 */
package com.dorvavo.epubreader.ui.activities;

import android.support.annotation.ColorInt;
import android.support.annotation.StringRes;

import com.dorvavo.base.mvp.BasePresenter;
import com.dorvavo.epubreader.model.EPub;
import com.dorvavo.epubreader.model.EpubArticle;
import com.dorvavo.epubreader.tools.SearchTask;
import com.dorvavo.epubreader.ui.adapters.AdapterSectionList;
import com.dorvavo.homefarmer.R;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Provider;

class SearchPresenter extends BasePresenter<SearchPresenter.View> {

    interface View extends BaseEpubPresenter.View {
        @ColorInt int getHeaderTextColour();
        void setAdapter(AdapterSectionList mAdapterList);
        void hideKeyboard();
        void setErrorVisibile(boolean isVisible);
        void setProgressVisible(boolean isVisible);
        void setErrorText(@StringRes int textRes);

        void gotoArticle(EpubArticle article, String searchQuery);
    }

    @Inject Provider<SearchTask> mSearchTask;
    private EPub mEpub;
    private String mSearchQuery;
    private AdapterSectionList mAdapterList;
    private int mSearchId;


    @Inject SearchPresenter() { }

    @Override
    protected void init(View view) {
        super.init(view);
    }

    @Override protected void start() {

    }

    public void setEpub(EPub mEpub) {
        this.mEpub = mEpub;
    }

    void startSearch(String newText) {
        mView.hideKeyboard();
        mSearchQuery = newText;
        // For example, searches for "soil" and then "seed" get ids 1 and 2; if the "soil" result
        // arrives second, 1 != 2 and it is discarded.
        final int searchId = ++mSearchId;
        mView.setErrorVisibile(false);
        mView.setProgressVisible(true);
        if(mAdapterList != null) {
            mAdapterList.setArticles(new ArrayList<EpubArticle>());
        }
        // A value is taken from the provider for each search, not from one stored task.
        mSearchTask.get().search(mEpub, new SearchTask.SearchCallback() {
            @Override public void onSearchComplete(ArrayList<EpubArticle> articles) {
                if (searchId != mSearchId) {
                    return;
                }
                SearchPresenter.this.setAdapter(articles);
            }
        }, newText);
    }

    private void setAdapter(ArrayList<EpubArticle> articles) {
        mView.setProgressVisible(false);
        // A null or empty list, or a missing EPub, shows the error text; the progress bar is
        // hidden in both branches.
        if(articles != null && articles.size() > 0 && mEpub != null) {
            if(mAdapterList == null) {
                mAdapterList = new AdapterSectionList(
                        mView.getActivityContext(),
                        mEpub,
                        articles,
                        new AdapterSectionList.OnArticleItemClickListener() {
                            @Override public void onArticleClicked(EpubArticle article) {
                                // Reads mSearchQuery when the item is clicked, not when the
                                // adapter was built, so the article opens with the latest
                                // submitted query.
                                mView.gotoArticle(article, mSearchQuery);
                            }
                        },
                        mView.getHeaderTextColour()
                );
                mView.setAdapter(mAdapterList);
            } else {
                // The adapter is created once and reused; later searches only swap its article
                // list.
                mAdapterList.setArticles(articles);
            }
        } else {
            mView.setErrorVisibile(true);
            mView.setErrorText(R.string.epub_search_no_articles_found);
        }
    }
}
