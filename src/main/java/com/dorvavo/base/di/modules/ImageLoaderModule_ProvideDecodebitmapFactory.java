/*
 * Supplies BinToBitmap instances to the Dagger graph by calling
 * ImageLoaderModule.provideDecodebitmap(), which takes no dependencies; get() is the null-checked
 * path and the static proxy is a direct call without that check.
 */
package com.dorvavo.base.di.modules;

import com.dorvavo.magclonerreader.downloaders.image.BinToBitmap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImageLoaderModule_ProvideDecodebitmapFactory implements Factory<BinToBitmap> {
  private final ImageLoaderModule module;

  public ImageLoaderModule_ProvideDecodebitmapFactory(ImageLoaderModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BinToBitmap get() {
    // This factory stores no instance, so each call asks the module again; a null result throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideDecodebitmap(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BinToBitmap> create(ImageLoaderModule module) {
    return new ImageLoaderModule_ProvideDecodebitmapFactory(module);
  }

  /** Proxies {@link ImageLoaderModule#provideDecodebitmap()}. */
  public static BinToBitmap proxyProvideDecodebitmap(ImageLoaderModule instance) {
    return instance.provideDecodebitmap();
  }
}
