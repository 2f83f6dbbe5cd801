/*
 * Shared base for picker galleries. setPicker stores the issue, picker and callback, applies the
 * picker's background and hide-controls settings, and loads the image list once the view has first
 * been laid out. The constructor calls the subclass's initUi before the subclass's field
 * initialisers run, so fields assigned in initUi must have no initialisers of their own. After the
 * first layout, loadImageGallery hides the view when the list is null or empty and otherwise calls
 * onImageGalleryLoaded. setScrolling uses the controller created in setPicker, so it must only be
 * called after setPicker.
 */
package com.dorvavo.magclonerreader.reader.picker;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ListView;

import com.dorvavo.homefarmer.R;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.Picker;
import com.dorvavo.magclonerreader.datamodel.v5.IssueGalleryImage;
import com.dorvavo.magclonerreader.reader.interfaces.IPickerCallback;
import com.dorvavo.magclonerreader.reader.picker.Utils.iHotSpot;

import java.util.ArrayList;

public abstract class PickerGalleryBase extends PickerBase implements iHotSpot{
    protected Context mContext;
    protected Picker mPicker;
    protected Issue mIssue;
    protected IPickerCallback mCallback;
    /**
     * mWidth and mHeight are set from the view's size on the first layout after setPicker.
     */
    protected int mColor,mWidth, mHeight;
    protected int mStartPage = 0;
    protected ArrayList<IssueGalleryImage> mIssueGalleryImages;
    protected boolean mIsCustom;
    /**
     * Set to true from the picker settings; a later setPicker call never clears it.
     */
    protected boolean mHideControls;

    protected InterceptViewController mInterceptController;



    public PickerGalleryBase(Context context) {
        super(context);
        // Stored before initUi so that subclasses can build their views with mContext.
        mContext = context;
        initUi();
    }

    public void setPicker(Issue mIssue, Picker mPicker,
                          IPickerCallback callback, int color, ViewPager viewPager,
                          int startPage, ListView listView, boolean isCustom) {
        if (mIssue == null)
            throw new NullPointerException("Issue cannot be nulL");
        this.mIssue = mIssue;
        this.mPicker = mPicker;
        this.mCallback = callback;
        this.mColor = color;
        this.mStartPage = startPage;
        this.mIsCustom = isCustom;
        mInterceptController = new InterceptViewController();
        mInterceptController.setInterceptListView(listView);
        mInterceptController.setInterceptPager(viewPager);


        final PickerGalleryBase base = this;

        if (!mPicker.getSettings().isTransparentBackground())
            setBackgroundColor(mColor);
        else
            setBackgroundResource(R.color.transparent);

        if(mPicker.getSettings().hideControls())
            mHideControls = true;

        // Waits for the first layout so that getWidth and getHeight return real sizes; the
        // listener removes itself after one run, so each setPicker call loads the gallery once.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mWidth = base.getWidth();
                mHeight = base.getHeight();
                loadImageGallery();
                base.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

    }

    private void loadImageGallery(){
        mIssueGalleryImages = mPicker.getListIssueGalleryImageAppData();
        // A null list goes through onErrorLoadingGallery and an empty list is hidden directly, so
        // both end with the view GONE.
        if (mIssueGalleryImages != null) {
            if (mIssueGalleryImages.size() == 0)
                setVisibility(View.GONE);
            else
                onImageGalleryLoaded();
        } else {
            onErrorLoadingGallery();
        }
    }

    protected abstract void initUi();

    protected abstract void onImageGalleryLoaded();

    private void onErrorLoadingGallery(){
        setVisibility(View.GONE);
    }

    protected void setScrolling(boolean isScrolling){
        mInterceptController.setIsScrolling(isScrolling);
    }

}
