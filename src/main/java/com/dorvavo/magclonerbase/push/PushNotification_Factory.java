/*
 * Supplies PushNotification instances to the dependency graph. get() builds one with the empty
 * constructor and passes it to the members injector. That step fills its four injected fields, so
 * every instance returned is ready for pushNewIssueNotification.
 */
package com.dorvavo.magclonerbase.push;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PushNotification_Factory implements Factory<PushNotification> {
  private final MembersInjector<PushNotification> pushNotificationMembersInjector;

  public PushNotification_Factory(MembersInjector<PushNotification> pushNotificationMembersInjector) {  
    assert pushNotificationMembersInjector != null;
    this.pushNotificationMembersInjector = pushNotificationMembersInjector;
  }

  @Override
  public PushNotification get() {  
    // Construction and field filling happen together, so callers never see an instance with unset
    // fields.
    return MembersInjectors.injectMembers(pushNotificationMembersInjector, new PushNotification());
  }

  public static Factory<PushNotification> create(MembersInjector<PushNotification> pushNotificationMembersInjector) {    
    return new PushNotification_Factory(pushNotificationMembersInjector);
  }
}
