/*
 * Supplies BaseStoreIssuesPresenter instances to the injection graph. get() builds one with the
 * no-argument constructor and has the members injector fill its request fields before returning
 * it, so each call yields a new, fully injected presenter.
 */
package com.dorvavo.magclonerbase.ui.fragments.titlepage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BaseStoreIssuesPresenter_Factory implements Factory<BaseStoreIssuesPresenter> {
  private final MembersInjector<BaseStoreIssuesPresenter> baseStoreIssuesPresenterMembersInjector;

  public BaseStoreIssuesPresenter_Factory(
      MembersInjector<BaseStoreIssuesPresenter> baseStoreIssuesPresenterMembersInjector) {
    // Checked only when Java assertions are enabled.
    assert baseStoreIssuesPresenterMembersInjector != null;
    this.baseStoreIssuesPresenterMembersInjector = baseStoreIssuesPresenterMembersInjector;
  }

  @Override
  public BaseStoreIssuesPresenter get() {
    return MembersInjectors.injectMembers(
        baseStoreIssuesPresenterMembersInjector, new BaseStoreIssuesPresenter());
  }

  public static Factory<BaseStoreIssuesPresenter> create(
      MembersInjector<BaseStoreIssuesPresenter> baseStoreIssuesPresenterMembersInjector) {
    return new BaseStoreIssuesPresenter_Factory(baseStoreIssuesPresenterMembersInjector);
  }
}
