/*
 * Qualifier that marks the String binding used as the signing callback URL, kept at runtime.
 */
package com.prilelin.features.todos.details.signing.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface DocusignCallbackUrl {
}
