/*
 * Holds what a user enters or reports after a failed vehicle lookup, as an immutable value that
 * can travel between Android components in a Parcel, with writing and reading delegated to the
 * PaperParcelReportLookupFailureRequest helper.
 */
package com.prilelin.api.requests.vehicle

import android.os.Parcel
import android.os.Parcelable
import paperparcel.PaperParcel

@PaperParcel
data class ReportLookupFailureRequest(
        val userReported: Boolean = false,
        val snapRequestUuid: String? = null,
        val snapRawJson: String? = null,
        val userEnteredPlate: String? = null,
        val userEnteredState: String? = null,
        val userEnteredVin: String? = null
) : Parcelable {

    /**
     * Returns a copy, so every other field keeps its value and this instance stays unchanged.
     */
    fun withUserReported(userReported: Boolean): ReportLookupFailureRequest =
            copy(userReported = userReported)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelReportLookupFailureRequest.writeToParcel(this, dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReportLookupFailureRequest> = PaperParcelReportLookupFailureRequest.CREATOR
    }
}
