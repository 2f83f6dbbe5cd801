/*
 * Builds a new PopupIssuePresenter on each get() call and fills its injected fields through the
 * stored members injector before returning it, so two calls never return the same presenter.
 */
package com.dorvavo.magclonerbase.ui.popups.issue;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PopupIssuePresenter_Factory implements Factory<PopupIssuePresenter> {
  private final MembersInjector<PopupIssuePresenter> popupIssuePresenterMembersInjector;

  public PopupIssuePresenter_Factory(
      MembersInjector<PopupIssuePresenter> popupIssuePresenterMembersInjector) {
    assert popupIssuePresenterMembersInjector != null;
    this.popupIssuePresenterMembersInjector = popupIssuePresenterMembersInjector;
  }

  @Override
  public PopupIssuePresenter get() {
    // The constructor takes no arguments; every dependency arrives as a field set by the injector.
    return MembersInjectors.injectMembers(
        popupIssuePresenterMembersInjector, new PopupIssuePresenter());
  }

  public static Factory<PopupIssuePresenter> create(
      MembersInjector<PopupIssuePresenter> popupIssuePresenterMembersInjector) {
    return new PopupIssuePresenter_Factory(popupIssuePresenterMembersInjector);
  }
}
