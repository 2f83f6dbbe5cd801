/*
 * Shows a popup activity that a fragment starts for a result. The popup shows a blurb that
 * includes the app name and offers two buttons: continue closes it, and login closes it with
 * result code 6004. Dependencies come in through onInject from the activity component. Views are
 * bound with ButterKnife once the layout is set. On large screens the popup is given a fixed size
 * instead of showing toolbar up navigation.
 */
package com.dorvavo.magclonerbase.ui.popups;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ActivityModule;
import com.dorvavo.base.ui.PopupBase;
import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.account.AccountData;

import javax.inject.Inject;

public class PopupAmazonMigration extends PopupBase {

    @Inject
    AccountData mAccountData;

    @BindView(R.id.popup_amazon_migration_text)
    TextView mTextView;
    @BindView(R.id.popup_amazon_migration_button_login)
    Button mButtonLogin;

    /**
     * Request code 6001 comes back to the fragment's onActivityResult together with the result
     * code this popup sets. A plain continue sets no result, so the caller gets the platform
     * default, RESULT_CANCELED.
     */
    public static void show(Fragment fragment) {
        Intent i = new Intent(fragment.getContext(), PopupAmazonMigration.class);
        fragment.startActivityForResult(i, 6001);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popup_amazon_migration);
        if (mDeviceInfo.isLargeScreen())
            setPopupFixedSize();
        // Binding has to come after setContentView because the views are looked up in the inflated
        // layout, and mTextView is used two lines later.
        ButterKnife.bind(this);

        setupToolbar();

        // The blurb resource is a format string whose single argument is the app name.
        mTextView.setText(getString(R.string.amazon_migration_blurb, getString(R.string.app_name)));

        if (mAccountData.isUserAnon()) {
        }
    }

    @Override
    protected void onInject() {
        ((BaseApplication) getApplication())
                .getAppComponent()
                .plusActivityComponent(new ActivityModule(PopupAmazonMigration.this))
                .inject(PopupAmazonMigration.this);
    }

    @OnClick(R.id.popup_amazon_migration_button_continue)
    void onContinueClick() {
        finish();
    }

    @OnClick(R.id.popup_amazon_migration_button_login)
    void onLoginClick() {
        // The caller tells login apart from continue by this code, since both paths simply finish.
        setResult(6004);
        finish();
    }

    @Override
    protected void setupToolbar() {
        super.setupToolbar();
        // The home/up button is enabled only when the popup is not shown at the fixed large-screen
        // size, and only if the activity actually has a support action bar.
        if (!mDeviceInfo.isLargeScreen()) {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowHomeEnabled(true);
            }
        }
    }

}
