/*
 * Declares a final class with no fields, methods or state.
 */
package com.prilelin.features.todos.details.signing.domain;

public final class SignWithDocusignUriFetcherKt {

}
