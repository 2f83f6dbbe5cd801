/*
 * Gallery that shows one image at a time and flips to another on each tap, taking turns between
 * two stacked item views. initUi adds the front and back items with the back hidden, and
 * onImageGalleryLoaded fills them with the first two images. Each click runs flipImages, which
 * rotates the visible item out and the hidden one in, loads the next image into the item just
 * hidden, and then logs a scroll event. mNextImage is the index of the image the next flip loads.
 */
package com.dorvavo.magclonerreader.reader.picker;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import com.dorvavo.magclonerreader.reader.views.ViewPickerGalleryItem;

public class PickerFlipGallery extends PickerGalleryBase implements View.OnClickListener {
    private ViewPickerGalleryItem mImageFront;
    private ViewPickerGalleryItem mImageBack;

    private Interpolator mAccelerator = new AccelerateInterpolator();
    private Interpolator mDecelerator = new DecelerateInterpolator();
    /**
     * Starts at 1 because the back item already holds image 1 after loading; flipImages advances
     * it before use.
     */
    private int mNextImage = 1;
    /**
     * Duration in milliseconds of each half of a flip, so a full flip takes 300 ms.
     */
    private static final int mFlipDuration = 150;

    public PickerFlipGallery(Context context) {
        super(context);
    }

    @Override
    protected void initUi() {
        mImageFront = new ViewPickerGalleryItem(mContext);
        mImageFront.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mImageBack = new ViewPickerGalleryItem(mContext);
        mImageBack.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        addView(mImageFront);
	    addView(mImageBack);
        // The back starts hidden so the front shows image 0; flipImages reads this visibility to
        // tell which item is on top.
        mImageBack.setVisibility(INVISIBLE);

        mImageFront.setOnClickListener(this);
        mImageBack.setOnClickListener(this);
    }

    @Override
    protected void onImageGalleryLoaded() {
        // With one image only the front is filled; with none, both items stay empty.
        if(mIssueGalleryImages.size() > 0) {
	        mImageFront.setPickerItem(mPicker, mIssueGalleryImages.get(0), mIssue, mCallback, mInterceptController.getInterceptPager(), mInterceptController.getInterceptListView(), 0);

            if (mIssueGalleryImages.size() > 1) {
	            mImageBack.setPickerItem(mPicker, mIssueGalleryImages.get(1), mIssue, mCallback, mInterceptController.getInterceptPager(), mInterceptController.getInterceptListView(), 0);
            }
        }
    }

    /**
     * Flips the images
     */
    private void flipImages() {
        // With fewer than two images there is nothing to flip to.
        if (mPicker.getListIssueGalleryImageAppData().size() < 2) {
            return;
        }

        // With three images, the first flip makes this 2 and reloads the front with image 2 while
        // the back shows image 1; the second flip wraps 3 to 0 and reloads the back with image 0.
        mNextImage++;

        if (mNextImage == mPicker.getListIssueGalleryImageAppData().size()) {
            mNextImage = 0;
        }

        final ViewPickerGalleryItem visibleItem;
        final ViewPickerGalleryItem invisibleItem;
        float visToInvisRotation, invisToVisRotation;

        // A hidden front means the back item is currently showing.
        if (mImageFront.getVisibility() == View.INVISIBLE) {
            visibleItem = mImageBack;
            invisibleItem = mImageFront;
            visToInvisRotation = 90;
            invisToVisRotation = -visToInvisRotation;

        } else {
            visibleItem = mImageFront;
            invisibleItem = mImageBack;
            // With exactly two images the front turns out at -90 and the back comes in from 90,
            // the reverse of the back's flip, so successive flips alternate direction; otherwise
            // every flip goes 90 out and -90 in.
            if (mPicker.getListIssueGalleryImageAppData().size() == 2) {
                visToInvisRotation = -90;
                invisToVisRotation = -visToInvisRotation;
            } else {
                visToInvisRotation = 90;
                invisToVisRotation = -visToInvisRotation;
            }
        }

        // The first half turns the visible item edge-on; its end listener starts the second half,
        // so the two halves run one after the other.
        ObjectAnimator visToInvis = ObjectAnimator.ofFloat(visibleItem, "rotationY", 0f, visToInvisRotation);
        visToInvis.setDuration(mFlipDuration);
        visToInvis.setInterpolator(mAccelerator);

        final ObjectAnimator invisToVis = ObjectAnimator.ofFloat(invisibleItem, "rotationY", invisToVisRotation, 0f);
        invisToVis.setDuration(mFlipDuration);
        invisToVis.setInterpolator(mDecelerator);

        visToInvis.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator anim) {
                // Swaps visibility at the edge-on moment so only the incoming item is shown for
                // the second half.
                visibleItem.setVisibility(INVISIBLE);
                invisToVis.start();
                invisibleItem.setVisibility(VISIBLE);
                // load in the new image
                // only if there is more than 2 images
                if (mPicker.getListIssueGalleryImageAppData().size() > 2) {
	                // Loads the next image into the item just hidden, which comes back into view
	                // on the following flip.
	                visibleItem.setPickerItem(mPicker, mIssueGalleryImages.get(mNextImage), mIssue, mCallback, mInterceptController.getInterceptPager(), mInterceptController.getInterceptListView(), 0);
                }
            }
        });
        visToInvis.start();
    }

    @Override
    public void onClick(View view) {
        // Logs "galleryscrolled" with the custom flag after every click, even when flipImages
        // returns early for fewer than two images.
        flipImages();

        // Log analytics
	    mAnalyticsSuite.pickerEvent(mPicker, mIssue, "galleryscrolled", mIsCustom);
    }

    @Override
    public void onHotSpotShown() {
        // Forwards to both items, the visible one and the hidden one.
        mImageFront.onShown();
        mImageBack.onShown();
    }

    @Override
    public void onHotSpotHide() {
        // Forwards to both items, as onHotSpotShown does.
        mImageFront.onHidden();
        mImageBack.onHidden();
    }
}
