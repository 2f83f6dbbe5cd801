/*
 * A welcome-tour frame that inflates its layout, binds the child views and injects an image
 * loader, then animates those children as a pager reports scroll offsets and page selections.
 * setData stores a list of per-page item codes and a list of issues, then loads up to three issue
 * covers into the cover views. When the first cover loads, the main image frame's starting X and
 * its centred X are captured, and onPageScrolled later slides the frame between the two.
 * onItemSelected posts delayed bounce or pulse animations chosen by the selected page's code, and
 * subclasses can swap the layout and the scroll and selection hooks.
 */
package com.dorvavo.magclonerbase.views;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.BounceInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.downloaders.image.ImageLoaderStatic;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class WelcomeTourAnimatedView extends FrameLayout {

    private static final String TAG = WelcomeTourAnimatedView.class.getSimpleName();

    /**
     * Filled during initUi by the application's component and used only by loadCover.
     */
    @Inject
    ImageLoaderStatic mImageLoaderStatic;

    /**
     * The cover, main-image and fab fields are optional bindings, so a layout without these ids
     * leaves them null.
     */
    @Nullable
    @BindView(R.id.welcome_tour_image_cover1)
    ImageView mImageViewCover1;

    @Nullable
    @BindView(R.id.welcome_tour_image_cover2)
    ImageView mImageViewCover2;

    @Nullable
    @BindView(R.id.welcome_tour_image_cover3)
    ImageView mImageViewCover3;

    @Nullable
    @BindView(R.id.welcome_tour_framelayout_main_image)
    FrameLayout mFrameLayoutMainImage;

    @Nullable
    @BindView(R.id.welcome_tour_fab)
    FloatingActionButton mFab;

    @BindView(R.id.welcome_tour_image_devices)
    ImageView mImageViewDevices;

    /**
     * The four device logos, kept in id order; that order sets the stagger sequence in
     * animateDevicesFade.
     */
    @BindViews({R.id.welcome_tour_image_devices1, R.id.welcome_tour_image_devices2, R.id.welcome_tour_image_devices3, R.id.welcome_tour_image_devices4})
    List<ImageView> mImageViewDeviceLogos;

    private ArrayList<Issue> mIssues;

    /**
     * Per-page item codes, indexed by pager position: codes 1 and 2 bring in and bounce the fab,
     * and code 4 pulses the device logos.
     */
    protected ArrayList<Integer> mItems;

    /**
     * Milliseconds to wait after a page is selected before its animation starts.
     */
    public static final int ITEM_SELECTED_ANIM_DELAY = 200;
    /**
     * Created in initUi on the constructing thread, so delayed animations run on that thread's
     * looper.
     */
    protected Handler mHandler;

    /**
     * Store the initial X position of the cover and the calculated central position when the cover is shown full screen
     * This allows the cover to be scaled whilst it stays central.
     */
    private float mInitialCoverX;
    /**
     * X at which the main image frame is horizontally centred in this view; both values stay 0
     * until the first cover has been laid out.
     */
    private float mCentralPosition;

    public WelcomeTourAnimatedView(Context context) {
        super(context);
        initUi(context);
    }

    public WelcomeTourAnimatedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initUi(context);
    }

    public WelcomeTourAnimatedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUi(context);
    }

    /**
     * Runs from every constructor. Injection comes first, then the layout from the overridable
     * getLayoutResource is inflated into this frame, and only then are views bound, because the
     * ids are looked up among the inflated children.
     */
    public void initUi(Context context){
        ((BaseApplication) context.getApplicationContext()).getAppComponent().inject(this);

        final LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(getLayoutResource(), this, true);
        ButterKnife.bind(this);

        mHandler = new Handler();
    }

    protected int getLayoutResource(){
        return R.layout.view_welcome_tour;
    }

    /**
     * Must be called before any scroll or selection callback, since those read mItems.
     */
    public void setData(ArrayList<Integer> items, ArrayList<Issue> issues){
        mItems = items;
        mIssues = issues;

        loadImages();
    }

    /**
     * positionOffset runs from 0 to 1 as the pager moves from page position to position + 1, and
     * positionOffsetPixels is the same progress in pixels.
     */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels){

        if(position == 0){
            // Grows the main image by up to 10 %: offset 0.5 gives 1.05, and offset 1 gives 1.1.
            float scaleCover = 1f+positionOffset/10f;

            // Covers 3 and 2 drift left at half and 0.6 of the drag speed and fade out, giving a
            // parallax effect.
            mImageViewCover3.setTranslationX(-positionOffsetPixels*0.5f);
            mImageViewCover2.setTranslationX(-positionOffsetPixels*0.6f);

            mImageViewCover2.setAlpha(1f - positionOffset);
            mImageViewCover3.setAlpha(1f - positionOffset);


            mFrameLayoutMainImage.setScaleX(scaleCover);
            mFrameLayoutMainImage.setScaleY(scaleCover);

            // Moves the frame in proportion to the offset from its start toward the centre. For
            // example, with initial X 100 and central 300, offset 0.5 gives -(100 - 300) * 0.5 =
            // 100, and offset 1 gives 200, which lands on the centre.
            float translationX = -((mInitialCoverX - mCentralPosition) * positionOffset);
            mFrameLayoutMainImage.setTranslationX(translationX);

            // The fab only grows, fades and spins in when the next page's code is 1 or 2. Offset
            // 0.25 gives alpha and scale 0.25 and a 90° rotation. The lookup needs mItems to have
            // at least two entries.
            if (mItems.get(position+1) == 1 ||
                    mItems.get(position+1) == 2) {
                mFab.setAlpha(positionOffset);
                mFab.setRotation(positionOffset * 360);
                mFab.setScaleX(positionOffset);
                mFab.setScaleY(positionOffset);
            }

        }else if (position == 1){
            // Starts at 1.1, where page 0's scale ended, so there is no jump. It grows to 1.2 *
            // 1.1 = 1.32 while fading out.
            float scaleCover = 1f+positionOffset/5f;

            mFrameLayoutMainImage.setScaleX(scaleCover * 1.1f);
            mFrameLayoutMainImage.setScaleY(scaleCover * 1.1f);
            mFrameLayoutMainImage.setAlpha(1f - positionOffset);

            animateDevicesView(positionOffset);

        }else if (position == 2){
            // Positions above 2 get no scroll animation.
            animatePurchasesView(positionOffset, positionOffsetPixels);
        }
    }

    /**
     * Fades this whole view and moves it left with the drag so it leaves together with the page.
     */
    protected void animatePurchasesView(float positionOffset, int positionOffsetPixels) {
        setAlpha(1f - positionOffset);
        setTranslationX(-positionOffsetPixels);
    }

    /**
     * Scale goes from 0.5 to 1 and alpha from 0 to 1. For example, offset 0.5 gives scale 0.75 and
     * alpha 0.5.
     */
    protected void animateDevicesView(float positionOffset) {
        mImageViewDevices.setScaleX(0.5f + (positionOffset/2));
        mImageViewDevices.setScaleY(0.5f + (positionOffset/2));
        mImageViewDevices.setAlpha(positionOffset);

        for(ImageView view : mImageViewDeviceLogos){
            view.setAlpha(positionOffset);
            view.setScaleX(0.5f + (positionOffset/2f));
            view.setScaleY(0.5f + (positionOffset/2f));
        }
    }

    /**
     * Chooses the animation by the selected page's code rather than its position. Codes other than
     * 1, 2 and 4 do nothing.
     */
    public void onItemSelected(int position){
        switch (mItems.get(position)) {
            case 1:
            case 2:
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        final AnimatorSet bouncer = new AnimatorSet();

                        // A 750 ms bounce that pops the fab to 1.4× and back.
                        bouncer.setDuration(750).setInterpolator(new BounceInterpolator());
                        bouncer.playTogether(
                                ObjectAnimator.ofFloat(mFab, "scaleX", 1f, 1.4f, 1f),
                                ObjectAnimator.ofFloat(mFab, "scaleY", 1f, 1.4f, 1f)
                        );

                        bouncer.start();
                    }
                }, ITEM_SELECTED_ANIM_DELAY);
                break;
            case 4:
                animateDevicesFade();
                break;
            default:
                break;
        }
    }

    /**
     * Each device logo pulses to 1.05× and back over 500 ms. Starts are staggered 100 ms apart, so
     * the four logos begin at 0, 100, 200 and 300 ms after the selection delay.
     */
    protected void animateDevicesFade(){
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                int count = 0;
                for(ImageView view : mImageViewDeviceLogos){
                    final AnimatorSet pulser = new AnimatorSet();

                    pulser.setDuration(500).setInterpolator(new AccelerateDecelerateInterpolator());
                    pulser.playTogether(
                            ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.05f, 1f),
                            ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.05f, 1f)
                    );
                    pulser.setStartDelay(count * 100);
                    pulser.start();
                    count++;
                }
            }
        }, ITEM_SELECTED_ANIM_DELAY);
    }

    /**
     * Special issues are skipped. The first three others go to covers 1, 2 and 3 in list order,
     * and only the first is flagged to capture positions. Later non-special issues are counted but
     * not shown.
     */
    private void loadImages(){

        int count = 0;

        for(Issue issue : mIssues){

            if (!issue.isSpecial()) {
                if (count == 0) {
                    loadCover(issue, 0, mImageViewCover1, true);
                } else if (count == 1) {
                    loadCover(issue, 0, mImageViewCover2, false);
                } else if (count == 2) {
                    loadCover(issue, 0, mImageViewCover3, false);
                }
                count++;
            }
        }


        // The fab icon follows the code of page 1, the page the fab animates toward. Codes other
        // than 1 and 2 leave the icon unchanged.
        if(mFab != null){
            if(mItems.get(1) == 1){
                mFab.setImageResource(R.drawable.ic_textmode);
            }else if(mItems.get(1) == 2){
                mFab.setImageResource(R.drawable.ic_tablet_android);
            }
        }

    }

    /**
     * Attempts are numbered 0 to 4, so each cover is requested at most five times before loading
     * stops and the view keeps its current image.
     */
    private static final int MAX_RETRIES = 5;

    /**
     * Retries by calling itself from the loader callback with retryAttempt + 1. A null bitmap and
     * onError both count as a failed attempt.
     */
    private void loadCover(final Issue issue, final int retryAttempt, final ImageView imageView, final boolean startImage){

        if(retryAttempt < MAX_RETRIES){
            mImageLoaderStatic.volleyLoadBitmap(issue.getMidCoverUrl(), new ImageLoaderStatic.OnVolleyLoadBitmap() {
                @Override
                public void imageLoaded(Bitmap bitmap) {
                    if(bitmap != null){
                        imageView.setImageBitmap(bitmap);

                        // Make sure as soon as the first images is loaded, we grab the position of it on the screen (must be after loaded)
                        if (startImage) {

                            // The listener is added after the bitmap is set, so the next layout
                            // pass reflects the loaded image.
                            ViewTreeObserver viewTreeObserver = mImageViewCover1.getViewTreeObserver();
                            if (viewTreeObserver.isAlive()) {
                                viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                    @Override
                                    public void onGlobalLayout() {
                                        // Removed on its first call so the positions are captured
                                        // once per load and not on every layout.
                                        mImageViewCover1.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                        mInitialCoverX = mFrameLayoutMainImage.getX();
                                        // Both widths are ints, so halves truncate. For example, a
                                        // 1081-wide view and a 400-wide frame give 540 - 200 =
                                        // 340.
                                        mCentralPosition = (getWidth() / 2) - (mFrameLayoutMainImage.getWidth() / 2);
                                        Log.v(TAG, "mInitialCoverX: " + mInitialCoverX);
                                        Log.v(TAG, "mCentralPosition: " + mCentralPosition);
                                    }
                                });
                            }
                        }

                    }else{
                        loadCover(issue, retryAttempt + 1, imageView, startImage);
                    }
                }

                @Override
                public void onError() {
                    loadCover(issue, retryAttempt +1, imageView, startImage);
                }
            });
        }
    }
}
