/*
 * Holds one url string as the whole body of this response.
 */
package com.prilelin.api.responses.buyingpower

data class LoanAgreementResponse(
        val url: String
)
