/*
 * Builds EpubMainPresenter instances on demand: get() constructs one with the no-argument
 * constructor and then runs the stored members injector on it, so each returned presenter already
 * has its injected fields set.
 */
package com.dorvavo.epubreader.ui.activities;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class EpubMainPresenter_Factory implements Factory<EpubMainPresenter> {
  private final MembersInjector<EpubMainPresenter> epubMainPresenterMembersInjector;

  public EpubMainPresenter_Factory(
      MembersInjector<EpubMainPresenter> epubMainPresenterMembersInjector) {
    // Checked only when Java assertions are enabled, so without them a null injector is not
    // rejected here.
    assert epubMainPresenterMembersInjector != null;
    this.epubMainPresenterMembersInjector = epubMainPresenterMembersInjector;
  }

  @Override
  public EpubMainPresenter get() {
    return MembersInjectors.injectMembers(
        epubMainPresenterMembersInjector, new EpubMainPresenter());
  }

  public static Factory<EpubMainPresenter> create(
      MembersInjector<EpubMainPresenter> epubMainPresenterMembersInjector) {
    return new EpubMainPresenter_Factory(epubMainPresenterMembersInjector);
  }
}
