/*
 * Fills the three injected fields of a PickerVideoViewPresenter from providers supplied once at
 * construction. The constructor and the static create factory are equivalent ways to build the
 * injector. injectMembers rejects a null target, then asks each provider for a value and assigns
 * the audio manager, app info and file tools in that order. injectMFileTools sets only the
 * file-tools field, from a provider passed in with the call, and leaves the other two fields as
 * they were.
 */
package com.dorvavo.magclonerreader.reader.picker.media;

import android.media.AudioManager;

import com.dorvavo.magclonerreader.utils.AppInfo;
import com.dorvavo.magclonerreader.utils.FileTools;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PickerVideoViewPresenter_MembersInjector implements MembersInjector<PickerVideoViewPresenter> {
  private final Provider<AudioManager> mAudioManagerProvider;

  private final Provider<AppInfo> mAppInfoProvider;

  private final Provider<FileTools> mFileToolsProvider;

  public PickerVideoViewPresenter_MembersInjector(
      Provider<AudioManager> mAudioManagerProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<FileTools> mFileToolsProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and surfaces later as a NullPointerException inside injectMembers.
    assert mAudioManagerProvider != null;
    this.mAudioManagerProvider = mAudioManagerProvider;
    assert mAppInfoProvider != null;
    this.mAppInfoProvider = mAppInfoProvider;
    assert mFileToolsProvider != null;
    this.mFileToolsProvider = mFileToolsProvider;
  }

  public static MembersInjector<PickerVideoViewPresenter> create(
      Provider<AudioManager> mAudioManagerProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<FileTools> mFileToolsProvider) {
    return new PickerVideoViewPresenter_MembersInjector(
        mAudioManagerProvider, mAppInfoProvider, mFileToolsProvider);
  }

  @Override
  public void injectMembers(PickerVideoViewPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every call asks the providers again, so whether two presenters share an instance depends
    // entirely on how each provider is scoped.
    instance.mAudioManager = mAudioManagerProvider.get();
    instance.mAppInfo = mAppInfoProvider.get();
    instance.mFileTools = mFileToolsProvider.get();
  }

  public static void injectMFileTools(
      PickerVideoViewPresenter instance, Provider<FileTools> mFileToolsProvider) {
    instance.mFileTools = mFileToolsProvider.get();
  }
}
