/*
 * Fills the server data field of a GetCustomIssues instance from a provider. injectMembers rejects
 * a null instance and then asks the provider for a value on every call, so whether instances share
 * one ServerDataCustomBuild depends on how the provider is bound. The static
 * injectMServerDataCustomBuild sets the same field for a given instance and provider without the
 * null check.
 */
package com.dorvavo.magclonerbase.ui.utils;

import com.dorvavo.magclonerreader.server.ServerDataCustomBuild;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetCustomIssues_MembersInjector
    implements MembersInjector<GetCustomIssues> {
  private final Provider<ServerDataCustomBuild> mServerDataCustomBuildProvider;

  public GetCustomIssues_MembersInjector(
      Provider<ServerDataCustomBuild> mServerDataCustomBuildProvider) {
    assert mServerDataCustomBuildProvider != null;
    this.mServerDataCustomBuildProvider = mServerDataCustomBuildProvider;
  }

  public static MembersInjector<GetCustomIssues> create(
      Provider<ServerDataCustomBuild> mServerDataCustomBuildProvider) {
    return new GetCustomIssues_MembersInjector(mServerDataCustomBuildProvider);
  }

  @Override
  public void injectMembers(GetCustomIssues instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mServerDataCustomBuild = mServerDataCustomBuildProvider.get();
  }

  public static void injectMServerDataCustomBuild(GetCustomIssues instance,
      Provider<ServerDataCustomBuild> mServerDataCustomBuildProvider) {
    instance.mServerDataCustomBuild = mServerDataCustomBuildProvider.get();
  }
}
