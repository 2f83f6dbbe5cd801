/*
 * Supplies one article page per epub article to a ViewPager and keeps a map from position to the
 * live page so callers can reach it through getFragment. instantiateItem records each page and
 * destroyItem removes it, so getFragment returns null for a page the pager does not hold. The
 * search query goes only to the page at the start index, and only the first time that page is
 * built.
 */
package com.dorvavo.epubreader.ui.adapters;

import android.support.annotation.ColorInt;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.dorvavo.epubreader.model.EPub;
import com.dorvavo.epubreader.model.EpubArticle;
import com.dorvavo.epubreader.ui.fragments.FragmentArticle;

public class ArticleAdapter extends FragmentStatePagerAdapter {

    private final EPub mEpub;
    private final @ColorInt
    int mToolbarColour;
    private final String mSearchQuery;
    private boolean mShownSearch = false;
    private final SparseArray<FragmentArticle> mPageReferences = new SparseArray<>();
    private final int mStartIndex;

    public ArticleAdapter(FragmentManager fm, EPub epub, @ColorInt int toolbarColour, int startIndex, String searchQuery) {
        super(fm);
        mEpub = epub;
        mToolbarColour = toolbarColour;
        mStartIndex = startIndex;
        mSearchQuery = searchQuery;
    }

    public FragmentArticle getFragment(int position){
        return mPageReferences.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        EpubArticle a = mEpub.getArticle(position);
        FragmentArticle frag = FragmentArticle.getFragment(a, mEpub.getFileLocation(), mToolbarColour, position);
        // mShownSearch is set after the first match, so if this page is destroyed and later
        // rebuilt it opens without the search.
        if (position == mStartIndex && mSearchQuery != null && !mShownSearch) {
            frag.showSearch(mSearchQuery);
            mShownSearch = true;
        }
        return frag;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        FragmentArticle fragment = (FragmentArticle) super.instantiateItem(container, position);
        mPageReferences.put(position, fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        return mEpub != null ? mEpub.getArticleCount() : 0;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        mPageReferences.remove(position);
    }
}
