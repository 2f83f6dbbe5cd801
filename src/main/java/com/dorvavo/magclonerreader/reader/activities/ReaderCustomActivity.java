/*
 * Shows a custom-built issue as a ViewPager of scrollable pages, with thumbnails, a seek bar,
 * optional audio and interactive overlays called pickers. onCreate initialises the injected
 * presenter and calls loadReader, which rebuilds the CustomIssue from the Issue extra, sets
 * orientation and UI, then fills thumbnails and the start page before deferring to the base
 * reader. Once the base class reports the pager is ready, CustomPageAdapter creates one
 * FrameLayout container per scroll page and records it in mCustomPageRootLayouts; every later
 * lookup reads the CustomScrollViewPage back as child index 1 of such a container. Selecting a
 * page saves progress, clears pickers and high-res on all live pages, then loads high-res at once
 * and pickers after a delay for the new page. Picker clicks change hotspot visibility across every
 * picker in the issue, then refresh all live pages.
 */
package com.dorvavo.magclonerreader.reader.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ActivityModule;
import com.dorvavo.base.di.modules.ReaderModule;
import com.dorvavo.base.utils.ErrorCodes;
import com.dorvavo.homefarmer.R;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.Picker;
import com.dorvavo.magclonerreader.datamodel.custombuild.CustomIssue;
import com.dorvavo.magclonerreader.datamodel.custombuild.CustomPage;
import com.dorvavo.magclonerreader.datamodel.custombuild.CustomScrollPage;
import com.dorvavo.magclonerreader.datamodel.v5.GetIssueHyperlinks;
import com.dorvavo.magclonerreader.reader.adapters.CustomThumbnailAdapterRecycler;
import com.dorvavo.magclonerreader.reader.custombuild.CustomScrollViewPage;
import com.dorvavo.magclonerreader.reader.enums.CustomBitmapType;
import com.dorvavo.magclonerreader.reader.interfaces.ReaderEventListener;
import com.dorvavo.magclonerreader.reader.interfaces.iReaderSingleClick;
import com.dorvavo.magclonerreader.reader.picker.PickerActivity;
import com.dorvavo.magclonerreader.reader.picker.media.PickerVideoActivity;
import com.dorvavo.magclonerreader.reader.utils.OrientationUtil;
import com.dorvavo.magclonerreader.utils.DeviceInfo;
import com.dorvavo.magclonerreader.utils.MCLog;

import java.util.ArrayList;

import javax.inject.Inject;

public class ReaderCustomActivity extends ReaderBaseActivity implements ReaderCustomPresenter.View {

    private static final String TAG = "ReaderCustomActivity";

    /**
     * Containers currently held by the pager adapter: added in instantiateItem, removed in
     * destroyItem, so it lists only live pages. It is created in setData, and every method that
     * walks it depends on that having run.
     */
    private ArrayList<FrameLayout> mCustomPageRootLayouts;
    private iReaderSingleClick clickCallback; // Single clicks on custom pages

    @Inject
    ReaderCustomPresenter mCustomPresenter;

    /**
     * Pager position to open on; it picks the initial pager item and decides which page loads
     * pickers and high-res immediately in instantiateItem.
     */
    public int mStartPage; // stores the page the reader will open on

    /**
     * Only the Issue goes into the intent, under the key "issue" that loadReader reads back; the
     * CustomIssue is rebuilt from it by the presenter.
     */
    public static Intent getActivityIntent(Context context, CustomIssue customIssue) {
        Intent intent = new Intent(context, ReaderCustomActivity.class);
        intent.putExtra("issue", customIssue.getIssue());
        return intent;
    }

    /**
     * Does nothing when the custom issue or its Issue is null, so the activity is never started
     * without the extra that loadReader requires.
     */
    public static void show(Context context, CustomIssue customIssue, Bundle options) {
        if (customIssue != null && customIssue.getIssue() != null) {
            Intent intent = getActivityIntent(context, customIssue);
            context.startActivity(intent, options);
        }
    }

    /**
     * Builds the activity and reader subcomponents on the application component and injects this
     * activity's fields, including mCustomPresenter, which onCreate uses straight after
     * super.onCreate.
     */
    @Override
    public void onInject() {
        ((BaseApplication) getApplication()).getAppComponent()
                .plusActivityComponent(new ActivityModule(this))
                .plusReaderActivity(new ReaderModule(this))
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Reports this activity's onCreate time to the Firebase Performance app start trace under
        // the class name given.
        AppStartTrace.setLauncherActivityOnCreateTime(
                "com.dorvavo.magclonerreader.reader.activities.ReaderCustomActivity");
        super.onCreate(savedInstanceState);
        // The presenter receives this view before loadReader, which asks it for the custom issue
        // and orientation.
        mCustomPresenter.init(this);

        loadReader(getIntent());
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_reader_custom;
    }

    /**
     * Order matters here: the presenter must have the Issue before getCustomIssue can return
     * anything, orientation is set before the UI is built, and setData runs before the presenter
     * starts and before the base reader loads.
     */
    @Override
    protected void loadReader(Intent intent) {
        mIssue = intent.getParcelableExtra("issue");
        // A missing extra shows an error toast and ends the activity; a missing custom issue below
        // ends it silently.
        if (mIssue == null) {
            showErrorToast(ErrorCodes.READ_START_CUSTOM_ERROR);
            finishActivity();
            return;
        }
        mCustomPresenter.setIssue(mIssue);
        mCustomIssue = mCustomPresenter.getCustomIssue();
        mGetBitmap.setIssue(mIssue);

        if (mCustomIssue == null) {
            finish();
            return;
        }

        setMagazineOrientation(mCustomPresenter.getFixedOrientation());

        initUi();

        setData();
        mCustomPresenter.start();
        super.loadReader(intent);
    }

    /**
     * Wires thumbnails, the seek bar, the start page and audio for the loaded custom issue; does
     * nothing when mCustomIssue is null.
     */
    private void setData() {
        if (mCustomIssue != null) {
            clickCallback = this;
            mCustomPageRootLayouts = new ArrayList<>();
            // set Adapter
            CustomThumbnailAdapterRecycler adapter =
                    new CustomThumbnailAdapterRecycler(
                            this,
                            mCustomIssue,
                            new CustomThumbnailAdapterRecycler.ThumbnailClickListener() {
                                @Override
                                public void onThumbnailClick(int position) {
                                    showPage(position);
                                }
                            });
            // Tapping a thumbnail jumps the pager to that thumbnail's position.
            mRecyclerViewThumbnails.setAdapter(adapter);

            // set max for Seekbar
            mSeekBar.setMax(mCustomIssue.getScrollPages().size());

            // By default return to the last page unless the preference is set to ignore this
            if (mReaderPreferences.getReturnToLastPage()) {
                // Reads the saved page using the same boolean flag that onPageSelected passes when
                // saving it, so the two stay paired.
                mStartPage = mReaderPreferences.getLastPageRead(mIssue, true);
            } else {
                mStartPage = 0;
            }
            // Starting lastPage at the start page means the first page change tracks read time and
            // broadcasts from the page the reader opened on.
            lastPage = mStartPage;

            // Check if we have any audio info we can enable
            loadAudio();
        }
    }

    /**
     * Requests the issue's hyperlinks and hands a non-null response value to setAudio; a request
     * error is ignored, so the reader works without audio.
     */
    private void loadAudio() {
        final Issue issue = mCustomIssue.getIssue();
        if (issue != null) {
            mReaderRequests.getIssueHyperlinks(
                    issue,
                    new Response.Listener<GetIssueHyperlinks>() {
                        @Override
                        public void onResponse(GetIssueHyperlinks response) {
                            if (response != null && response.value != null) {
                                setAudio(response.value);
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // No audio present
                        }
                    },
                    true,
                    false);
        }
    }

    @Override
    protected void onPagerLoaded() {
        loadAdapter();
    }

    /**
     * Binds the page indicator to the pager and puts the page-change listener on the indicator;
     * the last step moves to mStartPage, which fires that listener when it changes the page.
     */
    private void loadAdapter() {
        CustomPageAdapter adapter = new CustomPageAdapter();
        mPager.setAdapter(adapter);
        mPageIndicator.setViewPager(mPager);
        mPageIndicator.setOnPageChangeListener(
                new ViewPager.OnPageChangeListener() {

                    @Override
                    public void onPageScrolled(
                            int position, float positionOffset, int positionOffsetPixels) {}

                    @Override
                    public void onPageScrollStateChanged(int state) {}

                    @Override
                    public void onPageSelected(int position) {
                        // Both pager positions are converted with getPageNumber before being
                        // broadcast; isCustom is true whenever a custom issue is loaded.
                        int oldPage = getPageNumber(lastPage);
                        int newPage = getPageNumber(position);
                        boolean isCustom = false;
                        if (mCustomIssue != null) {
                            isCustom = true;
                        }

                        ReaderEventListener.sendBroadcast(
                                mContext, oldPage, newPage, mIssue, isCustom);

                        // Lets parent views intercept touches again after the page change.
                        mPager.requestDisallowInterceptTouchEvent(false);

                        // save the current page read
                        mReaderPreferences.setLastReadPage(mIssue, position, true);

                        // remove any pickers and clear high res page
                        final int childCount = mPager.getChildCount();
                        // Each child is handled in its own try block, so a failed cast or call on
                        // one child does not stop the others from being cleared.
                        for (int i = 0; i < childCount; i++) {
                            try {
                                FrameLayout frameLayout = (FrameLayout) mPager.getChildAt(i);
                                CustomScrollViewPage customPage =
                                        (CustomScrollViewPage) frameLayout.getChildAt(1);
                                if (customPage != null) {
                                    customPage.removePickerAndHighRes();
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }

                        try {
                            // Loads high-res and schedules pickers for the newly selected
                            // position; failures are logged and page changing carries on.
                            loadDownloadedPage(position);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        // Track analytic time
                        trackReadTime(lastPage);
                        lastPage = position;

                        // Compares the start page with the converted page number, not the raw
                        // position, before calling notifyRead2Pages.
                        if (mStartPage != newPage) {
                            notifyRead2Pages();
                        }
                    }
                });

        mPageIndicator.setCurrentItem(mStartPage);
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime(
                "com.dorvavo.magclonerreader.reader.activities.ReaderCustomActivity");
        super.onResume();

        // mPager is checked because loadReader can end the activity before the pager is set up.
        if (mPager != null) mPager.requestDisallowInterceptTouchEvent(false);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // If any of these items is not in the menu, findItem returns null and the exception skips
        // the remaining hides; the menu is still shown.
        try {
            menu.findItem(R.id.menu_contents).setVisible(false);
            menu.findItem(R.id.menu_bookmarks).setVisible(false);
            menu.findItem(R.id.menu_doublepage_toggle).setVisible(false);
            menu.findItem(R.id.menu_textmode).setVisible(false);
            menu.findItem(R.id.menu_download_toggle).setVisible(false);
            menu.findItem(R.id.menu_search).setVisible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        boolean success = false;
        // Only the single-share item is handled here; any other item goes to the base activity.
        switch (item.getItemId()) {
            case R.id.menu_share_single:
                shareIssue(null);
                success = true;
                break;
        }
        if (success) {
            return success;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void pickerClick(Picker picker, int numTimes, View clickView) {
        // For page-jump pickers the name carries the target: its digits give the pager page and
        // its first letter gives a sub-page. Example: "12c" jumps to page 12, then lowercased "c"
        // gives offset 2 and shows sub-page 2 of the scroll page at the current pager item. "12a"
        // or "12" only jumps pages. A name with no digits makes Integer.valueOf("") throw
        // NumberFormatException.
        if (picker.getType().isPageJump()) {
            // Jump to name matching page number
            showPage(Integer.valueOf(picker.getName().replaceAll("\\D+", "")));
            String overlayName = picker.getName().replaceAll("\\d", "").toLowerCase();
            // If it's only numeric, we won't see any letter here
            if (!overlayName.equals("")) {
                char c = overlayName.charAt(0);
                int offset = c - 'a';
                if (offset != 0) {
                    // This is a letter-jump overlay
                    for (FrameLayout frameLayout : mCustomPageRootLayouts) {
                        CustomScrollViewPage customPage =
                                (CustomScrollViewPage) frameLayout.getChildAt(1);
                        if (customPage.position == mPager.getCurrentItem()) {
                            customPage.showPage(offset);
                            return;
                        }
                    }
                }
            }
        } else {
            // Non-jump pickers get the base activity's handling first; the code below then adjusts
            // hotspot visibility.
            super.pickerClick(picker, numTimes, clickView);

            Picker.Type pickerType = picker.getType();
            // A hotspot is matched to its target by getPickerElementId, not by its own id. The
            // matching picker either opens full screen (video or gallery) or has its visibility
            // toggled; every other picker in the issue is hidden, so at most one hotspot target
            // stays visible.
            if (pickerType.isHotSpot()) {
                // Hide all but this one
                for (CustomScrollPage customPage : mCustomIssue.getScrollPages()) {
                    for (CustomPage page : customPage.getCustomPages()) {
                        for (Picker p : page.getPicker()) {
                            if (p.getId() == picker.getPickerElementId()) {
                                if (p.getSettings().isFullScreenHotSpot()) {
                                    if (p.getType().isVideo()) {
                                        PickerVideoActivity.show(
                                                mContext, mCustomIssue.getIssue(), p);
                                    } else if (p.getType().isGallery()) {
                                        PickerActivity.showGallery(
                                                mContext,
                                                mCustomIssue.getIssue(),
                                                p,
                                                0,
                                                true,
                                                clickView);
                                    }
                                } else {
                                    p.setHotSpotVisible(!p.isHotSpotVisible());
                                }
                            } else {
                                // Hide all others
                                p.setHotSpotVisible(false);
                            }
                        }
                    }
                }
            } else if (pickerType.isMultiHotSpot()) {
                // Toggles each listed overlay item and leaves all other pickers alone. An id
                // listed twice is toggled twice, so it ends up unchanged.
                for (int itemId : picker.getListOverlayItems()) {
                    for (CustomScrollPage customPage : mCustomIssue.getScrollPages()) {
                        for (CustomPage page : customPage.getCustomPages()) {
                            for (Picker p : page.getPicker()) {
                                if (p.getId() == itemId) {
                                    p.setHotSpotVisible(!p.isHotSpotVisible());
                                }
                            }
                        }
                    }
                }
            } else if (pickerType.isCloseButton()) {
                // Finds the close button's parent overlay by getOverlayParentId. The break only
                // leaves the innermost loop, so the search goes on across later pages and the last
                // match wins.
                Picker origHotspot = null;
                for (CustomScrollPage customPage : mCustomIssue.getScrollPages()) {
                    for (CustomPage page : customPage.getCustomPages()) {
                        for (Picker p : page.getPicker()) {
                            if (p.getId() == picker.getOverlayParentId()) {
                                origHotspot = p;
                                break;
                            }
                        }
                    }
                }
                if (origHotspot != null) {
                    // A hotspot parent hides only the target matched by this close button's
                    // pickerElementId; a multi-hotspot parent hides every item in its list.
                    if (origHotspot.getType().isHotSpot()) {
                        for (CustomScrollPage customPage : mCustomIssue.getScrollPages()) {
                            for (CustomPage page : customPage.getCustomPages()) {
                                for (Picker p : page.getPicker()) {
                                    if (p.getId() == picker.getPickerElementId()) {
                                        p.setHotSpotVisible(false);
                                    }
                                }
                            }
                        }
                    } else if (origHotspot.getType().isMultiHotSpot()) {
                        for (int itemId : origHotspot.getListOverlayItems()) {
                            for (CustomScrollPage customPage : mCustomIssue.getScrollPages()) {
                                for (CustomPage page : customPage.getCustomPages()) {
                                    for (Picker p : page.getPicker()) {
                                        if (p.getId() == itemId) {
                                            p.setHotSpotVisible(false);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Visibility flags were changed on the picker data, so each live page redraws its
            // hotspots; pages not yet instantiated will use the new flags when they are built.
            try {
                for (FrameLayout frameLayout : mCustomPageRootLayouts) {
                    CustomScrollViewPage customPage =
                            (CustomScrollViewPage) frameLayout.getChildAt(1);
                    if (customPage != null) {
                        customPage.refreshHotSpots();
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Charges read time to the current page, records it as the closed page, then stops pickers on
     * every live page.
     */
    @Override
    protected void onPause() {
        super.onPause();

        // Track analytic time
        trackReadTime(lastPage);
        trackClosedPage(lastPage);

        stopAllPicker();
    }

    public void stopAllPicker() {

        // stop any pickers
        final int childCount = mPager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            try {
                // Only FrameLayout children are treated as page containers; any other child is
                // skipped.
                if (mPager.getChildAt(i) instanceof FrameLayout) {
                    FrameLayout layout = (FrameLayout) mPager.getChildAt(i);
                    CustomScrollViewPage customPage = (CustomScrollViewPage) layout.getChildAt(1);

                    if (customPage != null) {
                        customPage.stopPicker();
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Supplies one container per scroll page in the custom issue, using the container itself as
     * the pager's key object.
     */
    private class CustomPageAdapter extends PagerAdapter {

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The page is destroyed before removal and is taken out of mCustomPageRootLayouts, so
            // later lookups by position cannot find a destroyed page.
            FrameLayout layout = (FrameLayout) object;
            CustomScrollViewPage customPage = (CustomScrollViewPage) layout.getChildAt(1);
            customPage.destroy();

            container.removeView(layout);
            mCustomPageRootLayouts.remove(layout);
        }

        @Override
        public int getCount() {
            return mCustomIssue.getScrollPages().size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            FrameLayout layout =
                    (FrameLayout)
                            inflater.inflate(
                                    R.layout.reader_custom_page_container, container, false);

            ProgressBar progressBar =
                    (ProgressBar) layout.findViewById(R.id.reader_custom_page_container_progressbar);
            if (DeviceInfo.isMinLollipop()) {
                progressBar.setIndeterminateTintMode(PorterDuff.Mode.SRC_IN);
                // Colour the spinner to be store branded
                progressBar.setIndeterminateTintList(
                        ColorStateList.valueOf(
                                getResources().getColor(R.color.progress_bar_store_branded)));
            }
            // create new view
            CustomScrollViewPage customPage = new CustomScrollViewPage(mContext);
            customPage.setScrollPage(
                    mCustomIssue.getScrollPages().get(position),
                    mCustomIssue,
                    mPager,
                    clickCallback,
                    position);
            // Only the first instantiation of the start page gets pickers and high-res here; every
            // later page gets them through onPageSelected and loadDownloadedPage.
            if (!hasLoadedFirstPage) {
                if (position == mStartPage) {
                    hasLoadedFirstPage = true;
                    customPage.addPicker();
                    customPage.loadHighRes();
                }
            }

            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT);
            // Because && binds tighter than ||, margins apply when the device is portrait and the
            // page is a jump page, or when the page has exactly one custom page; in either case
            // overscroll is also turned off.
            if (mOrientationUtil.getOrientation(mActivity, mIssue)
                                    == OrientationUtil.OrientationMode.PORTRAIT
                            && mCustomIssue.getScrollPages().get(position).getIsJump()
                    || mCustomIssue.getScrollPages().get(position).getCustomPages().size() == 1) {
                params.setMargins(0, getPageMargin(), 0, getPageMargin());
                customPage.setOverScrollMode(View.OVER_SCROLL_NEVER);
            }
            customPage.setLayoutParams(params);
            layout.addView(customPage);
            mCustomPageRootLayouts.add(layout);

            // add
            container.addView(layout, 0);

            return layout;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {}

        /**
         * No adapter state is saved, and restoreState ignores whatever it is given.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }

        /**
         * Returns the vertical margin that centres a page in the pager
         * @return A margin in pixels
         */
        private int getPageMargin(){
            // So here we need to find out the ratio of the height of an exported jpg page vs what
            // we're showing to the user
            int jpgHeight = 0;
            int jpgWidth = 0;


            // The code assumes these exported page sizes in pixels, with width and height swapped
            // for landscape issues.
            if (mDeviceInfo.getCustomBuildVersion() == DeviceInfo.CUSTOM_BUILD_VERSION.HIGHRES){
                jpgWidth = mCustomIssue.isLandscape() ? 2008 : 1536;
                jpgHeight = !mCustomIssue.isLandscape() ? 2008 : 1536;
            } else {
                jpgWidth = mCustomIssue.isLandscape() ? 1004 : 768;
                jpgHeight = !mCustomIssue.isLandscape() ? 1004 : 768;
            }

            // Get a ratio between the screen size and the bitmap size
            float widthRatio = (float)jpgWidth / (float)mPager.getWidth();
            float heightRatio = (float)jpgHeight / (float)mPager.getHeight();
            // Taking the larger ratio scales the page by its limiting side, so all of it fits.
            // Example: a high-res portrait page of 1536x2008 in a 1080x1920 pager gives ratios
            // 1.422 and 1.046; height becomes (int)(2008 / 1.422) = 1411 and the margin is (1920 -
            // 1411) / 2 = 254.
            float sizeRatio = Math.max(widthRatio, heightRatio);

            // Height of the bitmap once scaled to fit inside the pager
            int scalableHeight = (int)(jpgHeight / sizeRatio);

            int pageMargin = 0;
            // The margin stays 0 when the scaled page fills the height. Before layout the pager
            // measures 0x0, both ratios are Infinity, the scaled height is 0, and the margin is 0.
            if (mPager.getHeight() > scalableHeight){
                // split the remaining space between top and bottom
                pageMargin = (mPager.getHeight() -  scalableHeight ) / 2;
            }


            return pageMargin;
        }
    }

    @Override
    protected int getThumbnailsHeight() {
        // Uses the taller thumbnail dimension when the issue has vertical pages.
        return mCustomIssue.hasVerticalPages()
                ? getResources().getDimensionPixelSize(R.dimen.customReaderThumbnailHeightTotal)
                : getResources().getDimensionPixelSize(R.dimen.customReaderThumbnailHeight);
    }

    @Override
    protected boolean isIssueDownloaded() {
        // The issue counts as downloaded once the value reported by file tools reaches 99.
        return mFileTools.getCustomIssueDownloaded(mCustomIssue) >= 99;
    }

    @Override
    protected void startDownload() {
        mDownloadServiceTool.startDownload(mContext, mCustomIssue, true);
    }

    /**
     * Delay in milliseconds before pickers are added to a newly shown page; high-res loading is
     * not delayed.
     */
    private static final long ADD_PICKER_DELAY = 750L;
    /**
     * Created during field initialisation on the thread that creates the activity, so posted
     * runnables run on that thread's looper.
     */
    private Handler handler = new Handler();
    private boolean hasLoadedFirstPage = false;

    /**
     * Only acts when the page is the pager's current item. Pickers are scheduled 750 ms later,
     * while high-res loads at once; both are found by matching customPage.position.
     */
    @Override
    protected void loadDownloadedPage(final int page) {
        MCLog.v(TAG, "loadDownloadedPage: " + page);

        int currentPage = mPager.getCurrentItem();
        if (currentPage == page) {
            MCLog.v(TAG, "Loading custom page: " + page);

            // Clears every pending callback on this handler, so rapid swipes add pickers only to
            // the page the user settles on.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            // The list is searched when the runnable fires, so a page destroyed
                            // during the delay is simply not found.
                            for (FrameLayout frameLayout : mCustomPageRootLayouts) {
                                CustomScrollViewPage customPage =
                                        (CustomScrollViewPage) frameLayout.getChildAt(1);
                                if (customPage.position == page) {
                                    customPage.addPicker();
                                    break;
                                }
                            }
                        }
                    },
                    ADD_PICKER_DELAY);

            for (FrameLayout frameLayout : mCustomPageRootLayouts) {
                CustomScrollViewPage customPage =
                        (CustomScrollViewPage) frameLayout.getChildAt(1);
                if (customPage.position == page) {
                    customPage.loadHighRes();
                    break;
                }
            }
        }
    }

    @Override
    protected int getNumberOfPagesToDownload() {
        return mCustomIssue.getNumDownloadPages();
    }

    @Override
    protected int getDownloadedPages() {
        return mFileTools.getCustomIssueDownloadedTotalPages(mCustomIssue);
    }

    @Override
    protected Bitmap getBitmap(int position) {
        // Supplies the low-resolution custom bitmap for the given position.
        return mGetBitmap.getCustomBitmap(CustomBitmapType.LOW, position);
    }

    @Override
    ReaderBasePresenter getPresenter() {
        return mCustomPresenter;
    }

    @Override
    protected void onStart() {
        // Reports this activity's onStart time to the same app start trace as onCreate and
        // onResume.
        AppStartTrace.setLauncherActivityOnStartTime(
                "com.dorvavo.magclonerreader.reader.activities.ReaderCustomActivity");
        super.onStart();
    }
}
