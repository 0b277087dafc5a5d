/*
 * Bank account record with its type and dates that can travel in an Android Parcel. Writing goes
 * through the generated PaperParcelBankAccount, which also supplies CREATOR for reading it back.
 */
package com.prilelin.api.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.Date

import paperparcel.PaperParcel

@PaperParcel
data class BankAccount(val id: Int,
                       val bankName: String,
                       val routingNumber: String,
                       val accountNumber: String,
                       val accountType: Type,
                       val updatedAt: Date,
                       val createdAt: Date,
                       val status: String) : Parcelable {

    /**
     * Gson reads and writes these constants by the lower-case names in SerializedName, not by the
     * constant names, so "savings" maps to Savings.
     */
    enum class Type {
        @SerializedName("checking")
        Checking,

        @SerializedName("savings")
        Savings,

        @SerializedName("microdeposit")
        Microdeposit
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = PaperParcelBankAccount.writeToParcel(this, dest, flags)
    override fun describeContents() = 0

    companion object {
        @Suppress("unused")
        @JvmField val CREATOR = PaperParcelBankAccount.CREATOR
    }
}
