/*
 * Shows the picker's first gallery image as one zoomable, pannable item inside the ZoomLayout
 * parent. setPicker stores the picker data and outer scroll views, then loadPanGallery reads the
 * image bounds through GalleryImageUtils. With bounds, it adds one ViewPickerGalleryItem sized to
 * the image; without them, it starts a background download and retries the load when that ends.
 * Hot spot show and hide events go to that item once it exists. Both constructors inject
 * GalleryImageUtils before any other method can use it.
 */
package com.dorvavo.magclonerreader.reader.picker;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ViewModule;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.Picker;
import com.dorvavo.magclonerreader.datamodel.v5.IssueGalleryImage;
import com.dorvavo.magclonerreader.downloaders.image.GalleryImageUtils;
import com.dorvavo.magclonerreader.reader.interfaces.IPickerCallback;
import com.dorvavo.magclonerreader.reader.picker.Utils.iHotSpot;
import com.dorvavo.magclonerreader.reader.views.ViewPickerGalleryItem;
import com.dorvavo.magclonerreader.reader.views.ZoomLayout;
import com.dorvavo.magclonerreader.utils.MCLog;

import javax.inject.Inject;

public class PickerPanImage extends ZoomLayout implements iHotSpot {
    private Issue mIssue;
    private IPickerCallback mCallback;
    private ViewPickerGalleryItem item;
    private ViewPager mInterceptPager;
    private ListView mInterceptListView;

    /**
     * Counts download attempts over the view's whole life and is never reset, so one instance
     * starts at most MAX_RETRY_ATTEMPTS downloads.
     */
    private int mCurrentRetryAttempt = 0;
    private static final int MAX_RETRY_ATTEMPTS = 5;

    @Inject
    GalleryImageUtils mGalleryImageUtils;

    public PickerPanImage(Context context) {
        super(context);
        onInject();
    }

    public PickerPanImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        onInject();
    }

    private void onInject(){
        ((BaseApplication) getContext().getApplicationContext()).getAppComponent()
                .plusViewComponent(new ViewModule(getContext()))
                .inject(this);
    }

    public void setPicker(Issue mIssue, Picker mPicker, IPickerCallback callback,
                          ViewPager viewPager, ListView listView) {
        // mPicker is a field of the parent class; getHasLayers reads it too.
        this.mPicker = mPicker;
        this.mIssue = mIssue;
        this.mCallback = callback;
        this.mInterceptListView = listView;
        this.mInterceptPager = viewPager;
        setIntereceptPager(viewPager);

        loadPanGallery();
    }

    private void loadPanGallery() {
        // Null options lead to a download attempt; otherwise outWidth and outHeight give the item
        // its size in pixels.
        BitmapFactory.Options options = mGalleryImageUtils.getGalleryImageOptions(mPicker.getListIssueGalleryImageAppData().get(0));
        if (options == null) {
            reDownloadImage();
        } else {
            final int height = options.outHeight;
            final int width = options.outWidth;

            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width,height);
            item = new ViewPickerGalleryItem(getContext());
            item.setLayoutParams(lp);
            item.setPickerItem(mPicker, mPicker.getListIssueGalleryImageAppData().get(0),mIssue,
                    mCallback, mInterceptPager, mInterceptListView,0);
            addView(item);

            setupChildView();

        }
    }

    /**
     * Downloads the first gallery image off the main thread. onPostExecute runs on the UI thread,
     * so loadPanGallery can add views there. A failed download goes back through reDownloadImage,
     * which counts it as another attempt.
     */
    private class DownloadImage extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected Boolean doInBackground(Void... params) {
            return mGalleryImageUtils.downloadGalleryImage(mPicker.getListIssueGalleryImageAppData().get(0));
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if(result){
                loadPanGallery();
            } else {
                reDownloadImage();
            }
        }
    }

    private void reDownloadImage() {
        // Incremented before the check, so attempts 1 to 5 start a download and a sixth call only
        // logs. For example, after five failures the count becomes 6 and nothing more is tried.
        mCurrentRetryAttempt += 1;
        if (mCurrentRetryAttempt > MAX_RETRY_ATTEMPTS) {
            MCLog.v("ZoomLayout","Given up attempting to download image");
        } else {
            MCLog.v("ZoomLayout","Image is missing. Downloading. Attempt " + mCurrentRetryAttempt);
            new DownloadImage().execute();
        }
    }

    @Override
    public void onHotSpotShown() {
        if (item != null) {
            item.onShown();
        }
    }

    @Override
    public void onHotSpotHide() {
        if (item != null) {
            item.onHidden();
        }
    }

    @Override
    protected boolean getHasLayers() {
        boolean hasLayers;
        IssueGalleryImage galleryImage = mPicker.getListIssueGalleryImageAppData().get(0);
        // True when the first image has at least one picker item; a null item list counts as
        // having no layers.
        hasLayers = galleryImage.getListGalleryPickerItems() != null && galleryImage.getListGalleryPickerItems().size() > 0;

        return hasLayers;
    }

}
