/*
 * Request body whose only content is the returnUrl string.
 */
package com.prilelin.api.requests.buyingpower

data class GenerateDocusignSigningUrlRequestBody(
    val returnUrl: String
)
