/*
 * Supplies EpubImagesPresenter instances. Each get() call constructs a new presenter and passes it
 * through the stored members injector, which sets mXmlParser, before returning it. create() is a
 * static shorthand for the constructor.
 */
package com.dorvavo.epubreader.ui.activities;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class EpubImagesPresenter_Factory implements Factory<EpubImagesPresenter> {
  private final MembersInjector<EpubImagesPresenter> epubImagesPresenterMembersInjector;

  public EpubImagesPresenter_Factory(MembersInjector<EpubImagesPresenter> epubImagesPresenterMembersInjector) {  
    // This null check runs only when Java assertions are enabled.
    assert epubImagesPresenterMembersInjector != null;
    this.epubImagesPresenterMembersInjector = epubImagesPresenterMembersInjector;
  }

  @Override
  public EpubImagesPresenter get() {  
    return MembersInjectors.injectMembers(epubImagesPresenterMembersInjector, new EpubImagesPresenter());
  }

  public static Factory<EpubImagesPresenter> create(MembersInjector<EpubImagesPresenter> epubImagesPresenterMembersInjector) {  
    return new EpubImagesPresenter_Factory(epubImagesPresenterMembersInjector);
  }
}
