/*
 * Supplies GetCustomIssues instances for dependency injection: each get call makes a new object
 * and runs the members injector on it, so the returned instance already has its server data field
 * set. The injector is fixed at construction, and create is a static shorthand for the
 * constructor.
 */
package com.dorvavo.magclonerbase.ui.utils;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GetCustomIssues_Factory implements Factory<GetCustomIssues> {
  private final MembersInjector<GetCustomIssues> getCustomIssuesMembersInjector;

  public GetCustomIssues_Factory(MembersInjector<GetCustomIssues> getCustomIssuesMembersInjector) {
    assert getCustomIssuesMembersInjector != null;
    this.getCustomIssuesMembersInjector = getCustomIssuesMembersInjector;
  }

  @Override
  public GetCustomIssues get() {
    return MembersInjectors.injectMembers(
        getCustomIssuesMembersInjector, new GetCustomIssues());
  }

  public static Factory<GetCustomIssues> create(
      MembersInjector<GetCustomIssues> getCustomIssuesMembersInjector) {
    return new GetCustomIssues_Factory(getCustomIssuesMembersInjector);
  }
}
