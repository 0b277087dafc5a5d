/*
 * Runtime-retained injection qualifier for telling apart bindings of the same type.
 */
package com.prilelin.api.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface Environment {
}
