/*
 * Shows an issue's preview pages in a swipeable pager. For priced issues in apps that aren't
 * subscription-only, it adds a final end-of-preview page offering purchase or subscription. show()
 * packs the issue, magazine, subscription flag and starting page number into the intent, and
 * onCreate unpacks them. initUi then builds the pager, whose Adapter maps pager positions to
 * preview pages through getPosition, mirroring them for right-to-left issues.
 */
package com.dorvavo.magclonerbase.ui.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ActivityModule;
import com.dorvavo.base.ui.BaseActivity;
import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.views.EndOfPreviewView;
import com.dorvavo.magclonerreader.anim.ActivityAnimations;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.Magazine;
import com.dorvavo.magclonerreader.preferences.MCPreferences;
import com.dorvavo.magclonerreader.utils.DeviceInfo;
import com.viewpagerindicator.UnderlinePageIndicator;

import java.util.ArrayList;

import javax.inject.Inject;

public class ActivityPreview extends BaseActivity {
    
    private final static String KEY_START_PAGE = "keystartpage";
    private static final String KEY_SHOW_SUBS = "keyshowsubs";

    private Issue mIssue;
    /**
     * A page number, not a pager index; initUi searches the preview page list for it.
     */
    int mStartPage;
    public Activity mActivity;
    public Magazine mMagazine;
    private boolean mShowSubscriptions;
    private boolean showPaymentPage;
    private Context mContext;

    @Inject MCPreferences mPreferences;
    @Inject DeviceInfo mDeviceInfo;

    public static void show(final Activity activity, Issue issue, Magazine magazine, final boolean showSubscriptions, int startingPage, View sharedView) {
        Intent intent = new Intent(activity, ActivityPreview.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("issue", issue);
        bundle.putParcelable("magazine", magazine);
        bundle.putBoolean(KEY_SHOW_SUBS, showSubscriptions);
        bundle.putInt(KEY_START_PAGE, startingPage);
        intent.putExtras(bundle);
        // Request code 1001 lets the caller match the result codes 3001 and 3004 that mListener
        // sets.
        activity.startActivityForResult(intent, 1001, ActivityAnimations.scaleUp(sharedView));
    }

    /**
     * Purchase returns the issue in the result intent under "issue", while subscription returns
     * only its code. Both finish, so control goes back to the activity that called show().
     */
    private EndOfPreviewView.PreviewPurchaseListener mListener = new EndOfPreviewView.PreviewPurchaseListener() {
        @Override
        public void onStartPurchase()
        {
            Intent intent = new Intent();
            intent.putExtra("issue", mIssue);
            setResult(3001, intent);
            finish();
        }

        @Override
        public void onStartSubscription()
        {
            setResult(3004);
            finish();
        }


    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("com.dorvavo.magclonerbase.ui.activities.ActivityPreview");
        super.onCreate(savedInstanceState);

        ((BaseApplication) getApplication()).getAppComponent().plusActivityComponent(new ActivityModule(this)).inject(this);
        setContentView(R.layout.activity_preview);

        mActivity = this;
        // mContext must be set before initUi, because the Adapter constructor takes its
        // LayoutInflater from it.
        mContext = this;
		Bundle bundle;
		try {
			bundle = getIntent().getExtras();
			// Without extras there is nothing to preview, so the activity closes and skips the
			// rest of setup.
			if (bundle == null) {
				finish();
				return;
			}
			mIssue = bundle.getParcelable("issue");
			mMagazine = bundle.getParcelable("magazine");
			mShowSubscriptions = bundle.getBoolean(KEY_SHOW_SUBS);
			mStartPage = bundle.getInt(KEY_START_PAGE);
			
		} catch (Exception e) {
			if(mIssue == null){
				finish();
			}
		}
		
		if(mMagazine == null){
			mMagazine = mAppInfo.getStandaloneMagazine();
		}

        // Decides whether the pager gets one extra slot after the previews; for example, a pricing
        // tier of 0 means no end-of-preview page even in an app that sells single issues.
        showPaymentPage = mIssue.getPricingTier() > 0 && !mAppInfo.isSubscriptionOnly();

        initUi();

        if (getSupportActionBar() != null) {
            if (mAppInfo.isPocketmagsApp()) {
                getSupportActionBar().setTitle(mIssue.getTitleName() + " | " + mIssue.getName());
            }
            getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbar_bg));
        }

        // Only on a fresh start, so recreating the activity from saved state doesn't reopen the
        // dialog.
        if (savedInstanceState == null) {
            showPreviewToolTip();
        }

    }

    private void showPreviewToolTip() {
        // The dialog appears only while the preferences report the tooltip as unseen, and its
        // single OK button just dismisses it.
        if(!mPreferences.checkSeenPreviewToolTip()){
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setMessage(R.string.tooltip_preview_message)
                    .setTitle(R.string.tooltip_preview_title);
            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });
            AlertDialog toolTip = builder.create();
            toolTip.show();
        }
    }

    @Override
    protected void initUi()
    {
        super.initUi();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(false);

        ViewPager pager = (ViewPager) findViewById(R.id.previewViewPager);
        Adapter pagerAdapter = new Adapter();
        pager.setAdapter(pagerAdapter);
        UnderlinePageIndicator indicator = (UnderlinePageIndicator) findViewById(R.id.previewUnderlinePageIndicator);
        indicator.setViewPager(pager);

        // Maps the requested page number to a pager item. With preview pages [1, 3, 5] and a start
        // page of 5, index 2 is found and shown at item 2, or at item 0 for an RTL issue (3-1-2).
        // If no page matches, the pager stays on its default item.
        for (int i=0; i<getPreviewPages().size(); i++) {
            if (getPreviewPages().get(i) == mStartPage) {
                indicator.setCurrentItem(getPosition(i));
                break;
            }
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        boolean consumed;
        switch (id) {
            case android.R.id.home:
                finish();
                consumed = true;
                break;
            default:
                consumed = super.onOptionsItemSelected(item);
                break;
        }
        return consumed;
    }

    @Override
    public void onPause() {
        super.onPause();
        mAnalyticsSuite.dispatch();
    }

    /**
     * Builds pager pages on demand. Each page is either an image of one preview page or, in the
     * last slot when showPaymentPage is set, an EndOfPreviewView.
     */
    private class Adapter extends PagerAdapter {

        private LayoutInflater mInflater;

        public Adapter() {
            mInflater = LayoutInflater.from(mContext);
        }

        @Override
        public void destroyItem(View collection, int position, Object arg2) {
            if (arg2 instanceof FrameLayout)
                ((ViewPager) collection).removeView((FrameLayout) arg2);
            else if (arg2 instanceof EndOfPreviewView)
                ((ViewPager) collection).removeView((EndOfPreviewView) arg2);
        }

        @Override
        public void finishUpdate(View arg0) {
        }

        @Override
        public int getCount() {
            // One slot per preview page, plus one for the end page; for example, 5 previews give 6
            // when showPaymentPage is true.
            return showPaymentPage ? getPreviewPages().size() + 1 : getPreviewPages().size();
        }

        @Override
        public Object instantiateItem(View collection, int position) {
            // The position is mapped through getPosition first, so the end-page test and the image
            // lookup below use the mirrored index for RTL issues.
            position = getPosition(position);

            View view;
            if (position >= getCount()-1 && showPaymentPage) {

                // The end page receives the number after the last preview page, for example 6 for
                // previews ending at 5. An empty list makes get(-1) throw, which leaves 8.
                int number = 8;
                try {
                    number = getPreviewPages().get(getPreviewPages().size()-1) + 1;
                } catch (Exception e) {
                }

                view = new EndOfPreviewView(mContext, null);
                ((EndOfPreviewView) view).loadEndOfPreview(mIssue, mMagazine, mActivity, number, mListener, mShowSubscriptions);
                ((ViewPager) collection).addView(view, 0);

            } else {
                view = mInflater.inflate(R.layout.list_item_preview, null);

                ImageView iv = (ImageView) view.findViewById(R.id.previewItemImage);
                // The URL variant flag is true when a large screen meets a custom issue, or when
                // the issue is custom-only.
                mImageLoaderStatic.volleyLoadImage(mIssue.getPreviewPageUrl(position, (mDeviceInfo.isLargeScreen() && mIssue.isCustom()) || mIssue.isCustomOnly()), iv);
                ((ViewPager) collection).addView(view, 0);
            }
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {
        }

        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View arg0) {
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the ViewPager drop and re-create every page whenever a data
            // change is notified on the adapter.
            return POSITION_NONE;
        }
    }

    /**
     * Mirrors indices for RTL issues and clamps them at 0. With 5 preview pages, 0 becomes 4, 4
     * becomes 0, and any index of 5 or more becomes 0. Left-to-right issues pass through
     * unchanged.
     */
    private int getPosition(int position) {
        if (mIssue.getIsRtl()) {
            position = Math.max(0, getPreviewPages().size()-1 - position);
        }
        return position;
    }

    private ArrayList<Integer> getPreviewPages() {
        // Asked of mIssue on every call, so the loop in initUi and each getCount query it again.
        return mIssue.getDevicePreviewPages(mDeviceInfo.isLargeScreen());
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.dorvavo.magclonerbase.ui.activities.ActivityPreview");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.dorvavo.magclonerbase.ui.activities.ActivityPreview");
        super.onStart();
    }
}
