/*
 * Shows the section list of one EPub issue, acting as the view for EpubMainPresenter: it binds its
 * layout, hands the Issue to the presenter, then reacts to presenter calls that set the title,
 * header image, loading text, progress and section adapter. Loading the EPub needs both the colour
 * callback from the base class and the bound views; whichever happens last starts loadEpub and the
 * toolbar tinting, coordinated through mLoadAfterInit. Menu items open search or hand the issue to
 * the print reader, and article taps from the adapter come back through gotoArticle to open the
 * article pager.
 */
package com.dorvavo.epubreader.ui.activities;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.LoaderManager;
import android.content.Context;
import android.content.Intent;
import android.content.Loader;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import at.grabner.circleprogress.CircleProgressView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ActivityModule;
import com.dorvavo.base.utils.ErrorCodes;
import com.dorvavo.epubreader.model.EPub;
import com.dorvavo.epubreader.model.EpubArticle;
import com.dorvavo.epubreader.ui.adapters.AdapterSectionList;
import com.dorvavo.homefarmer.R;
import com.dorvavo.magclonerreader.anim.ActivityAnimations;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.utils.DeviceInfo;

import java.io.File;

import javax.inject.Inject;

public class EpubMainActivity extends BaseEpubActivity implements LoaderManager.LoaderCallbacks<File>, EpubMainPresenter.View {

    @BindView(R.id.epub_sections_recyclerview)          RecyclerView mRecyclerView;
    @BindView(R.id.epub_toolbar)                        Toolbar mToolbar;
    @BindView(R.id.epub_collapsing_toolbar)             CollapsingToolbarLayout mCollapsingToolbarLayout;
    @BindView(R.id.epub_imageview_header)               ImageView mImageViewHeader;
    @BindView(R.id.epub_sections_loading)               RelativeLayout mRelativeLayoutLoadingView;
    @BindView(R.id.epub_sections_progressview)          CircleProgressView mCircleProgressView;
    @BindView(R.id.epub_sections_loading_text)          TextView mTextViewLoading;

    @Inject EpubMainPresenter mPresenter;

    /**
     * Set when coloursLoaded runs before the RecyclerView is bound; initUi then performs the
     * deferred load and tinting and clears the flag, so the load is started only once.
     */
    private boolean mLoadAfterInit = false;
    @Inject DeviceInfo mDeviceInfo;

    /**
     * Held from onCreateOptionsMenu so the presenter can reveal search after an EPub loads; it
     * stays null until the menu exists, which setMenuSearchVisible checks before use.
     */
    private MenuItem mMenuItemSearch;


    //-------------------------------------------------------------------------------------
    // Launcher

    public static Intent getActivityIntent(Context context, Issue issue){
        // Stores the Issue under the "issue" extra, so Issue must be Parcelable or Serializable to
        // match a putExtra overload.
        Intent intent = new Intent(context, EpubMainActivity.class);
        intent.putExtra("issue", issue);
        return intent;
    }

    public static void show(Context context, Issue issue){
        context.startActivity(getActivityIntent(context, issue));
    }



    //-------------------------------------------------------------------------------------
    // Lifecycle

    @Override
    public void onInject() {
        ((BaseApplication) getApplication())
                .getAppComponent()
                .plusActivityComponent(new ActivityModule(this))
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Records the onCreate time for Firebase Performance app-start tracing before the
        // superclass does any setup.
        AppStartTrace.setLauncherActivityOnCreateTime("com.dorvavo.epubreader.ui.activities.EpubMainActivity");

        super.onCreate(savedInstanceState);
        setContentView(R.layout.epub_activity_sections);
        ButterKnife.bind(this);
        // initUi needs the views ButterKnife just bound; if coloursLoaded already ran before
        // binding, initUi also starts the deferred load here.
        initUi();

        // A missing issue only shows a toast here; the presenter is still started and reports its
        // own error from start().
        if (mIssue == null){
            showToast(R.string.error);
        }

        // init must come before setIssue and start, because start reads the issue and calls back
        // into this view.
        mPresenter.init(this);
        mPresenter.setIssue(mIssue);
        mPresenter.start();

    }

    @Override
    public void loadHeaderImage(String url) {
        mImageLoaderStatic.volleyLoadImage(url, mImageViewHeader);
    }

    @Override
    public void setProgressViewSpinning(boolean spin){
        if (spin) mCircleProgressView.spin();
        else mCircleProgressView.stopSpinning();
    }

    @Override
    public void setLoadingText(@StringRes int resId){
        mTextViewLoading.setText(resId);
    }

    @Override
    public void setEpubTitle(String title){
        mCollapsingToolbarLayout.setTitle(title);
    }

    @Override
    protected void coloursLoaded() {
        super.coloursLoaded();

        // With views bound the load starts now; otherwise the load is flagged and the method
        // returns before tinting, since applyToolbarColours would touch unbound views, and initUi
        // replays both steps.
        if (mRecyclerView != null) mPresenter.loadEpub();
        else { mLoadAfterInit = true; return; }

        applyToolbarColours();
    }

    /**
     * Reads mToolbarColour, so it only gives the intended colours after coloursLoaded has run.
     */
    private void applyToolbarColours() {
        mCircleProgressView.setBarColor(mToolbarColour);
        mCircleProgressView.setTextColor(mToolbarColour);
        mCircleProgressView.setSpinBarColor(mToolbarColour);

        mCollapsingToolbarLayout.setContentScrimColor(mToolbarColour);
        mCollapsingToolbarLayout.setStatusBarScrimColor(mToolbarColour);
        mCollapsingToolbarLayout.setBackgroundColor(mToolbarColour);
    }

    @Override
    protected void initUi() {
        super.initUi();
        setSupportActionBar(mToolbar);
        // getSupportActionBar returns the toolbar just installed, so the up arrow can be enabled
        // without a null check.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        if (mLoadAfterInit) {
            applyToolbarColours();
            mPresenter.loadEpub();
            mLoadAfterInit = false;
        }
    }

    @Override
    protected boolean shouldAddPaddingToToolBar() {
        return false;
    }



    //-------------------------------------------------------------------------------------
    // Options menu

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.epub_menu_sections, menu);
        // Kept for later visibility changes; if the presenter asks for search before the menu
        // exists, that request is ignored.
        mMenuItemSearch = menu.findItem(R.id.menu_search);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // True for the search and print items; any other item returns whatever the superclass
        // decides.
        boolean imagesOptionHandled = true;
        if (item.getItemId() == R.id.menu_search){
            SearchActivity.show(this, mIssue, mEpub, mToolbarColour);
        }
        else if (item.getItemId() == R.id.menu_goto_print){
            gotoPrint();
        }
        else{
            imagesOptionHandled = super.onOptionsItemSelected(item);
        }
        return imagesOptionHandled;
    }

    /**
     * Opens the print edition of the issue. A NullPointerException on the first attempt leads to
     * registering this activity as the callback and trying once more; a failure on that retry, or
     * any other exception the first time, is logged and shown as READ_START_PRINT_ERROR.
     */
    private void gotoPrint() {

        try {
            mStartReadMagazineUtil.StartReadMagazine(mIssue, ActivityAnimations.fadeViews(this), 0, "Epub", 1);
        }
        catch (NullPointerException ex){
            mStartReadMagazineUtil.setCallback(this);
            try {
                mStartReadMagazineUtil.StartReadMagazine(mIssue, ActivityAnimations.fadeViews(this), 0, "Epub", 1);
            }catch (Exception e){
                e.printStackTrace();
                showErrorToast(ErrorCodes.READ_START_PRINT_ERROR);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            showErrorToast(ErrorCodes.READ_START_PRINT_ERROR);
        }

    }



    //-------------------------------------------------------------------------------------
    // EpubMainPresenter.View

    @Override
    public void setProgress(float progress) {
        // The presenter passes percentages here, e.g. a download fraction of 0.42 arrives as 42.
        mCircleProgressView.setValue(progress);
    }

    @Override
    public void setEpub(EPub epub){
        // Stored for the search and article screens; it is null when loading failed, because the
        // presenter passes the result on either way.
        mEpub = epub;
    }

    @Override
    public void gotoArticle(EpubArticle epubArticle) {
        // Passes the toolbar colour along so the article pager is tinted like this screen.
        ArticlePagerActivity.show(mContext, mIssue, mEpub, epubArticle, ActivityAnimations.slideInRightToLeft(mContext), mToolbarColour);
    }

    @Override
    public void setAdapter(AdapterSectionList adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void setMenuSearchVisible(boolean visible) {
        if (mMenuItemSearch != null) mMenuItemSearch.setVisible(visible);
    }

    @Override
    public void animateAdapterIn(Animator.AnimatorListener animatorListener) {

        // Slides the loading panel down by its own height while fading it out over 500 ms; the
        // presenter's listener installs the adapter only after the panel is gone.
        ObjectAnimator animY = ObjectAnimator.ofFloat(mRelativeLayoutLoadingView, "translationY", 0, mRelativeLayoutLoadingView.getHeight());
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(mRelativeLayoutLoadingView, "alpha", 1.0f, 0.0f);

        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(animY, fadeOut);
        animSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animSet.setDuration(500);
        animSet.addListener(animatorListener);
        animSet.start();

    }

    /**
     * Section titles get a fixed night colour resource in night mode and the toolbar colour
     * otherwise.
     */
    @Override
    public int getHeaderTextColour() {
        int colour;
        // 32 is the night mode value
        if (getDayNightMode() == 32) colour = ContextCompat.getColor(mContext, R.color.epub_section_title_night);
        else colour = mToolbarColour;
        return colour;
    }


    //-------------------------------------------------------------------------------------
    // Loader

    private void testLoader(){
        Loader<File> loader = getLoaderManager().getLoader(0);
        getLoaderManager().initLoader(0, null, this);
    }

    @Override
    public Loader<File> onCreateLoader(int id, Bundle args) {
        return null;
    }

    @Override
    public void onLoadFinished(Loader<File> loader, File data) {

    }

    @Override
    public void onLoaderReset(Loader<File> loader) {

    }

    @Override
    protected void onResume() {
        // Records onResume time for app-start tracing before the superclass call, as onStart does
        // below.
        AppStartTrace.setLauncherActivityOnResumeTime("com.dorvavo.epubreader.ui.activities.EpubMainActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.dorvavo.epubreader.ui.activities.EpubMainActivity");
        super.onStart();
    }


}
