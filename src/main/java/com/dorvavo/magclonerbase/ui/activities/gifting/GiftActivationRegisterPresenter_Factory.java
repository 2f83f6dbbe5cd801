/*
 * Builds a new gift presenter on each get call and passes it through the supplied members injector
 * before returning it, so callers receive it with its dependency fields filled.
 */
package com.dorvavo.magclonerbase.ui.activities.gifting;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GiftActivationRegisterPresenter_Factory implements Factory<GiftActivationRegisterPresenter> {
  private final MembersInjector<GiftActivationRegisterPresenter>
      giftActivationRegisterPresenterMembersInjector;

  public GiftActivationRegisterPresenter_Factory(
      MembersInjector<GiftActivationRegisterPresenter>
          giftActivationRegisterPresenterMembersInjector) {
    // The null check runs only when Java assertions are enabled; otherwise a null injector is
    // stored as is.
    assert giftActivationRegisterPresenterMembersInjector != null;
    this.giftActivationRegisterPresenterMembersInjector =
        giftActivationRegisterPresenterMembersInjector;
  }

  @Override
  public GiftActivationRegisterPresenter get() {
    return MembersInjectors.injectMembers(
        giftActivationRegisterPresenterMembersInjector, new GiftActivationRegisterPresenter());
  }

  public static Factory<GiftActivationRegisterPresenter> create(
      MembersInjector<GiftActivationRegisterPresenter>
          giftActivationRegisterPresenterMembersInjector) {
    return new GiftActivationRegisterPresenter_Factory(
        giftActivationRegisterPresenterMembersInjector);
  }
}
