/*
 * Fills the three injected fields of a NotificationUtils from Dagger providers. injectMembers sets
 * all of them at once, while the static inject methods set one field each. Each provider is asked
 * for a value with get() at injection time, so whether instances are shared depends on how the
 * providers are scoped.
 */
package com.dorvavo.base.notifications;

import android.app.NotificationManager;
import android.content.res.Resources;

import com.dorvavo.magclonerreader.utils.AppInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationUtils_MembersInjector
    implements MembersInjector<NotificationUtils> {
  /**
   * One provider per injected field; none is read until injection.
   */
  private final Provider<NotificationManager> mNotificationManagerProvider;

  private final Provider<Resources> mResourcesProvider;

  private final Provider<AppInfo> mAppInfoProvider;

  public NotificationUtils_MembersInjector(
      Provider<NotificationManager> mNotificationManagerProvider,
      Provider<Resources> mResourcesProvider,
      Provider<AppInfo> mAppInfoProvider) {
    // Assertions run only with -ea, so otherwise a null provider fails later, at injection, with a
    // NullPointerException.
    assert mNotificationManagerProvider != null;
    this.mNotificationManagerProvider = mNotificationManagerProvider;
    assert mResourcesProvider != null;
    this.mResourcesProvider = mResourcesProvider;
    assert mAppInfoProvider != null;
    this.mAppInfoProvider = mAppInfoProvider;
  }

  public static MembersInjector<NotificationUtils> create(
      Provider<NotificationManager> mNotificationManagerProvider,
      Provider<Resources> mResourcesProvider,
      Provider<AppInfo> mAppInfoProvider) {
    return new NotificationUtils_MembersInjector(
        mNotificationManagerProvider, mResourcesProvider, mAppInfoProvider);
  }

  @Override
  public void injectMembers(NotificationUtils instance) {
    // A null target fails fast with a clear message instead of failing at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mNotificationManager = mNotificationManagerProvider.get();
    instance.mResources = mResourcesProvider.get();
    instance.mAppInfo = mAppInfoProvider.get();
  }

  /**
   * Sets this field without the null check that injectMembers performs.
   */
  public static void injectMNotificationManager(
      NotificationUtils instance, Provider<NotificationManager> mNotificationManagerProvider) {
    instance.mNotificationManager = mNotificationManagerProvider.get();
  }

  public static void injectMResources(
      NotificationUtils instance, Provider<Resources> mResourcesProvider) {
    instance.mResources = mResourcesProvider.get();
  }

  public static void injectMAppInfo(
      NotificationUtils instance, Provider<AppInfo> mAppInfoProvider) {
    instance.mAppInfo = mAppInfoProvider.get();
  }
}
