/*
 * Sets the layout inflater and presenter fields of a PickerAudioView from two providers.
 * injectMembers fills both fields in the order shown and throws a NullPointerException for a null
 * target. The static helpers each set one field from a provider passed in with the call rather
 * than the stored ones.
 */
package com.dorvavo.magclonerreader.reader.picker.media;

import android.view.LayoutInflater;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PickerAudioView_MembersInjector implements MembersInjector<PickerAudioView> {
  private final Provider<LayoutInflater> mLayoutInflaterProvider;

  private final Provider<PickerAudioViewPresenter> mPresenterProvider;

  public PickerAudioView_MembersInjector(
      Provider<LayoutInflater> mLayoutInflaterProvider,
      Provider<PickerAudioViewPresenter> mPresenterProvider) {
    // As with the presenter injector, these asserts only take effect when assertions are enabled.
    assert mLayoutInflaterProvider != null;
    this.mLayoutInflaterProvider = mLayoutInflaterProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PickerAudioView> create(
      Provider<LayoutInflater> mLayoutInflaterProvider,
      Provider<PickerAudioViewPresenter> mPresenterProvider) {
    return new PickerAudioView_MembersInjector(mLayoutInflaterProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(PickerAudioView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mLayoutInflater = mLayoutInflaterProvider.get();
    // The presenter comes from a fresh provider get() on each injection, so whether views share
    // one presenter depends on how that provider is scoped.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMLayoutInflater(
      PickerAudioView instance, Provider<LayoutInflater> mLayoutInflaterProvider) {
    instance.mLayoutInflater = mLayoutInflaterProvider.get();
  }

  public static void injectMPresenter(
      PickerAudioView instance, Provider<PickerAudioViewPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
