package com.dorvavo.magclonerbase.pm.promotions;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PmPromotionPresenter_Factory implements Factory<PmPromotionPresenter> {
  private final MembersInjector<PmPromotionPresenter> pmPromotionPresenterMembersInjector;

  public PmPromotionPresenter_Factory(
      MembersInjector<PmPromotionPresenter> pmPromotionPresenterMembersInjector) {
    assert pmPromotionPresenterMembersInjector != null;
    this.pmPromotionPresenterMembersInjector = pmPromotionPresenterMembersInjector;
  }

  @Override
  public PmPromotionPresenter get() {
    return MembersInjectors.injectMembers(
        pmPromotionPresenterMembersInjector, new PmPromotionPresenter());
  }

  public static Factory<PmPromotionPresenter> create(
      MembersInjector<PmPromotionPresenter> pmPromotionPresenterMembersInjector) {
    return new PmPromotionPresenter_Factory(pmPromotionPresenterMembersInjector);
  }
}
