/*
 * Supplies BaseEpubPresenter instances. Each get() call builds a new presenter with the
 * no-argument constructor and passes it through the stored members injector, which sets
 * mReaderRequests and mReaderOptions, before returning it.
 */
package com.dorvavo.epubreader.ui.activities;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BaseEpubPresenter_Factory implements Factory<BaseEpubPresenter> {
  private final MembersInjector<BaseEpubPresenter> baseEpubPresenterMembersInjector;

  public BaseEpubPresenter_Factory(MembersInjector<BaseEpubPresenter> baseEpubPresenterMembersInjector) {  
    // This null check runs only when Java assertions are enabled.
    assert baseEpubPresenterMembersInjector != null;
    this.baseEpubPresenterMembersInjector = baseEpubPresenterMembersInjector;
  }

  @Override
  public BaseEpubPresenter get() {  
    return MembersInjectors.injectMembers(baseEpubPresenterMembersInjector, new BaseEpubPresenter());
  }

  public static Factory<BaseEpubPresenter> create(MembersInjector<BaseEpubPresenter> baseEpubPresenterMembersInjector) {  
    return new BaseEpubPresenter_Factory(baseEpubPresenterMembersInjector);
  }
}
