/*
 * Pans the first child of a FrameLayout by keeping a Matrix and copying its translation and scale
 * onto the child's translation, pivot and scale properties. The first measure that finds a sized
 * child runs setupChildView, which scales the child to the view's width or height as the picker
 * settings say, places it by the picker's anchor and records the scaled size in origWidth and
 * origHeight. Touch events, seen in both onInterceptTouchEvent and onTouchEvent, drag the matrix.
 * Each drag is clamped by fixTrans, which pulls the edge glows, and an InterceptViewController is
 * told whether the gesture counts as scrolling. On release, pointerUp may post a decaying fling
 * runnable on a Handler and may pass a quick tap to the child, while draw paints the four glows.
 * mPicker is dereferenced without a null check in setup, touch and release code, so it has to be
 * set before those run.
 */
package com.dorvavo.magclonerreader.reader.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.EdgeEffectCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.dorvavo.magclonerreader.datamodel.Picker;
import com.dorvavo.magclonerreader.reader.picker.InterceptViewController;
import com.dorvavo.magclonerreader.utils.MCLog;

public abstract class ZoomLayout extends FrameLayout
{
    // This matrix will be used to move and zoom image
    private Matrix matrix;
    /**
     * Scratch array of 9 values refilled by Matrix.getValues before the translation or scale is
     * read.
     */
    float[] matrixValues;

    /**
     * Gesture states held in mode; DOWN sets DRAG, release sets NONE, and only DRAG lets
     * ACTION_MOVE pan.
     */
    static final int NONE = 0;
    static final int DRAG = 1;
    static final int ZOOM = 2;
    static final int CLICK = 3;
    /**
     * Longest press in milliseconds, measured from ACTION_DOWN, that pointerUp still treats as a
     * single tap.
     */
    private static final int MAX_CLICK_DURATION = 180;
    int mode = NONE;

    // Remember some things for zooming
    PointF last = new PointF();
    /**
     * Touch point at ACTION_DOWN; pointerUp subtracts it from last to get the whole drag distance
     * for the fling speed.
     */
    PointF start = new PointF();
    float minScale = 1f;
    float maxScale = 3f;
    float saveScale = 1f;//'saveScale' remembers previous scale
    protected float origWidth, origHeight;//Original width x height, so that we can get the relative scale every time (avoids math)
    int viewWidth, viewHeight;
    int oldMeasuredWidth, oldMeasuredHeight;
    /**
     * Wall-clock time of the last fling frame, or 0 when no frame has run yet, which makes the
     * next frame move nothing.
     */
    protected long lastTime;
    protected int timeSinceUpdate;

    /**
     * Fling speed in pixels per millisecond, set by pointerUp and multiplied by the decay factor
     * on every frame.
     */
    private float pixelsPerMsX;
    private float pixelsPerMsY;
    /**
     * Set once setupChildView has scaled and placed the child; nothing here clears it, so setup
     * runs only once.
     */
    private boolean mHasSetupImage;
    private boolean mIsFlinging;
    private boolean mIsAtHorizontalEdge;
    private boolean mIsAtVerticalEdge;
    private boolean mIsScrolling;
    private long mStartClickTime;
    private long flingStartTime;
    private float startY;
    private float startX;
    private int mTouchSlop;

    /**
     * Overscroll glows, one per side, pulled by fixTrans during drags, released in pointerUp and
     * painted in draw.
     */
    private EdgeEffectCompat mEdgeLeft;
    private EdgeEffectCompat mEdgeRight;
    private EdgeEffectCompat mEdgeTop;
    private EdgeEffectCompat mEdgeBottom;
    /**
     * Created lazily by either setter, so a list and a pager can share one controller.
     */
    private InterceptViewController mInterceptController;
    /**
     * Created on the constructing thread, so fling frames run on that thread's looper.
     */
    private Handler mHandler;
    protected static final String TAG = "ZoomLayout";
	/**
	 * Scrolling state given to the intercept controller at touch down and for moves that are not
	 * mostly along the sized axis; setupChildView sets it false for content that nearly fits the
	 * view.
	 */
	protected boolean mDefaultScrollingValue = true;
	protected Picker mPicker;

    public ZoomLayout(Context context)
    {
        super(context);
        sharedConstructing(context);
    }

    public ZoomLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        sharedConstructing(context);
    }

    /**
     * Shared by both constructors; the matrix starts as identity and the glows need the context to
     * load their look.
     */
    private void sharedConstructing(Context context)
    {
        super.setClickable(true);
        // Without this the framework may skip this view's own draw, and the edge glows painted in
        // draw would not appear.
        this.setWillNotDraw(false);
        mHandler = new Handler();
        matrix = new Matrix();
        matrixValues = new float[9];

        mEdgeLeft = new EdgeEffectCompat(context);
        mEdgeRight = new EdgeEffectCompat(context);
        mEdgeTop = new EdgeEffectCompat(context);
        mEdgeBottom = new EdgeEffectCompat(context);
        ViewConfiguration vc = ViewConfiguration.get(getContext());
        mTouchSlop = vc.getScaledTouchSlop();

    }

    /**
     * One fling frame per run, reposting itself until the speed dies out or stopFling removes it.
     */
    private Runnable fling = new Runnable()
    {
        private float dx;
        private float dy;
        // Speed kept per frame, so 2 px/ms becomes 1.9 after one frame and falls below the stop
        // limit of 0.0625 px/ms after about 68 frames.
        private float factor = (float) 1 - 0.05f;
        private float seconds;

        @Override
        public void run()
        {
            if (mIsFlinging)
            {
                // The first frame after a fling starts has lastTime 0, so timeSinceUpdate is -1
                // and the frame only stamps the time.
                if (lastTime > 0)
                {
                    timeSinceUpdate = (int) (System.currentTimeMillis() - lastTime);
                } else
                {
                    timeSinceUpdate = -1;
                }
                // Sleeps out the rest of a 16ms frame when the runnable comes back early, so
                // movement per frame stays near 16ms worth.
                if (timeSinceUpdate < 16 && timeSinceUpdate > -1)
                {
                    try
                    {
                        Thread.sleep(16 - (timeSinceUpdate));
                    } catch (InterruptedException e)
                    {
                        e.printStackTrace();
                    }
                }
                lastTime = System.currentTimeMillis();

                pixelsPerMsX *= factor;
                pixelsPerMsY *= factor;


                // Distance is speed times elapsed milliseconds; at 1.9 px/ms and 16ms the frame
                // moves 30.4px.
                if (timeSinceUpdate > -1)
                {
                    seconds = (float) timeSinceUpdate / 1000;

                    if (seconds > 0)
                    {
                        dx = pixelsPerMsX * timeSinceUpdate;
                        dy = pixelsPerMsY * timeSinceUpdate;

                    } else
                    {
                        dx = dy = 0;
                    }

                } else
                {
                    dx = dy = 0;
                }


                // An axis whose content fits inside the view gets no fling movement at all.
                final float fixTransX = getFixDragTrans(dx, viewWidth, origWidth * saveScale);
                final float fixTransY = getFixDragTrans(dy, viewHeight, origHeight * saveScale);
                matrix.postTranslate(fixTransX, fixTransY);
                //Once the flinging has finished then we will snap back to original position if zoomed out
                fixTrans(false);
                applyScaleAndTranslation();

                // The fling ends once a frame moves under 1px on both axes and the decayed velocity
                // would carry under 1px per 16ms frame. Otherwise the next frame is posted.
                if (Math.abs(fixTransX) < 1 && Math.abs(fixTransY) < 1
                        && Math.abs(pixelsPerMsX * 16) < 1 && Math.abs(pixelsPerMsY * 16) < 1)
                {
                    stopFling();
                } else
                {
                    mHandler.post(fling);
                }
            } else if (lastTime > 0)
            {
                // Clears the frame time and posts once more; that run finds neither flag nor time
                // set and does nothing.
                lastTime = 0;
                mHandler.post(fling);
            }
        }
    };

    /**
     * Fix the matrix if our zoomed image is smaller than the view, or if we've dragged over the edge if it's not smaller than the view
     *
     * @param isUser true if the gesture was done by the user and not a fling
     * @return true if an edge effect needs to be redrawn
     */
    private boolean fixTrans(boolean isUser)
    {
        // Reads the translation after the caller's postTranslate, so the correction undoes only
        // the part that overshot.
        boolean needsInvalidate = false;

        matrix.getValues(matrixValues);
        float transX = matrixValues[Matrix.MTRANS_X];
        float transY = matrixValues[Matrix.MTRANS_Y];

        float fixTransX = getFixTrans(transX, viewWidth, origWidth * saveScale);
        float fixTransY = getFixTrans(transY, viewHeight, origHeight * saveScale);

        if (fixTransX != 0 || fixTransY != 0)
        {
            matrix.postTranslate(fixTransX, fixTransY);
        }

        if (isUser)
        {
            // A negative correction means the content's left edge was pulled right of its limit,
            // so the left glow is pulled by the overshoot as a fraction of the view width; fling
            // frames pass false and pull no glow.
            if (fixTransX < 0)
            {
                MCLog.v("fixTrans", "Pulling mEdgeLeft: " + Math.abs(fixTransX));
                needsInvalidate |= mEdgeLeft.onPull(Math.abs(fixTransX) / viewWidth);
                mIsAtHorizontalEdge = true;
            } else if (fixTransX > 0)
            {
                MCLog.v("fixTrans", "Pulling mEdgeRight: " + Math.abs(fixTransX));
                needsInvalidate |= mEdgeRight.onPull(Math.abs(fixTransX) / viewWidth);
                mIsAtHorizontalEdge = true;
            } else
            {
                mIsAtHorizontalEdge = false;
            }

            if (fixTransY < 0)
            {
                MCLog.v("fixTrans", "Pulling mEdgeTop: " + Math.abs(fixTransX));
                needsInvalidate |= mEdgeTop.onPull(Math.abs(fixTransY) / viewHeight);
                mIsAtVerticalEdge = true;
            } else if (fixTransY > 0)
            {
                MCLog.v("fixTrans", "Pulling mEdgeBottom: " + Math.abs(fixTransX));
                needsInvalidate |= mEdgeBottom.onPull(Math.abs(fixTransY) / viewHeight);
                mIsAtVerticalEdge = true;
            } else
            {
                mIsAtVerticalEdge = false;
            }
        }

        return needsInvalidate;
    }

    /**
     * Returns the shift that brings trans back into its allowed range, or 0 when already inside.
     */
    float getFixTrans(float trans, float viewSize, float contentSize)
    {
        float minTrans, maxTrans;

        // Content no larger than the view may sit anywhere within it: view 1080 and content 540
        // give range 0..540, so trans 600 returns -60.
        if (contentSize <= viewSize)
        {
            minTrans = 0;
            maxTrans = viewSize - contentSize;

        } else
        {
            // Larger content must cover the view: view 1080 and content 2160 give range -1080..0,
            // so trans -1200 returns 120.
            minTrans = viewSize - contentSize;
            maxTrans = 0;
        }

        if (trans < minTrans)
        {
            return -trans + minTrans;
        }
        if (trans > maxTrans)
        {
            return -trans + maxTrans;
        }
        return 0;
    }

    /**
     * Drops a drag or fling delta on an axis whose content fits the view, so only an overflowing
     * axis can move.
     */
    float getFixDragTrans(float delta, float viewSize, float contentSize)
    {
        if (contentSize <= viewSize)
        {
            return 0;
        }
        return delta;
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Sizes come from the measure specs, not from the measured result, and are what every
        // clamp and anchor uses.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);

        boolean sizeChanged = (oldMeasuredHeight != viewWidth || oldMeasuredHeight != viewHeight);

        // Setup waits for both sizes to be nonzero, since the scale divides them by the child's
        // size.
        if (sizeChanged && viewWidth != 0 && viewHeight != 0)
        {
            oldMeasuredHeight = viewHeight;
            oldMeasuredWidth = viewWidth;
            //Only call setupChildView once measure has been done
            setupChildView();
        }

    }

    /**
     * First time the child has a size, position and scale it according to the picker's anchor and settings,
     * every time after, do nothing
     */
    public void setupChildView()
    {
        // Returns until the child exists and has been laid out to at least 1px each way, which
        // also keeps setBitmapScale from dividing by zero.
        if (mHasSetupImage || getChild() == null || !(getChild().getWidth() >= 1) || getChild().getHeight() < 1)
        {
            return;
        }

        int bmWidth = getChild().getWidth();
        int bmHeight = getChild().getHeight();

        requestLayout();
        applyScaleAndTranslation();

        if (!(viewWidth != 0 && viewHeight != 0))
        {
            return;
        }
        MCLog.d("panViewSize", "width: " + viewWidth + " height : " + viewHeight);
        MCLog.d("bmSize", "bmWidth: " + bmWidth + " bmHeight : " + bmHeight);


        // setBitmapScale post-scales first, and the anchor offset is then applied for the scaled
        // size, so the offset is not multiplied by the scale.
        float scale = setBitmapScale(bmWidth, bmHeight);
        setBitmapPosition(bmWidth, bmHeight, scale);


        // Space left over between the scaled content and the view
        float redundantYSpace = (float) viewHeight - (scale * bmHeight);
        float redundantXSpace = (float) viewWidth - (scale * bmWidth);
        // Content that fits the view to within 10px in both directions doesn't scroll by default
        if (redundantXSpace > -10 && redundantXSpace < 10 && redundantYSpace > -10 && redundantYSpace < 10)
            mDefaultScrollingValue = false;

        // Equals scale times the child's size: view width 1080, child 540 and scale 2 give
        // redundantXSpace 0 and origWidth 1080.
        origWidth = viewWidth - redundantXSpace;
        origHeight = viewHeight - redundantYSpace;

        applyScaleAndTranslation();

        // Marked only after both the scale and the anchor offset are in the matrix.
        mHasSetupImage = true;

    }

    /**
     * Fits the child's width to the view when sizeToHorizontal is set, else its height when
     * sizeToVertical is set, else keeps scale 1; a 540px wide child in a 1080px view gives 2.
     */
    public float setBitmapScale(int bmWidth, int bmHeight)
    {
        float scale;

        if (mPicker.getSettings().sizeToHorizontal())
            scale = (float) viewWidth / bmWidth;
        else if (mPicker.getSettings().sizeToVertical())
            scale = (float) viewHeight / bmHeight;
        else
            scale = 1;

        // Post-scaling composes with whatever the matrix already holds.
        matrix.postScale(scale, scale);
        return scale;
    }

    /**
     * Offsets the already scaled child so its anchored edge or centre lines up with the view.
     */
    private void setBitmapPosition(int bmWidth, int bmHeight, float scale)
    {
        float dx = 0;
        float dy = 0;

        // Both axes test the same anchor value, so a horizontal anchor leaves dy at 0 and a
        // vertical one leaves dx at 0.
        if (mPicker.getAnchor().get() == Picker.AnchorType.LEFT)
            dx = 0;
        else if (mPicker.getAnchor().get() == Picker.AnchorType.CENTER)
            dx = -(bmWidth * scale / 2) + (viewWidth / 2);
        else if (mPicker.getAnchor().get() == Picker.AnchorType.RIGHT)
            dx = -bmWidth * scale + viewWidth;

        if (mPicker.getAnchor().get() == Picker.AnchorType.TOP)
            dy = 0;
        else if (mPicker.getAnchor().get() == Picker.AnchorType.MIDDLE)
            dy = -(bmHeight * scale / 2) + (viewHeight / 2);
        else if (mPicker.getAnchor().get() == Picker.AnchorType.BOTTOM)
            dy = -bmHeight * scale + viewHeight;

        MCLog.d("ZoomLayout", "dx = " + dx);
        MCLog.d("ZoomLayout", "dy = " + dy);

        matrix.postTranslate(dx, dy);
    }

    /**
     * Registers a list whose scrolling the controller is told about through setIntercepts.
     */
    public void setIntercept(ListView interceptListView)
    {
        if (mInterceptController == null)
            mInterceptController = new InterceptViewController();
        mInterceptController.setInterceptListView(interceptListView);
    }


    /**
     * Same as setIntercept but registers a pager; both go to the one controller.
     */
    public void setIntereceptPager(ViewPager interceptPager)
    {
        if (mInterceptController == null)
        {
            mInterceptController = new InterceptViewController();
        }
        mInterceptController.setInterceptPager(interceptPager);
    }


    /**
     * Always returns true, so once a gesture reaches here this layout keeps it to the end.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        boolean retval = true;

        PointF curr = new PointF(event.getX(), event.getY());
        switch (event.getAction())
        {
            // Resets the gesture origin and cancels any running fling, so a touch stops a moving
            // page at once.
            case MotionEvent.ACTION_DOWN:

                last.set(curr);
                start.set(last);
                mode = DRAG;

                mStartClickTime = System.currentTimeMillis();
                flingStartTime = System.currentTimeMillis();

                setIntercepts(mDefaultScrollingValue);

                stopFling();
                break;

            case MotionEvent.ACTION_MOVE:

                // Moves are ignored unless a down started a drag, for example after release has
                // set NONE.
                if (mode != DRAG)
                {
                    break;
                }

                // The delta is from the previous move, not from the down point, so each move pans
                // only the new distance.
                float deltaX = curr.x - last.x;
                float deltaY = curr.y - last.y;

                final float fixTransX = getFixDragTrans(deltaX, viewWidth, origWidth * saveScale);
                final float fixTransY = getFixDragTrans(deltaY, viewHeight, origHeight * saveScale);

                matrix.postTranslate(fixTransX, fixTransY);
                fixTrans(true);

                last.set(curr.x, curr.y);

                // A move mostly along the sized axis, say deltaX 10 against deltaY 4 with 10 > 8,
                // sets scrolling false; any other move restores the default.
                if (mPicker.getSettings().sizeToHorizontal())
                {
                    if (Math.abs(deltaX) > Math.abs(deltaY*2))
                    {
                        setIntercepts(false);
                        break;
                    }
                    setIntercepts(mDefaultScrollingValue);
                }
                else if (mPicker.getSettings().sizeToVertical())
                {
                    if (Math.abs(deltaY) > Math.abs(deltaX*2))
                    {
                        setIntercepts(false);
                        break;
                    }
                    setIntercepts(mDefaultScrollingValue);

                }
                else
                {
                    setIntercepts(mDefaultScrollingValue);
                }
                break;

            case MotionEvent.ACTION_UP:
            // getAction keeps the pointer-index bits, so this case matches only when the lifted
            // pointer has index 0.
            case MotionEvent.ACTION_POINTER_UP:
                pointerUp(true);
                break;

            // A cancel releases like an up but passes false, which rules out treating it as a tap.
            case MotionEvent.ACTION_CANCEL:
                pointerUp(false);
                break;

        }
        applyScaleAndTranslation();

        return retval;
    }

    /**
     * No effect until one of the intercept setters has created the controller.
     */
    private void setIntercepts(boolean value)
    {
        if (mInterceptController != null)
        {
            mInterceptController.setIsScrolling(value);
        }
    }

    /**
     * Paints the glows over the children; each one is drawn on a saved canvas so its rotation and
     * translation do not carry over.
     */
    @Override
    public void draw(Canvas canvas)
    {
        super.draw(canvas);
        boolean needsInvalidate = false;

        final int topPadding = getPaddingTop();
        final int height = getHeight() - topPadding - getPaddingBottom();
        final int width = getWidth();

        // The top glow needs no turn; the other three are rotated by 90, 180 or 270 degrees and
        // shifted so the glow's top edge lies along their side.
        if (!mEdgeTop.isFinished())
        {
            final int restoreCount = canvas.save();

            canvas.rotate(0);
            mEdgeTop.setSize(width, height);
            needsInvalidate |= mEdgeTop.draw(canvas);
            canvas.restoreToCount(restoreCount);
        }
        if (!mEdgeRight.isFinished())
        {
            final int restoreCount = canvas.save();

            canvas.rotate(90);
            canvas.translate(-getPaddingTop(), -width);
            mEdgeRight.setSize(height, width);
            needsInvalidate |= mEdgeRight.draw(canvas);
            canvas.restoreToCount(restoreCount);
        }
        if (!mEdgeBottom.isFinished())
        {
            final int restoreCount = canvas.save();

            canvas.rotate(180);
            canvas.translate(-width, -height);
            mEdgeBottom.setSize(width, height);
            needsInvalidate |= mEdgeBottom.draw(canvas);
            canvas.restoreToCount(restoreCount);
        }
        if (!mEdgeLeft.isFinished())
        {
            final int restoreCount = canvas.save();

            canvas.rotate(270);
            canvas.translate(-height + getPaddingTop(), 0);
            mEdgeLeft.setSize(height, width);
            needsInvalidate |= mEdgeLeft.draw(canvas);
            canvas.restoreToCount(restoreCount);
        }
        // Any glow still animating asks for another frame so it keeps fading.
        if (needsInvalidate)
        {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /**
     * Ends the gesture, lets the glows fade, may start a fling from the whole drag and may report
     * a tap.
     */
    private void pointerUp(boolean isHuman)
    {
        mode = NONE;
        if (mInterceptController != null)
        {
            // The controller is told scrolling ended, whatever state the moves left it in.
            mInterceptController.setIsScrolling(false);
        }

        boolean needsInvalidate = false;
        needsInvalidate |= mEdgeLeft.onRelease();
        needsInvalidate |= mEdgeRight.onRelease();
        needsInvalidate |= mEdgeTop.onRelease();
        needsInvalidate |= mEdgeBottom.onRelease();
        if (needsInvalidate)
        {
            ViewCompat.postInvalidateOnAnimation(this);
        }

        // Time since the last down; a gesture over 400ms gets neither a fling nor the tap check
        // below.
        long dragTime = System.currentTimeMillis() - flingStartTime;

        // Don't start fling if it started too long ago
        if (dragTime > 400L)
        {
            return;
        }

        // A zero duration is replaced by 200ms so the speed division cannot divide by zero.
        if (dragTime == 0)
        {
            dragTime = 200;
        }

        float flingXLength = last.x - start.x;
        float flingYLength = last.y - start.y;
        // Speed is total distance over total time: 300px in 150ms gives 2 px/ms.
        pixelsPerMsX = flingXLength / dragTime;
        pixelsPerMsY = flingYLength / dragTime;


        MCLog.v(TAG, "Starting Fling");
        // The fling is posted even for zero distance; it then moves nothing and stops on its own.
        mIsFlinging = true;
        mHandler.post(fling);

        // The int cast means a drag under 1px on both axes, such as 0.6px, counts as no movement
        // for the tap test.
        int clickLength = (int) Math.max(Math.abs(flingXLength), Math.abs(flingYLength));
        // A tap needs no movement, a real release, under 180ms since down and a gallery that is
        // not of the flip type, and only a ViewPickerGalleryItem child receives it.
        if (clickLength == 0 && isHuman && System.currentTimeMillis() - mStartClickTime < MAX_CLICK_DURATION && !mPicker.getGalleryType().isFlip())
        {
            try
            {
                View v = getChildAt(0);
                if (v != null && v instanceof ViewPickerGalleryItem)
                {
                    ((ViewPickerGalleryItem) v).singleClick(CLICK_LENGTH);
                }
            } catch (Exception e)
            {
            }
        }

    }

    /**
     * Also drops any queued frame, and resetting lastTime makes the next fling's first frame a
     * timing-only frame.
     */
    private void stopFling()
    {
        mIsFlinging = false;
        mHandler.removeCallbacks(fling);
        lastTime = 0;
    }

    public static final int CLICK_LENGTH = 0;


    /**
     * The layout works on its first child only; any further children are neither scaled nor moved.
     */
    @Nullable
    private View getChild()
    {
        return getChildAt(0);
    }

    /**
     * Only the translation and scale entries of the matrix reach the child; any skew or rotation
     * entries are not copied.
     */
    private void applyScaleAndTranslation()
    {
        matrix.getValues(matrixValues);
        float transX = matrixValues[Matrix.MTRANS_X];
        float transY = matrixValues[Matrix.MTRANS_Y];

        float scaleX = matrixValues[Matrix.MSCALE_X];
        float scaleY = matrixValues[Matrix.MSCALE_Y];
        if (getChild() != null)
        {

            getChild().setTranslationX(transX);
            getChild().setTranslationY(transY);

            // Pivot 0,0 makes the child scale from its top-left corner, matching the matrix, where
            // translation is applied after scaling from the origin.
            getChild().setPivotX(0);
            getChild().setPivotY(0);

            getChild().setScaleX(scaleX);
            getChild().setScaleY(scaleY);
        }

        // Redraws this layout as well, since the edge glows are painted in its own draw.
        postInvalidate();
    }


    protected abstract boolean getHasLayers();

    /**
     * Handles events step for step like onTouchEvent but returns false, so the layout pans while
     * the events still go on to the child.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean retval = false;

        PointF curr = new PointF(ev.getX(), ev.getY());
        switch (ev.getAction())
        {
            case MotionEvent.ACTION_DOWN:

                last.set(curr);
                start.set(last);
                mode = DRAG;

                mStartClickTime = System.currentTimeMillis();
                flingStartTime = System.currentTimeMillis();

                setIntercepts(mDefaultScrollingValue);

                stopFling();
                break;

            case MotionEvent.ACTION_MOVE:

                if (mode != DRAG)
                {
                    break;
                }

                float deltaX = curr.x - last.x;
                float deltaY = curr.y - last.y;

                final float fixTransX = getFixDragTrans(deltaX, viewWidth, origWidth * saveScale);
                final float fixTransY = getFixDragTrans(deltaY, viewHeight, origHeight * saveScale);

                matrix.postTranslate(fixTransX, fixTransY);
                fixTrans(true);

                last.set(curr.x, curr.y);

                if (mPicker.getSettings().sizeToHorizontal())
                {
                    if (Math.abs(deltaX) > Math.abs(deltaY*2))
                    {
                        setIntercepts(false);
                        break;
                    }
                    setIntercepts(mDefaultScrollingValue);
                }
                else if (mPicker.getSettings().sizeToVertical())
                {
                    if (Math.abs(deltaY) > Math.abs(deltaX*2))
                    {
                        setIntercepts(false);
                        break;
                    }
                    setIntercepts(mDefaultScrollingValue);

                }
                else
                {
                    setIntercepts(mDefaultScrollingValue);
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                pointerUp(true);
                break;

            case MotionEvent.ACTION_CANCEL:
                pointerUp(false);
                break;

        }
        applyScaleAndTranslation();

        return retval;
    }


    private int calculateDistance(MotionEvent ev) {
        float xDiff = startX - ev.getX();
        float yDiff = startY - ev.getY();
        float max = Math.max(xDiff, yDiff);
        return (int) Math.abs(max);
    }
}
