/*
 * Shows the details of one Issue in a popup activity, split between this View and an injected
 * presenter. onCreate reads the Issue from the intent, hands the Issue and this view to the
 * presenter, and builds the preview strip, toolbar and colours. It then starts the presenter,
 * which fills in the text, cover, button and preview adapter through the View callbacks. User
 * actions go to the presenter. Results leave as activity results: 3001 with the Issue when a
 * purchase starts, or any non-zero result passed on from an activity this one started.
 */
package com.dorvavo.magclonerbase.ui.popups.issue;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.StringRes;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ActivityModule;
import com.dorvavo.base.ui.BaseFragment;
import com.dorvavo.base.ui.PopupBase;
import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.ui.activities.ActivityPreview;
import com.dorvavo.magclonerbase.views.MagazineTypeIcon;
import com.dorvavo.magclonerbase.views.PreCachingLayoutManager;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.utils.DeviceInfo;

import javax.inject.Inject;

public class PopupIssue extends PopupBase implements PopupIssuePresenter.View {
    public static final String KEY_ISSUE = "issue";
    @Inject
    PopupIssuePresenter mPresenter;

    @BindView(R.id.popup_issue_imageview_cover)
    ImageView mImageViewCover;
    @BindView(R.id.popup_issue_textview_title_name)
    TextView mTextViewTitleName;
    @BindView(R.id.popup_issue_textview_title)
    TextView mTextViewTitle;
    @BindView(R.id.popup_issue_textview_title_description)
    TextView mTextViewTitleDescription;
    @BindView(R.id.popup_issue_textview_description)
    TextView mTextViewDescription;
    @BindView(R.id.popup_issue_button_buy_issue)
    AppCompatButton mButton;
    @BindView(R.id.popup_issue_recyclerview_preview)
    RecyclerView mRecyclerViewPreview;

    @BindView(R.id.popup_issue_custom)
    View mViewCustom;
    @BindView(R.id.popup_issue_epub)
    View mViewEpub;

    @BindView(R.id.popup_issue_custom_icon)
    MagazineTypeIcon mIconCustom;
    @BindView(R.id.popup_issue_epub_icon)
    MagazineTypeIcon mIconEpub;
    @BindView(R.id.popup_issue_textview_custom)
    TextView mTextViewCustom;

    /**
     * Does nothing if either fragment or issue is null. The toolbar and button colours travel as
     * intent extras, and the caller receives request code 1001.
     */
    public static void show(BaseFragment fragment, Issue issue, View view, @ColorInt int toolbarColour, @ColorInt int buttonColour) {
        if (fragment != null && issue != null) {
            Intent i = new Intent(fragment.getActivity(), PopupIssue.class);
            i.putExtra(KEY_ISSUE, issue);
            i.putExtra("toolbar_colour", toolbarColour);
            i.putExtra("button_colour", buttonColour);
            fragment.startActivityForResult(i, 1001);
        }
    }

    /**
     * On Lollipop and later the options bundle is passed to startActivityForResult, so options
     * must not be null there because toBundle is called on it. Older versions start the popup
     * without options.
     */
    public static void show(BaseFragment fragment, Issue issue, @ColorInt int toolbarColour, @ColorInt int buttonColour, ActivityOptionsCompat options) {
        if (fragment != null && issue != null) {
            Intent i = new Intent(fragment.getActivity(), PopupIssue.class);
            i.putExtra(KEY_ISSUE, issue);
            i.putExtra("toolbar_colour", toolbarColour);
            i.putExtra("button_colour", buttonColour);
            if (DeviceInfo.isMinLollipop())
                fragment.startActivityForResult(i, 1001, options.toBundle());
            else
                fragment.startActivityForResult(i, 1001);
        }
    }

    @Override
    public void onInject() {
        ((BaseApplication) getApplication())
                .getAppComponent()
                .plusActivityComponent(new ActivityModule(this))
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Records this activity's create time for Firebase Performance app-start tracing before
        // super.onCreate runs.
        AppStartTrace.setLauncherActivityOnCreateTime("com.dorvavo.magclonerbase.ui.popups.issue.PopupIssue");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popup_issue);
        ButterKnife.bind(this);

        if (mDeviceInfo.isLargeScreen())
            setPopupFixedSize();

        // getParcelableExtra returns null when the extra is missing, and that null goes to the
        // presenter unchecked.
        Issue issue = getIntent().getParcelableExtra(KEY_ISSUE);

        // The presenter must be initialised before initUi, which asks it for isRTL. start runs
        // last because its View callbacks need the bound views, the toolbar and the colours.
        mPresenter.init(this);
        mPresenter.setIssue(issue);

        initUi();
        setupToolbar();
        setColours();
        mPresenter.start();
    }

    @Override
    protected void initUi() {
        super.initUi();

        PreCachingLayoutManager layoutManager = new PreCachingLayoutManager(PopupIssue.this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // For right-to-left content the horizontal strip is reversed, so the first item appears at
        // the right edge.
        layoutManager.setReverseLayout(mPresenter.isRTL());

        mRecyclerViewPreview.setLayoutManager(layoutManager);
    }

    @OnClick(R.id.popup_issue_button_buy_issue)
    void onClickBuyButton() {
        mPresenter.onClickBuy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.issue_details, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        if (item.getItemId() == R.id.menu_share_single) {
            shareIssue();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    private void shareIssue() {
        Bitmap bitmap = null;
        try {
            // If the cover is still loading or is not a BitmapDrawable, the cast or the null
            // drawable throws. The exception is caught and logged, and the presenter receives a
            // null bitmap.
            bitmap = ((BitmapDrawable) mImageViewCover.getDrawable()).getBitmap();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        mPresenter.shareIssue(bitmap);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A non-zero result from an activity that this one started is passed on unchanged to this
        // popup's caller, and the popup closes. A result of 0 (RESULT_CANCELED) leaves the popup
        // open.
        if (resultCode != 0) {
            setResult(resultCode, data);
            finish();
        }
    }

    private void setColours() {
        // mButtonColour is inherited. A value of 0 means no colour was given, so the button tint
        // and both type icons keep their default look.
        if (mButtonColour != 0) {
            mButton.setSupportBackgroundTintList(ColorStateList.valueOf(mButtonColour));
            mIconCustom.setBackgroundColor(mButtonColour);
            mIconEpub.setBackgroundColor(mButtonColour);
        }
    }

    @Override
    protected void setupToolbar() {
        super.setupToolbar();
        if (!mDeviceInfo.isLargeScreen()) {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowHomeEnabled(true);
            }
        }
    }

    @Override
    protected boolean shouldAddPaddingToToolBar() {
        // The toolbar gets extra padding only on Lollipop or later, and only when the popup is not
        // shown at the fixed large-screen size.
        return DeviceInfo.isMinLollipop() && !mDeviceInfo.isLargeScreen();
    }

    // PopupIssuePresenter.View

    @Override
    public void setTitleText(String magazineName) {
        mTextViewTitle.setText(magazineName);
    }

    @Override
    public void setPopupTitle(String magazineName) {
        setTitle(magazineName);
    }

    @Override
    public void setDescriptionText(String description) {
        mTextViewDescription.setText(description);
    }

    @Override
    public void setTitleDescriptionText(String magName) {
        mTextViewTitleDescription.setText(magName);
    }

    @Override
    public void loadImage(String imageUrl) {
        mImageLoaderStatic.volleyLoadImage(imageUrl, mImageViewCover, false);
    }

    @Override
    public void setButtonText(String text) {
        mButton.setText(text);
    }

    @Override
    public void setButtonText(@StringRes int text) {
        mButton.setText(text);
    }

    @Override
    public void setButtonVisible(boolean isVisible) {
        // INVISIBLE rather than GONE, so the button keeps its space and the layout does not shift
        // when it is hidden.
        mButton.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void startPurchase(Issue issue) {
        Intent i = new Intent();
        i.putExtra(KEY_ISSUE, issue);
        // Result 3001 carries the Issue back to the fragment that opened the popup, and that
        // fragment handles the purchase itself.
        setResult(3001, i);
        finish();
    }

    // Custom and Epub files related stuff

    @Override
    public void setCustomViewVisible(boolean isVisible) {
        // GONE here, unlike the buy button, so a hidden custom or epub section takes up no space.
        mViewCustom.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setEpubViewVisible(boolean isVisible) {
        mViewEpub.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setCustomText(@StringRes int customText) {
        mTextViewCustom.setText(customText);
    }

    @Override
    public void setAdapter(PopupIssueAdapter adapter) {
        mRecyclerViewPreview.setAdapter(adapter);
    }

    @Override
    public void gotoFullScreenPreview(Issue issue, int page, ImageView view) {
        // The preview opens from this activity, so its result comes back through this activity's
        // onActivityResult.
        ActivityPreview.show(this, issue, null, false, page,view);
    }

    @Override
    public void setMagazineName(String magName) {
        mTextViewTitleName.setText(magName);
    }

    @Override
    protected void onResume() {
        // Same start-trace bookkeeping as onCreate, recorded before super.onResume.
        AppStartTrace.setLauncherActivityOnResumeTime("com.dorvavo.magclonerbase.ui.popups.issue.PopupIssue");
        super.onResume();
    }

    @Override
    protected void onStart() {
        // Records the start time before super.onStart, matching the create and resume calls.
        AppStartTrace.setLauncherActivityOnStartTime("com.dorvavo.magclonerbase.ui.popups.issue.PopupIssue");
        super.onStart();
    }
}
