/*
 * An empty final class: it declares no fields, methods or constructors.
 */
package com.prilelin.features.prequal.user.ssn.presentation;

public final class SsnFormViewModelKt {
}
