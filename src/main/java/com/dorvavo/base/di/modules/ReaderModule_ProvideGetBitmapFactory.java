/*
 * Supplies GetBitmap by resolving a BinToBitmap, a FilePathBuilder and an OrientationUtil from
 * their providers and passing them to ReaderModule.provideGetBitmap. Nothing is cached, and since
 * the ReaderModule bindings are unscoped, each get produces a new GetBitmap with a new
 * OrientationUtil.
 */
package com.dorvavo.base.di.modules;

import com.dorvavo.magclonerreader.downloaders.image.BinToBitmap;
import com.dorvavo.magclonerreader.reader.controllers.GetBitmap;
import com.dorvavo.magclonerreader.reader.utils.OrientationUtil;
import com.dorvavo.magclonerreader.utils.FilePathBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReaderModule_ProvideGetBitmapFactory implements Factory<GetBitmap> {
  private final ReaderModule module;

  private final Provider<BinToBitmap> decodeProvider;

  private final Provider<FilePathBuilder> filePathBuilderProvider;

  private final Provider<OrientationUtil> orientationUtilProvider;

  /**
   * The asserts check the arguments only when Java assertions are enabled; the module and
   * providers never change after construction.
   */
  public ReaderModule_ProvideGetBitmapFactory(ReaderModule module, Provider<BinToBitmap> decodeProvider, Provider<FilePathBuilder> filePathBuilderProvider, Provider<OrientationUtil> orientationUtilProvider) {
    assert module != null;
    this.module = module;
    assert decodeProvider != null;
    this.decodeProvider = decodeProvider;
    assert filePathBuilderProvider != null;
    this.filePathBuilderProvider = filePathBuilderProvider;
    assert orientationUtilProvider != null;
    this.orientationUtilProvider = orientationUtilProvider;
  }

  @Override
  public GetBitmap get() {
    // Arguments resolve left to right: the decoder, then the path builder, then the orientation
    // helper, whose own provider builds it from ReaderPreferences. A null GetBitmap throws a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideGetBitmap(decodeProvider.get(), filePathBuilderProvider.get(), orientationUtilProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GetBitmap> create(ReaderModule module, Provider<BinToBitmap> decodeProvider, Provider<FilePathBuilder> filePathBuilderProvider, Provider<OrientationUtil> orientationUtilProvider) {
    return new ReaderModule_ProvideGetBitmapFactory(module, decodeProvider, filePathBuilderProvider, orientationUtilProvider);
  }
}
