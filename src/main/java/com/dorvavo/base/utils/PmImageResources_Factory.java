/*
 * Single enum instance that returns a new PmImageResources on every get, since that class is built
 * with no arguments.
 */
package com.dorvavo.base.utils;

import dagger.internal.Factory;

public enum PmImageResources_Factory implements Factory<PmImageResources> {
  INSTANCE;

  @Override
  public PmImageResources get() {
    return new PmImageResources();
  }

  public static Factory<PmImageResources> create() {
    return INSTANCE;
  }
}
