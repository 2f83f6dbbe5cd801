/*
 * Dagger Factory for FileTools. It resolves four providers, ReaderPreferences, ReaderRequests,
 * GalleryImageUtils and FilePathBuilder, and passes them in that order to
 * FileModule.provideFileTools. Building it through create or the constructor only stores
 * references. All resolution happens in get(), once per call, and a null result from the module is
 * reported as a NullPointerException. The static proxy makes the same module call with objects the
 * caller supplies.
 */
package com.dorvavo.base.di.modules;

import com.dorvavo.magclonerreader.downloaders.image.GalleryImageUtils;
import com.dorvavo.magclonerreader.preferences.ReaderPreferences;
import com.dorvavo.magclonerreader.server.ReaderRequests;
import com.dorvavo.magclonerreader.utils.FilePathBuilder;
import com.dorvavo.magclonerreader.utils.FileTools;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FileModule_ProvideFileToolsFactory implements Factory<FileTools> {
  private final FileModule module;

  private final Provider<ReaderPreferences> readerPreferencesProvider;

  private final Provider<ReaderRequests> readerRequestsProvider;

  private final Provider<GalleryImageUtils> galleryImageUtilsProvider;

  private final Provider<FilePathBuilder> filePathBuilderProvider;

  /**
   * The asserts reject a null module or null providers only when assertions are enabled.
   */
  public FileModule_ProvideFileToolsFactory(
      FileModule module,
      Provider<ReaderPreferences> readerPreferencesProvider,
      Provider<ReaderRequests> readerRequestsProvider,
      Provider<GalleryImageUtils> galleryImageUtilsProvider,
      Provider<FilePathBuilder> filePathBuilderProvider) {
    assert module != null;
    this.module = module;
    assert readerPreferencesProvider != null;
    this.readerPreferencesProvider = readerPreferencesProvider;
    assert readerRequestsProvider != null;
    this.readerRequestsProvider = readerRequestsProvider;
    assert galleryImageUtilsProvider != null;
    this.galleryImageUtilsProvider = galleryImageUtilsProvider;
    assert filePathBuilderProvider != null;
    this.filePathBuilderProvider = filePathBuilderProvider;
  }

  @Override
  public FileTools get() {
    // The provider order here has to follow the module method's parameter list. The four types
    // differ, so swapping two arguments fails to compile instead of silently passing the wrong
    // object.
    return Preconditions.checkNotNull(
        module.provideFileTools(
            readerPreferencesProvider.get(),
            readerRequestsProvider.get(),
            galleryImageUtilsProvider.get(),
            filePathBuilderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor, but the result is typed as Factory<FileTools>.
   */
  public static Factory<FileTools> create(
      FileModule module,
      Provider<ReaderPreferences> readerPreferencesProvider,
      Provider<ReaderRequests> readerRequestsProvider,
      Provider<GalleryImageUtils> galleryImageUtilsProvider,
      Provider<FilePathBuilder> filePathBuilderProvider) {
    return
        new FileModule_ProvideFileToolsFactory(
            module,
            readerPreferencesProvider,
            readerRequestsProvider,
            galleryImageUtilsProvider,
            filePathBuilderProvider);
  }

  /** Proxies {@link FileModule#provideFileTools(ReaderPreferences, ReaderRequests, GalleryImageUtils, FilePathBuilder)}. */
  public static FileTools proxyProvideFileTools(
      FileModule instance,
      ReaderPreferences readerPreferences,
      ReaderRequests readerRequests,
      GalleryImageUtils galleryImageUtils,
      FilePathBuilder filePathBuilder) {
    // Returns whatever the module returns, including null, because no check is applied here.
    return instance.provideFileTools(readerPreferences, readerRequests, galleryImageUtils, filePathBuilder);
  }
}
