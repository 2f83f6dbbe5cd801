package com.dorvavo.base.di.scopes;

import java.lang.annotation.Retention;

import javax.inject.Scope;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/**
 * Scope of ViewComponent: one component per view or adapter.
 */
@Scope
@Retention(RUNTIME)
public @interface ForView {
}
