/*
 * Runs a SearchUtil search over an EPub's articles off the main thread and reports the ranked list
 * to a callback. search stores the ePub and callback before calling execute, so doInBackground can
 * read them. The query travels as the single execute argument, and the ePub's stored file location
 * is used to find article files.
 */
package com.dorvavo.epubreader.tools;

import android.os.AsyncTask;

import com.dorvavo.epubreader.model.EPub;
import com.dorvavo.epubreader.model.EpubArticle;

import java.util.ArrayList;

import javax.inject.Inject;

public class SearchTask extends AsyncTask<String, Void, ArrayList<EpubArticle>>{

    private SearchUtil mSearchUtil = new SearchUtil();
    private EPub mEpub;
    private SearchCallback mSearchCallback;

    @Inject
    public SearchTask() {
    }

    /**
     * An AsyncTask can execute only once, so a second call on the same instance throws
     * IllegalStateException, and each search needs a new SearchTask.
     */
    public void search(EPub ePub, SearchCallback callback, String query) {
        mEpub = ePub;
        mSearchCallback = callback;
        execute(query);
    }

    @Override
    protected ArrayList<EpubArticle> doInBackground(String... strings) {
        return mSearchUtil.searchArticlesInEpub(mEpub, strings[0], mEpub.getFileLocation());
    }

    @Override
    protected void onPostExecute(ArrayList<EpubArticle> epubArticles) {
        // Runs on the main thread with the list ordered from highest to lowest score.
        mSearchCallback.onSearchComplete(epubArticles);
    }

    public interface SearchCallback{
        void onSearchComplete(ArrayList<EpubArticle> articles);
    }

}
