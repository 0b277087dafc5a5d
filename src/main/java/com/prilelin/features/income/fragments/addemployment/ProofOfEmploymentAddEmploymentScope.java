/*
 * Scope annotation kept at runtime. Bindings marked with it share one instance within the
 * add-employment scope.
 */
package com.prilelin.features.income.fragments.addemployment;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ProofOfEmploymentAddEmploymentScope {
}
