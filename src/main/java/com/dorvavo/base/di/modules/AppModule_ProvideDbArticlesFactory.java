/*
 * Adapts AppModule.provideDbArticles to Dagger's Factory interface; create binds it to a module
 * and each get() forwards to it, rejecting a null result.
 */
package com.dorvavo.base.di.modules;

import com.dorvavo.magclonerreader.textReaderUi.DBArticles;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideDbArticlesFactory implements Factory<DBArticles> {
  private final AppModule module;

  public AppModule_ProvideDbArticlesFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * The factory keeps no instance, so every call here builds another DBArticles; any sharing comes
   * from scoping outside this class.
   */
  @Override public DBArticles get() {
    return Preconditions.checkNotNull(
        module.provideDbArticles(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DBArticles> create(AppModule module) {
    return new AppModule_ProvideDbArticlesFactory(module);
  }
}
