/*
 * Screen that lists other titles from the same publisher in a grid and sends taps to an app store.
 * Dependencies are injected in onInject, views are bound in onCreate, initUi wires the grid, and
 * then the presenter is given this activity as its view before start begins loading. The presenter
 * calls back into setAdapter, showError, setHeaderVisible and gotoAppStore, and this activity
 * answers getTitleGuid and getAppName from string resources. Grid taps and header taps are only
 * forwarded, so the presenter decides what gets opened.
 */
package com.dorvavo.magclonerbase.ui.activities.morefrompub;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ActivityModule;
import com.dorvavo.base.ui.BaseActivity;
import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.ui.navigation.NavigationDrawerBase;
import com.dorvavo.magclonerbase.ui.navigation.iNavigationDrawerCallback;

import javax.inject.Inject;

public class MoreFromPublisherActivity extends BaseActivity implements MoreFromPublisherPresenter.View,
        iNavigationDrawerCallback {

    @Inject MoreFromPublisherPresenter mPresenter;

    @BindView(R.id.moreFromPubText) TextView mTextViewError;
    @BindView(R.id.moreFromPubGridView) GridView mGridView;
    @BindView(R.id.moreFromPubProgress) ProgressBar mProgressBar;
    @BindView(R.id.more_from_pub_pocketmags_header) View mPocketmagsHeader;

    /**
     * Builds an activity-scoped component from the application's component and fills this
     * activity's injected fields, including mPresenter, which onCreate relies on.
     */
    @Override
    public void onInject() {
        ((BaseApplication) getApplication()).getAppComponent()
                .plusActivityComponent(new ActivityModule(this))
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_from_pub);
        // Binding must come before initUi, which dereferences mGridView and mProgressBar.
        ButterKnife.bind(this);

        initUi();

        // init hands this activity to the presenter as its view; it must run before start, whose
        // request reads getTitleGuid through that view.
        mPresenter.init(this);

        mPresenter.start();
    }

    @Override
    protected void initUi() {
        super.initUi();

        // Show the progress bar while the grid has no items.
        mGridView.setEmptyView(mProgressBar);

        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Only the position is passed on; the presenter ignores positions past the end of
                // its list.
                mPresenter.onItemClick(i);
            }
        });

        // Shows the up arrow, whose taps arrive as android.R.id.home in onOptionsItemSelected.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Opens the Pocketmags app store page
     */
    @OnClick(R.id.more_from_pub_button_pm)
    void onHeaderClick() {
        mPresenter.onHeaderClick();
    }

    @Override
    public void setHeaderVisible(boolean visible) {
        if (mPocketmagsHeader != null) {
            mPocketmagsHeader.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showError(int stringResource) {
        // Hide the gridview
        mGridView.setVisibility(View.GONE);

        // Show the error textview
        mTextViewError.setText(stringResource);
        mTextViewError.setVisibility(View.VISIBLE);
        // No adapter has been set when an error is shown, so the progress bar, being the grid's
        // empty view, would stay visible unless hidden here.
        findViewById(R.id.moreFromPubProgress).setVisibility(View.GONE);
    }

    @Override
    public boolean onNavigation(NavigationDrawerBase.NAVIGATION _no_menu_item) {
        // Returns false for every navigation item.
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = false;

        int id = item.getItemId();
        switch (id) {
            // Up navigation just finishes this screen and reports the item as handled; any other
            // item falls through to the superclass.
            case android.R.id.home:
                finish();
                ret = true;
                break;
        }

        if (!ret) {
            ret = super.onOptionsItemSelected(item);
        }

        return ret;
    }

    @Override
    public String getTitleGuid() {
        return getString(R.string.guid);
    }

    @Override
    public String getAppName() {
        return getString(R.string.app_name);
    }

    @Override
    public void setAdapter(BaseAdapter adapter) {
        mGridView.setAdapter(adapter);
    }

    @Override
    public void gotoAppStore(Intent intent) {
        startActivity(intent);
    }

    /**
     * Starts this screen from any Context with an explicit intent that carries no extras.
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, MoreFromPublisherActivity.class);
        context.startActivity(intent);
    }
}
