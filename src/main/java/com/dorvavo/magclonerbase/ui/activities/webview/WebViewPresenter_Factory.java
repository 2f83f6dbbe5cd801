/*
 * Builds WebViewPresenter instances for Dagger. Each get creates a new presenter through its
 * package-private constructor and runs the members injector given at construction over it before
 * returning it. create is a shorthand for the constructor.
 */
package com.dorvavo.magclonerbase.ui.activities.webview;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class WebViewPresenter_Factory implements Factory<WebViewPresenter> {
  private final MembersInjector<WebViewPresenter> webViewPresenterMembersInjector;

  public WebViewPresenter_Factory(
      MembersInjector<WebViewPresenter> webViewPresenterMembersInjector) {
    // This check only runs when assertions are enabled.
    assert webViewPresenterMembersInjector != null;
    this.webViewPresenterMembersInjector = webViewPresenterMembersInjector;
  }

  @Override
  public WebViewPresenter get() {
    return MembersInjectors.injectMembers(
        webViewPresenterMembersInjector, new WebViewPresenter());
  }

  public static Factory<WebViewPresenter> create(
      MembersInjector<WebViewPresenter> webViewPresenterMembersInjector) {
    return new WebViewPresenter_Factory(webViewPresenterMembersInjector);
  }
}
