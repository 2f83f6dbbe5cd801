/*
 * A variant of the welcome tour that uses its own layout, with the animated pages shifted one
 * position earlier. Page 0 scales and fades a start frame while bringing in the devices, and page
 * 1 hands off to the inherited purchases animation. On selection, code 0 fades three text logos in
 * one after another, and code 1 pulses the device logos and hides the text logos again. setData
 * here takes only the page codes, so no covers are loaded.
 */
package com.dorvavo.magclonerbase.views;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerreader.utils.MCLog;

import java.util.ArrayList;
import java.util.List;

public class WelcomeTourAnimatedViewPm extends WelcomeTourAnimatedView {

    private static final String TAG = WelcomeTourAnimatedViewPm.class.getSimpleName();

    /**
     * Start frame scaled up and faded out while leaving page 0.
     */
    @BindView(R.id.welcome_tour_pm_framelayout_start)
    FrameLayout mFrameLayoutStart;

    /**
     * Text logos. An alpha of exactly 0 marks a logo as waiting to be faded in.
     */
    @BindViews({R.id.welcome_tour_logo_2, R.id.welcome_tour_logo_3, R.id.welcome_tour_logo_4})
    List<ImageView> mImageViewLogoText;

    public WelcomeTourAnimatedViewPm(Context context) {
        super(context);
    }

    public WelcomeTourAnimatedViewPm(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WelcomeTourAnimatedViewPm(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initUi(Context context) {
        super.initUi(context);
        // Binds after super has inflated this class's layout, so the start frame and text logos
        // exist to be found.
        ButterKnife.bind(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Scale runs from 1.1 at offset 0 to 1.32 at offset 1, while alpha drops from 1 to 0.
        if(position == 0){
            float scaleCover = 1f+positionOffset/5f;

            mFrameLayoutStart.setScaleX(scaleCover * 1.1f);
            mFrameLayoutStart.setScaleY(scaleCover * 1.1f);
            mFrameLayoutStart.setAlpha(1f - positionOffset);

            animateDevicesView(positionOffset);

        }else if (position == 1){
            animatePurchasesView(positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onItemSelected(int position) {
        switch (mItems.get(position)) {
            case 0:
                animateLogosFade();
                break;
            case 1:
                animateDevicesFade();

                // Resetting the logos to transparent lets the next code-0 selection fade them in
                // again, since animateLogosFade only animates logos at alpha 0.
                for(ImageView view : mImageViewLogoText) {
                    view.setAlpha(0.0f);

                }

                break;
            default:
                break;
        }
    }

    /**
     * count only advances for hidden logos, so the hidden ones start 0, 500 and 1000 ms after the
     * selection delay, and a logo that is already visible leaves no gap in the sequence.
     */
    protected void animateLogosFade(){
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                int count = 0;
                for(ImageView view : mImageViewLogoText){
                    MCLog.v(TAG, "logo alpha = " + view.getAlpha());
                    if (view.getAlpha() == 0.0f) {

                        final AnimatorSet fader = new AnimatorSet();

                        fader.setDuration(500).setInterpolator(new AccelerateDecelerateInterpolator());
                        fader.playTogether(
                                ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f)
                        );

                        fader.setStartDelay(count * 500);
                        fader.start();
                        count++;
                    }
                }
            }
        }, ITEM_SELECTED_ANIM_DELAY);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.view_welcome_tour_pm;
    }

    /**
     * Replaces the base setData and skips issues and cover loading.
     */
    public void setData(ArrayList<Integer> items) {
        mItems = items;
    }

}
