/*
 * Dagger MembersInjector that fills PickerBase's three @Inject fields from providers held since
 * construction. create builds one from the providers, injectMembers pulls a value from every
 * provider on each call, and the static inject methods set one field each. Direct field assignment
 * works because the injector shares PickerBase's package and the fields are protected.
 */
package com.dorvavo.magclonerreader.reader.picker;

import android.view.LayoutInflater;

import com.dorvavo.magclonerreader.analytics.AnalyticsSuite;
import com.dorvavo.magclonerreader.utils.FileTools;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PickerBase_MembersInjector implements MembersInjector<PickerBase> {
  private final Provider<AnalyticsSuite> mAnalyticsSuiteProvider;

  private final Provider<FileTools> mFileToolsProvider;

  private final Provider<LayoutInflater> mLayoutInflaterProvider;

  public PickerBase_MembersInjector(
      Provider<AnalyticsSuite> mAnalyticsSuiteProvider,
      Provider<FileTools> mFileToolsProvider,
      Provider<LayoutInflater> mLayoutInflaterProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later at get().
    assert mAnalyticsSuiteProvider != null;
    this.mAnalyticsSuiteProvider = mAnalyticsSuiteProvider;
    assert mFileToolsProvider != null;
    this.mFileToolsProvider = mFileToolsProvider;
    assert mLayoutInflaterProvider != null;
    this.mLayoutInflaterProvider = mLayoutInflaterProvider;
  }

  public static MembersInjector<PickerBase> create(
      Provider<AnalyticsSuite> mAnalyticsSuiteProvider,
      Provider<FileTools> mFileToolsProvider,
      Provider<LayoutInflater> mLayoutInflaterProvider) {
    return new PickerBase_MembersInjector(
        mAnalyticsSuiteProvider, mFileToolsProvider, mLayoutInflaterProvider);
  }

  @Override
  public void injectMembers(PickerBase instance) {
    // Rejects a null target with an explicit message before touching any field.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether instances are shared depends on how each
    // provider is bound.
    instance.mAnalyticsSuite = mAnalyticsSuiteProvider.get();
    instance.mFileTools = mFileToolsProvider.get();
    instance.mLayoutInflater = mLayoutInflaterProvider.get();
  }

  /**
   * Sets just this one field from its provider, with no null check on the instance.
   */
  public static void injectMAnalyticsSuite(
      PickerBase instance, Provider<AnalyticsSuite> mAnalyticsSuiteProvider) {
    instance.mAnalyticsSuite = mAnalyticsSuiteProvider.get();
  }

  public static void injectMFileTools(
      PickerBase instance, Provider<FileTools> mFileToolsProvider) {
    instance.mFileTools = mFileToolsProvider.get();
  }

  public static void injectMLayoutInflater(
      PickerBase instance, Provider<LayoutInflater> mLayoutInflaterProvider) {
    instance.mLayoutInflater = mLayoutInflaterProvider.get();
  }
}
