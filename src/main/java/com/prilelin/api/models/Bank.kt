/*
 * Immutable bank record that can travel in an Android Parcel. Writing and the CREATOR both come
 * from the generated PaperParcelBank.
 */
package com.prilelin.api.models

import android.os.Parcel
import android.os.Parcelable

import paperparcel.PaperParcel

@PaperParcel
data class Bank(val name: String,
                val address: String,
                val city: String,
                val state: String,
                val zip: String,
                val phone: String,
                val routingNumber: Int) : Parcelable {

    companion object {
        @Suppress("unused")
        @JvmField val CREATOR = PaperParcelBank.CREATOR
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = PaperParcelBank.writeToParcel(this, dest, flags)
    /**
     * Every field is a string or an Int, so the contents flag is zero.
     */
    override fun describeContents() = 0

}
