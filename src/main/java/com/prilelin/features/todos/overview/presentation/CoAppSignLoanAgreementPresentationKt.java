/*
 * An empty final class: it declares no fields, constructors or methods.
 */
package com.prilelin.features.todos.overview.presentation;

public final class CoAppSignLoanAgreementPresentationKt {
}
