package com.dorvavo.magclonerbase.pm.promotions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ActivityModule;
import com.dorvavo.base.ui.BaseActivity;
import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.adapters.PMStoreAdapter;
import com.dorvavo.magclonerbase.pm.ui.activities.ActivityPmHome;
import com.dorvavo.magclonerbase.pm.ui.activities.PmHomePresenter;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.Magazine;
import com.dorvavo.magclonerreader.datamodel.pocketmags.PmPromotion;
import com.google.gson.Gson;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * The page of one store promotion, opened from its notification.
 */
public class PmPromotionActivity extends BaseActivity implements PmPromotionPresenter.View {

    private static final String KEY_PROMOTION = "promotion";

    @Inject
    PmPromotionPresenter mPresenter;

    private GridView mGridView;

    public static Intent getIntent(Context context, PmPromotion promotion) {
        return new Intent(context, PmPromotionActivity.class)
                .putExtra(KEY_PROMOTION, new Gson().toJson(promotion));
    }

    @Override
    protected void onInject() {
        ((BaseApplication) getApplication()).getAppComponent()
                .plusActivityComponent(new ActivityModule(this))
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pm_promotion);
        initUi();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        mGridView = findViewById(R.id.pm_promotion_grid);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPresenter.onItemClick(position);
            }
        });
        mPresenter.init(this);
        mPresenter.setPromotion(getIntent().getStringExtra(KEY_PROMOTION));
        mPresenter.start();
    }

    @Override
    public void setHeading(String heading, String subHeading) {
        setTitle(heading);
        ((TextView) findViewById(R.id.pm_promotion_subheading)).setText(subHeading);
    }

    @Override
    public void showIssues(ArrayList<Issue> issues) {
        mGridView.setAdapter(new PMStoreAdapter<>(this, issues, PMStoreAdapter.ItemType.ISSUES, false));
    }

    @Override
    public void showTitles(ArrayList<Magazine> titles) {
        mGridView.setAdapter(new PMStoreAdapter<>(this, titles, PMStoreAdapter.ItemType.TITLE, false));
    }

    @Override
    public void openStorePage(Magazine magazine, Issue issue) {
        Intent intent = new Intent(this, ActivityPmHome.getHomeClass(mAppInfo))
                .putExtra(PmHomePresenter.KEY_MAGAZINE, magazine)
                .putExtra(PmHomePresenter.KEY_ISSUE, issue)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
