/*
 * Runs a paged welcome tour whose layout, page list, intent parsing, page texts and purchasing
 * view all come from subclasses. onCreate binds views, locks the screen to portrait, then calls
 * getIntentData, initUi and setupScreen in that order. setupScreen stores the page list before
 * building the pager, because the adapter and both buttons read that list. A page-change listener
 * swaps the Next/Done label, fades the Skip button and reports slide events to analytics. While
 * the user scrolls toward the last page, the purchasing layout fades and grows in.
 */
package com.dorvavo.magclonerbase.ui.activities;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvavo.base.ui.BaseActivity;
import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerreader.utils.DeviceInfo;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

public abstract class ActivityWelcomeTourBase extends BaseActivity {

    protected static final String TAG = "ActivityWelcome";

    @BindView(R.id.fragment_branded_welcome_circlepageindicator)
    CirclePageIndicator mCirclePageIndicator;
    @BindView(R.id.fragment_branded_welcome_button_skip)
    Button mButtonSkip;
    @BindView(R.id.fragment_branded_welcome_button_next)
    Button mButtonNext;
    @BindView(R.id.fragment_branded_welcome_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.welcome_tour_purchasing_root)
    LinearLayout mPurchasingLayout;

    /**
     * Null until setupScreen runs; getCount, onClickNext and the page listener all read it, so
     * nothing may touch the pager before it is assigned.
     */
    private ArrayList<Integer> mViewList;
    /**
     * Always this activity; the adapter uses it to inflate each page.
     */
    protected Context mContext;

    /**
     * The list size is the page count, and each entry is handed to setPageText for the page at the
     * same index.
     */
    protected abstract ArrayList<Integer> createViewList();

    protected abstract void getIntentData();

    protected abstract int getLayoutXml();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, since binding looks up the
        // annotated ids inside it.
        setContentView(getLayoutXml());
        ButterKnife.bind(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        mContext = this;

        // Runs before setupScreen, so whatever it reads is already available when createViewList
        // and setPageText run.
        getIntentData();
        initUi();
        setupScreen();
    }

    @OnClick(R.id.fragment_branded_welcome_button_skip)
    void onClickSkip() {
        // Sends a 1-based page number, so skipping from the first page reports 1.
        mAnalyticsSuite.welcomeTourEvent("WelcomeSkipPressed", mViewPager.getCurrentItem()+1);
        finish();
    }

    @OnClick(R.id.fragment_branded_welcome_button_next)
    void onClickNext() {
        // With four pages, Next on items 0 to 2 advances one page and on item 3 closes the tour;
        // an empty list gives 0 < -1, which is false, so it finishes at once.
        if( mViewPager.getCurrentItem() < mViewList.size()-1) {
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
        } else {
            finish();
        }
    }

    @Override
    protected void initUi() {
        super.initUi();
        if(DeviceInfo.isMinLollipop()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Subclasses overriding this must keep the list assignment ahead of setupPager.
     */
    protected void setupScreen() {
        mViewList = createViewList();
        setupPager();
        setupPurchasingView();
    }

    private void setupPager() {

        mViewPager.setAdapter(new TextAdapter());
        mCirclePageIndicator.setViewPager(mViewPager);
        // Registered on the indicator, which was attached to the pager just above and passes page
        // events on to this listener.
        mCirclePageIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                viewPagerOnPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // On the last page Skip fades out over 200 ms; on other pages it fades back in
                // only if it is fully hidden, so a visible button is not animated again.
                if(position == mViewList.size()-1) {
                    mButtonNext.setText(R.string.welcome_tour_done);
                    ObjectAnimator anim = ObjectAnimator.ofFloat(mButtonSkip,"alpha",1f,0f);
                    anim.setDuration(200);
                    anim.start();
                } else {
                    mButtonNext.setText(R.string.welcome_tour_next);
                    if(mButtonSkip.getAlpha() == 0) {
                        ObjectAnimator anim = ObjectAnimator.ofFloat(mButtonSkip, "alpha", 0f, 1f);
                        anim.setDuration(200);
                        anim.start();
                    }
                }
                viewPagerOnPageSelected(position);
                String slide = "";
                // Only the first four positions have analytics names; from position 4 on, slide
                // stays empty and no event is sent.
                switch (position) {
                    case 0: slide = "WelcomeSlide1"; break;
                    case 1: slide = "WelcomeSlide2"; break;
                    case 2: slide = "WelcomeSlide3"; break;
                    case 3: slide = "WelcomeSlide4"; break;
                    default: break;
                }
                if(!slide.equals("")) {
                    mAnalyticsSuite.welcomeTourEvent(slide, 0);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    protected void closeActivity() {
        // Unlike the finish calls in the click handlers, this lets a running exit transition
        // complete before the activity closes.
        ActivityCompat.finishAfterTransition(this);
    }

    /**
     * Builds a fresh page on every instantiateItem and returns the view itself as the page key,
     * which is why isViewFromObject compares by identity.
     */
    private class TextAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return getViewList().size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view==object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            View textDescriptionView = LayoutInflater.from(mContext).inflate(R.layout.item_branded_welcome_text,null);
            TextView header = (TextView)textDescriptionView.findViewById(R.id.item_branded_welcome_text_header);
            TextView description = (TextView)textDescriptionView.findViewById(R.id.item_branded_welcome_text_description);
            TextView subTitle = (TextView)textDescriptionView.findViewById(R.id.item_branded_welcome_text_subtitle);

            // The list entry, not the pager index, is what setPageText receives as its position
            // argument.
            int viewItem = mViewList.get(position);

            Log.v(TAG,"View item = " + viewItem);
            setPageText(viewItem, header, description, subTitle);

            container.addView(textDescriptionView);
            return textDescriptionView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View)object);
        }
    }

    /**
     * The position argument is the entry from createViewList for the page, not the page index.
     */
    protected abstract void setPageText(int position, TextView header, TextView description, TextView subTitle);

    public ArrayList<Integer> getViewList() {
        return mViewList;
    }

    protected void viewPagerOnPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        // Fade and grow the purchasing view in while scrolling towards the last page
        if(position == (getViewList().size() - 2)) {
            // positionOffset runs from 0 to 1 across the scroll, so halfway gives alpha 0.5 and
            // scale 0.75, and full arrival gives 1 and 1; with a single page, size - 2 is -1 and
            // this never applies.
            mPurchasingLayout.setAlpha(positionOffset);
            mPurchasingLayout.setScaleX(0.5f + positionOffset / 2);
            mPurchasingLayout.setScaleY(0.5f + positionOffset / 2);
        }
    }

    protected abstract void viewPagerOnPageSelected(int position);

    /**
     * Called after setupPager, so the pager and page list are ready when it runs.
     */
    protected abstract void setupPurchasingView();

}
