/*
 * Runs a three-page welcome tour whose animated header follows the pager. From the second page
 * onward, a horizontal list shows the free issues from getRegisterIssues, minus those already
 * owned. The login button works only on the last page. Pressing it, or tapping any listed issue,
 * logs the welcome login event, returns result 6004 and closes the tour.
 */
package com.dorvavo.magclonerbase.pm.ui.activities;

import android.content.Intent;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ActivityModule;
import com.dorvavo.base.ui.BaseFragment;
import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.adapters.PmStoreRecyclerAdapter;
import com.dorvavo.magclonerbase.pm.interfaces.OnFeatureItemClick;
import com.dorvavo.magclonerbase.pm.utils.Filtering;
import com.dorvavo.magclonerbase.requests.AppRequests;
import com.dorvavo.magclonerbase.ui.activities.ActivityWelcomeTourBase;
import com.dorvavo.magclonerbase.views.PreCachingLayoutManager;
import com.dorvavo.magclonerbase.views.WelcomeTourAnimatedViewPm;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.Magazine;
import com.dorvavo.magclonerreader.datamodel.pocketmags.GetIssueMagazine;
import com.dorvavo.magclonerreader.datamodel.pocketmags.RecommendedTitle;
import com.dorvavo.magclonerreader.datamodel.pocketmags.StoreCategory;
import com.dorvavo.magclonerreader.utils.MCLog;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Page layout, paging and text hooks come from ActivityWelcomeTourBase; this class supplies the
 * pages, their text and the issue list.
 */
public class ActivityWelcomeTourPm extends ActivityWelcomeTourBase {

    @Inject
    Filtering mFiltering;
    @Inject
    AppRequests          mAppRequests;

    /**
     * The constants are added to the view list in this order, so each value is also its pager
     * position.
     */
    public static final int VIEW_START   = 0;
    public static final int VIEW_DEVICES = 1;
    public static final int VIEW_LOGIN   = 2;

    @BindView(R.id.fragment_pm_welcome_animated_view)
    WelcomeTourAnimatedViewPm mWelcomeTourAnimatedViewPm;
    @BindView(R.id.welcome_tour_pm_recyclerview)
    RecyclerView              mRecyclerView;
    @BindView(R.id.welcome_tour_purchasing_btn_login)
    Button                    mButtonLogin;
    private   ArrayList<Issue>     mIssues;


    /**
     * Launched from a fragment with request code 6001, so the fragment receives result 6004 from
     * startLogin.
     */
    public static void show(@NonNull BaseFragment fragment) {
        Intent intent = new Intent(fragment.getContext(), ActivityWelcomeTourPm.class);
        fragment.startActivityForResult(intent, 6001);
    }

    @Override
    public void onInject() {
        ((BaseApplication) getApplication()).getAppComponent()
                .plusActivityComponent(new ActivityModule(this)).inject(this);
    }

    /**
     * Left empty, so the tour reads no intent extras.
     */
    @Override
    protected void getIntentData() {

    }

    @Override
    protected ArrayList<Integer> createViewList() {
        // Three pages, so the last pager position is 2, and that is the position where
        // viewPagerOnPageSelected makes the login button clickable.
        ArrayList<Integer> views = new ArrayList<>();
        views.add(VIEW_START);
        views.add(VIEW_DEVICES);
        views.add(VIEW_LOGIN);
        return views;
    }

    @Override
    protected void viewPagerOnPageSelected(int position) {
        mWelcomeTourAnimatedViewPm.onItemSelected(position);
        // With three pages, selecting position 2 equals size minus 1 and enables the button;
        // positions 0 and 1 disable it again when the user swipes back.
        if (position == getViewList().size()-1) { mButtonLogin.setClickable(true); }
        else { mButtonLogin.setClickable(false); }
    }

    @Override
    protected void viewPagerOnPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.viewPagerOnPageScrolled(position,positionOffset,positionOffsetPixels);
        mWelcomeTourAnimatedViewPm.onPageScrolled(position,positionOffset,positionOffsetPixels);
        MCLog.v("ActivityWelcome","mPosition ="+position);
        // Position is the left page of the current scroll. While swiping from page 0 to page 1 it
        // stays 0, so the list appears only once page 1 is reached, and it hides again once the
        // pager is back on page 0.
        if (position >= VIEW_DEVICES){
            mRecyclerView.setVisibility(View.VISIBLE);
        }
        else {mRecyclerView.setVisibility(View.GONE);}
    }

    @Override
    protected void setPageText(int viewItem, TextView header, TextView description, TextView
            subTitle) {
        // Each page clears the subtitle, so no text from an earlier page is left behind.
        switch (viewItem) {
            case VIEW_START:
                header.setText(R.string.welcome_tour_pm_header1);
                description.setText(R.string.welcome_tour_pm_description1);
                subTitle.setText("");
                break;
            case VIEW_DEVICES:
                header.setText(R.string.welcome_tour_pm_header2);
                description.setText(R.string.welcome_tour_description2);
                subTitle.setText("");
                break;
            case VIEW_LOGIN:
                header.setText(R.string.welcome_tour_pm_header3);
                description.setText(R.string.welcome_tour_pm_description3);
                subTitle.setText("");
                break;
        }
    }

    @Override
    protected int getLayoutXml() {
        return R.layout.activity_welcome_tour_pm;
    }

    /**
     * After the base setup, points the animated view at the page list and selects the first page,
     * then requests the issues.
     */
    @Override
    protected void setupScreen() {
        super.setupScreen();
        mWelcomeTourAnimatedViewPm.setData(getViewList());
        mWelcomeTourAnimatedViewPm.onItemSelected(VIEW_START);
        mAppRequests.getRegisterIssues(new Response.Listener<GetIssueMagazine>() {
            @Override
            public void onResponse(GetIssueMagazine getIssueMagazine) {

                // A null response, an empty list or an error leaves mIssues null and sets no
                // adapter, so the list stays empty while the tour still works.
                if (getIssueMagazine != null && getIssueMagazine.value != null && getIssueMagazine.value.size() > 0) {
                    mIssues = getIssueMagazine.value;
                    setAdapter();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });
    }

    @OnClick(R.id.welcome_tour_purchasing_btn_login)
    void onClickLogin(){
        startLogin();
    }

    /**
     * The login button starts out not clickable and becomes clickable only when the last page is
     * selected.
     */
    @Override
    protected void setupPurchasingView() {
        mButtonLogin.setClickable(false);

        PreCachingLayoutManager layoutManager = new PreCachingLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(getItemDecoration());
    }

    /**
     * Used by both the login button and issue taps; the caller decides what to do with result
     * 6004.
     */
    private void startLogin() {
        mAnalyticsSuite.logEvent("welcomelogin");
        setResult(6004);
        finish();
    }

    /**
     * Adds the card padding on the right of every item, the last one included.
     */
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect,
                    View view, RecyclerView parent, RecyclerView.State state) {
                outRect.right = getResources().getDimensionPixelSize(R.dimen
                        .gridview_card_padding);
            }
        };
    }

    /**
     * Passes the list through mFiltering.removeOwnedIssues before building the adapter; the list
     * object itself goes to the adapter, and any return value of the filter call is not used.
     */
    private void setAdapter() {

        mFiltering.removeOwnedIssues(mIssues);

        PmStoreRecyclerAdapter<Issue> issueAdapter = new PmStoreRecyclerAdapter<Issue>(this);
        // Only onIssueClick acts, and it starts login; every other callback is empty, so the other
        // item kinds do nothing in this list.
        issueAdapter.init(this, mIssues, new OnFeatureItemClick() {

            @Override
            public void onIssueClick(Issue issue, ImageView sharedImage, String title) {
                startLogin();
            }

            @Override
            public void onMagazineClick(Magazine magazine, ImageView sharedImage, boolean doStartAnimation, String title) {

            }

            @Override
            public void onSeeMoreItems(int type) {

            }

            @Override
            public void onSeeMoreIssues(int type, ArrayList<Issue> issues, String title) {

            }

            @Override
            public void onSeeMoreMagazines(int type, ArrayList<Magazine> magazines, String title) {

            }

            @Override
            public void onSeeMoreRecommendedMagazines(int type, ArrayList<RecommendedTitle> recommendedTitles) {

            }

            @Override
            public void onSeeMoreCategory(int type, StoreCategory category) {

            }

            @Override
            public void onCategoryClick(StoreCategory cat) {

            }
        }, false,"welcome-tour");

        mRecyclerView.setAdapter(issueAdapter);
    }
}
