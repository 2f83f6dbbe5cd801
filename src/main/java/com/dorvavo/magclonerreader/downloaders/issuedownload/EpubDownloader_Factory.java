/*
 * Supplies EpubDownloader instances to the dependency graph. It calls the no-argument constructor
 * and then runs the members injector to fill the @Inject fields. create builds the factory from
 * that injector, and the constructor asserts the injector is non-null.
 */
package com.dorvavo.magclonerreader.downloaders.issuedownload;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class EpubDownloader_Factory implements Factory<EpubDownloader> {
  private final MembersInjector<EpubDownloader> epubDownloaderMembersInjector;

  public EpubDownloader_Factory(MembersInjector<EpubDownloader> epubDownloaderMembersInjector) {
    assert epubDownloaderMembersInjector != null;
    this.epubDownloaderMembersInjector = epubDownloaderMembersInjector;
  }

  @Override
  public EpubDownloader get() {
    return MembersInjectors.injectMembers(epubDownloaderMembersInjector, new EpubDownloader());
  }

  public static Factory<EpubDownloader> create(
      MembersInjector<EpubDownloader> epubDownloaderMembersInjector) {
    return new EpubDownloader_Factory(epubDownloaderMembersInjector);
  }
}
