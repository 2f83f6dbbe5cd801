package com.dorvavo.base.di;

import java.lang.annotation.Retention;

import javax.inject.Scope;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/**
 * Scope of ActivityComponent: one component per activity.
 */
@Scope
@Retention(RUNTIME)
public @interface ForActivity {
}
