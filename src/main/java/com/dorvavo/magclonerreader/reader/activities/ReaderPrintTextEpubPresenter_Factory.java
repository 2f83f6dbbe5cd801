/*
 * Dagger factory for ReaderPrintTextEpubPresenter. Each get call builds a new presenter and runs
 * its members injector, which sets all seven @Inject fields before the presenter is returned. None
 * of those fields are set while the constructor runs.
 */
package com.dorvavo.magclonerreader.reader.activities;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ReaderPrintTextEpubPresenter_Factory implements Factory<ReaderPrintTextEpubPresenter> {
  private final MembersInjector<ReaderPrintTextEpubPresenter> readerPrintTextEpubPresenterMembersInjector;

  public ReaderPrintTextEpubPresenter_Factory(MembersInjector<ReaderPrintTextEpubPresenter> readerPrintTextEpubPresenterMembersInjector) {
    // The assert runs only when Java assertions are enabled, so it does not check the injector in
    // a normal run.
    assert readerPrintTextEpubPresenterMembersInjector != null;
    this.readerPrintTextEpubPresenterMembersInjector = readerPrintTextEpubPresenterMembersInjector;
  }

  @Override
  public ReaderPrintTextEpubPresenter get() {
    // Injection follows construction, so the presenter's constructor must not use any injected
    // field.
    return MembersInjectors.injectMembers(
        readerPrintTextEpubPresenterMembersInjector, new ReaderPrintTextEpubPresenter());
  }

  public static Factory<ReaderPrintTextEpubPresenter> create(
      MembersInjector<ReaderPrintTextEpubPresenter> readerPrintTextEpubPresenterMembersInjector) {
    return new ReaderPrintTextEpubPresenter_Factory(readerPrintTextEpubPresenterMembersInjector);
  }
}
