/*
 * Fills the FileTools field of a PickerWebView from a provider under Dagger's MembersInjector
 * contract. Each injection calls the provider's get once and assigns the result directly to the
 * view's field. The static create method and the static injectMFileTools method give the same
 * assignment without holding an injector instance.
 */
package com.dorvavo.magclonerreader.reader.picker;

import com.dorvavo.magclonerreader.utils.FileTools;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PickerWebView_MembersInjector implements MembersInjector<PickerWebView> {
  private final Provider<FileTools> mFileToolsProvider;

  public PickerWebView_MembersInjector(Provider<FileTools> mFileToolsProvider) {  
    assert mFileToolsProvider != null;
    this.mFileToolsProvider = mFileToolsProvider;
  }

  public static MembersInjector<PickerWebView> create(Provider<FileTools> mFileToolsProvider) {  
      return new PickerWebView_MembersInjector(mFileToolsProvider);
  }

  @Override
  public void injectMembers(PickerWebView instance) {
    // A null view fails with a NullPointerException before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mFileTools = mFileToolsProvider.get();
  }

  /**
   * This static form skips the null check and fetches a new value from the provider on each call.
   */
  public static void injectMFileTools(PickerWebView instance, Provider<FileTools> mFileToolsProvider) {
    instance.mFileTools = mFileToolsProvider.get();
  }
}
