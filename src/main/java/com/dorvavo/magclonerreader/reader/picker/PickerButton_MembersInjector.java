/*
 * Dagger MembersInjector that fills PickerButton's single @Inject field, the ImageLoaderStatic,
 * from a provider captured at construction. Direct assignment works because the field is
 * package-private and both classes share a package.
 */
package com.dorvavo.magclonerreader.reader.picker;

import com.dorvavo.magclonerreader.downloaders.image.ImageLoaderStatic;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PickerButton_MembersInjector implements MembersInjector<PickerButton> {
  private final Provider<ImageLoaderStatic> mImageLoaderStaticProvider;

  public PickerButton_MembersInjector(Provider<ImageLoaderStatic> mImageLoaderStaticProvider) {
    assert mImageLoaderStaticProvider != null;
    this.mImageLoaderStaticProvider = mImageLoaderStaticProvider;
  }

  public static MembersInjector<PickerButton> create(
      Provider<ImageLoaderStatic> mImageLoaderStaticProvider) {
    return new PickerButton_MembersInjector(mImageLoaderStaticProvider);
  }

  @Override
  public void injectMembers(PickerButton instance) {
    // Rejects a null target with an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls the provider once per injection.
    instance.mImageLoaderStatic = mImageLoaderStaticProvider.get();
  }

  public static void injectMImageLoaderStatic(
      PickerButton instance, Provider<ImageLoaderStatic> mImageLoaderStaticProvider) {
    // Same assignment as injectMembers, but with no null check on the instance.
    instance.mImageLoaderStatic = mImageLoaderStaticProvider.get();
  }
}
