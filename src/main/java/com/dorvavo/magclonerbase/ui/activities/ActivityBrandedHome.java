package com.dorvavo.magclonerbase.ui.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ActivityModule;
import com.dorvavo.base.notifications.NotificationUtils;
import com.dorvavo.magclonerbase.ui.fragments.BrandedFragmentAmazonHome;
import com.dorvavo.magclonerbase.ui.fragments.BrandedFragmentGoogleHome;

/**
 * The launcher of a single-title app, and the screen a new-issue notification opens: the title's
 * home for this build's store.
 */
public class ActivityBrandedHome extends ActivityHome {

    @Override
    protected void onInject() {
        ((BaseApplication) getApplication()).getAppComponent()
                .plusActivityComponent(new ActivityModule(this))
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opened from a new-issue notification.
        int pushId = getIntent().getIntExtra(NotificationUtils.DATA_PUSH_NOTIFICATION_PLATFORM_ID, 0);
        if (savedInstanceState == null && pushId != 0) {
            mAnalyticsSuite.pressedPushNotification(pushId);
        }
    }

    /**
     * The notification asks for the new issue to be fetched rather than read from the stored list.
     */
    @Override
    protected Fragment createHomeFragment() {
        boolean forceRefresh = getIntent().getBooleanExtra(NotificationUtils.FORCE_REFRESH, false);
        getIntent().removeExtra(NotificationUtils.FORCE_REFRESH);
        return mAppInfo.isAmazon()
                ? BrandedFragmentAmazonHome.newInstance(forceRefresh)
                : BrandedFragmentGoogleHome.newInstance(forceRefresh);
    }
}
