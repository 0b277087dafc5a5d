/*
 * Holds a user's account data, with Gson `@SerializedName` mapping three fields to differently
 * named JSON keys. The class travels between Android components as a `Parcelable`, and both
 * writing and re-creation go through the PaperParcel-generated `PaperParcelUser` class.
 */
package com.prilelin.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date
import paperparcel.PaperParcel

@PaperParcel
data class User constructor(
    val id: Int,
    val email: String,
    val firstName: String,
    val lastName: String,
    val activationState: State,
    @SerializedName("active") val isActive: Boolean,
    val emailConfirmed: Boolean,
    val initials: String,
    val hasActiveTransactions: Boolean,
    val listingsCount: Int,
    val offersCount: Int,
    val addresses: List<Address>,
    val features: Features,
    val eSignConsentAt: Date?,
    val phone: String?,
    val dob: String?,
    val profilePictureUrl: String?,
    val driverLicense: Image?,
    val verifications: List<Verification>,
    @SerializedName("account_todos") val accountTodos: AccountTodos,
    val verified: Boolean,
    @SerializedName("affiliations") val selectedAffiliationIds: List<Int>
): Parcelable {

    val incompleteVerificationCount: Int
        get() = accountTodos.verifications.count { it.status == VerificationStatus.Incomplete && it.getType() != VerificationType.Other }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelUser.writeToParcel(this, dest, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<User> = PaperParcelUser.CREATOR
    }

}
