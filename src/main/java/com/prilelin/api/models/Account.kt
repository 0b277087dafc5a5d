/*
 * Describes one account with its name, type, optional account and routing numbers, and two
 * balances. It is filled from JSON and passed in Parcels through PaperParcel-generated code.
 */
package com.prilelin.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import paperparcel.PaperParcel

@PaperParcel
data class Account(
    val name: String,
    val type: Type,
    val accountNumber: String? = null,
    val routingNumber: String? = null,
    val availableBalance: Double,
    val currentBalance: Double
) : Parcelable {

    /**
     * Other has no SerializedName, so Gson matches it only by the constant name "Other".
     */
    enum class Type {
        @SerializedName("depository")
        Depository,
        @SerializedName("credit")
        Credit,
        Other
    }

    companion object {
        @JvmField val CREATOR = PaperParcelAccount.CREATOR
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = PaperParcelAccount.writeToParcel(this, dest, flags)
    override fun describeContents(): Int = 0
}
