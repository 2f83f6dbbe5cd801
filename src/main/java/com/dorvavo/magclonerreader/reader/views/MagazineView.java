package com.dorvavo.magclonerreader.reader.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ActivityModule;
import com.dorvavo.base.di.modules.ReaderModule;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.Picker;
import com.dorvavo.magclonerreader.preferences.ReaderPreferences;
import com.dorvavo.magclonerreader.reader.interfaces.iReaderSingleClick;
import com.dorvavo.magclonerreader.reader.picker.StandardPicker;
import com.dorvavo.magclonerreader.reader.utils.OrientationUtil;
import com.dorvavo.magclonerreader.reader.utils.SizeCompat;
import com.dorvavo.magclonerreader.utils.DeviceInfo;
import com.dorvavo.magclonerreader.utils.MCLog;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * MagazineView
 * <p>
 * This View handles displaying of the magazine issue
 */
public class MagazineView extends View
{
    private static final String TAG = "MagazineView";

    /**
     * Touch modes: DRAG after a one-finger down, ZOOM once two pointers are seen, and back to NONE
     * whenever a pointer goes up.
     */
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    private int mode = NONE;

    private GestureDetector gestureDetector;

    @Inject
    ReaderPreferences mReaderPreferences;
    @Inject
    DeviceInfo mDeviceInfo;
    @Inject
    OrientationUtil mOrientationUtil;

    private iReaderSingleClick mClickCallback;

    private ArrayList<Picker> mPickerArray;

    /**
     * In double-page mode this indexes spreads rather than pages; setPageNumbers derives the page
     * numbers from it.
     */
    public int mPosition;

    /**
     * Size of the bitmap whose pixel space the picker views are placed in. The left page is
     * preferred when both exist.
     */
    private SizeCompat mBitmapSize = new SizeCompat(0, 0);

    private PointF mFlingStart = new PointF();
    private long flingStartTime;

    /**
     * High-res bitmaps are drawn in preference to low-res ones. All four are recycled by this view
     * in onDestroyItem.
     */
    private Bitmap bitmapLeftLow;
    private Bitmap bitmapLeftHigh;
    private Bitmap bitmapRightLow;
    private Bitmap bitmapRightHigh;

    private MagazinePage mMagazinePage;

    private Handler mHandler = new Handler();

    private Paint bitmapPaint;
    private Matrix matrix = new Matrix();
    /**
     * Scratch buffer that getValues refills before every read. Index 0 and 4 hold the scale, 2 and
     * 5 the translation.
     */
    private float[] matrixValues;

    /**
     * On-screen size of the page area at fit scale, i.e. the view minus both margins.
     */
    private float origWidth;
    private float origHeight;

    /**
     * Canvas clip bounds from the last onDraw, in page coordinates. The picker hit tests use them.
     */
    private Rect clipping;

    private PointF mFocus = new PointF();
    /**
     * -1 marks "no focus recorded yet". prevLength uses the same sentinel after a gesture ends.
     */
    private PointF mLastFocus = new PointF(-1, -1);
    private float prevLength = 0;
    private PointF mLastTouch = new PointF();

    /**
     * Zoom relative to the fit-to-view scale held in the matrix. 1.0 means fitted, and maxScale is
     * the upper bound.
     */
    public float mCurrentScale;
    private float maxScale = 3.0f;
    private static final float MIN_SCALE = 1.0f;

    /**
     * Half the empty margin on each side at fit scale. Used to centre the page and to derive right
     * and bottom.
     */
    float redundantXSpace;
    float redundantYSpace;

    /**
     * Largest leftward and upward scroll. The matrix translation is kept within x in [-right, 0]
     * and y in [-bottom, 0].
     */
    private float right;
    private float bottom;

    private float zoomAmount;

    /**
     * Compared against the velocity computed in pointerActionUp, not against pixels per second.
     */
    private static final float FLING_THRESHOLD = 1.5f;

    private float flingVelocityX;
    private float flingVelocityY;
    private boolean isFlinging = false;
    private long lastTime = 0;
    /**
     * flagIntercept records that the current drag reached a horizontal edge. intercept takes that
     * value on pointer up, so only the next drag against an edge releases the pager.
     */
    private boolean intercept = false;
    private boolean flagIntercept = false;

    private StandardPicker mStandardPicker;

    private Context mContext;

    /**
     * True while both low-res bitmaps are null. onDraw then draws neither the low-res page nor its
     * pickers.
     */
    private boolean isDownloading = false;

    private SizeCompat mViewSize = new SizeCompat(0, 0);
    private Issue mIssue;
    private int leftPage;
    private int rightPage;

    /**
     * Only the six-argument constructor injects dependencies and calls load(). With the XML
     * constructors, gestureDetector, mStandardPicker, matrixValues and the injected fields stay
     * null.
     */
    public MagazineView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);

        mContext = context.getApplicationContext();
    }

    public MagazineView(Context context, int position,
                        iReaderSingleClick clickCallback, ArrayList<Picker> linkArray,
                        MagazinePage magazinePage, Issue issue)
    {
        // Injection must happen before load(), which reads maxScale from mReaderPreferences.
        this(context, null, 0);

        ((BaseApplication) context.getApplicationContext())
                .getAppComponent()
                .plusActivityComponent(new ActivityModule(context))
                .plusReaderActivity(new ReaderModule(context))
                .inject(this);

        mPosition = position;

        // Replaces the application context set by the chained constructor. This context is what
        // load() hands to GestureDetector.
        mContext = context;

        mClickCallback = clickCallback;

        mPickerArray = linkArray;

        mMagazinePage = magazinePage;
        mIssue = issue;

        load();

        // Created last. setLowResImages, setHighResImages and setPicker all call into it, so none
        // of them may run before construction finishes.
        mStandardPicker = new StandardPicker(context, mMagazinePage, clickCallback, issue);
    }

    public MagazineView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);

        mContext = context.getApplicationContext();
    }

    public void setPicker(ArrayList<Picker> picker)
    {
        mPickerArray = picker;

        // Click points are scaled to the high-res bitmap here. With only low-res loaded, none are
        // created.
        if (bitmapLeftHigh != null)
        {
            createClickPoints(bitmapLeftHigh, leftPage);
        }
        else if (bitmapRightHigh != null)
        {
            createClickPoints(bitmapRightHigh, rightPage);
        }

        togglePickerViews(true);

        invalidate();
    }

    /**
     * Load initial settings
     */
    private void load()
    {
        // initialize matrix
        matrix.setTranslate(1f, 1f);

        // initialize float[] for matrix values
        matrixValues = new float[9];

        // Stays empty until the first onDraw fills it.
        clipping = new Rect(0, 0, 0, 0);

        bitmapPaint = new Paint();
        bitmapPaint.setFilterBitmap(true);

        // Replaces the default of 3 with the stored maximum zoom.
        maxScale = mReaderPreferences.getMaxZoom();

        gestureDetector = new GestureDetector(mContext, new GestureListener());
    }

    /**
     * Examples: double-page position 3 gives pages 5 and 6. Single-page position 4 gives left 3,
     * right 4. Position 5 gives left 5, right 6.
     */
    private void setPageNumbers()
    {
        // Render both pages
        if (isLandscapeDoublePage())
        {
            leftPage = mPosition + (mPosition - 1);
            rightPage = mPosition + (mPosition - 1) + 1;
        }
        // Even page (Right)
        else if (isEvenPage())
        {
            leftPage = mPosition - 1;
            rightPage = mPosition;
        }
        // Odd page (Left)
        else
        {
            leftPage = mPosition;
            rightPage = mPosition + 1;
        }
    }

    /**
     * Sets the low resolution images for drawing on the canvas and scales them down to fit
     * the device width and height.  Once the high resolution images are available, they will
     * be set into the view instead
     *
     * @param bitmapLeft  Low resolution image for the left page
     * @param bitmapRight Low resolution image for the right page
     *
     * @see #setHighResImages(Bitmap, Bitmap)
     */
    public void setLowResImages(Bitmap bitmapLeft, Bitmap bitmapRight)
    {
        // Cleared first, because the new bitmaps may replace pages whose click points are already
        // registered.
        mStandardPicker.clearClickPointsList();

        // Setting downloading to true will stop onDraw from rendering the low res page and pickers
        if (bitmapLeft == null && bitmapRight == null)
        {
            isDownloading = true;
        }
        else
        {
            isDownloading = false;
            mMagazinePage.removeLoadingView();
        }

        // Also taken in single-page modes whenever both bitmaps are supplied.
        if (isLandscapeDoublePage() || (bitmapLeft != null && bitmapRight != null))
        {

            // Left image
            bitmapLeftLow = bitmapLeft;
            createClickPoints(bitmapLeft, leftPage);

            // Right image
            bitmapRightLow = bitmapRight;
            createClickPoints(bitmapRight, rightPage);

            // Horizontal rotation
            if (bitmapLeftLow == null)
            {
                // Both pages are assumed to be the same size: onDraw places the right page at its
                // own width, and dimensions come from just one bitmap.
                setDimensions(bitmapRight);
            }
            else
            {
                setDimensions(bitmapLeft);
            }
        }
        // Single page
        else
        {
            // Even page
            if (isEvenPage())
            {
                bitmapRightLow = bitmapRight;
                createClickPoints(bitmapRight, rightPage);
                setDimensions(bitmapRight);
            }
            // Odd page
            else
            {
                bitmapLeftLow = bitmapLeft;
                createClickPoints(bitmapLeft, leftPage);
                setDimensions(bitmapLeft);
            }
        }

        // Left is preferred, matching the bitmap used for setDimensions when both are present.
        if (bitmapLeftLow != null)
        {
            mBitmapSize = new SizeCompat(bitmapLeftLow.getWidth(), bitmapLeftLow.getHeight());
        }
        else if (bitmapRightLow != null)
        {
            mBitmapSize = new SizeCompat(bitmapRightLow.getWidth(), bitmapRightLow.getHeight());
        }

        invalidate();
    }

    /**
     * Sets the high resolution images into the view for drawing on the canvas.
     * Will only replace the low resolution image if the bitmap(s) are not null
     * The low resolution image will still be displayed.
     *
     * @param bitmapLeft  High resolution image for the left page
     * @param bitmapRight High resolution image for the right page
     *
     * @see #setLowResImages(Bitmap, Bitmap)
     */
    public void setHighResImages(Bitmap bitmapLeft, Bitmap bitmapRight)
    {
        // Don't replace the low res bitmaps if the high res bitmap(s) were null
        if (bitmapLeft == null && bitmapRight == null)
        {
            // Both null: the low-res pages stay on screen and the high-res fields are left as they
            // were.
            invalidate();
        }
        else
        {
            mMagazinePage.removeLoadingView();

            // Remove all click points and load new ones for the high res image
            mStandardPicker.clearClickPointsList();

            // Double page
            if (isLandscapeDoublePage())
            {
                // Left image
                bitmapLeftHigh = bitmapLeft;
                createClickPoints(bitmapLeft, leftPage);

                // Right image
                bitmapRightHigh = bitmapRight;
                createClickPoints(bitmapRight, rightPage);

                // Fit is computed from whichever page arrived. Right is used only when left is
                // null.
                if (bitmapLeft == null)
                {
                    setDimensions(bitmapRight);
                }
                else
                {
                    setDimensions(bitmapLeft);
                }
            }
            else
            {
                // Even page
                if (isEvenPage())
                {
                    bitmapRightHigh = bitmapRight;
                    createClickPoints(bitmapRight, rightPage);
                    setDimensions(bitmapRight);
                }
                // Odd page
                else
                {
                    bitmapLeftHigh = bitmapLeft;
                    createClickPoints(bitmapLeft, leftPage);
                    setDimensions(bitmapLeft);
                }
            }

            if (bitmapLeftHigh != null)
            {
                mBitmapSize = new SizeCompat(bitmapLeftHigh.getWidth(), bitmapLeftHigh.getHeight());
            }
            else if (bitmapRightHigh != null)
            {
                mBitmapSize = new SizeCompat(bitmapRightHigh.getWidth(), bitmapRightHigh.getHeight());
            }

            invalidate();
        }
    }

    /**
     * Verifies the pages and populates StandardPicker with all the pickers for the current page.
     * Sets the valid rectangles of the picker according to the dimensions of the passed in bitmap.
     *
     * @param bitmap The bitmap for the page that it will overlay the pickers with. Used for both
     *               high and low resolution page images
     * @param page   The page number that the bitmap represents
     */
    private void createClickPoints(Bitmap bitmap, int page)
    {
        MCLog.v(TAG, "creating click points for page: " + page);

        // A null bitmap adds nothing, so a missing page has no click points.
        if (bitmap != null)
        {
            // Location of stored magazine pickers
            if (mPickerArray != null)
            {
                // Picker corners are stored as fractions of the page and scaled to bitmap pixels.
                // TopLeftX 0.25 on an 800px wide bitmap gives left 200.
                for (Picker picker : mPickerArray)
                {
                    // If the picker located on the current page then add it to the clicking points
                    if (picker.getPageNumber() == page)
                    {
                        // Screen positions of the pickers
                        float left = picker.getTopLeftX() * bitmap.getWidth();
                        float top = picker.getTopLeftY() * bitmap.getHeight();
                        float right = picker.getBottomRightX() * bitmap.getWidth();
                        float bottom = picker.getBottomRightY() * bitmap.getHeight();

                        // Right page, add the left margin offset
                        if (page == rightPage && isLandscapeDoublePage())
                        {
                            // The right page is drawn one bitmap width to the right in double-page
                            // mode, so 200 becomes 1000 on an 800px page.
                            left += bitmap.getWidth();
                            right += bitmap.getWidth();
                        }

                        mStandardPicker.addClickPoint(picker, left, top, right, bottom);
                    }
                }
            }
        }
    }

    /**
     * Set the initial Scale and Translate from the bitmap
     * Called when the images are either initially loaded or changed from high to low res.
     * Always initially will be low res first
     *
     * @param bitmap The low res bitmap is provided first, then the high res is provided later
     */
    private void setDimensions(Bitmap bitmap)
    {
        // The view width is 0 before the first measure. onMeasure calls this again once a size is
        // known.
        if (bitmap != null && mViewSize.getWidth() != 0)
        {
            // Create a new matrix if we are switching from low quality to high quality, or if this is the
            // first time loading the view
            matrix = new Matrix();
            matrix.setTranslate(1f, 1f);

            // initialize float[] for matrix values
            matrixValues = new float[9];

            // Double-page mode lays two bitmaps side by side, so the fit width covers twice the
            // bitmap width.
            int orientModifier = 1;
            if (isLandscapeDoublePage()) orientModifier = 2;

            // Example: view 1600x1000, bitmap 800x1200, double page. scaleWidth = 1600/1600 = 1
            // and scaleHeight = 1000/1200 ≈ 0.833, so min gives 0.833.
            float scaleWidth = ((float) mViewSize.getWidth()) /
                    (float) (bitmap.getWidth() * orientModifier);
            float scaleHeight = ((float) mViewSize.getHeight()) /
                    (float) bitmap.getHeight();

            float scale;
            // Landscape single page fits the width only. The page may be taller than the view; it
            // is not centred and scrolls vertically.
            if (isLandscapeSinglePage())
            {
                scale = scaleWidth;
            }
            else
            {
                scale = Math.min(scaleWidth, scaleHeight);
            }

            matrix.setScale(scale, scale, 0, 0);
            // The fit scale lives in the matrix, and mCurrentScale is relative to it. It therefore
            // returns to 1 whenever the fit is recomputed, which also discards any zoom.
            mCurrentScale = MIN_SCALE;

            // From the example above: (1600 - 1600 × 0.833) / 2 ≈ 133 px of margin each side
            // horizontally, and 0 vertically.
            redundantXSpace = mViewSize.getWidth() -
                    (bitmap.getWidth() * orientModifier * scale);
            redundantYSpace = mViewSize.getHeight() -
                    (bitmap.getHeight() * scale);
            redundantXSpace = redundantXSpace / 2;
            redundantYSpace = redundantYSpace / 2;

            if (!isLandscapeSinglePage())
            {
                matrix.postTranslate(redundantXSpace, redundantYSpace);
            }

            origWidth = (mViewSize.getWidth() - 2 * redundantXSpace);
            origHeight = (mViewSize.getHeight() - 2 * redundantYSpace);

            // This reduces to origWidth × scale - view width: how far the scaled page overflows
            // the view. With origWidth 1333, view 1600 and scale 2, that is 1066.
            right = (mViewSize.getWidth() * mCurrentScale)
                    - mViewSize.getWidth()
                    - (2 * redundantXSpace * mCurrentScale);

            bottom = (mViewSize.getHeight() * mCurrentScale)
                    - mViewSize.getHeight()
                    - (2 * redundantYSpace * mCurrentScale);

            invalidate();
        }
    }

    /**
     * Recycles any high res bitmaps, and resets the click points using the low res bitmaps
     */
    public void removeHighRes()
    {
        // Recycled immediately; onDraw skips recycled bitmaps.
        if (bitmapLeftHigh != null)
        {
            bitmapLeftHigh.recycle();
        }

        if (bitmapRightHigh != null)
        {
            bitmapRightHigh.recycle();
        }

        bitmapLeftHigh = null;
        bitmapRightHigh = null;

        // Reset the dimensions and click points using the low res bitmap
        if (bitmapLeftLow != null)
        {
            // Resets the matrix to the low-res fit, which drops any zoom.
            setDimensions(bitmapLeftLow);
        }
        else
        {
            setDimensions(bitmapRightLow);
        }

        // Click points were scaled to the high-res bitmaps and must be rebuilt for the low-res
        // pixel size.
        mStandardPicker.clearClickPointsList();
        createClickPoints(bitmapLeftLow, leftPage);
        createClickPoints(bitmapRightLow, rightPage);

        invalidate();
    }

    /**
     * Finishes by storing the clip bounds for touch handling and calling togglePickerViews(false).
     * That call can add picker views at fit scale but never removes them during a draw.
     */
    @Override
    public void onDraw(Canvas canvas)
    {
        // Only the matrix translation and scale are applied to the canvas, so everything below is
        // drawn in bitmap pixels.
        super.onDraw(canvas);

        // set matrix values for canvas scaling
        matrix.getValues(matrixValues);

        // Position
        canvas.translate(matrixValues[2], matrixValues[5]);
        // Scale
        canvas.scale(matrixValues[0], matrixValues[4]);

        // Draw and set clickpoints using high res bitmap(s)

        if (bitmapLeftHigh != null || bitmapRightHigh != null)
        {
            // Double page
            if (isLandscapeDoublePage())
            {
                // Left
                if (bitmapLeftHigh != null && !bitmapLeftHigh.isRecycled())
                {
                    // High-res takes over as soon as either high-res bitmap exists. A page with no
                    // high-res version is then not drawn from low-res.
                    canvas.drawBitmap(bitmapLeftHigh, 0, 0, bitmapPaint);
                }
                // Right
                if (bitmapRightHigh != null && !bitmapRightHigh.isRecycled())
                {
                    // Offset by its own width, matching the offset applied in createClickPoints.
                    canvas.drawBitmap(bitmapRightHigh, bitmapRightHigh.getWidth(), 0, bitmapPaint);
                }
            }
            // Single Page
            else
            {
                // Right Page
                if (isEvenPage())
                {
                    if (bitmapRightHigh != null && !bitmapRightHigh.isRecycled())
                        canvas.drawBitmap(bitmapRightHigh, 0, 0, bitmapPaint);
                }
                // Left Page
                else
                {
                    if (bitmapLeftHigh != null && !bitmapLeftHigh.isRecycled())
                    {
                        canvas.drawBitmap(bitmapLeftHigh, 0, 0, bitmapPaint);
                    }
                }
            }

            // true selects the high-res click point drawing, false the low-res one.
            mStandardPicker.drawPickerItemsOnCanvas(canvas, true);
        }
        // Draw and set clickpoints using low res images
        else
        {
            // Draw and click points stay empty until the low res image is available
            if (!isDownloading)
            {
                // Double page
                if (isLandscapeDoublePage())
                {
                    // Left
                    if (bitmapLeftLow != null && !bitmapLeftLow.isRecycled())
                    {
                        canvas.drawBitmap(bitmapLeftLow, 0, 0, bitmapPaint);
                    }
                    // right
                    if (bitmapRightLow != null && !bitmapRightLow.isRecycled())
                    {
                        canvas.drawBitmap(bitmapRightLow, bitmapRightLow.getWidth(), 0, bitmapPaint);
                    }
                }
                // Single page
                else
                {
                    // Right
                    if (isEvenPage())
                    {
                        if (bitmapRightLow != null && !bitmapRightLow.isRecycled())
                        {
                            canvas.drawBitmap(bitmapRightLow, 0, 0, bitmapPaint);
                        }
                    }
                    // left
                    else
                    {
                        if (bitmapLeftLow != null && !bitmapLeftLow.isRecycled())
                        {
                            canvas.drawBitmap(bitmapLeftLow, 0, 0, bitmapPaint);
                        }
                    }
                }

                mStandardPicker.drawPickerItemsOnCanvas(canvas, false);
            }
        }

        // Store the clip bounds for touch handling
        canvas.getClipBounds(clipping);

        // Remove all pickers as the user may have scrolled back to full size view
        togglePickerViews(false);
    }

    /**
     * Always returns true so the view keeps receiving the gesture. Any exception is printed and
     * swallowed, including the one thrown after onDestroyItem nulls gestureDetector.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {
        try
        {
            // Pickers may change if the matrix is altered from starting position
            togglePickerViews(true);

            // The detector sees every event before the mode switch, so taps, double taps and long
            // presses are recognised in any mode.
            gestureDetector.onTouchEvent(ev);

            // Get matrix values
            matrix.getValues(matrixValues);
            // Translation before this event's movement. The drag clamps below compare against it.
            float x = matrixValues[2];
            float y = matrixValues[5];

            int action = ev.getAction();
            int pointerCount = ev.getPointerCount();

            switch (action & MotionEvent.ACTION_MASK)
            {

                case MotionEvent.ACTION_DOWN:
                    // stop flinging
                    isFlinging = false;
                    // Start point and time of the gesture, used for the fling velocity in
                    // pointerActionUp.
                    mFlingStart.x = ev.getX();
                    mFlingStart.y = ev.getY();
                    flingStartTime = System.currentTimeMillis();

                    if (ev.getPointerCount() == 1)
                    {
                        mLastTouch.x = ev.getX();
                        mLastTouch.y = ev.getY();
                        mode = DRAG;
                    }
                    else if (ev.getPointerCount() == 2)
                    {
                        mode = ZOOM;

                        // Midpoint between the fingers
                        mLastFocus.x = getFocus(ev.getX(0), ev.getX(1));
                        mLastFocus.y = getFocus(ev.getY(0), ev.getY(1));
                        //find Length
                        prevLength = getDistance(ev.getX(0), ev.getX(1), ev.getY(0), ev.getY(1));
                        mMagazinePage.setDisallowIntercept(true);
                    }

                    // Marks the click point under the finger as pressed. Moves and pointer up
                    // reset it.
                    mStandardPicker.setClickPointTouching(ev, clipping, matrix, matrixValues);

                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                // Lifting any pointer ends the whole gesture. mode becomes NONE, so the remaining
                // finger does not drag until the next ACTION_DOWN.
                case MotionEvent.ACTION_POINTER_UP:
                    pointerActionUp();
                    break;

                case MotionEvent.ACTION_MOVE:
                    // If here and more than 1 pointer, then we are in ZOOM mode
                    if (pointerCount == 2)
                    {
                        mode = ZOOM;
                        // Captures a focus and length when the previous gesture cleared them, so
                        // the first zoom step has a reference.
                        if (mLastFocus.x == -1 || mLastFocus.y == -1 || prevLength == -1)
                        {
                            mLastFocus.x = getFocus(ev.getX(0), ev.getX(1));
                            mLastFocus.y = getFocus(ev.getY(0), ev.getY(1));
                            prevLength = getDistance(ev.getX(0), ev.getX(1), ev.getY(0), ev.getY(1));
                        }

                        mStandardPicker.resetClickPoints();

                        mMagazinePage.setDisallowIntercept(true);
                    }
                    // If here and only one pointer and if our mode is previously Zoom,
                    // that means user was Zoomed previously sending illegal events
                    // and user has now come into Drag events, thus this has to be dropped and this isn't a valid operation.
                    else if (pointerCount == 1 && mode == ZOOM)
                    {
                        // A leftover single-finger move from a pinch changes nothing and hands
                        // scrolling back to the pager.
                        mMagazinePage.setDisallowIntercept(false);
                        break;
                    }

                    // DRAG
                    if (mode == DRAG)
                    {
                        // Current position of finger
                        float curX;
                        float curY;

                        MCLog.v("DRAG", "Y: " + ev.getY());
                        // Ignore moves reported at the top or bottom edge of the view
                        if (ev.getY() == 0 || ev.getY() == mViewSize.getHeight())
                        {
                            return false;
                        }

                        // Simple move, just move the view
                        curX = ev.getX();
                        curY = ev.getY();

                        float dx = curX - mLastTouch.x;
                        float dy = curY - mLastTouch.y;

                        float scaledWidth = Math.round(origWidth * mCurrentScale);
                        float scaledHeight = Math.round(origHeight * mCurrentScale);

                        // The page does not fill the width: only vertical movement is allowed, and
                        // the pager may take horizontal swipes.
                        if (scaledWidth < mViewSize.getWidth())
                        {
                            // handle only vertical part. Horizontal part should stay steady
                            dx = 0;

                            // Return to the top
                            if (y + dy > 0)
                            {
                                // Example: y = -50 and dy = +80 would overshoot the top, so dy
                                // becomes 50 and y ends at 0.
                                dy = -y;
                                // Return to the bottom
                            }
                            else if (y + dy < -bottom)
                            {
                                dy = -(bottom + y);
                            }

                            mMagazinePage.setDisallowIntercept(false);

                        }
                        else if (scaledHeight < mViewSize.getHeight())
                        {
                            // handle only horizontal part.. vertical part should stay steady
                            dy = 0;

                            // Return to the left
                            if (x + dx > 0)
                            {
                                dx = -x;
                                // Return to the right
                            }
                            else if (x + dx < -right)
                            {
                                dx = -(right + x);
                            }

                            mMagazinePage.setDisallowIntercept(false);

                        }
                        else
                        {
                            // Allow the viewpager to scroll if we exceed the max scroll
                            if (x + dx > 0)
                            {
                                MCLog.v("Intercept", intercept + "");
                                // The first drag that hits the edge keeps the pager blocked
                                // (intercept is false). After the finger lifts, intercept becomes
                                // true, and the next drag against an edge lets the pager scroll.
                                mMagazinePage.setDisallowIntercept(!intercept);
                                dx = -x;
                                flagIntercept = true;
                            }
                            else if (x + dx < -right)
                            {
                                MCLog.v("Intercept", intercept + "");
                                mMagazinePage.setDisallowIntercept(!intercept);
                                dx = -(right + x);
                                flagIntercept = true;
                            }
                            else
                            {
                                // Inside the horizontal range the drag is absorbed here and the
                                // edge flag is cleared.
                                flagIntercept = false;
                                // No scrolling, stop pager from scrolling
                                mMagazinePage.setDisallowIntercept(true);
                            }

                            // Return to the top
                            if (y + dy > 0)
                            {
                                dy = -y;
                                // Return to the bottom
                            }
                            else if (y + dy < -bottom)
                            {
                                dy = -(bottom + y);
                            }
                        }

                        // Must do an absolute post translation by passing in our dx and dy values.
                        matrix.postTranslate(dx, dy);

                        // Stored per move, so dx and dy are always relative to the previous event.
                        mLastTouch.x = curX;
                        mLastTouch.y = curY;

                    }
                    // ZOOM
                    else if (mode == ZOOM)
                    {

                        mStandardPicker.resetClickPoints();

                        // Only zoom once a valid focus and finger distance have been recorded
                        if (mLastFocus.x != -1 && mLastFocus.y != -1 && prevLength != -1)
                        {

                            // Distance between fingers
                            float length = getDistance(ev.getX(0), ev.getX(1), ev.getY(0), ev.getY(1));

                            // Incremental factor: prevLength is refreshed after every zoom step,
                            // so each event scales only by its own change.
                            float scaleFactor = length / prevLength;

                            // Pinching in at or below fit scale is ignored.
                            if (scaleFactor < 1.0f && mCurrentScale <= 1.0f) break;

                            // preserve old scale value for reference when primary zoom is out of bounds
                            float oldScale = mCurrentScale;

                            //// calculate new scale
                            mCurrentScale *= scaleFactor;

                            // if new scale is out of bounds, fix it's value and scale needed zoom with that bound
                            if (mCurrentScale > maxScale)
                            {
                                mCurrentScale = maxScale;
                                // Example: scale 2.8, factor 1.2 gives 3.36. With maxScale 3 the
                                // scale becomes 3 and the factor 3 / 2.8 ≈ 1.071, so the matrix
                                // lands exactly on the bound.
                                scaleFactor = maxScale / oldScale;
                            }
                            else if (mCurrentScale < MIN_SCALE)
                            {
                                mCurrentScale = MIN_SCALE;
                                scaleFactor = MIN_SCALE / oldScale;
                            }

                            // New midpoint between the fingers
                            mFocus.x = getFocus(ev.getX(0), ev.getX(1));
                            mFocus.y = getFocus(ev.getY(0), ev.getY(1));
                            // Moving both fingers together pans the page while zooming.
                            float movx = mFocus.x - mLastFocus.x;
                            float movy = mFocus.y - mLastFocus.y;

                            // scroll the zoom
                            matrix.postTranslate(movx, movy);

                            fixZoomView(scaleFactor);

                            mLastFocus.x = mFocus.x;
                            mLastFocus.y = mFocus.y;

                            // Reference length for the next incremental factor.
                            prevLength = getDistance(ev.getX(0), ev.getX(1), ev.getY(0), ev.getY(1));

                            mMagazinePage.setDisallowIntercept(true);
                        }
                    }

                    break;
            }

            invalidate();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return true;
    }

    /**
     * Handles the view's actions after the pointer is lifted from the screen
     */
    private void pointerActionUp()
    {
        // Arms the pager handoff for the next drag if this drag ended at a horizontal edge.
        intercept = flagIntercept;
        flagIntercept = false;

        mStandardPicker.resetClickPoints();

        invalidate();

        mode = NONE;

        // Reset zoom focus
        mLastFocus.x = -1;
        mLastFocus.y = -1;
        // -1 sentinels make the next two-finger move recapture focus and length.
        prevLength = -1;

        long timeSinceStart = (System.currentTimeMillis() - flingStartTime);

        // Only gestures lifted within 400 ms of ACTION_DOWN can start a fling.
        if (timeSinceStart <= 400)
        {
            // Avoids dividing by zero, which would produce an infinite velocity.
            if (timeSinceStart == 0) timeSinceStart = 200;

            float flingXLength = mLastTouch.x - mFlingStart.x;
            float flingYLength = mLastTouch.y - mFlingStart.y;

            // Length divided by half-seconds-in-thousandths gives twice pixels per second.
            // Example: 100 px in 200 ms → 100 / 0.1 = 1000. The runnable then multiplies by
            // seconds.
            flingVelocityX = flingXLength / ((float) timeSinceStart / 2000);
            flingVelocityY = flingYLength / ((float) timeSinceStart / 2000);

            // The threshold is far below typical values, so almost any quick drag flings.
            if (Math.max(Math.abs(flingVelocityX), Math.abs(flingVelocityY)) > FLING_THRESHOLD)
            {
                isFlinging = true;
                mHandler.post(fling);
            }

            // Quick gestures always release the pager, whether or not a fling started.
            mMagazinePage.setDisallowIntercept(false);
        }
    }

    private float getFocus(float pos1, float pos2)
    {
        return pos1 + ((pos2 - pos1) * .5f);
    }

    private float getDistance(float x1, float x2, float y1, float y2)
    {
        float xdiff = x2 - x1;
        float ydiff = y2 - y1;
        return (float) Math.sqrt(xdiff * xdiff + ydiff * ydiff);
    }

    /**
     * Resets the click points and redraws.
     *
     * @param isHandled True if a picker handled the tap
     */
    private void tapFinished(boolean isHandled)
    {
        // An invalid touch point was selected, and pickers were not removed, so remove
        if (!isHandled)
        {
            togglePickerViews(true);
        }

        mStandardPicker.resetClickPoints();
        invalidate();
    }

    /**
     * Fling Runnable. Implements fling and constant friction
     */
    private Runnable fling = new Runnable()
    {

        // Velocity shrinks by 10% per applied frame. The fling stops once both components are at
        // or below 10.
        private float factor = .9f;
        private float threshold = 10.0f;

        private float dx;
        private float dy;

        private float seconds;

        // Re-posts itself on every pass and moves only when more than 16 ms have passed. A new
        // ACTION_DOWN clears isFlinging, which ends the loop.
        public void run()
        {
            // protect against rogue velocity of infinity
            if ((flingVelocityX == Float.NEGATIVE_INFINITY) || (flingVelocityX == Float.POSITIVE_INFINITY))
            {
                flingVelocityX = 0;
                MCLog.v("x", "went to infinity");
            }

            if ((flingVelocityY == Float.NEGATIVE_INFINITY) || (flingVelocityY == Float.POSITIVE_INFINITY))
            {
                flingVelocityY = 0;
                MCLog.v("y", "went to infinity");
            }

            // if we're still flinging around
            if (isFlinging && ((Math.abs(flingVelocityX) > threshold) || Math.abs(flingVelocityY) > threshold))
            {

                // Get time since last update
                int timeElapsed = -1;
                // lastTime 0 marks the first frame. That frame only decays the velocity and
                // records the time.
                if (lastTime > 0)
                {
                    timeElapsed = (int) (System.currentTimeMillis() - lastTime);
                }

                // Only update once enough time has passed since the last frame
                if (timeElapsed > 16 || timeElapsed == -1)
                {

                    // Update Velocities
                    flingVelocityX *= factor;
                    flingVelocityY *= factor;

                    // Update x and y
                    if (timeElapsed > -1)
                    {
                        // Example: velocity 1000 decays to 900, and 20 ms elapsed moves the page
                        // 18 px.
                        seconds = ((float) timeElapsed / (float) 1000);

                        if (seconds > 0)
                        {
                            dx = flingVelocityX * seconds;
                            dy = flingVelocityY * seconds;
                        }
                        else
                        {
                            dx = 0;
                            dy = 0;
                        }
                    }
                    else
                    {
                        dx = 0;
                        dy = 0;
                    }

                    matrix.getValues(matrixValues);
                    float x = matrixValues[Matrix.MTRANS_X];
                    float y = matrixValues[Matrix.MTRANS_Y];

                    float scaledWidth = Math.round(origWidth * mCurrentScale);
                    float scaledHeight = Math.round(origHeight * mCurrentScale);

                    // scroll
                    if (scaledWidth < mViewSize.getWidth())
                    {
                        // handle only vertical part.. horizontal part should stay steady
                        dx = 0;

                        // Return to the top
                        if (y + dy > 0)
                        {
                            dy = -y;
                            // Return to the bottom
                        }
                        else if (y + dy < -bottom)
                        {
                            dy = -(bottom + y);
                        }

                    }
                    else if (scaledHeight < mViewSize.getHeight())
                    {
                        // handle only horizontal part.. vertical part should stay steady
                        dy = 0;

                        // Return to the left
                        if (x + dx > 0)
                        {
                            dx = -x;
                            // Return to the right
                        }
                        else if (x + dx < -right)
                        {
                            dx = -(right + x);
                        }
                    }
                    else
                    {
                        // Allow the viewpager to scroll if we exceed the max scroll
                        if (x + dx > 0)
                        {
                            dx = -x;

                            // A fling that reaches a horizontal edge arms the pager at once,
                            // without the extra drag used in onTouchEvent.
                            intercept = true;
                            flagIntercept = true;

                        }
                        else if (x + dx < -right)
                        {
                            dx = -(right + x);
                            intercept = true;
                            flagIntercept = true;

                        }
                        else
                        {
                            intercept = false;
                            flagIntercept = false;
                        }

                        // Return to the top
                        if (y + dy > 0)
                        {
                            dy = -y;

                            // Return to the bottom
                        }
                        else if (y + dy < -bottom)
                        {
                            dy = -(bottom + y);
                        }
                    }

                    // Must do an absolute post translation by passing in our dx and dy values.
                    matrix.postTranslate(dx, dy);

                    // time of last update
                    lastTime = System.currentTimeMillis();

                    postInvalidate();

                }

                // Keep scrolling, but post to end of queue so screen updates
                mHandler.post(fling);

            }
            else if (lastTime > 0)
            {
                // Clean up
                lastTime = 0;
                // One more pass runs with lastTime 0. It falls through both branches and the loop
                // ends.
                mHandler.post(fling);
            }
        }
    };

    /**
     * Zoom IN Runnable: Implemented "gradual" zoom in.
     */
    private Runnable zoomIn = new Runnable()
    {
        // Grows the scale by 5% per handler pass around the double-tap point. From 1.0 with
        // maxScale 3 this takes 23 passes, since 1.05^22 ≈ 2.93.
        public void run()
        {
            zoomAmount = 1.05f;

            float oldScale = mCurrentScale;
            mCurrentScale *= zoomAmount;

            // if new scale is out of bounds, fix it's value and scale needed zoom with that bound
            if (mCurrentScale > maxScale)
            {
                mCurrentScale = maxScale;
                // The last step is shortened so the scale lands exactly on maxScale.
                zoomAmount = maxScale / oldScale;

                right = (mViewSize.getWidth() * mCurrentScale)
                        - mViewSize.getWidth()
                        - (2 * redundantXSpace * mCurrentScale);

                bottom = (mViewSize.getHeight() * mCurrentScale)
                        - mViewSize.getHeight()
                        - (2 * redundantYSpace * mCurrentScale);

                // No translation clamp is needed when zooming in around a point inside the page.
                matrix.postScale(zoomAmount, zoomAmount, mFocus.x, mFocus.y);

                invalidate();
            }
            else
            {
                right = (mViewSize.getWidth() * mCurrentScale)
                        - mViewSize.getWidth()
                        - (2 * redundantXSpace * mCurrentScale);

                bottom = (mViewSize.getHeight() * mCurrentScale)
                        - mViewSize.getHeight()
                        - (2 * redundantYSpace * mCurrentScale);

                matrix.postScale(zoomAmount, zoomAmount, mFocus.x, mFocus.y);
                mHandler.post(zoomIn);
                postInvalidate();
            }
        }
    };

    /**
     * Zoom OUT Runnable: Implemented "gradual" zoom out.
     */
    private Runnable zoomOut = new Runnable()
    {
        // Shrinks the scale by 5% per pass through fixZoomView, which keeps the page in bounds. It
        // stops exactly on MIN_SCALE.
        public void run()
        {
            zoomAmount = 0.95f;

            float oldScale = mCurrentScale;
            mCurrentScale *= zoomAmount;

            // if new scale is out of bounds, fix it's value and scale needed zoom with that bound
            if (mCurrentScale < MIN_SCALE)
            {
                mCurrentScale = MIN_SCALE;
                zoomAmount = MIN_SCALE / oldScale;

                fixZoomView(zoomAmount);

                postInvalidate();

            }
            else
            {
                fixZoomView(zoomAmount);

                mHandler.post(zoomOut);
                postInvalidate();
            }
        }
    };

    /**
     * fixes the zoom view, happens often on pinch zooms, and when mCurrentScale reaches MIN_SCALE.
     * Scales, then keeps the page within its bounds when zooming out
     *
     * @param scaleAmount The factor to scale the matrix by
     */
    private void fixZoomView(float scaleAmount)
    {

        // Scroll limits are recomputed first because the clamps below depend on the new scale.
        right = (mViewSize.getWidth() * mCurrentScale)
                - mViewSize.getWidth()
                - (2 * redundantXSpace * mCurrentScale);

        bottom = (mViewSize.getHeight() * mCurrentScale)
                - mViewSize.getHeight()
                - (2 * redundantYSpace * mCurrentScale);

        // When the scaled page no longer exceeds the view in either direction,
        // scale around the center of the view
        if (origWidth * mCurrentScale <= mViewSize.getWidth()
                || origHeight * mCurrentScale <= mViewSize.getHeight())
        {
            // Scales around the view centre while the page fits the view in either direction, so
            // zooming out re-centres the page.
            matrix.postScale(scaleAmount, scaleAmount, mViewSize.getWidth() / 2, mViewSize.getHeight() / 2);

            // keep checking if scale is even mor than min and then force it to be centered
            if (scaleAmount < 1.0f)
            {

                matrix.getValues(matrixValues);
                float x = matrixValues[Matrix.MTRANS_X];
                float y = matrixValues[Matrix.MTRANS_Y];

                if (scaleAmount < 1.0f)
                {
                    // Width fits: only the vertical translation is clamped. Otherwise only the
                    // horizontal one.
                    if ((Math.round(origWidth * mCurrentScale)) < mViewSize.getWidth())
                    {
                        if (y < -bottom)
                        {
                            matrix.postTranslate(0, -(bottom + y));

                        }
                        else if (y > 0)
                        {
                            matrix.postTranslate(0, -y);
                        }
                    }

                    else
                    {
                        if (x < -right)
                        {
                            // do a back scrolling that fixes it...
                            matrix.postTranslate(-(right + x), 0);
                        }
                        else if (x > 0)
                        {
                            matrix.postTranslate(-x, 0);
                        }
                    }
                }
            }

        }
        else
        {
            // Scales around the pinch or tap focus when the page overflows in both directions.
            matrix.postScale(scaleAmount, scaleAmount, mFocus.x, mFocus.y);

            matrix.getValues(matrixValues);
            float x = matrixValues[Matrix.MTRANS_X];
            float y = matrixValues[Matrix.MTRANS_Y];

            // Zooming in cannot leave a gap at the edges, so only zoom-out re-clamps both axes.
            if (scaleAmount < 1.0f)
            {
                //--- Return to left or right depending
                if (x < -right)
                {
                    // do a back scrolling that fixes it...
                    matrix.postTranslate(-(right + x), 0);
                }
                else if (x > 0)
                {
                    matrix.postTranslate(-x, 0);
                }

                //--- Return to top or bottom Scrolling depending
                if (y < -bottom)
                {
                    matrix.postTranslate(0, -(bottom + y));
                }
                else if (y > 0)
                {
                    matrix.postTranslate(0, -y);
                }
            }

        }

    }

    /**
     * Example: rotating from 1080x1920 to 1920x1080 changes both sizes and refits the page. A
     * change in height alone keeps the current zoom and position.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // If the measure did not produce a new size, then do not reset the view dimensions as
        // this causes the view to shudder and offset, typically because the view has already been
        // pinch zoomed at this point

        if (!getViewSize(widthMeasureSpec, heightMeasureSpec))
        {
            MCLog.v("onMeasure", "viewWidth: " + mViewSize.getWidth()
                    + ", viewHeight: " + mViewSize.getHeight());

            // The fit is always taken from a low-res bitmap. If neither low-res page is set,
            // setDimensions does nothing.
            if (bitmapLeftLow != null)
            {
                setDimensions(bitmapLeftLow);
            }
            else
            {
                setDimensions(bitmapRightLow);
            }

            invalidate();
        }
    }

    /**
     * Sets the dimensions of the view based on the passed in measures, then sets page numbers.
     *
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     *
     * @return True if either the view width or height is unchanged, false if both have changed
     */
    public boolean getViewSize(int widthMeasureSpec, int heightMeasureSpec)
    {
        //-- Define and get measurements

        boolean sameSize = mViewSize.getWidth() == View.MeasureSpec.getSize(widthMeasureSpec)
                || mViewSize.getHeight() == View.MeasureSpec.getSize(heightMeasureSpec);

        // Stored even when unchanged, so the next measure compares against the latest size.
        mViewSize = new SizeCompat(
                View.MeasureSpec.getSize(widthMeasureSpec),
                View.MeasureSpec.getSize(heightMeasureSpec));

        // The orientation mode depends on the view size, so page numbers are recomputed here. They
        // stay 0 until the first measure.
        setPageNumbers();

        return sameSize;
    }

    /**
     * Recycles the bitmaps handed in through the setters, so callers must not draw them
     * afterwards. The view cannot handle gestures after this call.
     */
    public void onDestroyItem()
    {
        if (bitmapLeftLow != null)
        {
            bitmapLeftLow.recycle();
            bitmapLeftLow = null;
        }

        if (bitmapRightLow != null)
        {
            bitmapRightLow.recycle();
            bitmapRightLow = null;
        }

        if (bitmapLeftHigh != null)
        {
            bitmapLeftHigh.recycle();
            bitmapLeftHigh = null;
        }

        if (bitmapRightHigh != null)
        {
            bitmapRightHigh.recycle();
            bitmapRightHigh = null;
        }

        mStandardPicker.recycleImages();

        gestureDetector = null;

        mContext = null;
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();

        // Detaching from the window releases every bitmap this view holds.
        onDestroyItem();
    }

    /**
     * If either are not null, then the lowres pages have been loaded into the view
     *
     * @return True if a low res page is loaded
     */
    public boolean isLowResLoaded()
    {
        return bitmapLeftLow != null || bitmapRightLow != null;
    }


    /* ****************************************************************************************** */
    /* ****************************************** PICKERS **************************************** */
    /* ****************************************************************************************** */

    private void togglePickerViews(boolean allowRemove)
    {
        // If we are not zoomed in show the picker views, otherwise hide them
        if (mCurrentScale == MIN_SCALE
                && (bitmapLeftHigh != null || bitmapRightHigh != null))
        {
            // Exact equality works because every zoom path clamps back to MIN_SCALE itself. Picker
            // views show only at fit scale and only when high-res is loaded.
            matrix.getValues(matrixValues);

            mStandardPicker.addPickerViews(matrixValues[0],
                    matrixValues[2],
                    matrixValues[5],
                    mBitmapSize.getWidth(),
                    mBitmapSize.getHeight(),
                    rightPage,
                    mOrientationUtil.getOrientation(mViewSize, mIssue));
        }
        else if (allowRemove)
        {
            mStandardPicker.removePickerViews();
        }
    }


    /* ****************************************************************************************** */
    /* ************************************ LAYOUT HELPER METHODS ******************************** */
    /* ****************************************************************************************** */

    /**
     * @return True if the device is in landscape (double page) orientation
     */
    private boolean isLandscapeDoublePage()
    {
        return mOrientationUtil.getOrientation(mViewSize, mIssue)
                == OrientationUtil.OrientationMode.LANDSCAPE_DOUBLE_PAGE;
    }

    /**
     * @return True if the device is in landscape (single page) orientation
     */
    private boolean isLandscapeSinglePage()
    {
        return mOrientationUtil.getOrientation(mViewSize, mIssue)
                == OrientationUtil.OrientationMode.LANDSCAPE_SINGLE_PAGE;
    }

    /**
     * @return Return true if the current page is an even number
     */
    private boolean isEvenPage()
    {
        // Negative odd positions give -1 and are treated as odd.
        return mPosition % 2 == 0;
    }

    /* ****************************************************************************************** */
    /* ****************************************** LISTENERS ************************************** */
    /* ****************************************************************************************** */

    private class GestureListener extends GestureDetector.SimpleOnGestureListener
    {

        // event when double tap occurs
        @Override
        public boolean onDoubleTap(MotionEvent e)
        {
            // Don't zoom if the gallery is showing
            if (mClickCallback.isGalleryShown())
            {
                // Returning false leaves the double tap to the gallery.
                return false;
            }

            float x = e.getX();
            float y = e.getY();

            // The tap position becomes the centre for zoomIn and for zoomOut's focus scaling.
            mFocus.x = x;
            mFocus.y = y;

            // Double tap zooms in to where they tapped
            if (mCurrentScale == MIN_SCALE)
            {
                // At fit scale a double tap zooms in; at any other scale it zooms out to fit.
                mHandler.post(zoomIn);
            }
            // Double tap zooms out
            else
            {
                mHandler.post(zoomOut);
            }

            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e)
        {
            MCLog.v(TAG, "Single Tap Up");

            boolean isHandled = mStandardPicker.onMagazineViewClicked(
                    e,
                    mViewSize.getWidth(),
                    mViewSize.getHeight(),
                    clipping,
                    matrix,
                    matrixValues,
                    null,
                    false
            );

            tapFinished(isHandled);

            return true;
        }

        @Override
        public void onLongPress(MotionEvent e)
        {
            MCLog.v(TAG, "Long Press");

            // Same hit test as a single tap, with the final flag set to true for a long press.
            boolean isHandled = mStandardPicker.onMagazineViewClicked(
                    e,
                    mViewSize.getWidth(),
                    mViewSize.getHeight(),
                    clipping,
                    matrix,
                    matrixValues,
                    null,
                    true
            );

            tapFinished(isHandled);
        }
    }
}
