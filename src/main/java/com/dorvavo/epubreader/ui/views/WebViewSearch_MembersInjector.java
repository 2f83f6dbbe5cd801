/*
 * Dagger members injector for WebViewSearch: it sets the view's mInputMethodManager field from a
 * Provider and fetches a value on each injection.
 */
package com.dorvavo.epubreader.ui.views;

import android.view.inputmethod.InputMethodManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewSearch_MembersInjector
    implements MembersInjector<WebViewSearch> {
  private final Provider<InputMethodManager> mInputMethodManagerProvider;

  public WebViewSearch_MembersInjector(
      Provider<InputMethodManager> mInputMethodManagerProvider) {
    // The assert is checked only when Java assertions are enabled.
    assert mInputMethodManagerProvider != null;
    this.mInputMethodManagerProvider = mInputMethodManagerProvider;
  }

  public static MembersInjector<WebViewSearch> create(
      Provider<InputMethodManager> mInputMethodManagerProvider) {
    return new WebViewSearch_MembersInjector(mInputMethodManagerProvider);
  }

  @Override
  public void injectMembers(WebViewSearch instance) {
    // A null instance is rejected here with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mInputMethodManager = mInputMethodManagerProvider.get();
  }

  /**
   * Unlike injectMembers, this static form does no null check on instance.
   */
  public static void injectMInputMethodManager(
      WebViewSearch instance, Provider<InputMethodManager> mInputMethodManagerProvider) {
    instance.mInputMethodManager = mInputMethodManagerProvider.get();
  }
}
