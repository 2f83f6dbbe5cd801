package com.dorvavo.magclonerbase.purchasing;

import dagger.internal.Factory;

public enum SubscriptionPricing_Factory implements Factory<SubscriptionPricing> {
  INSTANCE;

  @Override
  public SubscriptionPricing get() {
    return new SubscriptionPricing();
  }

  public static Factory<SubscriptionPricing> create() {
    return INSTANCE;
  }
}
