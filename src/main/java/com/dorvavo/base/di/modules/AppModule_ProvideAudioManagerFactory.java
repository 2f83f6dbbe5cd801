/*
 * Returns AppModule.provideAudioManager's result on every get without caching it, and throws a
 * NullPointerException with the message below if the module returns null. The static create method
 * builds the same factory as the constructor.
 */
package com.dorvavo.base.di.modules;

import android.media.AudioManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAudioManagerFactory implements Factory<AudioManager> {
  private final AppModule module;

  public AppModule_ProvideAudioManagerFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AudioManager get() {
    return Preconditions.checkNotNull(
        module.provideAudioManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AudioManager> create(AppModule module) {
    return new AppModule_ProvideAudioManagerFactory(module);
  }
}
