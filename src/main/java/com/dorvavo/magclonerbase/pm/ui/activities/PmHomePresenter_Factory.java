/*
 * Dagger factory that builds a PmHomePresenter with its no-argument constructor and then fills its
 * injected fields through the members injector it was created with.
 */
package com.dorvavo.magclonerbase.pm.ui.activities;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PmHomePresenter_Factory implements Factory<PmHomePresenter> {
  private final MembersInjector<PmHomePresenter> pmHomePresenterMembersInjector;

  public PmHomePresenter_Factory(MembersInjector<PmHomePresenter> pmHomePresenterMembersInjector) {
    assert pmHomePresenterMembersInjector != null;
    this.pmHomePresenterMembersInjector = pmHomePresenterMembersInjector;
  }

  @Override
  public PmHomePresenter get() {
    // Each call creates a new presenter; the factory itself keeps no instance.
    return MembersInjectors.injectMembers(pmHomePresenterMembersInjector, new PmHomePresenter());
  }

  public static Factory<PmHomePresenter> create(
      MembersInjector<PmHomePresenter> pmHomePresenterMembersInjector) {
    return new PmHomePresenter_Factory(pmHomePresenterMembersInjector);
  }
}
