/*
 * Supplies LoginRegisterPresenter instances to Dagger: get() calls the no-argument constructor,
 * then runs the members injector, so the injected public fields are filled before the instance is
 * returned.
 */
package com.dorvavo.magclonerbase.ui.activities.login;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LoginRegisterPresenter_Factory implements Factory<LoginRegisterPresenter> {
  private final MembersInjector<LoginRegisterPresenter> loginRegisterPresenterMembersInjector;

  public LoginRegisterPresenter_Factory(
      MembersInjector<LoginRegisterPresenter> loginRegisterPresenterMembersInjector) {
    // A Java assert, checked only when assertions are enabled.
    assert loginRegisterPresenterMembersInjector != null;
    this.loginRegisterPresenterMembersInjector = loginRegisterPresenterMembersInjector;
  }

  @Override
  public LoginRegisterPresenter get() {
    return MembersInjectors.injectMembers(
        loginRegisterPresenterMembersInjector, new LoginRegisterPresenter());
  }

  public static Factory<LoginRegisterPresenter> create(
      MembersInjector<LoginRegisterPresenter> loginRegisterPresenterMembersInjector) {
    return new LoginRegisterPresenter_Factory(loginRegisterPresenterMembersInjector);
  }
}
