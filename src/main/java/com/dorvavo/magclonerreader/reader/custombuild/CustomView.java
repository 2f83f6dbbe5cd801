/*
 * Displays one page of a custom-built issue as a scaled bitmap inside a FrameLayout, with
 * interactive picker views such as videos, hotspots and galleries layered on top. setCustomPage
 * must be called first. It injects the helpers, sizes the page from the issue orientation and the
 * device resolution, builds the image view and shows a low-resolution bitmap at once. loadHighRes
 * then decodes the full image on a background task and swaps it in. addPicker adds picker views
 * only once that high-res bitmap exists; otherwise it sets a flag that the task's completion acts
 * on. removePicker and removeHighRes undo both steps, and taps reach the reader's click callback
 * through a GestureDetector.
 */
package com.dorvavo.magclonerreader.reader.custombuild;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.os.AsyncTask;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ActivityModule;
import com.dorvavo.base.di.modules.ReaderModule;
import com.dorvavo.magclonerreader.anim.HotSpotAnimation;
import com.dorvavo.magclonerreader.datamodel.Picker;
import com.dorvavo.magclonerreader.datamodel.custombuild.CustomIssue;
import com.dorvavo.magclonerreader.datamodel.custombuild.CustomPage;
import com.dorvavo.magclonerreader.reader.controllers.GetBitmap;
import com.dorvavo.magclonerreader.reader.enums.CustomBitmapType;
import com.dorvavo.magclonerreader.reader.interfaces.IPickerCallback;
import com.dorvavo.magclonerreader.reader.interfaces.iPickerLoader;
import com.dorvavo.magclonerreader.reader.interfaces.iReaderSingleClick;
import com.dorvavo.magclonerreader.reader.picker.Picker360Gallery;
import com.dorvavo.magclonerreader.reader.picker.Utils.HotSpotUtils;
import com.dorvavo.magclonerreader.reader.picker.Utils.PickerView;
import com.dorvavo.magclonerreader.reader.picker.Utils.PickerViewGenerator;
import com.dorvavo.magclonerreader.reader.picker.media.PickerVideoView;
import com.dorvavo.magclonerreader.utils.DeviceInfo;
import com.dorvavo.magclonerreader.utils.FilePathBuilder;
import com.dorvavo.magclonerreader.utils.MCLog;

import java.io.IOException;
import java.util.ArrayList;

import javax.inject.Inject;

public class CustomView extends FrameLayout implements View.OnTouchListener,
        IPickerCallback {

    private static final String TAG = "CustomView";
    /**
     * Base page bitmap size in pixels for portrait issues. Landscape issues use 4/3 of the width
     * (1024) as width and the width minus the status bar (768 - 20 = 748) as height.
     */
    public static final int DEFAULT_BITMAP_HEIGHT = 1004;
    public static final int DEFAULT_BITMAP_WIDTH = 768;
    /**
     * Retina sizes double every base value: 1536 x 2008 for portrait, 2048 x 1496 for landscape.
     */
    public static final int RETINA_BITMAP_WIDTH = DEFAULT_BITMAP_WIDTH * 2;
    public static final int RETINA_BITMAP_HEIGHT = DEFAULT_BITMAP_HEIGHT * 2;
    public static final int DEFAULT_IPAD_STATUS_BAR = 20;
    public static final int RETINA_IPAD_STATUS_BAR = DEFAULT_IPAD_STATUS_BAR * 2;

    @Inject
    GetBitmap mGetBitmap;
    @Inject
    PickerViewGenerator mAddPickerViews;
    @Inject
    DeviceInfo mDeviceInfo;
    @Inject
    FilePathBuilder mFilePathBuilder;

    private final Context mContext;
    private GestureDetector mGestureDetector;
    private iReaderSingleClick clickCallback;
    /**
     * Bitmap pixels per on-screen pixel. getLayoutParams sets it and picker placement divides by
     * it, so pickers can only be placed after initView has run.
     */
    private float mFactor;
    private ViewPager mInterceptPager;
    private ListView mInterceptListView;
    private ImageView mImageView;
    private Matrix mImageMatrix, mImageLowMatrix;
    private int mBitmapWidth;
    private int mBitmapHeight;
    private Bitmap mBitmapHighRes, mBitmapLowRes;
    private CustomIssue mCustomIssue;
    private CustomPage mCustomPage;
    /**
     * Stops addPicker from adding the pickers twice; removePicker and initView clear it.
     */
    private boolean mPickerAdded;
    /**
     * Stores all the individual picker views that have been added so they can
     * be animated/paused/ect
     */
    private ArrayList<PickerView> mPickerViews;

    /**
     * Set when addPicker runs before the high-res bitmap has arrived, so that
     * AddHighImage.onPostExecute calls addPicker again.
     */
    private boolean flagLoadPicker = false;

    /**
     * The pending high-res decode, kept so it can be cancelled before a new one starts or before
     * the page changes.
     */
    private AddHighImage mHighResTask;

    public CustomView(Context context) {
        super(context);
        mContext = context;
        mGestureDetector = new GestureDetector(context,
                new GestureListener());
        this.setOnTouchListener(this);

    }

    public void setCustomPage(CustomPage _page, CustomIssue _customIssue,
            boolean topMargin, boolean bottonMargin, int width, int height,
            ViewPager _interceptPager, iReaderSingleClick _clickCallback,
            ListView _listView, boolean isPaging) {

        ((BaseApplication) mContext.getApplicationContext())
                .getAppComponent()
                .plusActivityComponent(new ActivityModule(mContext))
                .plusReaderActivity(new ReaderModule(mContext))
                .inject(this);

        // Injection runs on every call and must come before these first uses of the injected
        // helpers.
        mGetBitmap.setIssue(_customIssue.getIssue());
        mAddPickerViews.setIssue(_customIssue.getIssue());
        mAddPickerViews.init(this, _listView, _interceptPager, false);
        mCustomPage = _page;
        mCustomIssue = _customIssue;
        mInterceptPager = _interceptPager;
        clickCallback = _clickCallback;
        mInterceptListView = _listView;

        // The running high-res task is cancelled before the bitmaps are cleared, so a late result
        // can't be shown on the new page.
        cancelHighResTask();
        mBitmapLowRes = null;
        mBitmapHighRes = null;

        initView(topMargin, bottonMargin, width, height);
    }

    /**
     * Loads in the high res non-scaled image
     */
    void loadHighRes() {
        // Cancelling first keeps at most one decode pending; a cancelled task recycles its own
        // result in onCancelled.
        cancelHighResTask();
        mHighResTask = new AddHighImage();
        mHighResTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void cancelHighResTask() {
        if (mHighResTask != null) {
            // cancel(false) lets a decode that is already running finish, but AsyncTask then calls
            // onCancelled instead of onPostExecute, so the bitmap is never shown.
            mHighResTask.cancel(false);
            mHighResTask = null;
        }
    }

    /**
     * Removes the high res image (if its exists) and replaces it with the low
     * res image
     */
    void removeHighRes() {
        try {
            cancelHighResTask();
            if (mBitmapHighRes != null) {

                // The low-res bitmap and its matrix go back into the view before the high-res
                // bitmap is recycled, so the image view never holds a recycled bitmap. Without a
                // low-res bitmap the view is left empty.
                if (mBitmapLowRes != null) {
                    mImageView.setImageBitmap(mBitmapLowRes);
                    mImageView.setImageMatrix(mImageLowMatrix);
                } else {
                    mImageView.setImageBitmap(null);
                }

                mBitmapHighRes.recycle();
                mBitmapHighRes = null;
            }
        } catch (Exception e) {

        }
    }

    /**
     * Shows the low-res bitmap with mImageLowMatrix, which initView must build first, then lays
     * black placeholders for auto-start videos over it.
     */
    void loadLowResImage() {
        mBitmapLowRes = mGetBitmap.getCustomBitmap(CustomBitmapType.LOW,
                mCustomPage.getPage());
        mImageView.setImageMatrix(mImageLowMatrix);

        mImageView.setImageBitmap(mBitmapLowRes);

        loadAutoPlayPlaceHolders();
    }

    /**
     * Calculate the size of the bitmap we'll eventually load based on the
     * issue orientation, the image resolution and any height pickers
     */
    private void getBitmapSize() {
        // Example: a non-retina landscape issue gives 768 * 4 / 3 = 1024 wide and 768 - 20 = 748
        // high.
        if (shouldLoadRetinaImages()) {
            mBitmapWidth = (!mCustomIssue.isLandscape() ? RETINA_BITMAP_WIDTH
                    : RETINA_BITMAP_WIDTH * 4 / 3);
            mBitmapHeight = !mCustomIssue.isLandscape() ? RETINA_BITMAP_HEIGHT
                    : RETINA_BITMAP_WIDTH - RETINA_IPAD_STATUS_BAR;
        } else {
            mBitmapWidth = !mCustomIssue.isLandscape() ? DEFAULT_BITMAP_WIDTH
                    : DEFAULT_BITMAP_WIDTH * 4 / 3;
            mBitmapHeight = !mCustomIssue.isLandscape() ? DEFAULT_BITMAP_HEIGHT
                    : DEFAULT_BITMAP_WIDTH - DEFAULT_IPAD_STATUS_BAR;
        }

        // Adjust final bitmap size to account for any PickerLocation at the top
        if (mCustomPage != null && mCustomPage.getPicker() != null && mCustomPage.getPicker().size() > 0) {
            for (Picker p : mCustomPage.getPicker()) {
                // Each height-type picker shortens the page by the distance from its top edge to
                // the bottom of the base-size page. Picker coordinates are in base units, which is
                // why retina doubles the cut. Example: a portrait picker at topLeftY 900 gives
                // 1004 - 900 = 104, so the height becomes 900, or 2008 - 208 = 1800 on retina.
                // Several height pickers subtract one after another.
                if (p.getType().isHeight()) {
                    float height = !mCustomIssue.isLandscape() ? DEFAULT_BITMAP_HEIGHT
                            - p.getTopLeftY() : DEFAULT_BITMAP_WIDTH
                            - p.getTopLeftY();
                    if (shouldLoadRetinaImages()) {
                        mBitmapHeight = (int) (mBitmapHeight - (2 * height));
                    } else {
                        mBitmapHeight = (int) (mBitmapHeight - (height));
                    }
                }
            }
        }
    }

    /**
     * Builds a uniform scale that fits the bitmap into width x height. multiplier says how many
     * times smaller the shown bitmap is than mBitmapWidth x mBitmapHeight, so the scale grows by
     * that amount. Example: for a 720 x 1280 view and a 768 x 1004 page with multiplier 1, the
     * scales are 0.9375 and 1.275 and the smaller one, 0.9375, is used; with multiplier 2 it
     * becomes 1.875.
     */
    private Matrix getImageMatrix(int width, int height, float multiplier) {
        Matrix matrix = new Matrix();

        float myScaleFactorX, myScaleFactorY;
        myScaleFactorX = width / (mBitmapWidth / multiplier);
        myScaleFactorY = height / (mBitmapHeight / multiplier);
        // A portrait page on a landscape screen fills the larger axis instead, but the scale is
        // capped at multiplier, so it never exceeds one high-res pixel per screen pixel.
        if (isScreenLandscape() && !mCustomIssue.isLandscape()) {
            float factor = Math.min(multiplier,
                    Math.max(myScaleFactorX, myScaleFactorY));
            matrix.setScale(factor, factor);
        } else {
            matrix.setScale(Math.min(myScaleFactorX, myScaleFactorY),
                    Math.min(myScaleFactorX, myScaleFactorY));
        }

        MCLog.v(TAG, "ImageMatrix: " + matrix.toString());
        return matrix;
    }

    private boolean isScreenLandscape() {
        return this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    private boolean shouldLoadRetinaImages() {
        return (mDeviceInfo.getCustomBuildVersion() == DeviceInfo.CUSTOM_BUILD_VERSION.HIGHRES);
    }

    public void addPicker() {
        if (mPickerAdded)
            MCLog.v(TAG, "Picker already added");
        else {
            MCLog.v(TAG, "Adding mPicker");

            if (mBitmapHighRes == null)// May not have loaded the high res image
                // yet! Set flag to add pickers once high res is added
            {
                flagLoadPicker = true;
            } else {
                // From here on the pickers count as added even if the page has none, so later
                // calls do nothing until removePicker runs.
                mPickerAdded = true;
                if (mCustomPage != null && mCustomPage.getPicker() != null
                        && mCustomPage.getPicker().size() >= 1) {

                    if (mBitmapHighRes == null) {
                        flagLoadPicker = true;
                    } else {
                        flagLoadPicker = false;

                        // A fresh list replaces the empty one from loadAutoPlayPlaceHolders; each
                        // wrapper's isAdded records whether a view was actually created.
                        mPickerViews = new ArrayList<PickerView>();
                        for (Picker picker : mCustomPage.getPicker()) {
                            mPickerViews.add(new PickerView(picker));
                        }

                        for (PickerView pickerView : mPickerViews) {
                            if (!pickerView.isAdded) {
                                addPickerItemToView(pickerView);
                            }
                        }

                        // Playback starts only after every picker view is attached.
                        startAutoPlayVideos();
                    }
                }
            }
        }
    }

    /**
     * Add a picker to this view
     */

    private void addPickerItemToView(PickerView pickerView) {
        // Fullscreen videos get no view on the page. Their wrapper keeps a null view, which the
        // stop, start and remove loops pass over through their instanceof and null checks.
        if (pickerView.picker.getType().isFullScreenVideo()) {
            MCLog.v(TAG, "Fullscreen video, don't add to page");
        } else {

            // The generator may return null, in which case nothing is added and isAdded stays
            // false.
            pickerView.view = mAddPickerViews.getPickerView(pickerView.picker,
                    getPickerLayoutParams(pickerView.picker, pageTopMargin));
            if (pickerView.view != null) {
                addView(pickerView.view);
                pickerView.isAdded = true;
            }

            if (pickerView.picker != null && pickerView.view != null) {
                if (pickerView.picker.isHotSpot()) {
                    // Keep hotspots hidden until user clicks on them
                    pickerView.picker.setHotSpotVisible(false);
                    pickerView.view.setVisibility(View.INVISIBLE);
                } else {
                    pickerView.view.setVisibility(View.VISIBLE);
                    HotSpotAnimation.startFadeIn(pickerView.view);
                }
            }
			/*
			 * Keep the hotspots/buttons on the top-most layer of this view
			 */
            HotSpotUtils.moveHotSpotsToTop(this);
        }
    }

    /**
     * Refreshes the hotspots shown on this view
     */
    public void refreshHotSpots() {
        HotSpotUtils.refreshHotSpots(this, mPickerViews);
    }

    /**
     * Returns the margins and layout params for the pickers, scaled from the
     * picker coordinates to the page size
     */
    private FrameLayout.LayoutParams getPickerLayoutParams(Picker picker,
            int topMargin) {
        // The factor is 2 whenever the retina image set is used.
        int retinaFactor = 1;
        if (shouldLoadRetinaImages()) {
            retinaFactor = 2;
        }

        // Picker coordinates are in base page units. Multiplying by retinaFactor turns them into
        // bitmap pixels, and dividing by mFactor turns those into view pixels. Example: x from 100
        // to 300, non-retina, mFactor 1.0667 gives a width of 187 and a left margin of 93 plus
        // pageLeftMargin.
        float factoredWidth = (picker.getBottomRightX() - picker.getTopLeftX())
                * retinaFactor / mFactor;
        float factoredHeight = (picker.getBottomRightY() - picker.getTopLeftY())
                * retinaFactor / mFactor;

        float factoredMarginLeft = picker.getTopLeftX() * retinaFactor
                / mFactor;
        float factoredMarginTop = picker.getTopLeftY() * retinaFactor / mFactor;

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                (int) factoredWidth, (int) factoredHeight);
        // The page offsets are added so pickers line up with the image view's own centring
        // margins.
        lp.setMargins((int) factoredMarginLeft + pageLeftMargin,
                (int) factoredMarginTop + topMargin, 0, 0);

        return lp;
    }

    @Override
    public void onPickerClicked(Picker picker, int seekTo, int page, View view) {
        // Routes by seekTo. -100 is passed on as a plain single tap with no MotionEvent, any
        // positive value as a video click, and anything else, including 0 and other negatives, as
        // a picker click.
        if (clickCallback != null) {
            if (seekTo == -100) {
                try {
                    if (clickCallback != null) {
                        clickCallback.singleClick(null, mImageView.getWidth(),
                                mImageView.getHeight());
                    }

                } catch (Exception e) {
                }
            } else if (seekTo > 0) { // Video click
                clickCallback.videoClick(picker);
            } else
                clickCallback.pickerClick(picker, page, view);
        }
    }

    /**
     * Pre-loads a static image on a black background for every auto-start
     * video that isn't a hotspot.
     */
    private void loadAutoPlayPlaceHolders() {
        if (mCustomPage != null && mCustomPage.getPicker() != null
                && mCustomPage.getPicker().size() >= 1) {
            // mPickerViews is reset to an empty list here, so stop and start calls made before
            // addPicker find nothing to act on.
            mPickerViews = new ArrayList<PickerView>();

            for (Picker picker : mCustomPage.getPicker()) {
                if (picker.getType().isAutoStartVideo() && !picker.isHotSpot()) {
                    ImageView v = new ImageView(getContext());
                    v.setLayoutParams(getPickerLayoutParams(picker, pageTopMargin));
                    v.setBackgroundColor(Color.BLACK);
                    try {
                        // The thumbnail path is the picker's file path with .jpg appended. If
                        // decoding fails, decodeFile returns null and only the black background
                        // shows.
                        String thumbpath = mFilePathBuilder.getPickerPath(mCustomIssue.getIssue(),
                                picker) + ".jpg";
                        v.setImageBitmap(BitmapFactory
                                .decodeFile(thumbpath));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Placeholders are not kept in mPickerViews, so removePicker leaves them in
                    // place; only removeAllViews in initView clears them.
                    addView(v);
                }
            }
        }
    }

    /**
     * Send an event to all pickers to stop playback
     */
    public void stopPicker() {
        // Only views that implement iPickerLoader are paused; a failing picker is logged and the
        // loop carries on.
        if (mPickerViews != null) {
            for (PickerView pickerView : mPickerViews) {
                try {
                    if (pickerView.view instanceof iPickerLoader) {
                        ((iPickerLoader) pickerView.view).pausePicker();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Starts any picker animation
     */
    public void startAutoPlayVideos() {
        if (mPickerViews != null) {
            for (PickerView pickerView : mPickerViews) {
                try {
                    // Only auto-start videos and web views are started here; other loader pickers
                    // stay idle.
                    if (pickerView.view instanceof iPickerLoader && (pickerView.picker.getType().isAutoStartVideo() || pickerView.picker.getType().isWebView())) {
                        ((iPickerLoader) pickerView.view).startPicker();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Removes the pickers from the view. Each picker is paused or stopped
     * first and then its view is removed from the page.
     */
    public void removePicker() {
        // Clearing the flag lets addPicker run again. removeHighRes falls back to low-res, so the
        // next addPicker waits until loadHighRes has completed again.
        mPickerAdded = false;
        removeHighRes();

        try {
            if (mPickerViews != null && mPickerViews.size() != 0) {
                for (PickerView pickerView : mPickerViews) {
                    try {
                        if (pickerView.view != null) {
                            // Loaders are paused and video views are also released; 360 galleries
                            // stop animating. Each view is then removed either way.
                            if (pickerView.view instanceof iPickerLoader) {
                                ((iPickerLoader) pickerView.view).pausePicker();
                                if (pickerView.view instanceof PickerVideoView) {
                                    ((PickerVideoView) pickerView.view).release();
                                }
                            } else if (pickerView.view instanceof Picker360Gallery) {
                                ((Picker360Gallery) pickerView.view)
                                        .stopAnimating();
                            }

                            removeView(pickerView.view);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                mPickerViews.clear();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Rebuilds the page from scratch. removeAllViews drops the old image, placeholders and
     * pickers. getBitmapSize must run before getLayoutParams and getImageMatrix, which both read
     * mBitmapWidth and mBitmapHeight. Both matrices must exist before loadLowResImage shows the
     * bitmap.
     */
    private void initView(boolean topMargin, boolean bottomMargin, int width,
            int height) {
        removeAllViews();
        mPickerAdded = false;
        this.getBitmapSize();

        mImageView = new ImageView(getContext());
        mImageView.setScaleType(ImageView.ScaleType.MATRIX);

        FrameLayout.LayoutParams lp = getLayoutParams(topMargin, bottomMargin,
                width, height);
        // Stored for getPickerLayoutParams and the placeholders so they share the image's offset.
        pageTopMargin = lp.topMargin;
        pageLeftMargin = lp.leftMargin;

        mImageView.setLayoutParams(lp);

        MCLog.v(TAG, "LayoutParams: Height=" + lp.height + ", Width=" + lp.width
                + ", TopMargin=" + lp.topMargin + ", LeftMargin=" + lp.leftMargin);

        addView(mImageView);

        mImageMatrix = getImageMatrix(width, height, 1);
        // The low matrix fits a bitmap 1/lowMod the page size, for example 1536 / 4 = 384 or 768 /
        // 2 = 384 pixels wide for portrait.
        float lowMod;
        if (shouldLoadRetinaImages())
            lowMod = 4;// Scale retina image (1536) to screen width
        else
            lowMod = 2;// Scale standard image (768) to screen width
        mImageLowMatrix = getImageMatrix(width, height, lowMod);

        loadLowResImage();
    }

    /**
     * Offsets of the image view inside this layout, reused to position pickers and placeholders.
     */
    private int pageTopMargin, pageLeftMargin;
    /**
     * Last measured size, recorded by onMeasure.
     */
    private int viewHeight, viewWidth;

    /**
     * Sizes and centres the image view and sets mFactor. Example: a 720 x 1280 view with a
     * non-retina portrait page gives xFactor 768 / 720 = 1.0667 and yFactor 1004 / 1280 = 0.784,
     * so mFactor is 1.0667 and the view is 720 x 941. With topMargin set, 169 pixels are left
     * above and below.
     */
    private FrameLayout.LayoutParams getLayoutParams(boolean topMargin,
            boolean bottomMargin, int width, int height) {
        int topMarginValue = 0;
        int bottomMarginValue = 0;
        float xFactor = mBitmapWidth / (float) width;
        float yFactor = mBitmapHeight / (float) height;

        int orientation = getResources().getConfiguration().orientation;

        // A portrait page on a landscape screen uses the smaller ratio, so it fills the width and
        // may run past the view height, and the floor of 1 never enlarges it beyond one bitmap
        // pixel per view pixel. In every other case the whole page fits inside the view.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE
                && !mCustomIssue.isLandscape()) {
            mFactor = Math.max(1, Math.min(xFactor, yFactor));
        } else {
            mFactor = Math.max(xFactor, yFactor);
        }

        int factoredWidth = (int) (mBitmapWidth / mFactor);
        int factoredHeight = (int) (mBitmapHeight / mFactor);

        int leftMargin = 0;
        // Horizontal centring only; a page wider than the view gets no negative margin.
        if (width > factoredWidth) {
            leftMargin = (width - factoredWidth) / 2;
        }

        // Vertical centring applies only when requested, on a portrait screen, for a portrait
        // issue.
        if (topMargin && orientation == Configuration.ORIENTATION_PORTRAIT
                && !mCustomIssue.isLandscape()) {
            topMarginValue = bottomMarginValue = (height - factoredHeight) / 2;
        }

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                factoredWidth, factoredHeight);
        lp.setMargins(leftMargin, topMarginValue, 0, bottomMarginValue);
        this.requestLayout();

        return lp;
    }

    public boolean onTouch(View view, MotionEvent event) {
        // Returns true for every event so this view keeps receiving the whole gesture, which the
        // detector needs in order to recognise taps.
        mGestureDetector.onTouchEvent(event);
        return true;
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
            try {
                if (clickCallback != null) {
                    clickCallback.singleClick(motionEvent,
                            mImageView.getWidth(), mImageView.getHeight());
                }
            } catch (Exception ex) {
            }
            return true;
        }


        /**
         * Consumes double taps without acting on them.
         */
        public boolean onDoubleTap(MotionEvent motionEvent) {
            return true;
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Records the measured spec sizes after normal FrameLayout measuring.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (viewWidth == MeasureSpec.getSize(widthMeasureSpec)
                && viewHeight == MeasureSpec.getSize(heightMeasureSpec)) {
            viewWidth = MeasureSpec.getSize(widthMeasureSpec);
            viewHeight = MeasureSpec.getSize(heightMeasureSpec);

        } else {
            viewWidth = MeasureSpec.getSize(widthMeasureSpec);
            viewHeight = MeasureSpec.getSize(heightMeasureSpec);

        }
    }

    /**
     * Loads the page's high-res bitmap off the UI thread. onPreExecute captures the page number
     * and target size on the UI thread, and doInBackground decodes and downsizes. onPostExecute
     * then swaps the result into the image view, or onCancelled recycles it if the task was
     * cancelled.
     */
    private class AddHighImage extends
            AsyncTask<Void, Void, Bitmap> {

        int mPage;
        int mDesiredWidth, mDesiredHeight;

        @Override
        protected void onPreExecute() {
            mPage = mCustomPage.getPage();
            mDesiredWidth = getDesiredBitmapWidth();
            mDesiredHeight = getDesiredBitmapHeight();
        }

        /**
         * Runs off the main thread and decodes into a local bitmap. onPostExecute stores it in
         * mBitmapHighRes.
         */
        @Override
        protected Bitmap doInBackground(Void... params) {
            Bitmap bitmap = null;

            try {
                bitmap = mGetBitmap.getCustomBitmap(CustomBitmapType.HIGH, mPage);

                /*
                 * If we have loaded a high res bitmap, but it is larger then
				 * what we want to show, the scale it down. Then return the
				 * bitmap and load into imageview.
				 */
                if (bitmap != null
                        && !bitmap.isRecycled()
                        && ((bitmap.getWidth() > mDesiredWidth || bitmap
                        .getHeight() > mDesiredHeight))) {
                    MCLog.v(TAG, "Resizing bitmap");
                    // The bitmap is scaled to the exact target size, so a bitmap with another
                    // aspect ratio gets stretched. Example: a 1536 x 2008 file on a non-retina
                    // portrait page becomes 768 x 1004.
                    bitmap = Bitmap
                            .createScaledBitmap(bitmap,
                                    mDesiredWidth,
                                    mDesiredHeight, true);
                }
            } catch (NullPointerException ex) {
                ex.printStackTrace();
            }

            return bitmap;
        }

        @Override
        protected void onCancelled(Bitmap result) {
            // A cancelled result is never shown, so it is recycled here.
            if (result != null && !result.isRecycled()) {
                result.recycle();
            }
        }

        /**
         * Show the high resolution image and add the mPicker view if it is
         * waiting for it.
         */
        @Override
        protected void onPostExecute(Bitmap result) {
            /*
			 * Only display the result if it is a valid bitmap
			 */
            if (result != null && !result.isRecycled()) {

                // The previous high-res bitmap is recycled only after the view shows the new one,
                // and never when it is the same object.
                Bitmap old = mBitmapHighRes;
                mBitmapHighRes = result;
                mImageView.setImageBitmap(mBitmapHighRes);
                mImageView.setImageMatrix(mImageMatrix);
                if (old != null && old != result) {
                    old.recycle();
                }

                // Finishes an addPicker call that was deferred because this bitmap was missing.
                if (flagLoadPicker)
                    addPicker();
            }
        }

        /**
         * Same sizes as getBitmapSize, but without the height-picker reduction.
         */
        private int getDesiredBitmapWidth() {
            int desiredWidth;

            if (shouldLoadRetinaImages()) {
                desiredWidth = !mCustomIssue.isLandscape() ? RETINA_BITMAP_WIDTH
                        : RETINA_BITMAP_WIDTH * 4 / 3;
            } else {
                desiredWidth = !mCustomIssue.isLandscape() ? DEFAULT_BITMAP_WIDTH
                        : DEFAULT_BITMAP_WIDTH * 4 / 3;
            }

            MCLog.v(TAG, "Desired width = " + desiredWidth);
            return desiredWidth;
        }

        private int getDesiredBitmapHeight() {
            int desiredHeight;

            if (shouldLoadRetinaImages()) {
                desiredHeight = !mCustomIssue.isLandscape() ? RETINA_BITMAP_HEIGHT
                        : RETINA_BITMAP_WIDTH - RETINA_IPAD_STATUS_BAR;
            } else {
                desiredHeight = !mCustomIssue.isLandscape() ? DEFAULT_BITMAP_HEIGHT
                        : DEFAULT_BITMAP_WIDTH - DEFAULT_IPAD_STATUS_BAR;
            }

            MCLog.v(TAG, "Desired height = " + desiredHeight);
            return desiredHeight;
        }
    }

    /**
     * Recycles the high-res bitmap, then removes the pickers; removeHighRes inside removePicker
     * then only cancels any pending high-res task.
     */
    public void destroyView() {
        if (mBitmapHighRes != null) {
            mBitmapHighRes.recycle();
            mBitmapHighRes = null;
        }

        removePicker();
    }

    /**
     * Reports the intercept pager's size, so setCustomPage must be called first, and the result is
     * 0 x 0 before the pager is laid out.
     */
    public Point getActivitySize() {
        Point p = new Point();
        p.x = mInterceptPager.getWidth();
        p.y = mInterceptPager.getHeight();

        return p;
    }
}
