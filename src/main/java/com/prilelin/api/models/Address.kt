/*
 * Describes a user's address, with optional tax and fee figures. Gson builds it from JSON, and
 * PaperParcelAddress reads and writes it when it is passed in a Parcel.
 */
package com.prilelin.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date
import paperparcel.PaperParcel

@PaperParcel
data class Address(
    val id: Int = 0,
    @SerializedName("address_line_1") val addressLine1: String,
    @SerializedName("address_line_2") val addressLine2: String? = null,
    val city: String,
    val state: State,
    val zip: String,
    val userId: Int,
    val inUse: Boolean = false,
    val startDate: Date? = null,
    val nickname: String? = null,
    val taxRate: Double? = null,
    val useTaxRate: Double? = null,
    val titleFee: Double? = null,
    val lienFee: Double? = null
) : Parcelable {

    // Dummy constructor
    @Suppress("Unused")
    constructor(): this(
        addressLine1 = "", city = "", state = State.Colorado, zip = "", userId = 0,
        addressLine2 = null, inUse = false, startDate = null, nickname = null, taxRate = null, useTaxRate = null, titleFee = null, lienFee = null
    )

    /**
     * CREATOR is the entry point Android uses to unparcel an Address, and it delegates to the
     * generated PaperParcelAddress.
     */
    companion object {
        @JvmField final val CREATOR = PaperParcelAddress.CREATOR
    }

    /**
     * All fields, including the nullable Date and Double values, are written by the generated code
     * in the order its CREATOR reads them back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = PaperParcelAddress.writeToParcel(this, dest, flags)
    override fun describeContents(): Int = 0
}
