/*
 * A custom injection scope: bindings carrying it are kept once per component annotated with it.
 */
package com.prilelin.features.products.workflow;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ProductWorkflowScope {
}
