/*
 * Lets a picker keep an enclosing ViewPager and ListView from taking its touch events.
 * setIsScrolling(true) disallows interception on both parents and cancels any pending release.
 * setIsScrolling(false) allows interception at once and also posts removeIntercept to release
 * again after REMOVE_INTERCEPT_DELAY. A parent that was never set is skipped.
 */
package com.dorvavo.magclonerreader.reader.picker;

import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

/**
 * Stops the parent pager and list from intercepting touch events while a picker is scrolling.
 */
public class InterceptViewController {

    /**
     * Milliseconds between the end of scrolling and the run of removeIntercept.
     */
    private static final long REMOVE_INTERCEPT_DELAY = 1000;

    private ViewPager mInterceptPager;
    private ListView mInterceptListView;

    private boolean mIsScrolling;

    private Handler mHandler = new Handler();

    public void setInterceptPager(ViewPager pager) {
        mInterceptPager = pager;
    }

    public void setInterceptListView(ListView listView) {
        mInterceptListView = listView;
    }

    public void setIsScrolling(boolean scrolling) {
        mIsScrolling = scrolling;
        if (mInterceptPager != null) {
            mInterceptPager.requestDisallowInterceptTouchEvent(scrolling);
        }
        if (mInterceptListView != null) {
            mInterceptListView.requestDisallowInterceptTouchEvent(scrolling);
        }
        // A new scroll removes the pending release so it cannot hand touches back to the parents
        // in the middle of the gesture.
        if (mIsScrolling) {
            mHandler.removeCallbacks(removeIntercept);
        } else {
            mHandler.postDelayed(removeIntercept, REMOVE_INTERCEPT_DELAY);
        }
    }

    public ListView getInterceptListView() {
        return mInterceptListView;
    }

    public ViewPager getInterceptPager() {
        return mInterceptPager;
    }

    protected Runnable removeIntercept = new Runnable() {
        @Override
        public void run() {
            // The flag is read again when the runnable fires, so it only releases the parents if
            // no scroll has begun since it was posted.
            if (!mIsScrolling) {
                if (mInterceptPager != null) {
                    mInterceptPager.requestDisallowInterceptTouchEvent(false);
                }
                if (mInterceptListView != null) {
                    mInterceptListView.requestDisallowInterceptTouchEvent(false);
                }
                mHandler.removeCallbacks(removeIntercept);
            }
        }
    };

}
