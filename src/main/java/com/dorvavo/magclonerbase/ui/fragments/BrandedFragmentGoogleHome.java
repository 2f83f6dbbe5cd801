package com.dorvavo.magclonerbase.ui.fragments;

import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;

import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ActivityModule;
import com.dorvavo.magclonerbase.account.LoginController;
import com.dorvavo.magclonerbase.analytics.InstallReferrer;
import com.dorvavo.magclonerbase.purchasing.GooglePurchasing;
import com.dorvavo.magclonerbase.purchasing.PurchasingBase;
import com.dorvavo.magclonerreader.utils.Dialogs;

import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The home on Google Play. The purchasing object is built only when a purchase, a restore or a
 * price lookup starts, so the home opens whatever the store's licence check answers.
 */
public class BrandedFragmentGoogleHome extends BrandedFragmentHomeBase implements LoginController.LoginListener {

    @Inject
    Provider<GooglePurchasing> mGooglePurchasing;
    @Inject
    LoginController mLoginController;

    public static BrandedFragmentGoogleHome newInstance(boolean forceRefresh) {
        BrandedFragmentGoogleHome fragment = new BrandedFragmentGoogleHome();
        fragment.setArguments(getArguments(forceRefresh));
        return fragment;
    }

    @Override
    public void onInject() {
        ((BaseApplication) getActivity().getApplication()).getAppComponent()
                .plusActivityComponent(new ActivityModule(getActivity()))
                .inject(this);
    }

    /**
     * Signs the reader in silently, registering an anonymous account for this device the first
     * time, as the store home does.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLoginController.setListener(this);
        if (savedInstanceState == null) {
            mLoginController.startLogin(true, false);
        }
    }

    @Override
    protected PurchasingBase getPurchasing() {
        return mGooglePurchasing.get();
    }

    // LOGIN CALLBACKS

    @Override
    public void getGoogleAccountName() {
        String deviceId = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
        mLoginController.setGoogleAccountName(deviceId != null ? deviceId : UUID.randomUUID().toString());
        mLoginController.startLogin(true, true);
    }

    @Override
    public void onRegisterComplete(boolean success) {
        Dialogs.hideLoadingDialog();
    }

    @Override
    public void onLoginComplete(boolean success, boolean refreshHomepage) {
        Dialogs.hideLoadingDialog();
        if (success && isAdded()) {
            // The reader is known now: send the install referral once.
            InstallReferrer referrer = new InstallReferrer();
            ((BaseApplication) getActivity().getApplication()).getAppComponent().inject(referrer);
            referrer.sendInstallReferrer();
        }
        if (success && refreshHomepage && isAdded()) {
            refresh();
        }
    }

    @Override
    public void onLoginFail(LoginController.LOGIN_ERROR error) {
        Dialogs.hideLoadingDialog();
    }
}
