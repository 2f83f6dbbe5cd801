/*
 * Shows text search over one EPUB issue. The action-bar SearchView collects a query and
 * SearchPresenter runs it, then calls back through the View methods here to toggle the progress
 * bar and error view, install the result adapter and open an article. onCreate binds views before
 * initUi touches them, and sets up the presenter before any query can reach it. mSearchView exists
 * only after onCreateOptionsMenu, so hideKeyboard depends on the menu having been built. Firebase
 * Performance start-trace calls record the onCreate, onStart and onResume times under this class
 * name.
 */
package com.dorvavo.epubreader.ui.activities;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ActivityModule;
import com.dorvavo.epubreader.model.EPub;
import com.dorvavo.epubreader.model.EpubArticle;
import com.dorvavo.epubreader.ui.adapters.AdapterSectionList;
import com.dorvavo.homefarmer.R;
import com.dorvavo.magclonerreader.anim.ActivityAnimations;
import com.dorvavo.magclonerreader.datamodel.Issue;

import javax.inject.Inject;

public class SearchActivity extends BaseEpubActivity implements SearchPresenter.View {

    @Inject SearchPresenter mPresenter;
    @BindView(R.id.recyclerView) RecyclerView mRecyclerView;
    @BindView(R.id.activity_search_progressbar) ProgressBar mProgressBar;
    @BindView(R.id.activity_search_error_view) LinearLayout mErrorView;
    @BindView(R.id.list_error_view_text) TextView mErrorTextView;

    private SearchView mSearchView;

    /**
     * Packs the issue, EPUB and toolbar colour into the intent under the keys "issue", "epub" and
     * "toolbarcolour" and starts SearchActivity from the given context; renaming a key breaks
     * whatever reads it back.
     */
    public static void show(Context context, Issue mIssue, EPub mEpub, int mToolbarColour) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("issue", mIssue);
        intent.putExtra("epub", mEpub);
        intent.putExtra("toolbarcolour", mToolbarColour);
        context.startActivity(intent);
    }

    /**
     * Injects this activity through an activity component built from the application's component
     * with an ActivityModule for this activity.
     */
    @Override public void onInject() {
        ((BaseApplication) getApplication())
                .getAppComponent()
                .plusActivityComponent(new ActivityModule(this))
                .inject(this);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("com.dorvavo.epubreader.ui.activities.SearchActivity");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.epub_activity_search);
        ButterKnife.bind(this);
        initUi();
        mPresenter.init(this);
        // The presenter keeps this EPub for every later search; while it is null, a finished
        // search shows the no-results error instead of a list.
        mPresenter.setEpub(mEpub);
        mPresenter.start();
    }

    @Override protected void initUi() {
        super.initUi();
        // The list is configured once here, with a vertical layout, divider lines and a fixed
        // size; the adapter arrives later through setAdapter, once a search returns results.
        if(mRecyclerView != null) {
            mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            LinearLayoutManager llm = new LinearLayoutManager(this);
            llm.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(llm);
        }

        // The title is set only when both the action bar and the issue exist, in the form "<title
        // name> | <issue name>".
        if(getSupportActionBar() != null && mIssue != null) {
            getSupportActionBar().setTitle(mIssue.getTitleName() + " | " + mIssue.getName());
        }
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.epub_menu_search, menu);
        final MenuItem menuSearch = menu.findItem(R.id.menu_search);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        mSearchView = (SearchView) MenuItemCompat.getActionView(menuSearch);
        mSearchView.setQueryHint(getString(R.string.search));
        mSearchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        mSearchView.setIconifiedByDefault(true);
        mSearchView.setFocusable(false);

        // onQueryTextChange returns false, which leaves typing to the SearchView's default
        // handling; only a submit starts a search, and returning true marks the submit as handled.
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override public boolean onQueryTextSubmit(String newText) {
                mPresenter.startSearch(newText);
                return true;
            }

            @Override public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
        // Expands the SearchView as soon as the menu is created, so the query field is open
        // without a tap on the search icon.
        mSearchView.setIconified(false);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Takes focus away from the SearchView, which is null until onCreateOptionsMenu has run.
     */
    @Override public void hideKeyboard() {
        mSearchView.clearFocus();
    }

    @Override public void setErrorVisibile(boolean isVisible) {
        mErrorView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override public void setProgressVisible(boolean isVisible) {
        mProgressBar.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override public void setErrorText(@StringRes int textRes) {
        mErrorTextView.setText(textRes);
    }

    @Override public void setAdapter(AdapterSectionList mAdapterList) {
        mRecyclerView.setAdapter(mAdapterList);
    }

    @Override public void gotoArticle(EpubArticle article, String searchQuery) {
        ArticlePagerActivity.show(this, mIssue, mEpub, article, searchQuery, ActivityAnimations.slideInRightToLeft(this), mToolbarColour);
    }

    /**
     * In night mode, headers use a fixed colour resource and ignore the toolbar colour passed to
     * show(); otherwise they reuse that toolbar colour.
     */
    @Override public @ColorInt int getHeaderTextColour() {
        return getDayNightMode() == Configuration.UI_MODE_NIGHT_YES
                ? ContextCompat.getColor(mContext, R.color.epub_section_title_night)
                : mToolbarColour;
    }

    @Override protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.dorvavo.epubreader.ui.activities.SearchActivity");
        super.onResume();
    }

    @Override protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.dorvavo.epubreader.ui.activities.SearchActivity");
        super.onStart();
    }
}
