/*
 * Dagger factory that builds a ReaderPrintPresenter with its no-argument constructor and then runs
 * the members injector on it. Each get call therefore returns a new presenter whose fields are
 * already injected.
 */
package com.dorvavo.magclonerreader.reader.activities;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ReaderPrintPresenter_Factory implements Factory<ReaderPrintPresenter> {
  private final MembersInjector<ReaderPrintPresenter> readerPrintPresenterMembersInjector;

  public ReaderPrintPresenter_Factory(MembersInjector<ReaderPrintPresenter> readerPrintPresenterMembersInjector) {
    // The assert runs only when Java assertions are enabled, so it does not check the injector in
    // a normal run.
    assert readerPrintPresenterMembersInjector != null;
    this.readerPrintPresenterMembersInjector = readerPrintPresenterMembersInjector;
  }

  @Override
  public ReaderPrintPresenter get() {
    return MembersInjectors.injectMembers(
        readerPrintPresenterMembersInjector, new ReaderPrintPresenter());
  }

  public static Factory<ReaderPrintPresenter> create(
      MembersInjector<ReaderPrintPresenter> readerPrintPresenterMembersInjector) {
    return new ReaderPrintPresenter_Factory(readerPrintPresenterMembersInjector);
  }
}
