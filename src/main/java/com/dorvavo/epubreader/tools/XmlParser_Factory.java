/*
 * Supplies a new XmlParser on every get call, through one shared enum instance.
 */
package com.dorvavo.epubreader.tools;

import dagger.internal.Factory;

public enum XmlParser_Factory implements Factory<XmlParser> {
  INSTANCE;

  @Override
  public XmlParser get() {
    return new XmlParser();
  }

  public static Factory<XmlParser> create() {
    return INSTANCE;
  }
}
