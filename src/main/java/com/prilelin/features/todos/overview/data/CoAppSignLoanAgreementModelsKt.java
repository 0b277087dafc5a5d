/*
 * Declares an empty final class with no fields, methods or behaviour of its own.
 */
package com.prilelin.features.todos.overview.data;

public final class CoAppSignLoanAgreementModelsKt {
}
