/*
 * Supplies PickerAudioViewPresenter instances: each get builds a new presenter through its
 * no-argument constructor and runs the given members injector on it before returning it.
 */
package com.dorvavo.magclonerreader.reader.picker.media;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PickerAudioViewPresenter_Factory
        implements Factory<PickerAudioViewPresenter> {
  private final MembersInjector<PickerAudioViewPresenter>
      pickerAudioViewPresenterMembersInjector;

  public PickerAudioViewPresenter_Factory(
      MembersInjector<PickerAudioViewPresenter> pickerAudioViewPresenterMembersInjector) {
    // Checked only when assertions are enabled.
    assert pickerAudioViewPresenterMembersInjector != null;
    this.pickerAudioViewPresenterMembersInjector = pickerAudioViewPresenterMembersInjector;
  }

  @Override
  public PickerAudioViewPresenter get() {
    // A new presenter per call, so callers sharing one factory do not share presenter state.
    return MembersInjectors.injectMembers(
        pickerAudioViewPresenterMembersInjector, new PickerAudioViewPresenter());
  }

  public static Factory<PickerAudioViewPresenter> create(
      MembersInjector<PickerAudioViewPresenter> pickerAudioViewPresenterMembersInjector) {
    return new PickerAudioViewPresenter_Factory(pickerAudioViewPresenterMembersInjector);
  }
}
