/*
 * Qualifier that sets the int document-id binding apart from any other int binding, kept at
 * runtime.
 */
package com.prilelin.features.todos.details.signing.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface DocusignDocumentId {
}
