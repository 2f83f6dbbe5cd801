/*
 * Creates PopupIssueAdapter instances for Dagger. Each get call builds a new adapter with the
 * no-argument constructor and then fills its injected image loader and inflater through the
 * members injector. Every request therefore receives a fresh adapter, ready to use.
 */
package com.dorvavo.magclonerbase.ui.popups.issue;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PopupIssueAdapter_Factory implements Factory<PopupIssueAdapter> {
  private final MembersInjector<PopupIssueAdapter> popupIssueAdapterMembersInjector;

  public PopupIssueAdapter_Factory(
      MembersInjector<PopupIssueAdapter> popupIssueAdapterMembersInjector) {
    assert popupIssueAdapterMembersInjector != null;
    this.popupIssueAdapterMembersInjector = popupIssueAdapterMembersInjector;
  }

  @Override
  public PopupIssueAdapter get() {
    // Injection runs on the new instance before it is returned, so callers never see an adapter
    // whose fields are unset.
    return MembersInjectors.injectMembers(popupIssueAdapterMembersInjector, new PopupIssueAdapter());
  }

  public static Factory<PopupIssueAdapter> create(
      MembersInjector<PopupIssueAdapter> popupIssueAdapterMembersInjector) {
    return new PopupIssueAdapter_Factory(popupIssueAdapterMembersInjector);
  }
}
