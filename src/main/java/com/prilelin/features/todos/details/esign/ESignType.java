/*
 * Three e-sign variants; ESignModule reads the current one from ESignActivity.
 */
package com.prilelin.features.todos.details.esign;

public enum ESignType {
    BillOfSale,
    PayoffAuthorization,
    LoanAgreement,
}
