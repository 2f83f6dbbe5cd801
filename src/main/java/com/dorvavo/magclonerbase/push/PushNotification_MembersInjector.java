/*
 * Fills the four injected fields of a PushNotification from providers kept since construction.
 * injectMembers sets all four at once, and the static inject methods set one field each. Each
 * provider is queried again on every injection, so the instance a field gets is whatever that
 * provider returns at that moment.
 */
package com.dorvavo.magclonerbase.push;

import android.app.Application;

import com.dorvavo.base.notifications.NotificationUtils;
import com.dorvavo.magclonerreader.analytics.AnalyticsSuite;
import com.dorvavo.magclonerreader.utils.AppInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushNotification_MembersInjector implements MembersInjector<PushNotification> {
  private final Provider<AppInfo> mAppInfoProvider;
  private final Provider<AnalyticsSuite> mAnalyticsSuiteProvider;
  private final Provider<NotificationUtils> mNotificationUtilsProvider;
  private final Provider<Application> mApplicationProvider;

  /**
   * These null checks run only when Java assertions are enabled.
   */
  public PushNotification_MembersInjector(Provider<AppInfo> mAppInfoProvider, Provider<AnalyticsSuite> mAnalyticsSuiteProvider, Provider<NotificationUtils> mNotificationUtilsProvider, Provider<Application> mApplicationProvider) {  
    assert mAppInfoProvider != null;
    this.mAppInfoProvider = mAppInfoProvider;
    assert mAnalyticsSuiteProvider != null;
    this.mAnalyticsSuiteProvider = mAnalyticsSuiteProvider;
    assert mNotificationUtilsProvider != null;
    this.mNotificationUtilsProvider = mNotificationUtilsProvider;
    assert mApplicationProvider != null;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PushNotification> create(Provider<AppInfo> mAppInfoProvider, Provider<AnalyticsSuite> mAnalyticsSuiteProvider, Provider<NotificationUtils> mNotificationUtilsProvider, Provider<Application> mApplicationProvider) {  
    return new PushNotification_MembersInjector(mAppInfoProvider, mAnalyticsSuiteProvider, mNotificationUtilsProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(PushNotification instance) {  
    // A null target is rejected before any provider is queried, so no provider is called for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets the provider's current result; whether that is a shared or fresh object
    // depends on how the provider is bound.
    instance.mAppInfo = mAppInfoProvider.get();
    instance.mAnalyticsSuite = mAnalyticsSuiteProvider.get();
    instance.mNotificationUtils = mNotificationUtilsProvider.get();
    instance.mApplication = mApplicationProvider.get();
  }

  /**
   * Single-field setters that query one provider each; unlike injectMembers, they do not check
   * instance for null.
   */
  public static void injectMAppInfo(PushNotification instance, Provider<AppInfo> mAppInfoProvider) {
    instance.mAppInfo = mAppInfoProvider.get();
  }

  public static void injectMAnalyticsSuite(PushNotification instance, Provider<AnalyticsSuite> mAnalyticsSuiteProvider) {
    instance.mAnalyticsSuite = mAnalyticsSuiteProvider.get();
  }

  public static void injectMNotificationUtils(PushNotification instance, Provider<NotificationUtils> mNotificationUtilsProvider) {
    instance.mNotificationUtils = mNotificationUtilsProvider.get();
  }

  public static void injectMApplication(PushNotification instance, Provider<Application> mApplicationProvider) {
    instance.mApplication = mApplicationProvider.get();
  }
}
