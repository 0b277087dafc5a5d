/*
 * Holds one url string as the whole body of this response.
 */
package com.prilelin.api.responses

data class CarfaxResponse(
        val url: String
)
