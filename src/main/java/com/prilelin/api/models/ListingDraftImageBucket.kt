package com.prilelin.api.models

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import paperparcel.PaperParcel

@PaperParcel
data class ListingDraftImageBucket(val localUri: Uri? = null,
                                   val remoteImage: Image? = null,
                                   val stockPhotoUrl: String? = null,
                                   val type: ImageType = ImageType.UNKNOWN,
                                   val deleteRemote: Boolean = false) : Parcelable, Comparable<ListingDraftImageBucket> {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ListingDraftImageBucket> = PaperParcelListingDraftImageBucket.CREATOR
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = PaperParcelListingDraftImageBucket.writeToParcel(this, dest, flags)

    /**
     * Orders by type.value alone, so two buckets of the same type compare as 0 even when their
     * images differ.
     */
    override fun compareTo(other: ListingDraftImageBucket) = when {
        this.type == other.type -> 0
        this.type.value < other.type.value -> -1
        else -> 1
    }

    fun withLocalUri(localUri: Uri?) = copy(localUri = localUri)

    fun withDelete(deleteRemote: Boolean) = copy(deleteRemote = deleteRemote)

    /**
     * A local pick wins over the remote image, and deleteRemote hides the remote paths, giving
     * null.
     */
    fun getImagePath(size: ImageSize): String? = when {
        localUri != null ->
                localUri.path
        deleteRemote ->
                null
        else -> when (size) {
            ImageSize.Large ->
                remoteImage?.pathLarge
            ImageSize.Small ->
                remoteImage?.pathSmall
        }
    }

    // A getter, not a lazy delegate: the drafts store keeps buckets as JSON, and Gson can't rebuild a Lazy field.
    // && binds tighter than ||, so a local uri counts as full even when deleteRemote is set.
    val isFull: Boolean
        get() = localUri != null || remoteImage != null && !deleteRemote
}
