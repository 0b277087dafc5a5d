/*
 * Runtime-retained injection scope annotation that tags the cancel-listing component and its
 * bindings.
 */
package com.prilelin.features.cancellisting2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface CancelListingScope {
}
