/*
 * Dagger Factory for StorageLocation. On each get() it resolves the Application, MCPreferences and
 * ExternalStorage providers and calls FileModule.provideStorageLocation with them, turning a null
 * result into a NullPointerException. create does the same as the constructor, and the proxy
 * method calls the module directly with supplied objects and no null check.
 */
package com.dorvavo.base.di.modules;

import android.app.Application;

import com.dorvavo.magclonerreader.downloaders.storage.ExternalStorage;
import com.dorvavo.magclonerreader.downloaders.storage.StorageLocation;
import com.dorvavo.magclonerreader.preferences.MCPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FileModule_ProvideStorageLocationFactory
    implements Factory<StorageLocation> {
  private final FileModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<MCPreferences> mcPreferencesProvider;

  private final Provider<ExternalStorage> externalStorageProvider;

  /**
   * Only stores references; the Application and the other dependencies are not requested until
   * get() runs. The asserts fire only when assertions are enabled.
   */
  public FileModule_ProvideStorageLocationFactory(
      FileModule module,
      Provider<Application> applicationProvider,
      Provider<MCPreferences> mcPreferencesProvider,
      Provider<ExternalStorage> externalStorageProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert mcPreferencesProvider != null;
    this.mcPreferencesProvider = mcPreferencesProvider;
    assert externalStorageProvider != null;
    this.externalStorageProvider = externalStorageProvider;
  }

  @Override
  public StorageLocation get() {
    // ExternalStorage is fetched through its provider on each call, so whether it is the same
    // object used elsewhere depends on that provider's scoping.
    return Preconditions.checkNotNull(
        module.provideStorageLocation(
            applicationProvider.get(),
            mcPreferencesProvider.get(),
            externalStorageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StorageLocation> create(
      FileModule module,
      Provider<Application> applicationProvider,
      Provider<MCPreferences> mcPreferencesProvider,
      Provider<ExternalStorage> externalStorageProvider) {
    // Returns the factory typed as Factory<StorageLocation> for the component's wiring.
    return
        new FileModule_ProvideStorageLocationFactory(
            module, applicationProvider, mcPreferencesProvider, externalStorageProvider);
  }

  /** Proxies {@link FileModule#provideStorageLocation(Application, MCPreferences, ExternalStorage)}. */
  public static StorageLocation proxyProvideStorageLocation(
      FileModule instance,
      Application application,
      MCPreferences mcPreferences,
      ExternalStorage externalStorage) {
    return instance.provideStorageLocation(application, mcPreferences, externalStorage);
  }
}
