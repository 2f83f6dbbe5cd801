/*
 * Feeds a ViewPager with image pages built on demand. instantiateItem creates an ImageView, loads
 * the file at the location plus the path through Glide and adds the view to the container;
 * destroyItem removes it again. The returned view is itself the page key, which isViewFromObject
 * checks by identity.
 */
package com.dorvavo.epubreader.ui.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

/**
 * One full-screen page per image of an article. A tap on any page goes to the given listener.
 */
public class GalleryAdapter extends PagerAdapter {

    private final Context mContext;
    private final ArrayList<String> mImagePaths;
    private final String mEpubLocation;
    private final View.OnClickListener mOnClickListener;

    /**
     * Each path is joined to epubLocation with no separator, so the location ends in "/".
     */
    public GalleryAdapter(Context context, ArrayList<String> imagePaths, String epubLocation, View.OnClickListener onClickListener) {
        mContext = context;
        mImagePaths = imagePaths;
        mEpubLocation = epubLocation;
        mOnClickListener = onClickListener;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager shows nothing instead of failing.
        return mImagePaths == null ? 0 : mImagePaths.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(mOnClickListener);
        // For example, location /data/issue/ops/ and path images/a1.jpg give
        // /data/issue/ops/images/a1.jpg. Glide loads the file asynchronously into the view.
        Glide.with(mContext).load(new File(mEpubLocation + mImagePaths.get(position))).into(imageView);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
