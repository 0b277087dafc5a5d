/*
 * Dagger scope annotation, kept at runtime, that ties scoped bindings such as the view model to
 * one component instance.
 */
package com.prilelin.features.posting.ownership;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public abstract @interface OwnershipVerificationScope {
}
