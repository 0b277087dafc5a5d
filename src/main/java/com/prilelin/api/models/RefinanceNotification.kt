/*
 * Models a refinance update as a Parcelable value parceled by PaperParcelRefinanceNotification:
 * its ids, status, to-do stubs for the applicant and an optional co-applicant, conversation
 * summaries and timestamps.
 */
package com.prilelin.api.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.Date

import paperparcel.PaperParcel

/**
 * Gson fills refinanceId from the JSON key "id". The co-applicant to-dos and profile are nullable,
 * so both may be null.
 */
@PaperParcel
data class RefinanceNotification(
        @SerializedName("id") val refinanceId: Int,
        val loanId: Int,
        val vehicleId: Int,
        val todos: List<TodoStub>,
        val coApplicantTodos: List<TodoStub>?,
        val coApplicantProfile: CoApplicantProfile?,
        val status: Refinance.Status,
        val conversationSummaries: List<ConversationSummary>,
        val createdAt: Date,
        val updatedAt: Date
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelRefinanceNotification.writeToParcel(this, dest, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<RefinanceNotification> =
                PaperParcelRefinanceNotification.CREATOR
    }
}
