/*
 * Fills the injectable fields of a PickerAudioViewPresenter from three providers: an audio
 * manager, app info and a file path builder. A dependency graph builds it through create and then
 * calls injectMembers on each presenter instance. The static inject methods each set a single
 * field for callers that handle the other fields themselves. Each field value comes from a
 * separate provider get() call at injection time, so whether instances share a value depends on
 * how the providers are scoped.
 */
package com.dorvavo.magclonerreader.reader.picker.media;

import android.media.AudioManager;

import com.dorvavo.magclonerreader.utils.AppInfo;
import com.dorvavo.magclonerreader.utils.FilePathBuilder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PickerAudioViewPresenter_MembersInjector implements MembersInjector<PickerAudioViewPresenter> {
  private final Provider<AudioManager> mAudioManagerProvider;

  private final Provider<AppInfo> mAppInfoProvider;

  private final Provider<FilePathBuilder> mFilePathBuilderProvider;

  public PickerAudioViewPresenter_MembersInjector(
      Provider<AudioManager> mAudioManagerProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<FilePathBuilder> mFilePathBuilderProvider) {
    // These assert checks only run when Java assertions are enabled; otherwise a null provider is
    // stored here and fails at its first get().
    assert mAudioManagerProvider != null;
    this.mAudioManagerProvider = mAudioManagerProvider;
    assert mAppInfoProvider != null;
    this.mAppInfoProvider = mAppInfoProvider;
    assert mFilePathBuilderProvider != null;
    this.mFilePathBuilderProvider = mFilePathBuilderProvider;
  }

  public static MembersInjector<PickerAudioViewPresenter> create(
      Provider<AudioManager> mAudioManagerProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<FilePathBuilder> mFilePathBuilderProvider) {
    return new PickerAudioViewPresenter_MembersInjector(
        mAudioManagerProvider, mAppInfoProvider, mFilePathBuilderProvider);
  }

  @Override
  public void injectMembers(PickerAudioViewPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((BasePickerMediaPresenter) instance).mAudioManager = mAudioManagerProvider.get();
    instance.mAppInfo = mAppInfoProvider.get();
    instance.mAudioManager = mAudioManagerProvider.get();
    instance.mFilePathBuilder = mFilePathBuilderProvider.get();
  }

  /**
   * Sets only the audio manager field and leaves app info and the path builder as they are;
   * injectMembers does not use these helpers.
   */
  public static void injectMAudioManager(
      PickerAudioViewPresenter instance, Provider<AudioManager> mAudioManagerProvider) {
    instance.mAudioManager = mAudioManagerProvider.get();
  }

  public static void injectMFilePathBuilder(
      PickerAudioViewPresenter instance, Provider<FilePathBuilder> mFilePathBuilderProvider) {
    instance.mFilePathBuilder = mFilePathBuilderProvider.get();
  }
}
