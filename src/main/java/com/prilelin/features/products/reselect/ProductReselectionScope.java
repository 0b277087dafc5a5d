/*
 * Runtime-retained injection scope annotation that marks product reselection bindings and their
 * component.
 */
package com.prilelin.features.products.reselect;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ProductReselectionScope {
}
