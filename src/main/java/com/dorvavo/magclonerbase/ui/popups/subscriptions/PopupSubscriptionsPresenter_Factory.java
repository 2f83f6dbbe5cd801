/*
 * Creates PopupSubscriptionsPresenter instances for Dagger: get builds one with the no-argument
 * constructor and then fills its @Inject fields through the given MembersInjector, so each call
 * returns a new presenter.
 */
package com.dorvavo.magclonerbase.ui.popups.subscriptions;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PopupSubscriptionsPresenter_Factory
    implements Factory<PopupSubscriptionsPresenter> {
  private final MembersInjector<PopupSubscriptionsPresenter>
      popupSubscriptionsPresenterMembersInjector;

  public PopupSubscriptionsPresenter_Factory(
      MembersInjector<PopupSubscriptionsPresenter> popupSubscriptionsPresenterMembersInjector) {
    assert popupSubscriptionsPresenterMembersInjector != null;
    this.popupSubscriptionsPresenterMembersInjector = popupSubscriptionsPresenterMembersInjector;
  }

  @Override
  public PopupSubscriptionsPresenter get() {
    // Fields are injected after construction, so the constructor must not use them.
    return MembersInjectors.injectMembers(
        popupSubscriptionsPresenterMembersInjector, new PopupSubscriptionsPresenter());
  }

  public static Factory<PopupSubscriptionsPresenter> create(
      MembersInjector<PopupSubscriptionsPresenter> popupSubscriptionsPresenterMembersInjector) {
    return new PopupSubscriptionsPresenter_Factory(popupSubscriptionsPresenterMembersInjector);
  }
}
