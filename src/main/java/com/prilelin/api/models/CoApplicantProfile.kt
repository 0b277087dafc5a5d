/*
 * Holds a co-applicant's names, email-confirmed flag and picture URL, and passes them between
 * Android components as a Parcelable whose writing and reading are handed to the generated
 * PaperParcelCoApplicantProfile.
 */
package com.prilelin.api.models

import android.os.Parcel
import android.os.Parcelable
import paperparcel.PaperParcel

@PaperParcel
data class CoApplicantProfile(
        val id: Int,
        val title: String?,
        val firstName: String,
        val middleName: String?,
        val lastName: String,
        val legalName: String?,
        val initials: String,
        val email_confirmed: Boolean,
        val profilePictureUrl: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelCoApplicantProfile.writeToParcel(this, dest, flags)
    }

    fun displayName(): String {
        // lastName must be non-empty, since its first character is taken; e.g. "Ana" and "Lopez"
        // give "Ana L.".
        return firstName + " " + lastName[0] + "."
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CoApplicantProfile> = PaperParcelCoApplicantProfile.CREATOR
    }
}
