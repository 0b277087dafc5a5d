/*
 * Holds the details of one ACH transfer as an immutable value that Gson can fill from JSON and
 * that can travel between Android components in a Parcel. The parcel work is done by the
 * PaperParcel-generated PaperParcelACHInfo class.
 */
package com.prilelin.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import paperparcel.PaperParcel

@PaperParcel
data class ACHInfo(
    val operation: Operation,
    val amount: Double,
    val hoursOfOperation: String,
    val lienholderPayoffAmount: Double,
    val bankName: String,
    val routingNumber: String,
    val accountNumber: String,
    val accountType: String,
    val cancellationPhoneNumber: String
) : Parcelable {

    // Dummy constructor
    @Suppress("Unused")
    internal constructor(): this(
        operation = ACHInfo.Operation.Withdrawn,
        amount = 0.0,
        hoursOfOperation = "",
        lienholderPayoffAmount = -1.0,
        bankName = "",
        routingNumber = "",
        accountNumber = "",
        accountType = "",
        cancellationPhoneNumber = ""
    )

    /**
     * Gson reads the JSON strings "withdrawn" and "deposited" into these constants through the
     * SerializedName values.
     */
    enum class Operation {
        @SerializedName("withdrawn")
        Withdrawn,
        @SerializedName("deposited")
        Deposited
    }

    companion object {
        /**
         * Android looks up this static CREATOR to rebuild an ACHInfo from a Parcel, so it must
         * stay a JvmField.
         */
        @JvmField final val CREATOR = PaperParcelACHInfo.CREATOR
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = PaperParcelACHInfo.writeToParcel(this, dest, flags)
    override fun describeContents(): Int = 0
}
