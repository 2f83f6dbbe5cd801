/*
 * Feeds a ViewPager with MagazinePage views for an issue, for a fixed number of pages given at
 * construction. For each position it takes a MagazinePage from the StandardReaderCallback and
 * starts it with the click callback, picker array, issue and pager. It then hands the page
 * low-resolution bitmaps from GetBitmap, chosen by the orientation mode. Pages are added to the
 * container when created, and destroyed and removed when the pager drops them; the page view
 * itself serves as the pager's key object. The adapter saves and restores no state of its own.
 */
package com.dorvavo.magclonerreader.reader.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.reader.controllers.GetBitmap;
import com.dorvavo.magclonerreader.reader.enums.PageBitmapType;
import com.dorvavo.magclonerreader.reader.interfaces.StandardReaderCallback;
import com.dorvavo.magclonerreader.reader.interfaces.iReaderSingleClick;
import com.dorvavo.magclonerreader.reader.utils.OrientationUtil;
import com.dorvavo.magclonerreader.reader.views.MagazinePage;

public class StandardReaderAdapter extends PagerAdapter {

    private StandardReaderCallback iPageAdapter;
    private Context mContext;
    private Issue mIssue;
    private int mNumPages;
    private iReaderSingleClick      mClickCallback;
    private GetBitmap mGetBitmap;
    private ViewPager               mPager;
    private final Activity          mActivity;
    private final OrientationUtil   mOrientationUtil;

    public StandardReaderAdapter(Context context, int numPages, StandardReaderCallback pageAdapter, Issue issue, iReaderSingleClick clickCallback, ViewPager pager, GetBitmap getBitmap, Activity activity, OrientationUtil orientationUtil){
        mContext = context;
        mNumPages = numPages;
        iPageAdapter = pageAdapter;
        mIssue = issue;
        mClickCallback = clickCallback;
        mPager  = pager;
        mGetBitmap  = getBitmap;
        mActivity   = activity;
        mOrientationUtil = orientationUtil;
    }

    /**
     * The object is the MagazinePage returned by instantiateItem; its destroyItem runs before it
     * is removed from the container.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {
        MagazinePage removeMagPage =  (MagazinePage)view;
        removeMagPage.destroyItem();
        container.removeView(removeMagPage);
    }
    /**
     * mNumPages is set only in the constructor, so the count stays the same for the adapter's
     * lifetime.
     */
    @Override
    public int getCount() {
       return mNumPages;
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        if(position == 0){
        }else if(position == (mNumPages - 1)){
        }

        Bitmap leftLow  = null;
        Bitmap rightLow = null;

        // The callback supplies the page view, and start gives it its position and shared pieces
        // before any images are attached.
        MagazinePage magPage = iPageAdapter.getMagazinePage(position);
        magPage.start(mContext, position,mClickCallback, iPageAdapter.getPickerArray(), mIssue, mPager);


        // In double-page landscape, and always at position 0, both halves get images. Otherwise
        // even positions get only the right image and odd positions only the left, and the other
        // stays null. Example: outside double-page mode, position 3 loads LEFT_LOW and passes null
        // for the right.
        if(mOrientationUtil.getOrientation(mActivity, mIssue) == OrientationUtil.OrientationMode.LANDSCAPE_DOUBLE_PAGE || position == 0){
            leftLow = mGetBitmap.getBitmap(PageBitmapType.LEFT_LOW, position, mActivity);
            rightLow = mGetBitmap.getBitmap(PageBitmapType.RIGHT_LOW, position, mActivity);
        }else{
            if(position % 2 == 0){
                rightLow = mGetBitmap.getBitmap(PageBitmapType.RIGHT_LOW, position, mActivity);
            }else{
                leftLow = mGetBitmap.getBitmap(PageBitmapType.LEFT_LOW, position, mActivity);
            }
        }
        magPage.setLowResImages(leftLow, rightLow);

        // Index 0 puts the new page first in the container's child order.
        container.addView(magPage, 0);
        return magPage;
    }

    private int getPosition(int position) {
        return mIssue.getPageNumber(position);

    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public void restoreState(Parcelable p0, ClassLoader p1) { }

    /**
     * Returning null means the pager keeps nothing from this adapter across recreation.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }
}
