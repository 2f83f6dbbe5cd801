/*
 * Dagger members injector that sets PickerPanImage's GalleryImageUtils field from its provider.
 * injectMembers rejects a null instance and then takes one value per call. The static
 * injectMGalleryImageUtils does the same for a given instance and provider, without the null
 * check.
 */
package com.dorvavo.magclonerreader.reader.picker;

import com.dorvavo.magclonerreader.downloaders.image.GalleryImageUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PickerPanImage_MembersInjector implements MembersInjector<PickerPanImage> {
  private final Provider<GalleryImageUtils> mGalleryImageUtilsProvider;

  public PickerPanImage_MembersInjector(Provider<GalleryImageUtils> mGalleryImageUtilsProvider) {  
    // The assert runs only when Java assertions are enabled.
    assert mGalleryImageUtilsProvider != null;
    this.mGalleryImageUtilsProvider = mGalleryImageUtilsProvider;
  }

  public static MembersInjector<PickerPanImage> create(Provider<GalleryImageUtils> mGalleryImageUtilsProvider) {  
      return new PickerPanImage_MembersInjector(mGalleryImageUtilsProvider);
  }

  @Override
  public void injectMembers(PickerPanImage instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mGalleryImageUtils = mGalleryImageUtilsProvider.get();
  }

  public static void injectMGalleryImageUtils(PickerPanImage instance, Provider<GalleryImageUtils> mGalleryImageUtilsProvider) {
    instance.mGalleryImageUtils = mGalleryImageUtilsProvider.get();  }
}
