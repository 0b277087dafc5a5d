/*
 * Carries an ownership status and, only when present, a mutable list of stock photos.
 */
package com.prilelin.api.responses

import com.prilelin.api.models.StockPhoto
import com.google.gson.annotations.SerializedName

data class VerifyOwnershipResponse(
        val ownershipStatus: OwnershipStatus,
        val stockPhotoShotList: MutableList<StockPhoto>? = null
) {
    /**
     * Gson maps the lowercase values verified, pending and rejected onto these constants.
     */
    enum class OwnershipStatus {
        @SerializedName("verified")
        Verified,
        @SerializedName("pending")
        Pending,
        @SerializedName("rejected")
        Rejected
    }
}
