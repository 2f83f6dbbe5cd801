/*
 * Creates a new publisher adapter on every get, then fills its injected fields with the stored
 * members injector before returning it. The injector is supplied once through the constructor or
 * create and is reused for each instance.
 */
package com.dorvavo.magclonerbase.ui.activities.morefrompub;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MoreFromPublisherAdapter_Factory implements Factory<MoreFromPublisherAdapter> {
  private final MembersInjector<MoreFromPublisherAdapter> moreFromPublisherAdapterMembersInjector;

  public MoreFromPublisherAdapter_Factory(
      MembersInjector<MoreFromPublisherAdapter> moreFromPublisherAdapterMembersInjector) {
    assert moreFromPublisherAdapterMembersInjector != null;
    this.moreFromPublisherAdapterMembersInjector = moreFromPublisherAdapterMembersInjector;
  }

  @Override
  public MoreFromPublisherAdapter get() {
    // get never returns the same instance twice, because each call constructs a separate adapter.
    return MembersInjectors.injectMembers(
        moreFromPublisherAdapterMembersInjector, new MoreFromPublisherAdapter());
  }

  public static Factory<MoreFromPublisherAdapter> create(
      MembersInjector<MoreFromPublisherAdapter> moreFromPublisherAdapterMembersInjector) {
    return new MoreFromPublisherAdapter_Factory(moreFromPublisherAdapterMembersInjector);
  }
}
