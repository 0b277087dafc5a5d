package com.prilelin.api.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.Date

import paperparcel.PaperParcel

/**
 * Callers may omit the nullable image urls, package content, accepted offer and lien flag, which
 * default to null; coApplicantProfile is nullable too but has no default.
 */
@PaperParcel
data class ListingNotification(@SerializedName("id") val listingId: Int,
                               val askingPrice: Double,
                               val headline: String,
                               @SerializedName("listing_thumb") val listingImageUrl: String? = null,
                               val vehicleId: Int,
                               val sellerId: Int,
                               val sellerAbbreviatedName: String,
                               @SerializedName("vehicle_image_full") val vehicleImageUrl: String? = null,
                               val createdAt: Date,
                               val updatedAt: Date,
                               val documentFee: Double,
                               val extraFees: Double,
                               val offers: List<Offer>,
                               val conversationSummaries: List<ConversationSummary>,
                               val sellerPackageContent: String? = null,
                               val todos: List<TodoStub>,
                               val coApplicantProfile: CoApplicantProfile?,
                               @SerializedName("coapp_todos") val coappTodos: List<TodoStub>,
                               val acceptedOfferId: Int? = null,
                               val hasLien: Boolean? = null) : Parcelable {

    // Empty instance: zero numbers, empty strings and lists, epoch dates
    constructor() : this(listingId = 0,
                         askingPrice = 0.0,
                         headline = "",
                         vehicleId = 0,
                         sellerId = 0,
                         sellerAbbreviatedName = "",
                         createdAt = Date(0L),
                         updatedAt = Date(0L),
                         documentFee = 0.0,
                         extraFees = 0.0,
                         offers = emptyList(),
                         conversationSummaries = emptyList(),
                         todos = emptyList(),
                         coApplicantProfile = null,
                         coappTodos = emptyList())

    companion object {
        // JvmField exposes CREATOR as a static field, which Android's Parcelable machinery
        // requires to rebuild the object.
        @JvmField
        val CREATOR: Parcelable.Creator<ListingNotification> = PaperParcelListingNotification.CREATOR
    }

    /**
     * Zero declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * The generated writer decides the field order, so it stays matched with what CREATOR reads
     * back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = PaperParcelListingNotification.writeToParcel(this, dest, flags)
}
