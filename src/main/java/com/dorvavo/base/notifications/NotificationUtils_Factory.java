/*
 * Supplies NotificationUtils for Dagger: each get() call builds a new instance with the
 * no-argument constructor and then fills its injected fields through the members injector, so
 * every call returns a separate, fully injected object.
 */
package com.dorvavo.base.notifications;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class NotificationUtils_Factory implements Factory<NotificationUtils> {
  private final MembersInjector<NotificationUtils> notificationUtilsMembersInjector;

  public NotificationUtils_Factory(
      MembersInjector<NotificationUtils> notificationUtilsMembersInjector) {
    // This null check runs only when Java assertions are enabled.
    assert notificationUtilsMembersInjector != null;
    this.notificationUtilsMembersInjector = notificationUtilsMembersInjector;
  }

  @Override
  public NotificationUtils get() {
    return MembersInjectors.injectMembers(
        notificationUtilsMembersInjector, new NotificationUtils());
  }

  public static Factory<NotificationUtils> create(
      MembersInjector<NotificationUtils> notificationUtilsMembersInjector) {
    return new NotificationUtils_Factory(notificationUtilsMembersInjector);
  }
}
