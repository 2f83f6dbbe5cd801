/*
 * Builds ReaderCustomPresenter instances for Dagger: each get() creates a new presenter with its
 * no-argument constructor, then fills its injected fields through the MembersInjector it was
 * given.
 */
package com.dorvavo.magclonerreader.reader.activities;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ReaderCustomPresenter_Factory implements Factory<ReaderCustomPresenter> {
  private final MembersInjector<ReaderCustomPresenter> readerCustomPresenterMembersInjector;

  public ReaderCustomPresenter_Factory(
      MembersInjector<ReaderCustomPresenter> readerCustomPresenterMembersInjector) {
    assert readerCustomPresenterMembersInjector != null;
    this.readerCustomPresenterMembersInjector = readerCustomPresenterMembersInjector;
  }

  @Override
  public ReaderCustomPresenter get() {
    // Field injection has to follow construction, because the presenter's dependencies are fields
    // rather than constructor arguments; the injected instance is what get() returns.
    return MembersInjectors.injectMembers(
        readerCustomPresenterMembersInjector, new ReaderCustomPresenter());
  }

  public static Factory<ReaderCustomPresenter> create(
      MembersInjector<ReaderCustomPresenter> readerCustomPresenterMembersInjector) {
    return new ReaderCustomPresenter_Factory(readerCustomPresenterMembersInjector);
  }
}
