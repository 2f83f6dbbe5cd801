/*
 * Fills the three injected fields of MyADMMessageHandler from providers kept since construction.
 * injectMembers sets all three at once, and the static inject methods set one field each. The
 * handler calls this through its application component in onCreate. Each provider is queried again
 * on every injection.
 */
package com.dorvavo.magclonerbase.push.amazon;

import com.dorvavo.magclonerbase.push.PushNotification;
import com.dorvavo.magclonerbase.requests.AppRequests;
import com.dorvavo.magclonerreader.preferences.MCPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyADMMessageHandler_MembersInjector implements MembersInjector<MyADMMessageHandler> {
  private final Provider<AppRequests> mAppRequestsProvider;
  private final Provider<MCPreferences> mPreferencesProvider;
  private final Provider<PushNotification> mPushNotificationProvider;

  /**
   * These null checks run only when Java assertions are enabled.
   */
  public MyADMMessageHandler_MembersInjector(Provider<AppRequests> mAppRequestsProvider, Provider<MCPreferences> mPreferencesProvider, Provider<PushNotification> mPushNotificationProvider) {  
    assert mAppRequestsProvider != null;
    this.mAppRequestsProvider = mAppRequestsProvider;
    assert mPreferencesProvider != null;
    this.mPreferencesProvider = mPreferencesProvider;
    assert mPushNotificationProvider != null;
    this.mPushNotificationProvider = mPushNotificationProvider;
  }

  public static MembersInjector<MyADMMessageHandler> create(Provider<AppRequests> mAppRequestsProvider, Provider<MCPreferences> mPreferencesProvider, Provider<PushNotification> mPushNotificationProvider) {  
    return new MyADMMessageHandler_MembersInjector(mAppRequestsProvider, mPreferencesProvider, mPushNotificationProvider);
  }

  @Override
  public void injectMembers(MyADMMessageHandler instance) {  
    // A null handler is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The PushNotification provider hands over whatever instance its binding yields;
    // PushNotification itself is annotated @Singleton.
    instance.mAppRequests = mAppRequestsProvider.get();
    instance.mPreferences = mPreferencesProvider.get();
    instance.mPushNotification = mPushNotificationProvider.get();
  }

  /**
   * Single-field setters; unlike injectMembers, they do not check instance for null.
   */
  public static void injectMAppRequests(MyADMMessageHandler instance, Provider<AppRequests> mAppRequestsProvider) {
    instance.mAppRequests = mAppRequestsProvider.get();
  }

  public static void injectMPreferences(MyADMMessageHandler instance, Provider<MCPreferences> mPreferencesProvider) {
    instance.mPreferences = mPreferencesProvider.get();
  }

  public static void injectMPushNotification(MyADMMessageHandler instance, Provider<PushNotification> mPushNotificationProvider) {
    instance.mPushNotification = mPushNotificationProvider.get();
  }
}
