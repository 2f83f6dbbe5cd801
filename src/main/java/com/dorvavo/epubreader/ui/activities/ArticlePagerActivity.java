/*
 * Shows EPUB articles one per page in a swipeable pager, with top and bottom toolbars that slide
 * out of view, a popup slider for text size and a jump to the printed edition. show() packs the
 * launch data into Intent extras, and loadEpub reads them back and hands them to the injected
 * ArticlePagerPresenter. The presenter drives the screen back through the View methods here
 * (setAdapter, setCurrentItem, setToolbarTitle, setPrintButtonVisible, gotoPrint). Toolbar state
 * is held in the top toolbar's translationY, where zero means showing. mLastTimeChange and a
 * Runnable posted on mHandler record the last toolbar change and hide the bars automatically after
 * a delay.
 */
package com.dorvavo.epubreader.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ActivityModule;
import com.dorvavo.base.utils.ErrorCodes;
import com.dorvavo.epubreader.model.EPub;
import com.dorvavo.epubreader.model.EpubArticle;
import com.dorvavo.epubreader.tools.ReaderOptions;
import com.dorvavo.epubreader.ui.fragments.FragmentArticle;
import com.dorvavo.epubreader.ui.views.WebViewSearch;
import com.dorvavo.homefarmer.R;
import com.dorvavo.magclonerreader.analytics.IssueEditionType;
import com.dorvavo.magclonerreader.anim.ActivityAnimations;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.utils.MCLog;
import com.dorvavo.magclonerreader.utils.ReaderUtils;

import javax.inject.Inject;

public class ArticlePagerActivity extends BaseEpubActivity
        implements ArticlePagerPresenter.View {

    /**
     * Intent extra keys for the article to open and the optional search string; the issue, epub
     * and toolbar colour extras use literal keys in show() and loadEpub.
     */
    private static final String KEY_ARTICLE = "article";
    private static final String KEY_SEARCH = "search";
    private static final String TAG = "ArticlePagerActivity";
    /**
     * Minimum gap in milliseconds that canChangeActionBar requires since the last toolbar change;
     * for example, 200 ms after a change gives false and 300 ms gives true.
     */
    private static final int TIME_BETWEEN_ACTION_BAR_CHANGES = 250;
    /**
     * Milliseconds before toolbars shown with shouldHide set slide away again.
     */
    private static final long ACTION_BAR_DELAY = 3000;
    @Inject
    ReaderUtils mReaderUtils;

    @Inject
    ArticlePagerPresenter mPresenter;

    @BindView(R.id.epub_pager) ViewPager mViewPager;

    private SeekBar mSeekbarTextSize;
    private PopupWindow mPopupTextOptions;
    /**
     * Time in milliseconds of the last toolbar show or hide, read by canChangeActionBar; starting
     * at 0 lets the first check pass.
     */
    private long mLastTimeChange = 0;
    /**
     * Makes the two-pages-read notification go out once per activity instance, on the first page
     * selection; onNewIntent does not reset it.
     */
    private boolean mSentReadNotification;
    /**
     * Set in onCreateOptionsMenu and null until then, a case setPrintButtonVisible skips.
     */
    private MenuItem mMenuGotoPrint;
    /**
     * Created with no Looper argument, so it posts to the thread that constructs the activity; it
     * only schedules and cancels the auto-hide Runnable.
     */
    private Handler mHandler = new Handler();
    /**
     * Posted by showActionBar after ACTION_BAR_DELAY; every show removes it first, so only the
     * latest schedule fires.
     */
    private Runnable mRunnableHideActionBar = new Runnable() {
        @Override public void run() {
            hideActionBars();
        }
    };

    /**
     * Overload without a search term; it forwards null as the search string.
     */
    public static void show(Context context, Issue issue, EPub ePub, EpubArticle epubArticle, Bundle bundle, int toolbarColour){
        ArticlePagerActivity.show(context, issue, ePub, epubArticle, null, bundle, toolbarColour);
    }

    /**
     * Every argument goes into an Intent extra that loadEpub reads back; bundle is passed to
     * startActivity as the activity start options.
     */
    public static void show(Context context, Issue issue, EPub ePub, EpubArticle article, String search, Bundle bundle, int toolbarColour){
        Intent intent = new Intent(context, ArticlePagerActivity.class);
        intent.putExtra("issue", issue);
        intent.putExtra("epub", ePub);
        intent.putExtra(KEY_ARTICLE, article);
        intent.putExtra(KEY_SEARCH, search);
        intent.putExtra("toolbarcolour", toolbarColour);
        context.startActivity(intent, bundle);
    }

    /**
     * Builds the activity component around an ActivityModule for this activity and injects the
     * fields, among them mPresenter and mReaderUtils.
     */
    @Override public void onInject() {
        ((BaseApplication) getApplication()).getAppComponent().plusActivityComponent(new ActivityModule(this))
                .inject( this );
    }

    /**
     * Order matters: ButterKnife must bind mViewPager before initUi adds the page listener, and
     * mPresenter.init must run before loadEpub calls setData and start.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("com.dorvavo.epubreader.ui.activities.ArticlePagerActivity");
        super.onCreate( savedInstanceState );
        setContentView( R.layout.epub_article_pager_activity );
        ButterKnife.bind( this );
        initUi();
        setupPopupTextOptions();
        mPresenter.init(this);
        loadEpub(getIntent());
    }

    /**
     * A new Intent delivered to this instance reloads the presenter with the new extras and logs
     * an issue-opened event; loadEpub also sends the first-page read notification again.
     */
    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent( intent );
        loadEpub(intent);
        mAnalyticsSuite.issueOpened( mIssue, IssueEditionType.EPUB);
    }

    @Override protected void initUi() {
        super.initUi();
        mViewPager.addOnPageChangeListener( new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                MCLog.v( TAG, "pageScrolled : " + position);
            }

            // Each selected page goes to the presenter; only the first selection sends the
            // two-pages-read notification.
            @Override public void onPageSelected(int position) {
                MCLog.v( TAG, "Page Selected " + position + "Current page: " + mViewPager.getCurrentItem());
                mPresenter.onPageSelected(position);
                if( !mSentReadNotification) {
                    mReaderUtils.issueRead2Pages( mIssue );
                    mSentReadNotification = true;
                }
            }

            @Override public void onPageScrollStateChanged(int state) {
            }
        } );
    }

    /**
     * Extras that are missing come back as null and are passed to the presenter unchanged; the
     * first-page read notification is sent after the presenter has started.
     */
    private void loadEpub(Intent intent) {
        EpubArticle article = intent.getParcelableExtra( KEY_ARTICLE );
        String search = intent.getStringExtra( KEY_SEARCH );
        Issue issue = intent.getParcelableExtra( "issue" );
        EPub epub = intent.getParcelableExtra( "epub" );

        mPresenter.setData( article, search, issue, epub );
        mPresenter.start();

        // Send analytics notification that user has read 1 page
        mReaderUtils.issueReadFirstPage( mIssue );
    }

    /**
     * Both menu resources inflate into the same menu. The presenter is asked to refresh the print
     * item for the current page here because setPrintButtonVisible ignores calls made before
     * mMenuGotoPrint exists.
     */
    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate( R.menu.epub_menu_article, menu );
        getMenuInflater().inflate( R.menu.epub_menu_article_bottom, menu );
        mMenuGotoPrint = menu.findItem( R.id.menu_goto_print );
        mPresenter.refreshPrintMenuButton(mViewPager.getCurrentItem());
        return super.onCreateOptionsMenu( menu );
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        return menuItemPressed( item );
    }

    /**
     * Any item press first shows the toolbars and schedules them to hide again. Home opens the
     * main EPUB screen and finishes this one; text options closes a visible in-page search and
     * then opens the size popup; items not handled here go to the base class.
     */
    @Override protected boolean menuItemPressed(MenuItem item) {
        boolean result = true;
        showActionBars( false );
        if( item.getItemId() == android.R.id.home ) {
            EpubMainActivity.show(mContext, mIssue);
            finish();
        }else if( item.getItemId() == R.id.menu_text_options) {
            hideSearch();
            // If no view with the menu item's id is found, the popup anchors to the view with the
            // toolbar id instead.
            View view = findViewById( R.id.menu_text_options );
            if( view == null) {
                view = findViewById( com.google.android.gms.R.id.toolbar );
            }
            showTextOptions( view );
        }else if( item.getItemId() == R.id.menu_goto_print) {
            mPresenter.onGotoPrint();
        }else{
            result = super.menuItemPressed( item );
        }
        return result;
    }

    @Override public int getToolbarColour() {
        return mToolbarColour;
    }

    @Override public Context getActivityContext() {
        return this;
    }

    /**
     * Hides only while the top toolbar is fully showing and the current page has no fragment or
     * its fragment allows hiding. Note that the check reads mToolbar's state even when the bottom
     * bar is passed. The top bar moves up by its own height and the bottom bar moves down by its
     * own height; for a 56 px bar that is -56 or +56.
     */
    public void hideActionBar(Toolbar toolbar, final boolean isTop) {
        if( isToolBarShowing()) {
            FragmentArticle fragment = mPresenter.getAdapter().getFragment( mViewPager.getCurrentItem() );
            if( fragment == null || fragment.shouldHideToolbar()) {
                int barHeight;
                if( isTop) {
                    barHeight = -toolbar.getHeight();
                }else{
                    barHeight = toolbar.getHeight();
                }
                toolbar.animate().translationY( barHeight ).setInterpolator( new AccelerateInterpolator( 2 ) ).start();
                mLastTimeChange = System.currentTimeMillis();
            }
        }
    }

    /**
     * True once more than TIME_BETWEEN_ACTION_BAR_CHANGES milliseconds have passed since the last
     * show or hide.
     */
    public boolean canChangeActionBar() {
        return (System.currentTimeMillis() - mLastTimeChange) > TIME_BETWEEN_ACTION_BAR_CHANGES;
    }

    /**
     * Only an exact zero counts as showing, so a bar partly dragged by moveToolBar counts as
     * hidden.
     */
    private boolean isToolBarShowing() {
        return mToolbar.getTranslationY() == 0;
    }

    /**
     * Animates back to zero only when mToolbar is displaced. The timestamp update and the cancel
     * of any pending auto-hide happen either way, and a new auto-hide is posted only when
     * shouldHide is true.
     */
    private void showActionBar(Toolbar actionBar, boolean shouldHide) {
        if( !isToolBarShowing()) {
            actionBar.animate().translationY( 0 )
                    .setInterpolator( new DecelerateInterpolator( 2 ) )
                    .start();
        }
        mLastTimeChange = System.currentTimeMillis();
        mHandler.removeCallbacks( mRunnableHideActionBar );
        if( shouldHide) {
            mHandler.postDelayed( mRunnableHideActionBar, ACTION_BAR_DELAY );
        }
    }

    /**
     * Both bars move by the same delta in opposite directions: a positive delta brings each bar
     * toward zero, revealing it, and a negative delta pushes each bar off screen.
     */
    public void moveToolBars(float deltaY) {
        moveToolBar( mToolbar, true, deltaY );
        moveToolBar( mToolbarBottom, false, deltaY );
    }

    private void moveToolBar(Toolbar toolbar, boolean isTop, float deltaY) {
        if( toolbar != null) {
            float y;
            if( isTop) {
                y = toolbar.getTranslationY() + deltaY;
            }else {
                y = toolbar.getTranslationY() - deltaY;
            }

            int height;
            if( isTop ) {
                height = -toolbar.getHeight();
            }else {
                height = toolbar.getHeight();
            }
            // Clamps the top bar to the range [-height, 0] and the bottom bar to [0, height]; for
            // example, a top bar of height 56 at -10 with a delta of -60 reaches -70 and is
            // clamped to -56.
            if( isTop) {
                y = Math.min( 0, Math.max( height, y ) );
            }else{
                y = Math.max( 0, Math.min( height, y ) );
            }

            MCLog.v( TAG, "Moving toolbar: " + y );
            toolbar.setTranslationY( y );
        }
    }

    /**
     * Chooses between hide and show from the top bar's state alone.
     */
    public void toggleActionBar() {
        if( isToolBarShowing()) {
            hideActionBars();
        }else{
            showActionBars( true );
        }
    }

    /**
     * On large screens the bottom toolbar is never moved.
     */
    public void showActionBars(boolean shouldHide) {
        showActionBar( mToolbar, shouldHide );
        if( !mDeviceInfo.isLargeScreen()) {
            showActionBar( mToolbarBottom, shouldHide);
        }

    }

    /**
     * The comment below applies to showActionBars as well, which applies the same large-screen
     * check.
     */
    private void hideActionBars() {
        // if we are on a large screen then the bottom toolbar should be pinned at the bottom
        // and therefore should not hide
        hideActionBar( mToolbar, true );
        if( !mDeviceInfo.isLargeScreen()) {
            hideActionBar( mToolbarBottom, false );
        }
    }

    /**
     * The shouldBack argument is not used, and both base calls pass false. The result is true only
     * if each toolbar that is present was coloured; a missing bottom toolbar counts as success.
     */
    @Override protected boolean setToolbarColour(Toolbar toolbar, Boolean shouldBack) {
        boolean result = false;
        boolean result1 = super.setToolbarColour( toolbar, false );
        boolean result2 = true;
        if( mToolbarBottom != null) {
            result2 = super.setToolbarColour( mToolbarBottom, false );
        }
        if( result1 && result2) {
            result = true;
        }
        return result;
    }

    /**
     * Builds the popup once, from onCreate. Slider positions 0 to 4 stand for five text sizes.
     * Only changes made by the user store a new size and redraw the loaded pages, so the
     * setProgress call in showTextOptions does not store anything.
     */
    private void setupPopupTextOptions() {
        View view = mLayoutInflater.inflate( R.layout.epub_popup_text_options, null );
        mSeekbarTextSize = (SeekBar) view.findViewById( R.id.dialog_fragment_text_options_seekbar );
        mSeekbarTextSize.setOnSeekBarChangeListener( new SeekBar.OnSeekBarChangeListener() {
            @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if( fromUser) {
                    int textSize = getTextSizeFromPosition( progress );
                    mReaderOptions.setTextSize( textSize );
                    ArticlePagerActivity.this.setTextSize();
                }
            }
            @Override public void onStartTrackingTouch(SeekBar seekBar) {

            }
            @Override public void onStopTrackingTouch(SeekBar seekBar) {

            }
        } );
        mSeekbarTextSize.setMax( 4 );

        mPopupTextOptions = new PopupWindow();
        mPopupTextOptions.setContentView( view );
        mPopupTextOptions.setWidth( getResources().getDimensionPixelSize( R.dimen.text_options_width ) );
        mPopupTextOptions.setHeight( ViewGroup.LayoutParams.WRAP_CONTENT );
        // An empty background drawable, together with outside-touchable and focusable, lets a
        // touch outside the popup dismiss it.
        mPopupTextOptions.setBackgroundDrawable( new BitmapDrawable() );
        mPopupTextOptions.setOutsideTouchable( true );
        mPopupTextOptions.setFocusable( true );
    }

    /**
     * Each time the popup opens, the slider is moved to match the stored text size.
     */
    private void showTextOptions(View view) {
        mPopupTextOptions.showAsDropDown( view );
        int position = mReaderOptions.getTextSize();
        mSeekbarTextSize.setProgress( getPostitionFromTextSize( position ) );
    }

    /**
     * Inverse of getTextSizeFromPosition. Any size other than the four listed, TEXT_SIZE_NORMAL
     * among them, maps to the middle position 2.
     */
    private int getPostitionFromTextSize(int textSize) {
        int position = 2;
        switch( textSize ) {
            case ReaderOptions.TEXT_SIZE_SMALLER:
                position = 0;
                break;
            case ReaderOptions.TEXT_SIZE_SMALL:
                position = 1;
                break;
            case ReaderOptions.TEXT_SIZE_LARGE:
                position = 3;
                break;
            case ReaderOptions.TEXT_SIZE_LARGER:
                position = 4;
                break;
        }
        return position;
    }

    /**
     * Positions other than 0, 1, 3 and 4 give TEXT_SIZE_NORMAL; for example, position 2, or 7,
     * returns NORMAL.
     */
    private int getTextSizeFromPosition(int position) {
        int textSize = ReaderOptions.TEXT_SIZE_NORMAL;
        switch( position) {
            case 0:
                textSize = ReaderOptions.TEXT_SIZE_SMALLER;
                break;
            case 1:
                textSize = ReaderOptions.TEXT_SIZE_SMALL;
                break;
            case 3:
                textSize = ReaderOptions.TEXT_SIZE_LARGE;
                break;
            case 4:
                textSize = ReaderOptions.TEXT_SIZE_LARGER;
        }
        return textSize;
    }

    /**
     * Covers every page the pager may hold, from the current page minus the offscreen limit to the
     * current page plus the limit; for example, page 0 with a limit of 1 visits -1, 0 and 1.
     * Indices before the first page or past the last are passed to getFragment too, and only
     * fragments that are not null are updated.
     */
    private void setTextSize() {
        int currentPage = mViewPager.getCurrentItem();
        int offscreenLimit = mViewPager.getOffscreenPageLimit();
        for( int i = (currentPage-offscreenLimit); i<=(currentPage+offscreenLimit); i++) {
            MCLog.v( "ArticlePager", "Changing text on page : " + i );
            FragmentArticle fragment = mPresenter.getAdapter().getFragment( i );
            if( fragment != null) {
                fragment.setTextSize();
            }
        }
    }

    /**
     * Touches only the current page, and closes its search bar only if it is visible.
     */
    private void hideSearch() {
        int currentPage = mViewPager.getCurrentItem();
        FragmentArticle fragment = mPresenter.getAdapter().getFragment( currentPage );
        if( fragment != null) {
            WebViewSearch webView = fragment.getWebViewSearch();
            if( webView != null && webView.isVisible()) {
                webView.close();
            }
        }
    }

    public int getToolbarHeight() {
        return mToolbar.getHeight();
    }

    @Override public void setCurrentItem(int item) {
        mViewPager.setCurrentItem( item );
    }

    @Override public void setToolbarTitle(String title) {
        if( getSupportActionBar() != null) {
            getSupportActionBar().setTitle( title );
        }
    }

    @Override public void setAdapter(FragmentStatePagerAdapter adapter) {
        mViewPager.setAdapter( adapter );
    }

    @Override public FragmentManager getFragManager() {
        return getSupportFragmentManager();
    }

    /**
     * Passes the page showing at pause time to the presenter.
     */
    @Override protected void onPause() {
        super.onPause();
        mPresenter.onPause( mViewPager.getCurrentItem());
    }

    /**
     * The exit animation pair is applied right after finishing, so it replaces the default
     * transition.
     */
    @Override public void finish() {
        super.finish();
        overridePendingTransition( R.anim.epub_article_exit, R.anim.epub_list_enter );
    }

    /**
     * Synchronized on the activity, so concurrent callers reach the presenter one at a time.
     */
    public synchronized void setPageReadPercentage(final int index, final Integer readPercentage) {
        mPresenter.setPageReadPercentage(index, readPercentage);
    }

    @Override public void setPrintButtonVisible(boolean printAvailable) {
        if( mMenuGotoPrint != null) {
            mMenuGotoPrint.setVisible( printAvailable );
        }
    }

    @Override public int getCurrentItem() {
        return mViewPager.getCurrentItem();
    }

    /**
     * If the first launch throws NullPointerException, the activity registers itself as the util's
     * callback and tries once more. A second failure, or any other exception on the first try, is
     * printed and shown as the print-start error toast.
     */
    @Override public void gotoPrint(Issue issue, int page) {
        try {
            mStartReadMagazineUtil.StartReadMagazine( issue, ActivityAnimations.fadeViews( this ),
                    page,
                    "Epub",
                    1);
        }catch(NullPointerException ex) {
            mStartReadMagazineUtil.setCallback( this );
            try {
                mStartReadMagazineUtil.StartReadMagazine( issue, ActivityAnimations.fadeViews( this ),
                        page,
                        "Epub",
                        1);
            }catch (Exception e) {
                e.printStackTrace();
                showErrorToast( ErrorCodes.READ_START_PRINT_ERROR );
            }
        }catch(Exception ex) {
            ex.printStackTrace();
            showErrorToast( ErrorCodes.READ_START_PRINT_ERROR );
        }
    }

    @Override public long getCurrentTime() {
        return System.currentTimeMillis();
    }

    @Override protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.dorvavo.epubreader.ui.activities.ArticlePagerActivity");
        super.onResume();
    }

    @Override protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.dorvavo.epubreader.ui.activities.ArticlePagerActivity");
        super.onStart();
    }
}
