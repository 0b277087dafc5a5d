/*
 * Enumerates two document kinds: LoanAgreement and ServiceContract.
 */
package com.prilelin.features.todos.details.signing.domain;

public enum SignDocumentType {
    LoanAgreement, ServiceContract
}
