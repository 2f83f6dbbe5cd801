/*
 * Supplies SpecialIssues to the dependency graph, constructing a fresh instance on each get call
 * with whatever SharedPreferences the provider returns at that moment.
 */
package com.dorvavo.magclonerbase.databases;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpecialIssues_Factory implements Factory<SpecialIssues> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SpecialIssues_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {  
    // The assert checks the provider only when Java assertions are enabled.
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SpecialIssues get() {  
    return new SpecialIssues(sharedPreferencesProvider.get());
  }

  public static Factory<SpecialIssues> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {  
    return new SpecialIssues_Factory(sharedPreferencesProvider);
  }
}
