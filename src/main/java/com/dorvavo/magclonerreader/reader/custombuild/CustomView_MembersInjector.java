/*
 * Dagger members injector for CustomView. It holds one Provider per @Inject field, and
 * injectMembers asks each provider for an instance and writes it directly into the view's
 * package-visible fields.
 */
package com.dorvavo.magclonerreader.reader.custombuild;

import com.dorvavo.magclonerreader.reader.controllers.GetBitmap;
import com.dorvavo.magclonerreader.reader.picker.Utils.PickerViewGenerator;
import com.dorvavo.magclonerreader.utils.DeviceInfo;
import com.dorvavo.magclonerreader.utils.FilePathBuilder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomView_MembersInjector implements MembersInjector<CustomView> {
  private final Provider<GetBitmap> mGetBitmapProvider;

  private final Provider<PickerViewGenerator> mAddPickerViewsProvider;

  private final Provider<DeviceInfo> mDeviceInfoProvider;

  private final Provider<FilePathBuilder> mFilePathBuilderProvider;

  public CustomView_MembersInjector(
      Provider<GetBitmap> mGetBitmapProvider,
      Provider<PickerViewGenerator> mAddPickerViewsProvider,
      Provider<DeviceInfo> mDeviceInfoProvider,
      Provider<FilePathBuilder> mFilePathBuilderProvider) {
    // These asserts check for null providers only when Java assertions are enabled.
    assert mGetBitmapProvider != null;
    this.mGetBitmapProvider = mGetBitmapProvider;
    assert mAddPickerViewsProvider != null;
    this.mAddPickerViewsProvider = mAddPickerViewsProvider;
    assert mDeviceInfoProvider != null;
    this.mDeviceInfoProvider = mDeviceInfoProvider;
    assert mFilePathBuilderProvider != null;
    this.mFilePathBuilderProvider = mFilePathBuilderProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<CustomView> create(
      Provider<GetBitmap> mGetBitmapProvider,
      Provider<PickerViewGenerator> mAddPickerViewsProvider,
      Provider<DeviceInfo> mDeviceInfoProvider,
      Provider<FilePathBuilder> mFilePathBuilderProvider) {
    return new CustomView_MembersInjector(
        mGetBitmapProvider,
        mAddPickerViewsProvider,
        mDeviceInfoProvider,
        mFilePathBuilderProvider);
  }

  @Override
  public void injectMembers(CustomView instance) {
    // A null target fails at once with a NullPointerException instead of causing a partial
    // injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets whatever get() returns at this call; whether that object is shared or new
    // depends on the provider's scope.
    instance.mGetBitmap = mGetBitmapProvider.get();
    instance.mAddPickerViews = mAddPickerViewsProvider.get();
    instance.mDeviceInfo = mDeviceInfoProvider.get();
    instance.mFilePathBuilder = mFilePathBuilderProvider.get();
  }

  /**
   * Sets a single field from its provider, for injecting fields one by one.
   */
  public static void injectMGetBitmap(
      CustomView instance, Provider<GetBitmap> mGetBitmapProvider) {
    instance.mGetBitmap = mGetBitmapProvider.get();
  }

  public static void injectMAddPickerViews(
      CustomView instance, Provider<PickerViewGenerator> mAddPickerViewsProvider) {
    instance.mAddPickerViews = mAddPickerViewsProvider.get();
  }

  public static void injectMDeviceInfo(
      CustomView instance, Provider<DeviceInfo> mDeviceInfoProvider) {
    instance.mDeviceInfo = mDeviceInfoProvider.get();
  }

  public static void injectMFilePathBuilder(
      CustomView instance, Provider<FilePathBuilder> mFilePathBuilderProvider) {
    instance.mFilePathBuilder = mFilePathBuilderProvider.get();
  }
}
