/*
 * Builds InstallReferrer instances for the dependency graph. get makes a new receiver with the
 * no-argument constructor, then runs the members injector so its AppRequests and SharedPreferences
 * fields are filled before it is returned.
 */
package com.dorvavo.magclonerbase.analytics;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class InstallReferrer_Factory implements Factory<InstallReferrer> {
  private final MembersInjector<InstallReferrer> installReferrerMembersInjector;

  public InstallReferrer_Factory(MembersInjector<InstallReferrer> installReferrerMembersInjector) {  
    // The assert only runs when Java assertions are enabled, so with them off a null injector is
    // stored and fails later inside get.
    assert installReferrerMembersInjector != null;
    this.installReferrerMembersInjector = installReferrerMembersInjector;
  }

  @Override
  public InstallReferrer get() {  
    return MembersInjectors.injectMembers(
        installReferrerMembersInjector, new InstallReferrer());
  }

  public static Factory<InstallReferrer> create(
      MembersInjector<InstallReferrer> installReferrerMembersInjector) {  
    return new InstallReferrer_Factory(installReferrerMembersInjector);
  }
}
