/*
 * Runtime-retained qualifier annotation that tells apart injected values of the same type.
 */
package com.prilelin.features.prequal;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface PrequalId {}
