/*
 * Full-screen image gallery for one EPUB article. show() packs the EPUB location, the article and
 * the tapped image into intent extras and starts this activity. onCreate injects fields, binds
 * views, attaches itself to EpubImagesPresenter, reads the extras back and hands them to the
 * presenter before calling start(). start() comes back through setAdapter and setCurrentIndex to
 * fill the ViewPager and pick the first page. The activity closes when the up button is pressed or
 * when the presenter calls finishActivity. AppStartTrace calls mark onCreate, onStart and onResume
 * times.
 */
package com.dorvavo.epubreader.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ActivityModule;
import com.dorvavo.base.ui.BaseActivity;
import com.dorvavo.epubreader.model.EpubArticle;
import com.dorvavo.epubreader.ui.adapters.GalleryAdapter;
import com.dorvavo.homefarmer.R;
import com.viewpagerindicator.CirclePageIndicator;

import javax.inject.Inject;

public class EpubImagesActivity extends BaseActivity implements EpubImagesPresenter.View {

    /**
     * show() writes these extra keys and onCreate reads them, so the two must stay in step.
     */
    private static final String KEY_LOCATION = "key_location";
    private static final String KEY_ARTICLE = "key_article";
    private static final String KEY_IMAGE = "key_image";

    /**
     * The last parameter is passed to startActivity as the launch options bundle, not as extras.
     */
    public static void show(Context context, String location, EpubArticle article, String image, Bundle bundle) {
        Intent intent = new Intent(context, EpubImagesActivity.class);

        Bundle content = new Bundle();
        content.putString(KEY_LOCATION, location);
        content.putParcelable(KEY_ARTICLE, article);
        content.putString(KEY_IMAGE, image);

        intent.putExtras(content);

        context.startActivity(intent, bundle);
    }

    @BindView(R.id.epub_gallery_pager) ViewPager mViewPager;
    @BindView(R.id.epub_gallery_indicator) CirclePageIndicator mCirclePageIndicator;

    @Inject EpubImagesPresenter mPresenter;

    /**
     * Builds an activity-level component from the app component using an ActivityModule for this
     * activity, then injects mPresenter and the fields inherited from BaseActivity.
     */
    @Override
    protected void onInject() {
        ((BaseApplication) getApplication())
                .getAppComponent()
                .plusActivityComponent(new ActivityModule(this))
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("com.dorvavo.epubreader.ui.activities.EpubImagesActivity");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.epub_activity_image_gallery);
        // Views must be bound before initUi, which configures mViewPager.
        ButterKnife.bind(this);

        // start() below calls back into this view, so init must attach it first.
        mPresenter.init(this);

        initUi();

        // Expects the extras written by show(); the location, article and image are passed on
        // unchanged.
        Bundle bundle = getIntent().getExtras();
        String location = bundle.getString(KEY_LOCATION);
        EpubArticle article = bundle.getParcelable(KEY_ARTICLE);
        String image = bundle.getString(KEY_IMAGE);

        mPresenter.setData(location, article, image);

        mPresenter.start();
    }

    @Override
    protected void initUi() {
        super.initUi();

        // Keeps two pages on each side of the current one alive, so nearby images are already laid
        // out when swiping.
        mViewPager.setOffscreenPageLimit(2);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean output;
        // The up arrow simply closes the gallery; all other items go to the base class.
        if (item.getItemId() == android.R.id.home) {
            finishActivity();
            output = true;
        } else {
            output = super.onOptionsItemSelected(item);
        }
        return output;
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public void setCurrentIndex(int index) {
        mViewPager.setCurrentItem(index);
    }

    @Override
    public void setAdapter(GalleryAdapter adapter) {
        mViewPager.setAdapter(adapter);
        // The indicator reads the pager's adapter, so it is attached only after setAdapter.
        mCirclePageIndicator.setViewPager(mViewPager);
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.dorvavo.epubreader.ui.activities.EpubImagesActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.dorvavo.epubreader.ui.activities.EpubImagesActivity");
        super.onStart();
    }
}
