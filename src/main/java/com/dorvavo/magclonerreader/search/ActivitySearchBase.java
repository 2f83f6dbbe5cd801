/*
 * Sets up injection, shows the search query as the toolbar title and places the fragment that the
 * subclass builds in createFragment into the layout's container. The launching intent must carry
 * the query under KEY_QUERY, or the title is left null.
 */
package com.dorvavo.magclonerreader.search;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.MenuItem;

import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ActivityModule;
import com.dorvavo.base.ui.BaseActivity;
import com.dorvavo.homefarmer.R;

/**
 * A screen of search results: a toolbar titled with the query over the results fragment.
 */
public abstract class ActivitySearchBase extends BaseActivity {

    protected static final String KEY_QUERY = "query";

    @Override
    protected void onInject() {
        ((BaseApplication) getApplication()).getAppComponent()
                .plusActivityComponent(new ActivityModule(this))
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_issue);
        initUi();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getIntent().getStringExtra(KEY_QUERY));
        }
        // Only on first creation: after recreation the fragment manager restores the fragment
        // itself, and replacing it again would throw away the restored one and build a new one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.search_fragment_container, createFragment())
                    .commit();
        }
    }

    protected abstract Fragment createFragment();

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow just closes this screen and returns to whatever started it.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
