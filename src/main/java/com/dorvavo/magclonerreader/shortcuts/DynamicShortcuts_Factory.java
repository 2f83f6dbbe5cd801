/*
 * Builds DynamicShortcuts through Dagger in two steps: it calls the no-argument constructor, then
 * passes the instance to the stored members injector, which sets the image loader field. The
 * static create method is the entry point for wiring it in.
 */
package com.dorvavo.magclonerreader.shortcuts;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DynamicShortcuts_Factory implements Factory<DynamicShortcuts> {
  private final MembersInjector<DynamicShortcuts> dynamicShortcutsMembersInjector;

  public DynamicShortcuts_Factory(MembersInjector<DynamicShortcuts> dynamicShortcutsMembersInjector) {  
    // Checked only when assertions are enabled.
    assert dynamicShortcutsMembersInjector != null;
    this.dynamicShortcutsMembersInjector = dynamicShortcutsMembersInjector;
  }

  @Override
  public DynamicShortcuts get() {  
    // The constructor leaves the field unset, so injection must run before the object is handed
    // out.
    return MembersInjectors.injectMembers(
        dynamicShortcutsMembersInjector, new DynamicShortcuts());
  }

  public static Factory<DynamicShortcuts> create(
      MembersInjector<DynamicShortcuts> dynamicShortcutsMembersInjector) {  
    return new DynamicShortcuts_Factory(dynamicShortcutsMembersInjector);
  }
}
