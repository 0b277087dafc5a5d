/*
 * Holds similar listings with an integer scoringVersion carried alongside them.
 */
package com.prilelin.api.responses.shop

import com.prilelin.api.models.SimilarListing

data class SimilarListingsResponse(
    val scoringVersion: Int,
    val listings: List<SimilarListing>
)
