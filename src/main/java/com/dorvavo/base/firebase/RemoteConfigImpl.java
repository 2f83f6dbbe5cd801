/*
 * Exposes two feature flags read from an optional FirebaseRemoteConfig, which is used only when
 * AppInfo.isPocketmagsApp() is true and a config was supplied. In that case the constructor
 * applies settings and the XML defaults, then starts a fetch, and a successful fetch later
 * activates the fetched values. Until then the getters return the defaults, and whenever the
 * config is unused they return false.
 */
package com.dorvavo.base.firebase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.dorvavo.homefarmer.R;
import com.dorvavo.magclonerreader.utils.AppInfo;

public class RemoteConfigImpl {

    /**
     * May be null; every method checks it before use, so a null config leaves every flag false.
     */
    @Nullable
    private final FirebaseRemoteConfig mFirebaseRemoteConfig;
    private final AppInfo mAppInfo;

    public RemoteConfigImpl(@Nullable FirebaseRemoteConfig firebaseRemoteConfig, AppInfo appInfo) {

        mFirebaseRemoteConfig = firebaseRemoteConfig;
        mAppInfo = appInfo;

        if (mAppInfo.isPocketmagsApp() && mFirebaseRemoteConfig != null) {
            // Init Config
            FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                    .setDeveloperModeEnabled(false)
                    .build();

            mFirebaseRemoteConfig.setConfigSettings(configSettings);

            mFirebaseRemoteConfig.setDefaults(R.xml.remote_config_defaults); // set in xml file

            // Load config from firebase
            fetchConfig();
        }

    }

    public void fetchConfig() {
        if (mAppInfo.isPocketmagsApp() && mFirebaseRemoteConfig != null) {
            // Asynchronous: the listener runs later, and a failed fetch leaves the last activated
            // or default values in place.
            mFirebaseRemoteConfig.fetch()
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            if (task.isSuccessful()) {
                                mFirebaseRemoteConfig.activateFetched();
                            }
                        }
                    });
        }
    }




    public boolean isEcommerceEnabled() {
        if (mAppInfo.isPocketmagsApp() && mFirebaseRemoteConfig != null) {
            // Reads the activated value, or the XML default before any successful fetch has been
            // activated.
            return mFirebaseRemoteConfig.getBoolean("enable_ecommerce_subs");
        } else {
            return false;
        }
    }

    public boolean showLongestSubOnly() {
        if(mAppInfo.isPocketmagsApp() && mFirebaseRemoteConfig != null && mAppInfo.isPocketmagsApp()) {

            return mFirebaseRemoteConfig.getBoolean("show_annual_subs_only") ? true : false;
        }
        return false;
    }
}
