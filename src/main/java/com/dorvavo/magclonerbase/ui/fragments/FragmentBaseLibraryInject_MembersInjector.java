/*
 * Fills the dependency fields of a FragmentBaseLibraryInject through Dagger's MembersInjector
 * interface, using eight providers held since construction. injectMembers passes the first four
 * providers to BaseFragment_MembersInjector's static helpers, which set the fields inherited from
 * BaseFragment. It then sets the four library fields directly. The static helpers at the end each
 * set one field, so an injector for a subclass can fill these inherited fields itself.
 */
package com.dorvavo.magclonerbase.ui.fragments;

import com.dorvavo.base.ui.BaseFragment_MembersInjector;
import com.dorvavo.magclonerbase.databases.ArchivedItems;
import com.dorvavo.magclonerbase.ui.utils.LibraryUtils;
import com.dorvavo.magclonerreader.downloaders.image.ImageLoaderStatic;
import com.dorvavo.magclonerreader.downloaders.storage.StorageLocation;
import com.dorvavo.magclonerreader.preferences.MCPreferences;
import com.dorvavo.magclonerreader.server.ReaderRequests;
import com.dorvavo.magclonerreader.utils.AppInfo;
import com.dorvavo.magclonerreader.utils.issueread.StartReadMagazineUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentBaseLibraryInject_MembersInjector implements MembersInjector<FragmentBaseLibraryInject> {
  private final Provider<ReaderRequests> mReaderRequestsProvider;

  private final Provider<ImageLoaderStatic> mImageLoaderStaticProvider;

  private final Provider<StorageLocation> mStorageLocationProvider;

  private final Provider<StartReadMagazineUtil> mStartReadMagazineUtilProvider;

  /**
   * These four providers serve the fields declared on FragmentBaseLibraryInject; the four before
   * them serve BaseFragment fields.
   */
  private final Provider<LibraryUtils> mLibraryUtilsProvider;

  private final Provider<ArchivedItems> mArchivedItemsProvider;

  private final Provider<MCPreferences> mPreferencesProvider;

  private final Provider<AppInfo> mAppInfoProvider;

  /**
   * Each assert checks only when assertions are enabled. Otherwise a null provider is kept and
   * shows up as a NullPointerException at its get() call during injection.
   */
  public FragmentBaseLibraryInject_MembersInjector(
      Provider<ReaderRequests> mReaderRequestsProvider,
      Provider<ImageLoaderStatic> mImageLoaderStaticProvider,
      Provider<StorageLocation> mStorageLocationProvider,
      Provider<StartReadMagazineUtil> mStartReadMagazineUtilProvider,
      Provider<LibraryUtils> mLibraryUtilsProvider,
      Provider<ArchivedItems> mArchivedItemsProvider,
      Provider<MCPreferences> mPreferencesProvider,
      Provider<AppInfo> mAppInfoProvider) {
    assert mReaderRequestsProvider != null;
    this.mReaderRequestsProvider = mReaderRequestsProvider;
    assert mImageLoaderStaticProvider != null;
    this.mImageLoaderStaticProvider = mImageLoaderStaticProvider;
    assert mStorageLocationProvider != null;
    this.mStorageLocationProvider = mStorageLocationProvider;
    assert mStartReadMagazineUtilProvider != null;
    this.mStartReadMagazineUtilProvider = mStartReadMagazineUtilProvider;
    assert mLibraryUtilsProvider != null;
    this.mLibraryUtilsProvider = mLibraryUtilsProvider;
    assert mArchivedItemsProvider != null;
    this.mArchivedItemsProvider = mArchivedItemsProvider;
    assert mPreferencesProvider != null;
    this.mPreferencesProvider = mPreferencesProvider;
    assert mAppInfoProvider != null;
    this.mAppInfoProvider = mAppInfoProvider;
  }

  /**
   * Does the same as the constructor with the eight providers in the same order, returned as the
   * interface type.
   */
  public static MembersInjector<FragmentBaseLibraryInject> create(
      Provider<ReaderRequests> mReaderRequestsProvider,
      Provider<ImageLoaderStatic> mImageLoaderStaticProvider,
      Provider<StorageLocation> mStorageLocationProvider,
      Provider<StartReadMagazineUtil> mStartReadMagazineUtilProvider,
      Provider<LibraryUtils> mLibraryUtilsProvider,
      Provider<ArchivedItems> mArchivedItemsProvider,
      Provider<MCPreferences> mPreferencesProvider,
      Provider<AppInfo> mAppInfoProvider) {
    return new FragmentBaseLibraryInject_MembersInjector(
        mReaderRequestsProvider,
        mImageLoaderStaticProvider,
        mStorageLocationProvider,
        mStartReadMagazineUtilProvider,
        mLibraryUtilsProvider,
        mArchivedItemsProvider,
        mPreferencesProvider,
        mAppInfoProvider);
  }

  @Override
  public void injectMembers(FragmentBaseLibraryInject instance) {
    // Rejects a null target before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set first, then this class's own fields, each provider being read
    // exactly once per call.
    BaseFragment_MembersInjector.injectMReaderRequests(instance, mReaderRequestsProvider);
    BaseFragment_MembersInjector.injectMImageLoaderStatic(instance, mImageLoaderStaticProvider);
    BaseFragment_MembersInjector.injectMStorageLocation(instance, mStorageLocationProvider);
    BaseFragment_MembersInjector.injectMStartReadMagazineUtil(instance, mStartReadMagazineUtilProvider);
    // This field must be set before the fragment's onCreate, which builds its DownloadServiceTool
    // from mLibraryUtils, so injection has to finish before onCreate.
    instance.mLibraryUtils = mLibraryUtilsProvider.get();
    instance.mArchivedItems = mArchivedItemsProvider.get();
    instance.mPreferences = mPreferencesProvider.get();
    instance.mAppInfo = mAppInfoProvider.get();
  }

  /**
   * Single-field setter that reads its provider once per call. Nothing checks the instance here,
   * so it must not be null.
   */
  public static void injectMLibraryUtils(FragmentBaseLibraryInject instance, Provider<LibraryUtils> mLibraryUtilsProvider) {
    instance.mLibraryUtils = mLibraryUtilsProvider.get();
  }

  public static void injectMArchivedItems(FragmentBaseLibraryInject instance, Provider<ArchivedItems> mArchivedItemsProvider) {
    instance.mArchivedItems = mArchivedItemsProvider.get();
  }

  public static void injectMPreferences(FragmentBaseLibraryInject instance, Provider<MCPreferences> mPreferencesProvider) {
    instance.mPreferences = mPreferencesProvider.get();
  }

  /**
   * Each get() may return a new or a shared AppInfo depending on the provider's scope, so calling
   * a helper twice can replace the field with a different object.
   */
  public static void injectMAppInfo(FragmentBaseLibraryInject instance, Provider<AppInfo> mAppInfoProvider) {
    instance.mAppInfo = mAppInfoProvider.get();
  }
}
