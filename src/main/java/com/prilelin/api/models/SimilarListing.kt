/*
 * Holds one similar listing's price, mileage, trim and thumbnail with a similarity score; monthly
 * payment may be null.
 */
package com.prilelin.api.models

data class SimilarListing(
        val id: Int,
        val headline: String,
        val askingPrice: Double,
        val miles: Int,
        val trim: String,
        val thumbnailUrl: String,
        /**
         * Estimated monthly payment.
         */
        val estimatedMonthlyPayment: Double?,
        val similarityScore: Double)
