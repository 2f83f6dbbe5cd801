/*
 * Shows a picker's gallery images as pages swiped sideways in a ViewPager, with a circle page
 * indicator laid over the bottom edge. The base constructor calls initUi to build both views.
 * After setPicker and the first layout, the base calls onImageGalleryLoaded, which attaches a
 * fresh adapter, wires the indicator and starts the item on the start page. Hiding the hot spot
 * drops the adapter, and showing it again rebuilds the pages only if no adapter is attached. Touch
 * decisions go through setScrolling to the base class's intercept controller, which also holds the
 * outer pager and list view passed to setPicker.
 */
package com.dorvavo.magclonerreader.reader.picker;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.dorvavo.homefarmer.R;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.Picker;
import com.dorvavo.magclonerreader.reader.interfaces.IPickerCallback;
import com.dorvavo.magclonerreader.reader.views.ViewPickerGalleryItem;
import com.dorvavo.magclonerreader.utils.MCLog;
import com.viewpagerindicator.CirclePageIndicator;

public class PickerGallery extends PickerGalleryBase {
    private static final String TAG = "PickerGallery";
    /**
     * Pixels of vertical travel between two touch events in a row; checkVerticalMovement treats
     * any change larger than this as a vertical gesture.
     */
    private static final float VERTICAL_THRESHOLD = 3;
    private ViewPager mViewPager;
    private CirclePageIndicator mCircleIndicator;
    /**
     * Index of the selected page, written by the pager listener set in initUi and compared against
     * the first and last index of the image list.
     */
    private int mCurrentPosition;
    /**
     * Last touch coordinates; -1 means there is no earlier sample, so checkVerticalMovement skips
     * its distance test on the first event after ACTION_UP resets them.
     */
    private float mPositionX = -1, mPositionY = -1;
    private boolean mIsScrollingVertically;

    public PickerGallery(Context context) {
        super(context);
    }

    @Override
    protected void initUi() {
        mViewPager = new ViewPager(mContext);
        // Keeps two pages attached on each side of the current one, so findViewWithTag has a good
        // chance of finding an already built page when one is selected.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mCurrentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        FrameLayout.LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        mViewPager.setLayoutParams(lp);

        mCircleIndicator = new CirclePageIndicator(mContext);
        FrameLayout.LayoutParams lp_bottom = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp_bottom.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        mCircleIndicator.setLayoutParams(lp_bottom);
        mCircleIndicator.setPadding(5, 5, 5, 5);
        // Semi-opaque black strip behind the indicator dots, with alpha 200 out of 255.
        mCircleIndicator.setBackgroundColor(Color.argb(200,0,0,0));

        // The pager is added before the indicator, so the indicator draws on top of the pages
        // along the bottom of the frame.
        addView(mViewPager);
        addView(mCircleIndicator);

        mViewPager.setBackgroundResource(R.color.transparent);
    }

    @Override
    public void setPicker(Issue mIssue, Picker mPicker, IPickerCallback callback, int color, ViewPager viewPager, int startPage, ListView listView, boolean isCustom) {
        // The base call stores the arguments, sets mHideControls from the picker settings and
        // schedules the gallery load for the first layout pass. The indicator is hidden only after
        // that flag has been set.
        super.setPicker(mIssue, mPicker, callback, color, viewPager,startPage,listView,isCustom);
        if(mHideControls)
            mCircleIndicator.setVisibility(GONE);

    }

    @Override
    public void onHotSpotShown() {
        // A null adapter means onHotSpotHide has run or the gallery was never built, and either
        // way the full load path runs again. If an adapter is attached, nothing changes.
        if (mViewPager.getAdapter() == null)
            onImageGalleryLoaded();
    }

    @Override
    public void onHotSpotHide() {
        // Detaching the adapter lets the pager destroy its pages through
        // GalleryAdapter.destroyItem, which removes their views.
        mViewPager.setAdapter(null);
    }

    @Override
    protected void onImageGalleryLoaded() {
        // A new adapter is made on every call, so the pages are rebuilt from mIssueGalleryImages,
        // which the base class's loadImageGallery fills before calling this.
        mViewPager.setAdapter(new GalleryAdapter());
        mCircleIndicator.setViewPager(mViewPager);
        mCircleIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every page change logs an analytics event, then stops each attached page item
                // and starts only the newly selected one, found by the position tag set in
                // instantiateItem.
                mAnalyticsSuite.pickerEvent(mPicker, mIssue, "galleryscrolled", mIsCustom);
                int count = mViewPager.getChildCount();
                for(int i = 0 ; i < count ; i++){
                    try{

                        // The cast throws if the pager holds a child of another type; the
                        // exception is printed and the loop moves on to the next child.
                        ViewPickerGalleryItem child = ((ViewPickerGalleryItem) mViewPager.getChildAt(i));
                        if(child != null)
                            child.stopPicker();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                // Items are tagged with their boxed Integer position, so findViewWithTag matches
                // by equals; null means that page is not attached yet.
                ViewPickerGalleryItem item = (ViewPickerGalleryItem) mViewPager.findViewWithTag(position);
                if (item != null)
                    item.startPicker();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // State 0 is the pager's idle state; dragging or settling sets the scrolling flag.
                if (state == 0)
                    setScrolling(false);
                else
                    setScrolling(true);
            }
        });
        mViewPager.getAdapter().notifyDataSetChanged();
        // A single image needs no page dots. When mHideControls is set, setPicker has already
        // hidden the indicator, so this check is skipped.
        if (mIssueGalleryImages.size() == 1 && !mHideControls)
            mCircleIndicator.setVisibility(GONE);

        // Moves to the requested start page through the indicator. The start item is then started
        // here directly, because no page-selected callback fires if the pager is already on that
        // page, for example with mStartPage 0.
        mCircleIndicator.setCurrentItem(mStartPage);
        ViewPickerGalleryItem item = (ViewPickerGalleryItem) mViewPager.findViewWithTag(mStartPage);
        if (item != null)
            item.startPicker();
    }

    /**
     * With one image, the scrolling flag is always cleared. With several images, down and move
     * events go to checkVerticalMovement, and up clears the flag and all tracking state. Returning
     * false leaves the event unconsumed, so the view's own handling still runs; any exception
     * thrown inside is swallowed.
     */
    private View.OnTouchListener galleryImageOnTouch = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            try {
                // With a single image there is nothing to page through, so no vertical tracking
                // takes place.
                if (mIssueGalleryImages.size() == 1) {
                    setScrolling(false);
                    mIsScrollingVertically = false;
                    if(mPicker.getSettings().isNonExpandable()){
                        setScrolling(false);
                    }
                } else {
                    int action = event.getAction();
                    switch (action) {
                        // Down and move share one path; after an up reset, a down event only
                        // records its Y position because mPositionY is -1.
                        case MotionEvent.ACTION_DOWN:
                        case MotionEvent.ACTION_MOVE:
                            MCLog.v(TAG, "Action move");
                            checkVerticalMovement(event);
                            break;
                        case MotionEvent.ACTION_UP:
                            MCLog.v(TAG, "Action up");
                            setScrolling(false);
                            mIsScrollingVertically = false;
                            // Resetting to -1 makes the next down event skip the distance test.
                            mPositionX = -1;
                            mPositionY = -1;
                            break;
                    }
                }
            } catch (Exception e) {
            }
            return false;
        }
    };

    /**
     * Compares the Y change since the last event with VERTICAL_THRESHOLD. Above it, the scrolling
     * flag is cleared and the gesture is marked vertical; within it, the flag is set and false is
     * returned. Example: previous Y 100 and new Y 105 gives 5 > 3, so vertical; new Y 102 gives 2,
     * so the gallery keeps the touch. The first sample after a reset only sets the flag and
     * returns true.
     */
    private boolean checkVerticalMovement(MotionEvent event) {
        boolean dontCheck = false;
        float newY = event.getY();
        float differenceY = newY - mPositionY;
        // No previous Y position after a reset, so there is no distance to compare
        if (mPositionY == -1)
            dontCheck = true;
        // Stored before the test, so the next event is measured against this one and not against
        // the start of the gesture.
        mPositionY = newY;
        boolean shouldGalleryScroll = true;
        MCLog.v(TAG, "Y scroll = " + differenceY);
        if (!dontCheck) {
            if (Math.abs(differenceY) > VERTICAL_THRESHOLD) {
                // Should scroll vertically
                MCLog.v(TAG, "should scroll vertically");
                setScrolling(false);
                mIsScrollingVertically = true;
            } else {
                setScrolling(true);
                mIsScrollingVertically = false;
                shouldGalleryScroll = false;
                MCLog.v(TAG, "gallery should take touches");
            }
        } else {
            setScrolling(true);
        }
        return shouldGalleryScroll;

    }

    private boolean checkGalleryMotion(MotionEvent event) {
        float newX = event.getX();
        float differenceX = newX - mPositionX;
        mPositionX = newX;
        boolean shouldGalleryScroll = false;

        // At either end of the gallery a swipe past the edge is handed back to the parent
        if (mCurrentPosition == 0) {
            if (differenceX < 0) {
                shouldGalleryScroll = true;
                setScrolling(false);
            }
        } else if (mCurrentPosition == mIssueGalleryImages.size() - 1) {
            if (differenceX > 0) {
                shouldGalleryScroll = true;
                setScrolling(false);
            }
        }
        if (!shouldGalleryScroll) {
            setScrolling(true);
            shouldGalleryScroll = false;
        }
        return shouldGalleryScroll;
    }

    /**
     * Builds one ViewPickerGalleryItem per gallery image when the pager asks for it. The pager
     * attaches and removes these views, and no page state is saved or restored.
     */
    private class GalleryAdapter extends PagerAdapter {

        @Override
        public void startUpdate(View container) {

        }

        @Override
        public void destroyItem(View collection, int position, Object view) {
            ((ViewPager) collection).removeView((ViewPickerGalleryItem) view);
        }

        @Override
        public void finishUpdate(View container) {

        }

        @Override
        public int getCount() {
            return mIssueGalleryImages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its item view, so an identity check is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(View collection, int position) {
            ViewPickerGalleryItem imageItem = new ViewPickerGalleryItem(mContext);
            imageItem.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageItem.setPickerItem(mPicker, mIssueGalleryImages.get(position), mIssue, mCallback, mInterceptController.getInterceptPager(), mInterceptController.getInterceptListView(), position);
            imageItem.setBackgroundResource(R.color.transparent);
            // This Integer position tag is how onPageSelected and onImageGalleryLoaded find the
            // page to start.
            imageItem.setTag(position);
            ((ViewPager) collection).addView(imageItem, 0);
            return imageItem;
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {

        }

        @Override
        public Parcelable saveState() {
            // With null here the pager saves no adapter state, and restoreState ignores what it
            // receives.
            return null;
        }
    }
}
