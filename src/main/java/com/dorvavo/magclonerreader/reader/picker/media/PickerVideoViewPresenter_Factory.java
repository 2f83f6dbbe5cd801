/*
 * Builds PickerVideoViewPresenter instances for dependency injection. get creates a new presenter
 * with its no-argument constructor and runs the stored members injector on it to fill its injected
 * fields. Each get returns a distinct instance unless the caller caches it.
 */
package com.dorvavo.magclonerreader.reader.picker.media;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PickerVideoViewPresenter_Factory implements Factory<PickerVideoViewPresenter> {
  private final MembersInjector<PickerVideoViewPresenter>
      pickerVideoViewPresenterMembersInjector;

  public PickerVideoViewPresenter_Factory(
      MembersInjector<PickerVideoViewPresenter> pickerVideoViewPresenterMembersInjector) {
    assert pickerVideoViewPresenterMembersInjector != null;
    this.pickerVideoViewPresenterMembersInjector = pickerVideoViewPresenterMembersInjector;
  }

  @Override
  public PickerVideoViewPresenter get() {
    // MembersInjectors.injectMembers runs the injector and returns the same instance, so
    // construction and field injection happen in one call.
    return MembersInjectors.injectMembers(
        pickerVideoViewPresenterMembersInjector, new PickerVideoViewPresenter());
  }

  public static Factory<PickerVideoViewPresenter> create(
      MembersInjector<PickerVideoViewPresenter> pickerVideoViewPresenterMembersInjector) {
    return new PickerVideoViewPresenter_Factory(pickerVideoViewPresenterMembersInjector);
  }
}
