/*
 * Fills the two injected fields of a BasePickerMediaPresenter, taking a new value from each
 * provider on every injection; injectMembers sets both fields, and each static helper sets one.
 */
package com.dorvavo.magclonerreader.reader.picker.media;

import android.media.AudioManager;

import com.dorvavo.magclonerreader.utils.AppInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePickerMediaPresenter_MembersInjector
        implements MembersInjector<BasePickerMediaPresenter> {
  private final Provider<AudioManager> mAudioManagerProvider;

  private final Provider<AppInfo> mAppInfoProvider;

  public BasePickerMediaPresenter_MembersInjector(
      Provider<AudioManager> mAudioManagerProvider, Provider<AppInfo> mAppInfoProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // fails later at injection.
    assert mAudioManagerProvider != null;
    this.mAudioManagerProvider = mAudioManagerProvider;
    assert mAppInfoProvider != null;
    this.mAppInfoProvider = mAppInfoProvider;
  }

  public static MembersInjector<BasePickerMediaPresenter> create(
      Provider<AudioManager> mAudioManagerProvider, Provider<AppInfo> mAppInfoProvider) {
    return new BasePickerMediaPresenter_MembersInjector(mAudioManagerProvider, mAppInfoProvider);
  }

  @Override
  public void injectMembers(BasePickerMediaPresenter instance) {
    // Rejects a null target up front instead of failing at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mAudioManager = mAudioManagerProvider.get();
    instance.mAppInfo = mAppInfoProvider.get();
  }

  /**
   * The static helpers have no null check, so a null instance throws on the field write.
   */
  public static void injectMAudioManager(
      BasePickerMediaPresenter instance, Provider<AudioManager> mAudioManagerProvider) {
    instance.mAudioManager = mAudioManagerProvider.get();
  }

  public static void injectMAppInfo(
      BasePickerMediaPresenter instance, Provider<AppInfo> mAppInfoProvider) {
    instance.mAppInfo = mAppInfoProvider.get();
  }
}
