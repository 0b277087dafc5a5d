/*
 * Holds an editable vehicle listing as a parcelable value and keeps its photos in per-type
 * buckets. When no buckets are passed in, construction builds them from the uploaded images and
 * the vehicle's stock photos, then appends an empty VEHICLE_OTHER bucket. The with methods return
 * copies that share the same mutable photoBuckets list, since copy passes the list reference
 * along. updateImageUri changes that shared list in place.
 */
package com.prilelin.api.models

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import paperparcel.PaperParcel

@PaperParcel
data class ListingDraft(
    val id: Int? = null,
    val vehicle: Vehicle,
    val askingPrice: Double = vehicle.privatePartyValue(),
    val description: String? = null,
    val webUrl: String? = null,
    val images: List<Image>? = null,
    val documentFee: Double? = null,
    val estimatedMonthlyPayment: Double? = null,
    val meetupLocation: MeetupLocation? = null,
    val photoBuckets: MutableList<ListingDraftImageBucket> = mutableListOf()
) : Parcelable {

    init {
        // Buckets are built only when the list is empty, so a non-empty list passed in is kept
        // exactly as given.
        if (photoBuckets.isEmpty()) initBuckets()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelListingDraft.writeToParcel(this, dest, flags)
    }

    override fun describeContents() = 0

    fun withId(id: Int?) = copy(id = id)

    fun withAskingPrice(askingPrice: Double) = copy(askingPrice = askingPrice)

    fun withEstimatedMonthlyPayment(estimatedMonthlyPayment: Double) =
        copy(estimatedMonthlyPayment = estimatedMonthlyPayment)

    fun withVehicle(vehicle: Vehicle) = copy(vehicle = vehicle)

    fun withDescription(description: String) = copy(description = description)

    // Replaces the index-th bucket of the same type in the list, or appends the bucket when there is none.
    fun replaceByType(
        list: MutableList<ListingDraftImageBucket>,
        bucket: ListingDraftImageBucket,
        index: Int = 0
    ) {
        // If fewer than index+1 buckets share the type, getOrNull gives null and indexOf returns
        // -1, so the bucket is appended. With [A(EXTERIOR), B(OTHER), C(EXTERIOR)] and index 1, C
        // at position 2 is replaced.
        val sameType = list.filter { it.type == bucket.type }
        val sameTypeIndex = list.indexOf(sameType.getOrNull(index))

        if (sameTypeIndex < 0 || sameTypeIndex > list.lastIndex) {
            list.add(bucket)
        } else {
            list[sameTypeIndex] = bucket
        }
    }

    fun bucketForType(type: ImageType): ListingDraftImageBucket {
        // The fresh bucket returned when none matches is not in photoBuckets; callers add it
        // through replaceByType.
        return photoBuckets.find { it.type == type } ?: ListingDraftImageBucket(type = type)
    }

    fun getFullBuckets(): List<ListingDraftImageBucket> {
        return photoBuckets.filter { it.isFull }
    }

    fun updateImageUri(imageUri: Uri, type: ImageType) {
        val bucket = bucketForType(type).copy(localUri = imageUri)

        // A bucket that already holds a remote image gets deleteRemote set, marking that image for
        // removal once the new local one replaces it. The first bucket of the type is always the
        // one changed.
        if (bucket.remoteImage != null) {
            replaceByType(photoBuckets, bucket.copy(deleteRemote = true))
        } else {
            replaceByType(photoBuckets, bucket)
        }
    }

    fun getBestAvailablePhoto(): ListingDraftImageBucket? {
        val comparator = ListingDraft.BEST_PHOTO_COMPARATOR
        // Full buckets sort by ascending type value, so the lowest value wins and ties keep list
        // order. The result is null when no bucket is full.
        return photoBuckets.filter { it.isFull }.sortedWith(comparator).firstOrNull()
    }

    fun hasPhotos(): Boolean {
        return photoBuckets.map { it.getImagePath(ImageSize.Large) }.any { it != null }
    }


    private fun initBuckets() {
        // Images go in first, so a stock photo fills the first bucket of its type, or a new bucket
        // is appended when there is none.
        images?.forEach { photoBuckets.add(ListingDraftImageBucket(remoteImage = it, type = it.imageType)) }
        vehicle.stockPhotos?.forEach { photo ->
            val bucket = bucketForType(photo.type).copy(stockPhotoUrl = photo.url)

            replaceByType(photoBuckets, bucket)
        }

        // Stable sort moves VEHICLE_OTHER buckets to the end and keeps all others in their order.
        photoBuckets.sortWith(ListingDraft.COMPARATOR)
        photoBuckets.add(ListingDraftImageBucket(type = ImageType.VEHICLE_OTHER))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ListingDraft> = PaperParcelListingDraft.CREATOR
        @JvmField
        val COMPARATOR = Comparator<ListingDraftImageBucket> { b1, b2 ->
            when {
                b1.type == ImageType.VEHICLE_OTHER && b2.type != ImageType.VEHICLE_OTHER -> 1
                b1.type != ImageType.VEHICLE_OTHER && b2.type == ImageType.VEHICLE_OTHER -> -1
                else -> 0
            }
        }

        @JvmField
        val BEST_PHOTO_COMPARATOR = Comparator<ListingDraftImageBucket> { bucket1, bucket2 ->
            bucket1.type.value - bucket2.type.value
        }

        @JvmStatic
        fun fromVehicle(vehicle: Vehicle) = ListingDraft(vehicle = vehicle)
    }

}
