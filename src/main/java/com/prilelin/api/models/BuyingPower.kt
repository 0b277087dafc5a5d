/*
 * Buying-power result that holds the rate, payment, amount and term limits, a status and the
 * current address. Gson decodes Status by its SerializedName values, and fromString decodes it
 * from free text. Parceling is handed to the generated PaperParcelBuyingPower.
 */
package com.prilelin.api.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import paperparcel.PaperParcel

@PaperParcel
data class BuyingPower(
    val id: Int,
    val apr: Double,
    val maxPayment: Double,
    val maxFinanceAmount: Double,
    val maxLoanTerm: Int,
    val status: Status,
    val decision: String,
    val currentAddress: Address
) : Parcelable {

    /*
        Lower case the supplied name before searching; unmatched names map to Unknown.
     */
    enum class Status {
        @SerializedName("approved")
        Approved,

        @SerializedName("exploring")
        Exploring,

        @SerializedName("pending")
        Pending,

        @SerializedName("preapproved")
        PreApproved,

        @SerializedName("declined")
        Declined,

        @SerializedName("signed")
        Signed,

        @SerializedName("contracted")
        Contracted,

        @SerializedName("booked")
        Booked,

        @SerializedName("expired")
        Expired,

        @SerializedName("reset")
        Reset,

        @SerializedName("unknown")
        Unknown;

        companion object {
            /**
             * Keyed by the lower-cased constant name and built once, when the companion first
             * loads.
             */
            private val mapStatusEnumToName: Map<String, Status>

            init {
                val statuses = values()
                val statusesByName = LinkedHashMap<String, Status>()
                for (status in statuses) {
                    val name = status.name
                    // Lower-casing here and in fromString makes the lookup ignore case, so
                    // PreApproved is stored under "preapproved".
                    val lowerName = name.toLowerCase()
                    statusesByName[lowerName] = status
                }
                mapStatusEnumToName = statusesByName
            }

            /**
             * Example: "DECLINED" becomes "declined" and returns Declined. "approved " with a
             * trailing space matches no key and falls back to Unknown.
             */
            fun fromString(status: String): Status {
                val key = status.toLowerCase()
                return mapStatusEnumToName[key] ?: Unknown
            }
        }
    }


    override fun writeToParcel(dest: Parcel, flags: Int) = PaperParcelBuyingPower.writeToParcel(this, dest, flags)
    override fun describeContents(): Int = 0

    companion object {
        @Suppress("unused")
        @JvmField val CREATOR = PaperParcelBuyingPower.CREATOR
    }
}
