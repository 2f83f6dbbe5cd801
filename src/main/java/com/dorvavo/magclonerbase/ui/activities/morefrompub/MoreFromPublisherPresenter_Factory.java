/*
 * Creates a new presenter on each get and fills its injected fields with the stored members
 * injector before returning it. The injector comes in once through the constructor or create and
 * is reused for every instance.
 */
package com.dorvavo.magclonerbase.ui.activities.morefrompub;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MoreFromPublisherPresenter_Factory implements Factory<MoreFromPublisherPresenter> {
  private final MembersInjector<MoreFromPublisherPresenter> moreFromPublisherPresenterMembersInjector;

  public MoreFromPublisherPresenter_Factory(
      MembersInjector<MoreFromPublisherPresenter> moreFromPublisherPresenterMembersInjector) {
    assert moreFromPublisherPresenterMembersInjector != null;
    this.moreFromPublisherPresenterMembersInjector = moreFromPublisherPresenterMembersInjector;
  }

  @Override
  public MoreFromPublisherPresenter get() {
    // Each call builds and injects a separate presenter, and none is cached here.
    return MembersInjectors.injectMembers(
        moreFromPublisherPresenterMembersInjector, new MoreFromPublisherPresenter());
  }

  public static Factory<MoreFromPublisherPresenter> create(
      MembersInjector<MoreFromPublisherPresenter> moreFromPublisherPresenterMembersInjector) {
    return new MoreFromPublisherPresenter_Factory(moreFromPublisherPresenterMembersInjector);
  }
}
