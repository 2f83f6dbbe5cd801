/*
 * Fills the text options dialog's reader options field from a provider, asking the provider again
 * on each call. injectMembers rejects a null instance with an exception, while the static
 * injectMReaderOptions does the same assignment without that check.
 */
package com.dorvavo.epubreader.ui.fragments;

import com.dorvavo.epubreader.tools.ReaderOptions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DialogFragmentTextOptions_MembersInjector implements MembersInjector<DialogFragmentTextOptions> {
  private final Provider<ReaderOptions> mReaderOptionsProvider;

  public DialogFragmentTextOptions_MembersInjector(Provider<ReaderOptions> mReaderOptionsProvider) {  
    // This null check is an assert, so it runs only when assertions are enabled.
    assert mReaderOptionsProvider != null;
    this.mReaderOptionsProvider = mReaderOptionsProvider;
  }

  public static MembersInjector<DialogFragmentTextOptions> create(Provider<ReaderOptions> mReaderOptionsProvider) {  
      return new DialogFragmentTextOptions_MembersInjector(mReaderOptionsProvider);
  }

  @Override
  public void injectMembers(DialogFragmentTextOptions instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mReaderOptions = mReaderOptionsProvider.get();
  }

  public static void injectMReaderOptions(DialogFragmentTextOptions instance, Provider<ReaderOptions> mReaderOptionsProvider) {
    instance.mReaderOptions = mReaderOptionsProvider.get();
  }
}
