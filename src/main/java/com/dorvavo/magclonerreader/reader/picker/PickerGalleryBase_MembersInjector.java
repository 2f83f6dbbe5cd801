/*
 * Dagger members injector that fills the base class's analytics, file-tool and layout-inflater
 * fields from their providers. create wraps the three providers, and each injectMembers call takes
 * one value from each provider. The asserts reject null providers only when Java assertions are
 * enabled.
 */
package com.dorvavo.magclonerreader.reader.picker;

import android.view.LayoutInflater;

import com.dorvavo.magclonerreader.analytics.AnalyticsSuite;
import com.dorvavo.magclonerreader.utils.FileTools;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PickerGalleryBase_MembersInjector implements MembersInjector<PickerGalleryBase> {
  private final Provider<AnalyticsSuite> mAnalyticsSuiteProvider;
  private final Provider<FileTools> mFileToolsProvider;
  private final Provider<LayoutInflater> mLayoutInflaterProvider;

  public PickerGalleryBase_MembersInjector(Provider<AnalyticsSuite> mAnalyticsSuiteProvider, Provider<FileTools> mFileToolsProvider, Provider<LayoutInflater> mLayoutInflaterProvider) {  
    assert mAnalyticsSuiteProvider != null;
    this.mAnalyticsSuiteProvider = mAnalyticsSuiteProvider;
    assert mFileToolsProvider != null;
    this.mFileToolsProvider = mFileToolsProvider;
    assert mLayoutInflaterProvider != null;
    this.mLayoutInflaterProvider = mLayoutInflaterProvider;
  }

  public static MembersInjector<PickerGalleryBase> create(Provider<AnalyticsSuite> mAnalyticsSuiteProvider, Provider<FileTools> mFileToolsProvider, Provider<LayoutInflater> mLayoutInflaterProvider) {  
      return new PickerGalleryBase_MembersInjector(mAnalyticsSuiteProvider, mFileToolsProvider, mLayoutInflaterProvider);
  }

  @Override
  public void injectMembers(PickerGalleryBase instance) {
    // A null instance is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned directly, so they must stay non-private and visible within this package.
    instance.mAnalyticsSuite = mAnalyticsSuiteProvider.get();
    instance.mFileTools = mFileToolsProvider.get();
    instance.mLayoutInflater = mLayoutInflaterProvider.get();
  }
}
