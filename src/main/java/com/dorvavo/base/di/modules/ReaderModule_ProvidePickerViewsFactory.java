/*
 * Hands out the PickerViewGenerator built by ReaderModule.providePickerViews, calling the module
 * with no inputs on every get.
 */
package com.dorvavo.base.di.modules;

import com.dorvavo.magclonerreader.reader.picker.Utils.PickerViewGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReaderModule_ProvidePickerViewsFactory implements Factory<PickerViewGenerator> {
  private final ReaderModule module;

  public ReaderModule_ProvidePickerViewsFactory(ReaderModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PickerViewGenerator get() {
    // A null from the module is turned into a NullPointerException here, so get never returns
    // null.
    return Preconditions.checkNotNull(
        module.providePickerViews(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PickerViewGenerator> create(ReaderModule module) {
    return new ReaderModule_ProvidePickerViewsFactory(module);
  }
}
