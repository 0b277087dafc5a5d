/*
 * Runtime-retained injection qualifier that separates MyCarsGridTitle bindings from unqualified
 * ones of the same type.
 */
package com.prilelin.features.main;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface MyCarsGridTitle {
}
