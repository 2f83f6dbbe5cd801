/*
 * A page cell for the reader's view pager. It injects its dependencies when built, then on start
 * clears itself, adds a centred progress spinner and places a MagazineView beneath it at index 0.
 * Most other public methods forward to that MagazineView and do nothing, or return a default,
 * while it is null, which is before start and after destroyItem. removeHighRes and stopVideos walk
 * the other child views to stop video and animated gallery pickers, and removeHighRes also
 * detaches them. The held view pager receives disallow-intercept requests.
 */
package com.dorvavo.magclonerreader.reader.views;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ViewModule;
import com.dorvavo.homefarmer.R;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.Picker;
import com.dorvavo.magclonerreader.reader.interfaces.iReaderSingleClick;
import com.dorvavo.magclonerreader.reader.picker.Picker360Gallery;
import com.dorvavo.magclonerreader.reader.picker.PickerBase;
import com.dorvavo.magclonerreader.reader.picker.media.PickerVideoView;
import com.dorvavo.magclonerreader.utils.DeviceInfo;
import com.dorvavo.magclonerreader.utils.MCLog;

import java.util.ArrayList;

import javax.inject.Inject;

public class MagazinePage extends FrameLayout {

    private static final String TAG = "MagazinePage";
    private ProgressBar mProgressBar;

    public Context mContext;

    //handle of the issue
    public Issue mIssue;

    public ViewPager mViewPager;

    private MagazineView mMagazineView;

    @Inject DeviceInfo mDeviceInfo;

    public MagazinePage(Context context) {
        super(context);

        // The application context is cast to BaseApplication, so this view can only be built in an
        // app whose application class extends it. Otherwise the cast throws ClassCastException.
        BaseApplication baseApplication = (BaseApplication) context.getApplicationContext();
        baseApplication.getAppComponent().plusViewComponent(new ViewModule(context))
                .inject(this);

        // With a LayoutTransition set, adding, removing and hiding children animate, such as the
        // spinner going GONE or overlays being removed.
        LayoutTransition layoutTransition = new LayoutTransition();
        setLayoutTransition(layoutTransition);
    }

    //called to start the view up
    public void start(Context context,
                      int page,
                      iReaderSingleClick readerSingleClick,
                      ArrayList<Picker> pickerArrayList,
                      Issue issue,
                      ViewPager swipeyViewPager) {
        //save handle of issue
        mIssue = issue;

        //keep track of the viewpager
        mViewPager = swipeyViewPager;

        //and context
        mContext = context ;

        // init must run first because it removes every child. Running it after loadMagazineView
        // would discard the new MagazineView.
        init(context);

        loadMagazineView(context, page, readerSingleClick, pickerArrayList, issue);

    }

    /**
     * Resets the page to hold only the spinner, dropping any views left from an earlier start.
     */
    private void init(Context context) {
        //remove any old views
        removeAllViews();

        //add loading progress bar
        MCLog.v(TAG, "Adding Loading View");

        mProgressBar = new ProgressBar(context);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        mProgressBar.setLayoutParams(lp);

        // change the progress bar colour on 5.0+ devices
        if (DeviceInfo.isMinLollipop()) {
            // The indeterminate tint setters exist only from API 21, so older devices keep the
            // default spinner colour.
            mProgressBar.setIndeterminateTintMode(PorterDuff.Mode.SRC_IN);
            mProgressBar.setIndeterminateTintList(ColorStateList.valueOf(getResources().getColor(R.color.progress_bar_store_branded)));

        }

        addView(mProgressBar);

        //show it
        mProgressBar.setVisibility(View.VISIBLE);

    }

    private void loadMagazineView(Context context, int page,
                                        iReaderSingleClick readerSingleClick,
                                        ArrayList<Picker> pickerArrayList,
                                        final Issue issue) {
            // Index 0 puts the MagazineView beneath the spinner, so the spinner draws on top until
            // it is hidden.
            mMagazineView = new MagazineView(context, page, readerSingleClick, pickerArrayList, this,  issue);
            addView(mMagazineView, 0);
    }


    public void setPicker(ArrayList<Picker> pickers) {
        if (null != mMagazineView) {
            mMagazineView.setPicker(pickers);
        }
    }

    /**
     * Hides the spinner rather than detaching it. It stays a child, which is why removeHighRes
     * skips it by identity.
     */
    public void removeLoadingView() {
        MCLog.v(TAG, "Removing Loading View");
        mProgressBar.setVisibility(View.GONE);
    }

    /**
     * Treats every child other than the MagazineView and the spinner as an overlay. It stops video
     * and animated gallery overlays, then removes every overlay.
     */
    public void removeHighRes() {
        if (null != mMagazineView) {
            mMagazineView.removeHighRes();
        }

        //look for overlay views and remove them
        try {
            int childCount = getChildCount();
            // Removal is deferred to a second loop because removing inside the index loop shifts
            // later children down. For example, with children [MagazineView, spinner, video,
            // gallery], removing the video at i=2 moves the gallery to index 2, and the loop would
            // then go to i=3 and skip it.
            ArrayList<View> viewRemoveList = new ArrayList<>();

            for (int i = 0; i < childCount; i++) {
                try {
                    View view = getChildAt(i);
                    if (!(view instanceof MagazineView) && view != mProgressBar) {
                        // stop anything playing
                        if (view instanceof PickerVideoView) {
                            MCLog.v(TAG, "Stopping video");
                            ((PickerVideoView) view).release();

                        } else if (view instanceof  Picker360Gallery) {
                            MCLog.v(TAG, "Stopping animated gallery");
                            ((Picker360Gallery) view).stopAnimating();
                        }

                        // queue the view for removal
                        viewRemoveList.add(view);
                    }
                } catch (Exception e) {
                }
            }

            // Each removal has its own try, so a failure on one view does not stop the others from
            // being removed.
            for (View view : viewRemoveList) {
                try {
                    MCLog.v(TAG, "Removing view");
                    removeView(view);
                } catch (Exception e) {
                }
            }


        } catch (Exception e) {}
    }

    /**
     * Stops playback but leaves every child attached, unlike removeHighRes. Video is checked only
     * within the PickerBase branch, and the animated gallery only in the else branch.
     */
    public void stopVideos() {
        try {
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                try {
                    View view = getChildAt(i);
                    if (view instanceof PickerBase) {
                        PickerBase pickerBase = (PickerBase) view;


                        // stop anything playing
                        if (pickerBase instanceof PickerVideoView) {
                            MCLog.v(TAG, "Stopping video");
                            ((PickerVideoView) pickerBase).release();

                        }
                    }
                    else if (view instanceof Picker360Gallery) {
                        MCLog.v(TAG, "Stopping animated gallery");
                        ((Picker360Gallery) view).stopAnimating();
                    }
                } catch (Exception e) {
                }
            }

        } catch (Exception e) {
        }
    }

    // save scale factor of this page when we turn another page on
    public float getSaveScale() {
        // Returns 1 when there is no MagazineView, so a destroyed or unstarted page reports
        // unscaled.
        if (null == mMagazineView) {
            return 1f;
        } else {
            return mMagazineView.mCurrentScale;
        }
    }

    // sets scale factor from previous page
    public void setSaveScale(float scaleFactor) {
        if (null != mMagazineView) {
            // Writes straight into the MagazineView's field. Any redraw at the new scale depends
            // on how MagazineView reads that field.
            mMagazineView.mCurrentScale = scaleFactor;
        }
    }

    /**
     * After this, the forwarding methods do nothing and isLowResLoaded returns false until start
     * builds a new MagazineView.
     */
    public void destroyItem() {
        if (null != mMagazineView) {
            mMagazineView.onDestroyItem();
            mMagazineView = null;
        }
    }

    /**
     * Passes left and right bitmaps through unchanged. They are dropped if no MagazineView exists.
     */
    public void setLowResImages(Bitmap bitmapLeft, Bitmap bitmapRight) {
        if (null != mMagazineView) {
            mMagazineView.setLowResImages(bitmapLeft, bitmapRight);
        }
    }

    public void setHighResImages(Bitmap bitmapLeft, Bitmap bitmapRight) {
        if (null != mMagazineView) {
            mMagazineView.setHighResImages(bitmapLeft, bitmapRight);
        }
    }


    /**
     * Reports false when there is no MagazineView, so callers treat an empty page as not yet
     * loaded.
     */
    public boolean isLowResLoaded() {
        if (null != mMagazineView) {
            return mMagazineView.isLowResLoaded();
        }

        return false;
    }

    //pass the disallow call through
    public void setDisallowIntercept(boolean disallowIntercept) {

        // Does nothing until start has stored a pager. Passing true asks the pager not to
        // intercept the current touch stream.
        if (null != mViewPager) {
            mViewPager.requestDisallowInterceptTouchEvent(disallowIntercept);
        }
    }

    /**
     * Redraws only the MagazineView, not the whole page.
     */
    public void invalidateView() {
        if (null != mMagazineView) {
            mMagazineView.invalidate();
        }
    }
}
