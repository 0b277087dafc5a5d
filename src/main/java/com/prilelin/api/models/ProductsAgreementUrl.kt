/*
 * Wraps one agreement URL string; no parsing or validation happens here.
 */
package com.prilelin.api.models

data class ProductsAgreementUrl(val url: String)
