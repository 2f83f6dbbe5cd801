/*
 * Dagger factory for LoginTools: each get() builds a new LoginTools and passes it through the
 * members injector, so every instance it returns has mAppInfo set.
 */
package com.dorvavo.magclonerbase.account;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LoginTools_Factory implements Factory<LoginTools> {
  private final MembersInjector<LoginTools> loginToolsMembersInjector;

  public LoginTools_Factory(MembersInjector<LoginTools> loginToolsMembersInjector) {
    // Checked only when Java assertions are enabled.
    assert loginToolsMembersInjector != null;
    this.loginToolsMembersInjector = loginToolsMembersInjector;
  }

  @Override
  public LoginTools get() {
    return MembersInjectors.injectMembers(
        loginToolsMembersInjector, new LoginTools());
  }

  public static Factory<LoginTools> create(
      MembersInjector<LoginTools> loginToolsMembersInjector) {
    return new LoginTools_Factory(loginToolsMembersInjector);
  }
}
