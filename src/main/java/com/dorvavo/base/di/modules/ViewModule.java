/*
 * Supplies a LayoutInflater for the Context given at construction. The binding is unscoped, so
 * each request calls LayoutInflater.from anew.
 */
package com.dorvavo.base.di.modules;

import android.content.Context;
import android.view.LayoutInflater;

import dagger.Provides;

@dagger.Module
public class ViewModule {
  private final Context mContext;

  public ViewModule(Context context) {
    mContext = context;
  }

  @Provides
  LayoutInflater provideLayoutInflater() {
    return LayoutInflater.from(mContext);
  }
}
