/*
 * Runtime-retained injection scope; scoped bindings are reused within one component.
 */
package com.prilelin.features.main;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface MainScope {
}
