/*
 * Supplies PmTitleInfoPresenter instances for injection. Each get() builds a new presenter through
 * its package-visible constructor and fills its fields with the stored members injector. Callers
 * therefore never share a presenter unless a scope outside this class caches one.
 */
package com.dorvavo.magclonerbase.ui.fragments.titleinfo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PmTitleInfoPresenter_Factory implements Factory<PmTitleInfoPresenter> {
  private final MembersInjector<PmTitleInfoPresenter> pmTitleInfoPresenterMembersInjector;

  public PmTitleInfoPresenter_Factory(
      MembersInjector<PmTitleInfoPresenter> pmTitleInfoPresenterMembersInjector) {
    assert pmTitleInfoPresenterMembersInjector != null;
    this.pmTitleInfoPresenterMembersInjector = pmTitleInfoPresenterMembersInjector;
  }

  @Override
  public PmTitleInfoPresenter get() {
    // The injector fills mAppInfo, mFiltering, mAppRequests and mAnalyticsSuite before the
    // presenter is returned.
    return MembersInjectors.injectMembers(
        pmTitleInfoPresenterMembersInjector, new PmTitleInfoPresenter());
  }

  public static Factory<PmTitleInfoPresenter> create(
      MembersInjector<PmTitleInfoPresenter> pmTitleInfoPresenterMembersInjector) {
    return new PmTitleInfoPresenter_Factory(pmTitleInfoPresenterMembersInjector);
  }
}
