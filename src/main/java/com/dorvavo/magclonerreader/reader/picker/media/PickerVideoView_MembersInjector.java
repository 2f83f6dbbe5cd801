/*
 * Populates a PickerVideoView in two stages. First, three fields (analytics, file tools and layout
 * inflater) are set through the static helpers of PickerBase_MembersInjector. Then the view's
 * presenter is assigned directly. The four providers are fixed at construction, either through the
 * constructor or through the equivalent create factory, and each injectMembers call asks each of
 * them for a value. injectMPresenter repeats only the last step, using a provider passed in with
 * the call.
 */
package com.dorvavo.magclonerreader.reader.picker.media;

import android.view.LayoutInflater;

import com.dorvavo.magclonerreader.analytics.AnalyticsSuite;
import com.dorvavo.magclonerreader.reader.picker.PickerBase_MembersInjector;
import com.dorvavo.magclonerreader.utils.FileTools;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PickerVideoView_MembersInjector implements MembersInjector<PickerVideoView> {
  private final Provider<AnalyticsSuite> mAnalyticsSuiteProvider;

  private final Provider<FileTools> mFileToolsProvider;

  private final Provider<LayoutInflater> mLayoutInflaterProvider;

  /**
   * Holds the source for the mPresenter field; each call to injectMembers or injectMPresenter
   * draws a new value from it.
   */
  private final Provider<PickerVideoViewPresenter> mPresenterProvider;

  public PickerVideoView_MembersInjector(
      Provider<AnalyticsSuite> mAnalyticsSuiteProvider,
      Provider<FileTools> mFileToolsProvider,
      Provider<LayoutInflater> mLayoutInflaterProvider,
      Provider<PickerVideoViewPresenter> mPresenterProvider) {
    assert mAnalyticsSuiteProvider != null;
    this.mAnalyticsSuiteProvider = mAnalyticsSuiteProvider;
    assert mFileToolsProvider != null;
    this.mFileToolsProvider = mFileToolsProvider;
    assert mLayoutInflaterProvider != null;
    this.mLayoutInflaterProvider = mLayoutInflaterProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PickerVideoView> create(
      Provider<AnalyticsSuite> mAnalyticsSuiteProvider,
      Provider<FileTools> mFileToolsProvider,
      Provider<LayoutInflater> mLayoutInflaterProvider,
      Provider<PickerVideoViewPresenter> mPresenterProvider) {
    return new PickerVideoView_MembersInjector(
        mAnalyticsSuiteProvider,
        mFileToolsProvider,
        mLayoutInflaterProvider,
        mPresenterProvider);
  }

  @Override
  public void injectMembers(PickerVideoView instance) {
    // A null target fails here before any provider is touched, so no provider's get() is run for a
    // call that cannot complete.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The first three fields go through PickerBase_MembersInjector's helpers rather than plain
    // assignment, so any change to how those fields are set belongs in that class, not here.
    PickerBase_MembersInjector.injectMAnalyticsSuite(instance, mAnalyticsSuiteProvider);
    PickerBase_MembersInjector.injectMFileTools(instance, mFileToolsProvider);
    PickerBase_MembersInjector.injectMLayoutInflater(instance, mLayoutInflaterProvider);
    // The presenter is assigned last, after the analytics, file-tools and inflater fields are
    // already in place on the view.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      PickerVideoView instance, Provider<PickerVideoViewPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
