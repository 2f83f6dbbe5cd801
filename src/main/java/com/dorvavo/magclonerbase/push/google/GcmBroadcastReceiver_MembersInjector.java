/*
 * Supplies a GcmBroadcastReceiver with its PushNotification by pulling one from a Provider, either
 * through injectMembers on a given receiver or through the static helper that takes the provider
 * directly.
 */
package com.dorvavo.magclonerbase.push.google;

import com.dorvavo.magclonerbase.push.PushNotification;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GcmBroadcastReceiver_MembersInjector implements MembersInjector<GcmBroadcastReceiver> {
  private final Provider<PushNotification> mPushNotificationProvider;

  public GcmBroadcastReceiver_MembersInjector(Provider<PushNotification> mPushNotificationProvider) {  
    // The assert runs only when JVM assertions are enabled, so otherwise a null provider fails
    // later, at get() in injectMembers.
    assert mPushNotificationProvider != null;
    this.mPushNotificationProvider = mPushNotificationProvider;
  }

  public static MembersInjector<GcmBroadcastReceiver> create(Provider<PushNotification> mPushNotificationProvider) {  
      return new GcmBroadcastReceiver_MembersInjector(mPushNotificationProvider);
  }

  @Override
  public void injectMembers(GcmBroadcastReceiver instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider anew, so whether receivers share one PushNotification depends on
    // the provider's scope.
    instance.mPushNotification = mPushNotificationProvider.get();
  }

  public static void injectMPushNotification(GcmBroadcastReceiver instance, Provider<PushNotification> mPushNotificationProvider) {
    instance.mPushNotification = mPushNotificationProvider.get();
  }
}
