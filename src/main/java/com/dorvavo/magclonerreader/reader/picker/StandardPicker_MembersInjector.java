/*
 * Fills StandardPicker's mAddPickerViews field from a Provider; each injection call asks the
 * provider for a value and assigns it to the given instance.
 */
package com.dorvavo.magclonerreader.reader.picker;

import com.dorvavo.magclonerreader.reader.picker.Utils.PickerViewGenerator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StandardPicker_MembersInjector implements MembersInjector<StandardPicker> {
  private final Provider<PickerViewGenerator> mAddPickerViewsProvider;

  public StandardPicker_MembersInjector(Provider<PickerViewGenerator> mAddPickerViewsProvider) {  
    // The check runs only when Java assertions are enabled.
    assert mAddPickerViewsProvider != null;
    this.mAddPickerViewsProvider = mAddPickerViewsProvider;
  }

  public static MembersInjector<StandardPicker> create(Provider<PickerViewGenerator> mAddPickerViewsProvider) {  
      return new StandardPicker_MembersInjector(mAddPickerViewsProvider);
  }

  @Override
  public void injectMembers(StandardPicker instance) {  
    // A null instance is rejected with a NullPointerException before the field is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mAddPickerViews = mAddPickerViewsProvider.get();
  }

  /**
   * Does the same assignment statically, without the null check.
   */
  public static void injectMAddPickerViews(StandardPicker instance, Provider<PickerViewGenerator> mAddPickerViewsProvider) {  
    instance.mAddPickerViews = mAddPickerViewsProvider.get();
  }
}
