/*
 * Sets the one injected field of SearchPresenter, the SearchTask provider, either through
 * injectMembers, which first rejects a null presenter, or through the static injectMSearchTask.
 */
package com.dorvavo.epubreader.ui.activities;

import com.dorvavo.epubreader.tools.SearchTask;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchPresenter_MembersInjector implements MembersInjector<SearchPresenter> {
  private final Provider<SearchTask> mSearchTaskProvider;

  public SearchPresenter_MembersInjector(Provider<SearchTask> mSearchTaskProvider) {
    assert mSearchTaskProvider != null;
    this.mSearchTaskProvider = mSearchTaskProvider;
  }

  public static MembersInjector<SearchPresenter> create(Provider<SearchTask> mSearchTaskProvider) {
    return new SearchPresenter_MembersInjector(mSearchTaskProvider);
  }

  @Override
  public void injectMembers(SearchPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Stores the Provider itself rather than calling get(), so the presenter obtains a task later,
    // once for each startSearch.
    instance.mSearchTask = mSearchTaskProvider;
  }

  public static void injectMSearchTask(
      SearchPresenter instance, Provider<SearchTask> mSearchTaskProvider) {
    instance.mSearchTask = mSearchTaskProvider;
  }
}
