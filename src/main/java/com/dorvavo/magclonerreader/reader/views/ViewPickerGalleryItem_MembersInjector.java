/*
 * Dagger members injector that fills ViewPickerGalleryItem's two @Inject fields from the providers
 * given to it; injectMembers sets both fields and each static helper sets one.
 */
package com.dorvavo.magclonerreader.reader.views;

import com.dorvavo.magclonerreader.downloaders.image.GalleryImageUtils;
import com.dorvavo.magclonerreader.reader.picker.Utils.PickerViewGenerator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewPickerGalleryItem_MembersInjector implements MembersInjector<ViewPickerGalleryItem> {

  public ViewPickerGalleryItem_MembersInjector(Provider<GalleryImageUtils> mGalleryImageUtilsProvider, Provider<PickerViewGenerator> mAddPickerViewsProvider) {
  	// These asserts only check anything when assertions are enabled at run time.
  	assert mGalleryImageUtilsProvider != null;
  	this.mGalleryImageUtilsProvider = mGalleryImageUtilsProvider;
  	assert mAddPickerViewsProvider != null;
  	this.mAddPickerViewsProvider = mAddPickerViewsProvider;
  }

  private final Provider<GalleryImageUtils> mGalleryImageUtilsProvider;
  private final Provider<PickerViewGenerator> mAddPickerViewsProvider;

  public static MembersInjector<ViewPickerGalleryItem> create(Provider<GalleryImageUtils> mGalleryImageUtilsProvider, Provider<PickerViewGenerator> mAddPickerViewsProvider) {
    return new ViewPickerGalleryItem_MembersInjector(mGalleryImageUtilsProvider, mAddPickerViewsProvider);
  }

  /**
   * Each call asks the providers again, so whether the view gets a new or a shared instance
   * depends on how the providers are bound.
   */
  @Override public void injectMembers(ViewPickerGalleryItem instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mGalleryImageUtils = mGalleryImageUtilsProvider.get();
    instance.mAddPickerViews = mAddPickerViewsProvider.get();
  }

  /**
   * Sets only this one field; the other is left as it was.
   */
  public static void injectMGalleryImageUtils(ViewPickerGalleryItem instance, Provider<GalleryImageUtils> mGalleryImageUtilsProvider) {
    instance.mGalleryImageUtils = mGalleryImageUtilsProvider.get();
  }

  public static void injectMAddPickerViews(ViewPickerGalleryItem instance, Provider<PickerViewGenerator> mAddPickerViewsProvider) {
    instance.mAddPickerViews = mAddPickerViewsProvider.get();
  }
}
