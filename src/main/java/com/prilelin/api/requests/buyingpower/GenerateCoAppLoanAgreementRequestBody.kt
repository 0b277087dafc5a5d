/*
 * Request body whose only content is a numeric user id.
 */
package com.prilelin.api.requests.buyingpower

data class GenerateCoAppLoanAgreementRequestBody(val userId: Int)
