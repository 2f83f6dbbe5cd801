/*
 * Sets BookmarksController's mOrientationUtil from a Dagger provider. injectMembers rejects a null
 * instance and then takes one value from the stored provider. The static injectMOrientationUtil
 * does the same assignment with a provider the caller passes in.
 */
package com.dorvavo.magclonerreader.reader.controllers;

import com.dorvavo.magclonerreader.reader.utils.OrientationUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookmarksController_MembersInjector implements MembersInjector<BookmarksController> {
  private final Provider<OrientationUtil> mOrientationUtilProvider;

  public BookmarksController_MembersInjector(Provider<OrientationUtil> mOrientationUtilProvider) {  
    assert mOrientationUtilProvider != null;
    this.mOrientationUtilProvider = mOrientationUtilProvider;
  }

  public static MembersInjector<BookmarksController> create(Provider<OrientationUtil> mOrientationUtilProvider) {  
      return new BookmarksController_MembersInjector(mOrientationUtilProvider);
  }

  @Override
  public void injectMembers(BookmarksController instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so sharing depends on the provider's scope.
    instance.mOrientationUtil = mOrientationUtilProvider.get();
  }

  public static void injectMOrientationUtil(BookmarksController instance, Provider<OrientationUtil> mOrientationUtilProvider) {
    instance.mOrientationUtil = mOrientationUtilProvider.get();
  }
}
