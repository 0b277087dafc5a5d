/*
 * Carries the support contact details (FAQ link, three emails, phone, hours text) and is
 * Parcelable, with writing and creation delegated to PaperParcelSupportConfiguration.
 */
package com.prilelin.api.models

import android.os.Parcel
import android.os.Parcelable
import paperparcel.PaperParcel

/** Model for Support parameters. */
@PaperParcel
data class SupportConfiguration(
        val faqUrl: String,
        val feedbackEmail: String,
        val infoEmail: String,
        val supportEmail: String,
        val supportPhone: String,
        val supportHoursText: String
) : Parcelable {
    /**
     * Zero means the parceled contents include no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) =
            PaperParcelSupportConfiguration.writeToParcel(this, dest, flags)

    companion object {
        // Must be a static field named CREATOR for Android to rebuild the object from a Parcel.
        @JvmField
        val CREATOR: Parcelable.Creator<SupportConfiguration> =
                PaperParcelSupportConfiguration.CREATOR
    }
}
