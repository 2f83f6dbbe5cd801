/*
 * Supplies ImagePathBuilder through ImageLoaderModule.provideImagePathBuilder(), which needs no
 * inputs, so the factory keeps only the module reference.
 */
package com.dorvavo.base.di.modules;

import com.dorvavo.magclonerreader.utils.ImagePathBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImageLoaderModule_ProvideImagePathBuilderFactory
    implements Factory<ImagePathBuilder> {
  private final ImageLoaderModule module;

  public ImageLoaderModule_ProvideImagePathBuilderFactory(ImageLoaderModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ImagePathBuilder get() {
    // The module method runs on every get(); a null result throws NullPointerException with the
    // message below rather than being injected.
    return Preconditions.checkNotNull(
        module.provideImagePathBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImagePathBuilder> create(ImageLoaderModule module) {
    return new ImageLoaderModule_ProvideImagePathBuilderFactory(module);
  }

  /** Proxies {@link ImageLoaderModule#provideImagePathBuilder()}. */
  public static ImagePathBuilder proxyProvideImagePathBuilder(ImageLoaderModule instance) {
    // Returns the module's result directly, without the null check that get() applies.
    return instance.provideImagePathBuilder();
  }
}
