/*
 * Shows one gallery image inside a FrameLayout, scaled to fit the view and centred, with picker
 * overlays laid on top. setPickerItem injects dependencies, stores the data and calls
 * loadGalleryImage both at once and after the next global layout, because loading only goes ahead
 * once the view has a non-zero size. LoadMainImage reads the image bounds off the UI thread,
 * computes scale and offsets, and cuts the image into tiles of at most 2048 source pixels a side.
 * Each tile is decoded by its own LoadImageRegion and inserted at child index 0, beneath the
 * overlays added by loadOverlayItems. Clicks on hotspot activators toggle overlay visibility here;
 * other picker clicks go on to the callback.
 */
package com.dorvavo.magclonerreader.reader.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ActivityModule;
import com.dorvavo.base.di.modules.ReaderModule;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.Picker;
import com.dorvavo.magclonerreader.datamodel.v5.IssueGalleryImage;
import com.dorvavo.magclonerreader.downloaders.image.BinToBitmap;
import com.dorvavo.magclonerreader.downloaders.image.GalleryImageUtils;
import com.dorvavo.magclonerreader.reader.interfaces.IPickerCallback;
import com.dorvavo.magclonerreader.reader.interfaces.iPickerLoader;
import com.dorvavo.magclonerreader.reader.picker.PickerActivity;
import com.dorvavo.magclonerreader.reader.picker.Utils.HotSpotUtils;
import com.dorvavo.magclonerreader.reader.picker.Utils.PickerView;
import com.dorvavo.magclonerreader.reader.picker.Utils.PickerViewGenerator;
import com.dorvavo.magclonerreader.reader.picker.media.PickerVideoActivity;
import com.dorvavo.magclonerreader.reader.utils.OrientationUtil;
import com.dorvavo.magclonerreader.utils.MCLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ViewPickerGalleryItem extends FrameLayout implements IPickerCallback {

    private static final int MAX_CLICK_DURATION = 200;
    private static final String TAG = "ViewPickerGalleryItem";

    private IPickerCallback mCallback;

    /**
     * Stops a second load when both the direct call and the layout listener reach
     * loadGalleryImage; only mForceReload lets a load through once this is true.
     */
    private boolean mIsViewAdded = false;
    private ArrayList<PickerView> mPickerViews;

    /**
     * Tile edge in source pixels; it is a double so width / MAXIMUM_BITMAP_DIMENSION divides in
     * floating point before Math.ceil, e.g. a 5000 px width gives ceil(2.44) = 3 columns.
     */
    private static final double MAXIMUM_BITMAP_DIMENSION = 2048;

    /**
     * Written by calculateScaleFactor on the background thread, then read by every tile's layout
     * and by the overlay generator, so the tiles and overlays share one mapping from source pixels
     * to view pixels.
     */
    private float mScaleFactor;
    private int mScaledWidth;
    private int mScaledHeight;
    private int mOffsetLeft;
    private int mOffsetTop;
    /**
     * Remembers a startPicker request made while the view had no children, so loadOverlayItems can
     * replay it once the overlays exist.
     */
    private boolean mStartPicker;
    private IssueGalleryImage mIssueGalleryImage;
    private Issue mIssue;
    private Picker mPicker;
    private static final int MAX_RETRY_ATTEMPTS = 5;
    private int mCurrentRetryAttempt = 0;
    private boolean mForceReload;

    @Inject
    GalleryImageUtils mGalleryImageUtils;
    @Inject PickerViewGenerator mAddPickerViews;

    public ViewPickerGalleryItem(Context context) {
        super(context);
    }

    public void setPickerItem(final Picker picker, IssueGalleryImage issueGalleryImage, Issue issue, IPickerCallback callback, ViewPager interceptViewPager, ListView interceptListView, final int position) {

        ((BaseApplication) (getContext().getApplicationContext())).getAppComponent().plusActivityComponent(new ActivityModule(getContext())).plusReaderActivity(new ReaderModule(getContext())).inject(this);

        // The injection call just above must run first, since mAddPickerViews is only assigned
        // there.
        mAddPickerViews.setIssue(issue);

        //Force a reload when the gallery image differs from the one already shown
        mForceReload = mIssueGalleryImage != null && (mIssueGalleryImage.getId() != issueGalleryImage.getId());

        // The id comparison above must read the previous image before it is replaced here.
        mIssueGalleryImage = issueGalleryImage;

        mIssue = issue;

        mCallback = callback;
        mPicker = picker;
        mAddPickerViews.init(callback, interceptListView, interceptViewPager, false);

        // A direct call does nothing while getWidth or getHeight is still 0, so this listener
        // retries once layout has happened and then unregisters itself, firing only once per
        // setPickerItem call.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onGlobalLayout() {
                loadGalleryImage();
                // removeOnGlobalLayoutListener only exists from API 16, hence the TargetApi
                // annotation on this method.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }

        });

        // Covers a view that already has a size, such as one being reused, where no new layout
        // pass may come.
        loadGalleryImage();

        //If it's a standard gallery, pass clicks on it to the callback
        if (picker.getType().isGallery() && picker.getGalleryType().isStandard()) {
            this.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The adapter position is passed on as the page number for the callback.
                    singleClick(position);
                }
            });
        }
    }

    private void loadGalleryImage() {
        MCLog.v(TAG, "Load Gallery Image");
        // Loads only when laid out and either never loaded or marked for reload; both flags are
        // then cleared so the listener and the direct call cannot start two loads.
        if (getHeight() != 0 && getWidth() != 0 && (!mIsViewAdded || mForceReload)) {
            mIsViewAdded = true;
            mForceReload = false;
            // Drops the previous tiles and overlays before the new image's children are added.
            removeAllViews();
            new LoadMainImage().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Loads in the overlay pickers
     */
    private void loadOverlayItems() {

        // Runs on the UI thread after calculateScaleFactor, so the scaled size and offsets passed
        // below are already set.
        if (mIssueGalleryImage.getListGalleryPickerItems() != null) {
            mPickerViews = new ArrayList<>();
            for (Picker overlayPicker : mIssueGalleryImage.getListGalleryPickerItems()) {

                View v = null;
                try {
                    // The generator gets the fitted image size and its offsets, placing each
                    // overlay relative to the drawn image rather than the whole view.
                    v = mAddPickerViews.getPickerView(overlayPicker, mScaledWidth, mScaledHeight, mOffsetLeft, mOffsetTop, false, OrientationUtil.OrientationMode.PORTRAIT);
                    if (v != null) {
                        if (overlayPicker.isHotSpot()) {
                            // Hotspot content starts hidden and is only shown when an activator
                            // click toggles it in onPickerClicked.
                            v.setVisibility(INVISIBLE);
                        }
                        this.addView(v);
                        mPickerViews.add(new PickerView(overlayPicker, v));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            // Hotspots are raised above the other children first, then their visibility is applied
            // from each picker's hotspot flag.
            HotSpotUtils.moveHotSpotsToTop(this);
            HotSpotUtils.refreshHotSpots(this, mPickerViews);
            // Replays a startPicker call that came in before any child existed.
            if (mStartPicker) {
                startPicker();
            }
        }

    }

    /**
     * Activators change only the hotspot flags on the stored pickers; refreshHotSpots at the end
     * pushes those flags to the views. Any non-activator click is forwarded to mCallback.
     */
    @Override
    public void onPickerClicked(Picker picker, int seekTo, int page, View view) {
        //If it's a hotspot activator
        if (picker.getType().IsHotSpotActivator()) {
            final Picker.Type type = picker.getType();
            if (type.isHotSpot()) {
                //Loop through each picker and if the Id's don't match, make the hotspots invisible
                for (PickerView pickerView : mPickerViews) {
                    // A single hotspot toggles its target and hides every other overlay, so at
                    // most one target is left visible by this branch.
                    if (pickerView.picker.getId() == picker.getPickerElementId()) {

                        // Full-screen hotspots open a separate activity instead of toggling; their
                        // visibility flag is left as it was.
                        if (pickerView.picker.getSettings().isFullScreenHotSpot()) {
                            //Show the item as a full screen picker
                            if (pickerView.picker.getType().isVideo()) {
                                PickerVideoActivity.show(
                                        getContext(),
                                        mIssue,
                                        pickerView.picker);
                            } else if (pickerView.picker.getType().isGallery()) {
                                PickerActivity.showGallery(
                                        getContext(), mIssue, pickerView.picker, 0, true, view);
                            }
                        } else {
                            pickerView.picker.setHotSpotVisible(!pickerView.picker.isHotSpotVisible());
                        }
                    } else {
                        pickerView.picker.setHotSpotVisible(false);
                    }
                }
            } else if (type.isMultiHotSpot()) {
                // A multi hotspot toggles each listed overlay id independently and leaves all
                // other overlays unchanged.
                for (int pickerId : picker.getListOverlayItems()) {
                    for (PickerView pickerView : mPickerViews) {
                        if (pickerView.picker.getId() == pickerId) {
                            pickerView.picker.setHotSpotVisible(!pickerView.picker.isHotSpotVisible());
                        }
                    }
                }
            } else if (type.isCloseButton()) {
                // A close button finds the picker that opened it through its overlay parent id,
                // then hides whatever that opener shows; if no parent matches, nothing changes
                // before the refresh.
                Picker openingHotspot = null;
                for (PickerView pickerView : mPickerViews) {
                    if (pickerView.picker.getId() == picker.getOverlayParentId()) {
                        openingHotspot = pickerView.picker;
                        break;
                    }
                }
                if (openingHotspot != null) {
                    if (openingHotspot.getType().isHotSpot()) {
                        for (PickerView pickerView : mPickerViews) {
                            if (pickerView.picker.getId() == picker.getPickerElementId()) {
                                pickerView.picker.setHotSpotVisible(false);
                            }
                        }
                    } else if (openingHotspot.getType().isMultiHotSpot()) {
                        for (int pickerId : openingHotspot.getListOverlayItems()) {
                            for (PickerView pickerView : mPickerViews) {
                                if (pickerView.picker.getId() == pickerId) {
                                    pickerView.picker.setHotSpotVisible(false);
                                }
                            }
                        }
                    }
                }
            }
            HotSpotUtils.refreshHotSpots(this, mPickerViews);
        } else if (mCallback != null) { //Passing the click on to the callback to handle
            mCallback.onPickerClicked(picker, seekTo, page, view);
        }
    }

    @Override
    public Point getActivitySize() {
        // Needs setPickerItem to have run first, because mCallback is only set there.
        return mCallback.getActivitySize();
    }


    /**
     * Called when this page is shown
     */
    public void onShown() {
        // Called when this page is shown, so hotspots stay above other children.
        HotSpotUtils.moveHotSpotsToTop(ViewPickerGalleryItem.this);
    }

    /**
     * Called when this page is hidden, pauses the child pickers
     */
    public void onHidden() {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View v = getChildAt(i);
            if (v instanceof iPickerLoader) {
                ((iPickerLoader) v).pausePicker();
            }
        }
    }

    /**
     * Pauses every child that is an iPickerLoader; image tiles are not affected.
     */
    public void stopPicker() {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View v = getChildAt(i);
            if (v instanceof iPickerLoader) {
                ((iPickerLoader) v).pausePicker();
            }
        }
    }

    public void startPicker() {
        int childCount = getChildCount();
        // True only when there are no children yet (image still loading); with children present
        // the flag is cleared and the children start at once.
        mStartPicker = childCount == 0;
        for (int i = 0; i < childCount; i++) {
            View v = getChildAt(i);
            if (v instanceof iPickerLoader) {
                ((iPickerLoader) v).startPicker();
            }
        }
    }


    /**
     * Pairs the source file with one tile's rectangle in source-pixel coordinates.
     */
    private class FileImageRegion {
        public File mFile;
        public Rect mRect;

        public FileImageRegion(File file, Rect rect) {
            mFile = file;
            mRect = rect;
        }
    }

    private class LoadMainImage extends AsyncTask<Void, Void, List<FileImageRegion>> {


        @Override
        protected List<FileImageRegion> doInBackground(Void... params) {
            List<FileImageRegion> fileImageRegions = new ArrayList<>();
            try {

                // A null result means the bounds could not be read; the task then returns null and
                // onPostExecute adds nothing.
                BitmapFactory.Options options = mGalleryImageUtils.getGalleryImageOptions(mIssueGalleryImage);
                if(options == null){
                    fileImageRegions = null;
                }else{

                    int height = options.outHeight;
                    int width = options.outWidth;

                    // Runs on the worker thread, reading getWidth and getHeight, which are
                    // non-zero because loadGalleryImage checked them.
                    calculateScaleFactor(options);

                    double imageColumns = Math.ceil(width / MAXIMUM_BITMAP_DIMENSION);
                    double imageRows = Math.ceil(height / MAXIMUM_BITMAP_DIMENSION);

                    File imageFile = mGalleryImageUtils.getGalleryFile(mIssueGalleryImage);

                    int regionWidth = 0;
                    int regionHeight = 0;
                    // Example: a 5000 x 3000 image gives 3 columns and 2 rows, six tiles; the last
                    // column starts at 4096 with width min(2048, 904) = 904, the last row at 2048
                    // with height 952.
                    for (int column = 0; column < imageColumns; column++) {
                        for (int row = 0; row < imageRows; row++) {
                            if (column == 0) {
                                regionWidth = 0;
                            }

                            if (row == 0) {
                                regionHeight = 0;
                            }

                            int regionLeft = (int) (column * MAXIMUM_BITMAP_DIMENSION);
                            int regionTop = (int) (row * MAXIMUM_BITMAP_DIMENSION);

                            regionWidth = Math.min((int) MAXIMUM_BITMAP_DIMENSION, width - regionLeft);
                            regionHeight = Math.min((int) MAXIMUM_BITMAP_DIMENSION, height - regionTop);

                            MCLog.v("GalleryRegion", "Left: " + regionLeft + ", RegionWidth: " + regionWidth
                                    + ", Top: " + regionTop + ", RegionHeight: " + regionHeight);

                            Rect r = new Rect(regionLeft, regionTop, regionLeft + regionWidth, regionTop + regionHeight);

                            fileImageRegions.add(new FileImageRegion(imageFile, r));
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return fileImageRegions;
        }

        @Override
        protected void onPostExecute(List<FileImageRegion> fileImageRegions) {
            if (fileImageRegions != null) {
                for (FileImageRegion fileImageRegion : fileImageRegions) {
                    // Each tile decodes in parallel on the thread pool; they can finish in any
                    // order, and each is placed by its own margins.
                    new LoadImageRegion(fileImageRegion).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }

                // Overlays are added now, before the tiles finish, and the tiles later go in below
                // them at index 0.
                loadOverlayItems();
            }
        }

        /**
         * Uses the smaller of the two ratios so the whole image fits and is centred. Example: view
         * 1080 x 1920, image 5000 x 3000 gives ratios 0.216 and 0.64, scale 0.216, scaled 1080 x
         * 648, offsets 0 and (1920 - 648) / 2 = 636.
         */
        private void calculateScaleFactor(BitmapFactory.Options options) {
            int viewWidth = getWidth();
            int viewHeight = getHeight();
            float scaleFactorWidth = (float) viewWidth / options.outWidth;
            float scaleFactorHeight = (float) viewHeight / options.outHeight;
            mScaleFactor = Math.min(scaleFactorHeight, scaleFactorWidth);
            mScaledWidth = (int) (options.outWidth * mScaleFactor);
            mScaledHeight = (int) (options.outHeight * mScaleFactor);
            mOffsetLeft = (int) ((viewWidth - mScaledWidth) / 2.0);
            mOffsetTop = (int) ((viewHeight - mScaledHeight) / 2.0);

            MCLog.v(TAG, "mScaleFactor: " + mScaleFactor);
        }

    }

    /**
     * Decodes one tile from the image file and adds it as an ImageView sized and positioned by the
     * shared scale and offsets.
     */
    private class LoadImageRegion extends AsyncTask<Void, Void, Bitmap> {

        private File mFile;
        private Rect mRect;

        public LoadImageRegion(FileImageRegion fileImageRegion) {
            mFile = fileImageRegion.mFile;
            mRect = fileImageRegion.mRect;
        }

        @Override
        protected Bitmap doInBackground(Void... params) {
            Bitmap bitmap = null;
            try {
                //First, decode the image file to a byte array
                byte[] data = new BinToBitmap().decodeFileToBytes(mFile);

                // A null byte array leaves the bitmap null; an empty ImageView is still added in
                // onPostExecute.
                if (data != null) {
                    //Now we can create the region decoder
                    BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(data, 0, data.length, false);

                    //Options used when decoding the region
                    BitmapFactory.Options ops = new BitmapFactory.Options();

                    ops.inPurgeable = true;
                    ops.inInputShareable = true;

                    // Check the file signature to see if the image is a PNG
                    if (data[2] == 'N' && data[3] == 'G') {
                        //PNG may have transparency, so we need to tell Android to use ARGB_8888
                        ops.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    } else {
                        // Non-PNG data decodes at 2 bytes per pixel, half the memory of ARGB_8888.
                        ops.inPreferredConfig = Bitmap.Config.RGB_565;
                    }

                    //Now decode this portion of the image
                    bitmap = decoder.decodeRegion(mRect, ops);
                    // Frees the decoder's native memory once this tile has been decoded.
                    decoder.recycle();
                }
            } catch (OutOfMemoryError error) {
                error.printStackTrace();
                System.gc();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            ImageView image = new ImageView(getContext());
            // Tile size is scaled into view pixels, e.g. a 2048 px tile at scale 0.216 becomes 442
            // px.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) (mRect.width() * mScaleFactor), (int) (mRect.height() * mScaleFactor), 1);

            // Position is the scaled source offset plus the centring offset, e.g. a tile at left
            // 4096 with scale 0.216 sits at 884 + mOffsetLeft.
            lp.setMargins((int) (mRect.left * mScaleFactor) + mOffsetLeft, (int) (mRect.top * mScaleFactor) + mOffsetTop, 0, 0);
            lp.gravity = Gravity.NO_GRAVITY;
            image.setLayoutParams(lp);

            image.setImageBitmap(bitmap);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Index 0 keeps tiles below the overlays and hotspots already added.
            addView(image, 0);
        }
    }

    /**
     * Reports a click on the whole gallery page as a click on the stored picker, with seekTo 0.
     */
    public void singleClick(int page) {
        if (mCallback != null) {
            mCallback.onPickerClicked(mPicker, 0, page, ViewPickerGalleryItem.this);
        }
    }
}
