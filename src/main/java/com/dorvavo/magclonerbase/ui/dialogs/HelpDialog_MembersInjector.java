/*
 * Fills the mHelp field of a HelpDialog with an MCHelp taken from a provider. injectMembers does
 * this for a whole instance. The static injectMHelp sets the same field, so other injectors can
 * reuse it.
 */
package com.dorvavo.magclonerbase.ui.dialogs;

import com.dorvavo.magclonerbase.mcutils.MCHelp;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpDialog_MembersInjector implements MembersInjector<HelpDialog> {
  private final Provider<MCHelp> mHelpProvider;

  public HelpDialog_MembersInjector(
      Provider<MCHelp> mHelpProvider) {
    // The assert runs only when assertions are enabled. Without it, a null provider is stored and
    // fails later, at get().
    assert mHelpProvider != null;
    this.mHelpProvider = mHelpProvider;
  }

  public static MembersInjector<HelpDialog> create(
      Provider<MCHelp> mHelpProvider) {
    return new HelpDialog_MembersInjector(
        mHelpProvider);
  }

  @Override
  public void injectMembers(HelpDialog instance) {
    // A null instance is refused before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mHelp = mHelpProvider.get();
  }

  public static void injectMHelp(HelpDialog instance, Provider<MCHelp> mHelpProvider) {
    instance.mHelp = mHelpProvider.get();
  }
}
