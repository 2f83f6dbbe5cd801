/*
 * Shows a print issue as swipeable magazine pages in a ViewPager, one page per position or, in
 * landscape double-page mode, a cover followed by two-page spreads. loadReader reads the Issue
 * from the intent, builds one MagazinePage per pager position, wires the adapter and page
 * listener, requests hyperlink pickers, starts both presenters and jumps to the start page. On
 * each page change, low-res halves are set at once and mUpdateTimeTask hands the current position
 * to ThreadQueue, which starts a LoadHighResTask only if the pager is still on that position; the
 * task's bitmaps are applied only if the position is still current. Several helpers convert
 * between pager positions and page numbers, each depending on isLandscapeDoublePage. The options
 * menu covers search, sharing, printing, the download toggle and the text or EPUB modes, with the
 * text and EPUB presenter getting the first chance at each item.
 */
package com.dorvavo.magclonerreader.reader.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SearchView;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ActivityModule;
import com.dorvavo.base.di.modules.ReaderModule;
import com.dorvavo.base.firebase.CrashReporter;
import com.dorvavo.epubreader.model.EPub;
import com.dorvavo.epubreader.model.EpubArticle;
import com.dorvavo.epubreader.ui.activities.ArticlePagerActivity;
import com.dorvavo.epubreader.ui.activities.EpubMainActivity;
import com.dorvavo.homefarmer.R;
import com.dorvavo.magclonerreader.anim.ActivityAnimations;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.Picker;
import com.dorvavo.magclonerreader.datamodel.v5.Article;
import com.dorvavo.magclonerreader.datamodel.v5.GetIssueHyperlinks;
import com.dorvavo.magclonerreader.downloaders.image.BinToBitmap;
import com.dorvavo.magclonerreader.reader.adapters.StandardReaderAdapter;
import com.dorvavo.magclonerreader.reader.adapters.ThumbnailAdapterRecycler;
import com.dorvavo.magclonerreader.reader.controllers.BookmarksController;
import com.dorvavo.magclonerreader.reader.controllers.ContentsController;
import com.dorvavo.magclonerreader.reader.controllers.PrintController;
import com.dorvavo.magclonerreader.reader.enums.PageBitmapType;
import com.dorvavo.magclonerreader.reader.interfaces.ReaderEventListener;
import com.dorvavo.magclonerreader.reader.interfaces.StandardReaderCallback;
import com.dorvavo.magclonerreader.reader.interfaces.iReaderSingleClick;
import com.dorvavo.magclonerreader.reader.share.ReaderShareActivity;
import com.dorvavo.magclonerreader.reader.utils.OrientationUtil;
import com.dorvavo.magclonerreader.reader.views.MagazinePage;
import com.dorvavo.magclonerreader.search.ActivitySearchIssue;
import com.dorvavo.magclonerreader.textReaderUi.TextReaderActivity;
import com.dorvavo.magclonerreader.textReaderUi.TextReaderRoot;
import com.dorvavo.magclonerreader.utils.MCLog;
import com.dorvavo.magclonerreader.utils.issueread.PathBuilderBase;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.RejectedExecutionException;

import javax.inject.Inject;

/**
 * Acts as the view for both presenters and as the StandardReaderCallback given to the pager
 * adapter, so those objects call back into this activity for pages, the pager and the issue.
 */
public class ReaderPrintActivity extends ReaderBaseActivity implements ReaderPrintPresenter.View, ReaderPrintTextEpubPresenter.View, StandardReaderCallback {
    /**
     * Matches the -1 that loadReader reads when the intent has no "page" extra.
     */
    public static final int DEFAULT_NO_START_PAGE = -1;

    private static final String TAG = "ReaderPrintActivity";
    // The maximum dimension the bitmap should be
    private static final float MAX_BITMAP_DIMENSION = 2048;
    private static final int ANIMATION_DURATION = 250;
    private static final int START_DELAY = 0;
    /**
     * Milliseconds the text-mode button stays shown after the last setTextButtonVisible(true)
     * call.
     */
    private static final int BTN_TEXT_MODE_SHOW = 4000;
    /**
     * A zero delay still posts the high-res request behind the messages already queued on the UI
     * thread.
     */
    private static final int LOAD_HIGH_RES_DELAY = 0;
    /**
     * Number of pager positions, set by setupPages and read by the adapter, onLoadedPicker and
     * getNumberOfPages; being static, it is shared by every instance of this activity.
     */
    private static int numPages;
    private Handler mHandler = new Handler();
    private iReaderSingleClick clickCallback;
    private ArrayList<MagazinePage> mMagazinePages;
    private ThreadQueue threadQueue;
    private ArrayList<Picker> mPickerArray;
    private ContentsController mContentsController;
    private Handler textModeBtnHandler;
    @BindView(R.id.reader_fab_textmode)
    FloatingActionButton mFab;
    private MenuItem mMenuDpsToggle;
    private MenuItem mMenuTextMode;
    /**
     * Reuses the running ThreadQueue while it is alive; once its loop has drained and exited, or
     * none exists, a new thread is built, because a Thread can be started only once.
     */
    private Runnable mUpdateTimeTask = new Runnable() {
        public void run() {
            if (threadQueue != null && threadQueue.isAlive()) {
                MCLog.v("Read Magazine", "Adding task for " + mPager.getCurrentItem());
                threadQueue.addTask(mPager.getCurrentItem());
            } else {
                threadQueue = new ThreadQueue();
                // Thread.MIN_PRIORITY is 1, so this gives 4, overriding the MIN_PRIORITY the
                // constructor sets and staying below the normal priority of 5.
                threadQueue.setPriority(Thread.MIN_PRIORITY + 3);
                MCLog.v("Read Magazine", "Adding task for " + mPager.getCurrentItem());
                threadQueue.addTask(mPager.getCurrentItem());
                // addTask must come before start, because the queue is created lazily in addTask
                // and run reads its size straight away.
                threadQueue.start();
            }
        }
    };
    @Inject
    ReaderPrintPresenter mPrintPresenter;

    @Inject
    ReaderPrintTextEpubPresenter mTextEpubPresenter;
    private int mStartPage;
    /**
     * Posted on textModeBtnHandler by setTextButtonVisible so the text-mode button hides itself
     * after BTN_TEXT_MODE_SHOW.
     */
    private Runnable hideTextButtonRunnable = () -> setTextButtonVisible(false);

    /**
     * The "issue" and "page" extras are read back by loadReader; page is a page number, and -1
     * means no start page.
     */
    public static Intent getActivityIntent(Context context, Issue issue, int page) {
        Intent i = new Intent(context, ReaderPrintActivity.class);
        i.putExtra("issue", issue);
        i.putExtra("page", page);
        return i;
    }

    /**
     * Opens the reader view for a published issue
     *
     * @param context  - from a calling activity
     * @param mIssue   - issue
     * @param mPage    - start page in the pdf reader
     * @param mOptions - activity options bundle
     */
    public static void show(Context context, Issue mIssue, int mPage, Bundle mOptions) {
        Intent i = getActivityIntent(context, mIssue, mPage);
        context.startActivity(i, mOptions);
    }

    @Override
    public void onInject() {
        ((BaseApplication) getApplication()).getAppComponent()
                .plusActivityComponent(new ActivityModule(this))
                .plusReaderActivity(new ReaderModule(this))
                .inject(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        AppStartTrace.setLauncherActivityOnCreateTime("com.dorvavo.magclonerreader.reader.activities.ReaderPrintActivity");
        super.onCreate(bundle);
        mActivity = this;
        // Both presenters are initialised before loadReader, which calls setIssue and start on
        // them.
        mPrintPresenter.init(this);
        mTextEpubPresenter.init(this);

        // Any exception while loading closes the activity rather than leaving a half-built reader.
        try {
            loadReader(getIntent());

        } catch (Exception e) {
            e.printStackTrace();
            finishActivity();
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_reader_print;
    }

    @Override
    protected void loadReader(Intent intent) {
        // Order matters here: setupPages must fill numPages and mMagazinePages before initUi
        // builds the adapter, and the presenters and controllers need the issue set first.
        mIssue = intent.getParcelableExtra("issue");
        if (mIssue != null) {

            mPrintPresenter.setIssue(mIssue);

            mGetBitmap.setIssue(mIssue);

            setMagazineOrientation(getOrientation(mIssue));

            mStartPage = intent.getIntExtra("page", -1);
            // With no start page and the return-to-last-page preference on, the saved page is
            // used; otherwise mStartPage stays -1 and showPage opens the cover.
            if (mStartPage == -1 && mReaderPreferences.getReturnToLastPage()) mStartPage = mReaderPreferences.getLastPageRead(mIssue,false);
            // Converts the start page to a pager position so onPageSelected can tell a real
            // change: page 5 in double-page mode gives (5 + 1) / 2 = 3, and -1 gives 0.
            lastPage = isLandscapeDoublePage() ? (mStartPage + 1) / 2 : mStartPage;
            // Removes the page from the activity's stored intent, so a later read of that intent
            // finds no page and falls back to -1.
            getIntent().removeExtra("page");

            clickCallback = this;

            setupPages();

            initUi();

            loadPickerData();

            mPrintPresenter.start();
            mTextEpubPresenter.start();

            mBookmarksController = new BookmarksController(mContext, this, this, mIssue);

            mContentsController = new ContentsController(mContext, this, mIssue, this);

            showPage(mStartPage);

            mSeekBar.setIsRtl(mIssue.getIsRtl());
        } else {
            finishActivity();
            return;
        }
        // The base loadReader is reached only when an issue was found.
        super.loadReader(intent);
    }

    // 0 = forced landscape, 1 = forced portrait, -1 = not forced
    private int getOrientation(Issue mIssue) {
        if (mIssue != null) {
            if (mIssue.isForcedLandscape())
                return 0;
            else if (mIssue.isForcedPortrait())
                return 1;
        }
        return -1;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Handle the search intent
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            String query = intent.getStringExtra(SearchManager.QUERY);
            startSearch(query);
        } else {
            // Any intent that is not a search reloads the reader for the issue it carries.
            loadReader(intent);
        }
    }

    /**
     * A missing issue finishes the activity; otherwise one MagazinePage is created per pager
     * position up front, and the list is indexed by position everywhere else.
     */
    private void setupPages() {
        if (mIssue == null) {
            finish();
        } else {
            if (isLandscapeDoublePage()) {
                // A cover plus spreads: 10 pages (0 to 9) give 10 / 2 + 1 = 6 positions, the cover
                // 0, then 1–2, 3–4, 5–6, 7–8 and 9 alone.
                numPages = ((mIssue.getNumberOfPages() / 2) + 1);
            } else {
                numPages = mIssue.getNumberOfPages();
            }

            mMagazinePages = new ArrayList<>();

            for (int i = 0; i < numPages; i++) {
                mMagazinePages.add(new MagazinePage(mContext));
            }
        }
    }

    @Override
    protected void initUi() {
        super.initUi();

        StandardReaderAdapter adapter = new StandardReaderAdapter(mContext, numPages, this, mIssue, clickCallback, mPager, mGetBitmap, this, mOrientationUtil);
        mPager.setAdapter(adapter);
        mPageIndicator.setViewPager(mPager);
        mPageIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int scrollState) {
                // Any state other than idle (0), that is dragging or settling, cancels the pending
                // high-res request so none starts mid-swipe.
                if (scrollState != 0) {
                    mHandler.removeCallbacks(mUpdateTimeTask);
                    mTextEpubPresenter.onPagerScrolling();
                }
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            public void onPageSelected(int position) {

                MCLog.v(TAG, "LastPage: " + lastPage + ", Position: " + position);
                // A repeat selection of the same position skips all the reload and tracking work
                // below.
                if (lastPage == position) {
                    MCLog.v(TAG, "still on same page, don't reload");
                } else {

                    int fromPage = getPageNumber(lastPage);
                    int newPage = getPageNumber(position);

                    boolean isCustom = false;
                    if (mCustomIssue != null) isCustom = true;
                    // The broadcast carries the page numbers left and entered and whether a custom
                    // issue is open.
                    ReaderEventListener.sendBroadcast(mContext, fromPage, newPage, mIssue, isCustom);

                    mHandler.removeCallbacks(mUpdateTimeTask);

                    //Remove all the current hires pages
                    for (int i = 0; i < 3; i++) {
                        MagazinePage magPage = (MagazinePage) mPager.getChildAt(i);
                        if (magPage != null) magPage.removeHighRes();
                    }

                    mHandler.postDelayed(mUpdateTimeTask, LOAD_HIGH_RES_DELAY);
                    //set this pages low res image if not done yet
                    MagazinePage magPage = mMagazinePages.get(position);
                    if (magPage != null && !magPage.isLowResLoaded()) {
                        Bitmap left = null;
                        Bitmap right = null;
                        // Double-page spreads and the cover take both halves; in single-page mode
                        // an even position takes only the right half and an odd one only the left,
                        // so position 4 loads RIGHT_LOW.
                        if (isLandscapeDoublePage() || position == 0) {
                            left = mGetBitmap.getBitmap(PageBitmapType.LEFT_LOW, position, mActivity);
                            right = mGetBitmap.getBitmap(PageBitmapType.RIGHT_LOW, position, mActivity);
                        } else {
                            if (position % 2 == 0)
                                right = mGetBitmap.getBitmap(PageBitmapType.RIGHT_LOW, position, mActivity);
                            else
                                left = mGetBitmap.getBitmap(PageBitmapType.LEFT_LOW, position, mActivity);
                        }
                        magPage.setLowResImages(left, right);
                    }

                    invalidateOptionsMenu();

                    // checkArticleExists takes a page number, so in double-page mode the position
                    // is doubled: position 3 gives page 6.
                    int page = position;
                    if(isLandscapeDoublePage()) page *= 2;
                    mTextEpubPresenter.checkArticleExists(page);

                    int currentPage = getCurrentPage();

                    // The page saved here is what loadReader later restores when
                    // return-to-last-page is on.
                    mReaderPreferences.setLastReadPage(mIssue, currentPage,false);
                    // Read time is tracked for the position being left, before lastPage is
                    // overwritten with the new one.
                    trackReadTime(getRealPageNumber(lastPage));

                    lastPage = position;
                    // notifyRead2Pages fires only when the page entered differs from the page the
                    // reader opened on.
                    if (mStartPage != newPage)
                        notifyRead2Pages();
                }
            }
        });

        // A thumbnail's position goes to showPage, which treats it as a page number and converts
        // it in double-page mode.
        mRecyclerViewThumbnails.setAdapter(new ThumbnailAdapterRecycler(this, mIssue, new ThumbnailAdapterRecycler.ThumbnailClickListener() {
            public void onThumbnailClick(int position) {
                showPage(position);
            }
        }));

        // Seek bar values are zero-based page numbers, so 10 pages give a maximum of 9.
        mSeekBar.setMax(mIssue.getNumberOfPages() - 1);
    }

    private int getCurrentPage() {
        int currentPage;
        // Item 3 shows pages 5 and 6 and gives 5. Item 0 is the cover alone and gives 0.
        if (isLandscapeDoublePage()) {
            currentPage = mPager.getCurrentItem() * 2;
            // An even nonzero product is moved to the spread's first, odd page; the cover's 0 is
            // left unchanged.
            if (currentPage % 2 == 0 && currentPage > 0)
                currentPage--;
        } else {
            currentPage = mPager.getCurrentItem();
        }

        return currentPage;
    }

    @Override
    public void showPage(int page) {
        MCLog.v(TAG, "Show Page: " + page);

        // While downloading (state 0) the download service is asked to fetch this page first; a
        // null service or download is caught and only printed.
        if (getDownloadState() == 0) {
            try {
                if (mDownloadServiceTool.getService(mContext,true) != null)
                    mDownloadServiceTool.getService(mContext,true).getPrintIssueDownload().setPagePriority(page);
            } catch (NullPointerException ex) {
                ex.printStackTrace();
            }
        }

        // Converts a page number into a spread position: 4 → 2 and 5 → 3. No start page (-1)
        // gives the cover, 0.
        if (isLandscapeDoublePage()) {
            if (page % 2 == 0 || page < 0)
                page = Math.abs(page / 2);
            else
                page = Math.abs(page / 2) + 1;
        }
        MCLog.v(TAG, "Show Page (after modification: " + page);
        //Reset zoom on all pages
        for (int i = 0; i < 3; i++) {
            try {
                MagazinePage magPage = (MagazinePage) mPager.getChildAt(i);
                if (magPage != null) {
                    magPage.setSaveScale(1f);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        mTextEpubPresenter.checkArticleExists(page);
        super.showPage(page);
        // Queued after the base showPage has moved the pager, so the high-res request reads the
        // new current item.
        mHandler.postDelayed(mUpdateTimeTask, START_DELAY);

        // Opening a page closes the contents and bookmarks panels.
        hideContents();
        if (mBookmarksController != null)
            mBookmarksController.hide();
    }

    @Override
    public ArrayList<Picker> getPickerArray() {
        return mPickerArray;
    }

    /**
     * Errors are ignored and an empty or missing list leaves mPickerArray as it was, null until a
     * list arrives.
     */
    private void loadPickerData() {
        mReaderRequests.getIssueHyperlinks(mIssue, new Response.Listener<GetIssueHyperlinks>() {
            @Override
            public void onResponse(GetIssueHyperlinks response) {
                if (response != null && response.value != null && response.value.size() > 0)
                    onLoadedPicker(response.value);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }, false, false);
    }

    /**
     * Stores the pickers and hands them to the current position and the one before it; the next
     * position is updated only when page + 1 is below numPages - 1, so with 6 positions and
     * current 4, position 5 is not updated. Failures are only printed.
     */
    private void onLoadedPicker(ArrayList<Picker> pickerArray) {
        mPickerArray = pickerArray;
        MagazinePage magPage;
        setAudio(pickerArray);
        try {
            int page = mPager.getCurrentItem();
            magPage = mMagazinePages.get(page);
            magPage.setPicker(pickerArray);
            if (page > 0) {
                magPage = mMagazinePages.get(page - 1);
                magPage.setPicker(pickerArray);
            }
            if (page + 1 < numPages - 1) {
                magPage = mMagazinePages.get(page + 1);
                magPage.setPicker(pickerArray);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * Scale the image down so that neither side exceeds the
	 * texture max size of 2048 pixels
	 */
    private Bitmap getResizedBitmap(Bitmap bm) {
        if (bm == null)
            return null;
        if (bm.getWidth() > MAX_BITMAP_DIMENSION || bm.getHeight() > MAX_BITMAP_DIMENSION) {
            MCLog.v(TAG, "Resizing bitmap to be max texture size");
            // The larger ratio wins so both sides fit: 4096 x 3000 gives max(2, 1.46) = 2 and a
            // 2048 x 1500 result.
            float factor = Math.max(bm.getWidth() / MAX_BITMAP_DIMENSION, bm.getHeight() / MAX_BITMAP_DIMENSION);
            bm = Bitmap.createScaledBitmap(bm, (int) (bm.getWidth() / factor), (int) (bm.getHeight() / factor), true);
        }
        return bm;
    }

    /**
     * Runs on the shared thread pool, so several loads may run at once.
     */
    private void loadHighRes(int page) {
        new LoadHighResTask(page).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Cancelling only sets the flag the loop checks, so the thread ends at its next check;
     * clearing all of mHandler's messages drops any pending mUpdateTimeTask.
     */
    private void removeTasks() {
        if (threadQueue != null) {
            threadQueue.cancel();
            threadQueue = null;
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        MenuItem menuContents = menu.findItem(R.id.menu_contents);
        if (menuContents != null)
            if (mContentsController != null)
                mContentsController.setMenuItem(menuContents);

        mMenuDpsToggle = menu.findItem(R.id.menu_doublepage_toggle);
        // The double-page toggle is hidden in portrait, where only single pages are shown.
        if (mOrientationUtil.getOrientation(this, mIssue) == OrientationUtil.OrientationMode.PORTRAIT)
            mMenuDpsToggle.setVisible(false);

        mMenuTextMode = menu.findItem(R.id.menu_textmode);
        // Print is offered only when PrintController accepts the issue's page count.
        menu.findItem(R.id.menu_print).setVisible(new PrintController(mContext, mIssue).isPrintingAvailable(mIssue.getNumberOfPages()));
        menuToggleDownload = menu.findItem(R.id.menu_download_toggle);
        updateDownloadStatusMenu();

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        final SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.menu_search));
        searchView.setQueryHint(getString(R.string.search));
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setIconifiedByDefault(true);
        searchView.setFocusable(false);
        // Returning true from submit marks the query as handled here, so the SearchView does not
        // launch its own search; startSearch opens the search activity instead.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                searchView.clearFocus();
                startSearch(s);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                return false;
            }
        });
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Issues that do not allow search lose the search item; others have it made visible again.
        if (mIssue != null && !mIssue.isAllowSearch()) {
            //Remove the menu search item
            menu.removeItem(R.id.menu_search);
        } else {
            MenuItem item = menu.findItem(R.id.menu_search);
            if (item != null) item.setVisible(true);
        }

        mTextEpubPresenter.updateOptionsMenu();

        // Double-page mode shows the single-page icon and landscape single-page mode shows the
        // double-page one; portrait leaves the icon alone, as the item is hidden there.
        if(isLandscapeDoublePage()) {
            mMenuDpsToggle.setIcon(R.drawable.ic_action_sps);
        } else if(mOrientationUtil.getOrientation(this,mIssue) == OrientationUtil.OrientationMode.LANDSCAPE_SINGLE_PAGE) {
            mMenuDpsToggle.setIcon(R.drawable.ic_action_dps);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;

        // The text and EPUB presenter sees each item first and returns true when it has consumed
        // it.
        if(!mTextEpubPresenter.onOptionsItemSelected(item)) {
            switch (item.getItemId()) {
                case R.id.menu_download_toggle:
                    toggleDownload();
                    break;
                case R.id.menu_share_single:
                    // Shares the low-res image of the current page number rather than the pager
                    // position.
                    File file = new File(mFilePathBuilder.getImagePath(mIssue, PathBuilderBase.FOLDER.LOW, getCurrentPage()));
                    Bitmap b = new BinToBitmap().decode(file, 1);
                    shareIssue(b);
                    break;
                case R.id.menu_share_snippet:
                    ReaderShareActivity.showReaderShareActivity(this, mIssue, mPager.getCurrentItem());
                    break;
                case R.id.menu_print:
                    // Prints the high-res image, passing the one-based page number: page 5 prints
                    // as 6.
                    new PrintController(mContext, mIssue).print(mContext, new BinToBitmap().decode(mFilePathBuilder.getImageFile(mIssue, PathBuilderBase.FOLDER.HIGH, getCurrentPage()), 1), getCurrentPage() + 1);
                    break;
                default:
                    handled = super.onOptionsItemSelected(item);
                    break;
            }
        }

        return handled;
    }

    private void startSearch(String query) {
        ActivitySearchIssue.show(this, query, mIssue);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a page chosen in the search activity is handled; a missing "page" extra opens page
        // 0.
        if (resultCode == ActivitySearchIssue.RESULT_PAGE) {
            int page = data.getIntExtra("page", 0);
            showPage(page);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Stops video on every page, not only attached ones, then records read time and the
        // closing page and stops background high-res loading.
        for (MagazinePage mp : mMagazinePages) {
            mp.stopVideos();
        }
        trackReadTime(getRealPageNumber(lastPage));
        trackClosedPage(getRealPageNumber(mPager.getCurrentItem()));
        mAnalyticsSuite.dispatch();
        removeTasks();
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.dorvavo.magclonerreader.reader.activities.ReaderPrintActivity");
        super.onResume();
        hideThumbnails();
    }

    /**
     * Gives the page number used for tracking: in double-page mode position 3 gives 6 and the
     * cover (0) gives 1; in single-page mode position 3 gives 4.
     */
    private int getRealPageNumber(int position) {
        int page;
        if (isLandscapeDoublePage()) {
            page = position * 2;
            if (page == 0)
                page = 1;
        } else {
            page = position + 1;
        }
        return page;
    }

    @Override
    public MagazinePage getMagazinePage(int position) {
        return mMagazinePages.get(position);
    }

    @Override
    public ViewPager getPager() {
        return mPager;
    }

    @Override
    public int getNumberOfPages() {
        return numPages;
    }

    @Override
    public ThumbnailAdapterRecycler getThumbnailAdapterRecycler() {
        return (ThumbnailAdapterRecycler) mRecyclerViewThumbnails.getAdapter();
    }

    @Override
    protected int getThumbnailsHeight() {
        return getResources().getDimensionPixelSize(R.dimen.readerThumbnailImageHeight);
    }


    @Override
    protected void loadDownloadedPage(int page) {

        if (isLandscapeDoublePage()) {
            if (page % 2 == 0)
                page = Math.abs(page / 2);
            else
                page = Math.abs(page / 2) + 1;
        }

        int currentPage = mPager.getCurrentItem();
        if (page > currentPage - 2 && page < currentPage + 2) {
            MagazinePage magPage = mMagazinePages.get(page);
            if (magPage != null) {
                magPage.setLowResImages(mGetBitmap.getBitmap(PageBitmapType.LEFT_LOW, page, mActivity),
                        mGetBitmap.getBitmap(PageBitmapType.RIGHT_LOW, page, mActivity));
                if (currentPage == page)
                    loadHighRes(page);
            }
        }
    }

    @Override
    protected int getNumberOfPagesToDownload() {
        return mIssue.getNumberOfPages();
    }

    @Override
    protected boolean isIssueDownloaded() {
        // An issue at 99 percent or more counts as fully downloaded.
        return mFileTools.getIssueDownloadPercentage(mIssue) >= 99;
    }

    @Override
    protected void startDownload() {
        mDownloadServiceTool.startDownload(mContext, mIssue, true);
    }

    @Override
    protected int getDownloadedPages() {
        return mFileTools.getIssueDownloadFileCount(mIssue);
    }

    @Override
    public void pickerClick(Picker picker, int page, View view) {
        if (isGalleryShown())
            toggleGallery();
        else {
            if(picker.getType().isEpub())
                mTextEpubPresenter.showEpub(picker);
            super.pickerClick(picker, page, view);
        }
    }

    @Override
    protected Bitmap getBitmap(int page) {
        return mGetBitmap.getLowBitmap(page);
    }

    @Override
    public void onEpubLoaded() {
        ArrayList<Picker> array = new ArrayList<>();
        if(mPickerArray != null)
            array.addAll(mPickerArray);

        array.addAll(mTextEpubPresenter.getEpubAsPicker());

        if(array.size() > 0)
            onLoadedPicker(array);
    }

    @Override
    public void setTextModeMenuVisible(boolean visible) {
        if(mMenuTextMode != null)
            mMenuTextMode.setVisible(visible);
    }

    @Nullable
    @Override
    public Issue getIssue() {
        return mIssue;
    }

    @Override
    public int getCurrentPagerItem() {
        return mPager.getCurrentItem();
    }

    @Override
    public void setFabColour(@ColorInt int colour) {
        mFab.setBackgroundTintList(ColorStateList.valueOf(colour));
        mFab.setRippleColor(colour);
    }

    @Override
    public void setTextButtonVisible(boolean visible) {
        if(visible) {
            if(mFab.getVisibility() != View.VISIBLE) {
                mFab.setVisibility(View.VISIBLE);
                AnimatorSet set = new AnimatorSet();
                set.play(ObjectAnimator.ofFloat(mFab, View.SCALE_X,
                        0, 1))
                        .with(ObjectAnimator.ofFloat(mFab, View.SCALE_Y, 0, 1));
                set.setDuration(ANIMATION_DURATION);
                set.setInterpolator(new OvershootInterpolator());
                set.setStartDelay(START_DELAY);
                set.start();
            }
            if(textModeBtnHandler == null)
                textModeBtnHandler = new Handler();
            textModeBtnHandler.removeCallbacks(hideTextButtonRunnable);
            textModeBtnHandler.postDelayed(hideTextButtonRunnable, BTN_TEXT_MODE_SHOW);
        } else {
            if(mFab.getVisibility() == View.VISIBLE) {
                AnimatorSet set = new AnimatorSet();
                set.play(ObjectAnimator.ofFloat(mFab, View.SCALE_X,
                        1, 0))
                        .with(ObjectAnimator.ofFloat(mFab, View.SCALE_Y, 1, 0));
                set.setDuration(ANIMATION_DURATION);
                set.setInterpolator(new AccelerateInterpolator());
                set.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Visibility turns GONE only once the shrink ends or is cancelled, so the
                        // animation stays visible while it runs.
                        mFab.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        mFab.setVisibility(View.GONE);
                    }
                });
                set.start();
            }
        }
    }

    @Override
    public OrientationUtil.OrientationMode getOrientation() {
        return mOrientationUtil.getOrientation(mActivity,mIssue);
    }

    @Override
    public void gotoEpub(@Nullable EpubArticle epubArticle, EPub ePub, @ColorInt int toolbarColour) {
        // With no article the issue's EPUB overview opens; otherwise the article pager opens with
        // a fade and the given toolbar colour.
        if(epubArticle == null)
            EpubMainActivity.show(mContext,mIssue);
        else
            ArticlePagerActivity.show(mContext,mIssue,ePub,epubArticle, ActivityAnimations.fadeViews(mContext),toolbarColour);
    }

    @Override
    public void gotoTextReader(@Nullable ArrayList<Article> articles) {
        Intent i;
        Bundle b = new Bundle();
        if (articles != null) {
            i = new Intent(mContext, TextReaderActivity.class);
            b.putParcelableArrayList("article", articles);
        }
        else {
            i = new Intent(mContext, TextReaderRoot.class);
        }
        b.putInt("id", mIssue.getId());
        i.putExtras(b);
        mActivity.startActivityForResult(i,2);
    }

    @OnClick(R.id.reader_fab_textmode)
    void onClickTextMode() {
        mTextEpubPresenter.showEpubText();
    }

    /**
     * Loads high-res halves off the UI thread with the same left and right rule as the low-res
     * images, then applies them on the UI thread.
     */
    private class LoadHighResTask extends AsyncTask<Void, Void, Boolean> {
        private int position;
        private Bitmap leftHigh = null;
        private Bitmap rightHigh = null;

        public LoadHighResTask(int pos) {
            position = pos;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            if (isLandscapeDoublePage()) {
                leftHigh = getResizedBitmap(mGetBitmap.getBitmap(PageBitmapType.LEFT_HIGH, position, mActivity));
                rightHigh = getResizedBitmap(mGetBitmap.getBitmap(PageBitmapType.RIGHT_HIGH, position, mActivity));
            } else {
                if (position % 2 == 0) {
                    rightHigh = getResizedBitmap(mGetBitmap.getBitmap(PageBitmapType.RIGHT_HIGH, position, mActivity));
                } else {
                    leftHigh = getResizedBitmap(mGetBitmap.getBitmap(PageBitmapType.LEFT_HIGH, position, mActivity));
                }
            }
            // Returns true whether or not a bitmap came back; a null half is passed on as null.
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            try {
                if (result) {
                    // Results for a position the user has already left are dropped, so a slow load
                    // cannot overwrite a newer page.
                    if (position == mPager.getCurrentItem()) {
                        MagazinePage magPage = mMagazinePages.get(position);
                        if (magPage != null) magPage.setHighResImages(leftHigh, rightHigh);
                    }
                }
            } catch (Exception e) {
                CrashReporter.log("Loading high res image", e);
            }
        }
    }

    /**
     * Holds at most one request. addTask always writes key 0, so a newer position replaces an
     * older one that has not yet been taken. The UI thread adds and this thread takes, both
     * holding the queue's lock.
     */
    private class ThreadQueue extends Thread {
        /**
         * Volatile so the flag set by cancel on the UI thread is seen by the loop on this thread.
         */
        public volatile boolean isCancelled;
        private SparseArray<DownloadTask> queue;

        public ThreadQueue() {
            setPriority(Thread.MIN_PRIORITY);
        }

        public void cancel() {
            isCancelled = true;
        }

        public synchronized void addTask(int p) {
            if (queue == null) {
                queue = new SparseArray<>();
            }
            queue.put(0, new DownloadTask(p));
        }

        @Override
        public void run() {
            super.run();
            // The loop ends when cancelled or when the queue is empty, after which the thread dies
            // and mUpdateTimeTask builds a new one on the next request.
            while (!isCancelled) {
                final DownloadTask dTask;
                synchronized (this) {
                    if (queue.size() == 0) break;
                    // Taken out at once, so a request added meanwhile stays for the next loop.
                    dTask = queue.get(0);
                    queue.remove(0);
                }
                // Requests for positions the pager has since left are skipped.
                if (dTask.position == mPager.getCurrentItem()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The task is created and executed on the UI thread, where AsyncTask
                            // expects execute to be called.
                            LoadHighResTask task = new LoadHighResTask(dTask.position);
                            try {
                                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            }
                            catch (RejectedExecutionException e) {
                                try {
                                    task.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
                                } catch (Exception ex) {
                                }
                            }
                            catch (Exception ex) {
                            }
                        }
                    });
                }
            }
        }

        /**
         * Holds only the pager position to load.
         */
        private class DownloadTask {
            private int position;

            public DownloadTask(int p) {
                position = p;
            }
        }

    }

    @Override
    ReaderBasePresenter getPresenter() {
        return mPrintPresenter;
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.dorvavo.magclonerreader.reader.activities.ReaderPrintActivity");
        super.onStart();
    }

}
