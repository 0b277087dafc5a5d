/*
 * Describes an image by its metadata and its small and large paths, made Parcelable through
 * PaperParcel-generated code. Every field has a default, so any subset can be given.
 */
package com.prilelin.api.models

import android.os.Parcel
import android.os.Parcelable
import paperparcel.PaperParcel
import java.util.Date

@PaperParcel
data class Image(
        val id: Int = 0,
        val imageTypeName: String = "unknown",
        val imageType: ImageType = ImageType.UNKNOWN,
        val fileName: String = "",
        val fileSize: Int = 0,
        val contentType: String = "image/jpeg",
        val pathSmall: String = "",
        val pathLarge: String = "",
        val createdAt: Date = Date(0)
): Parcelable {
    /**
     * Only Large selects pathLarge, and every other size falls back to pathSmall.
     */
    fun getImagePath(size: ImageSize): String {
        return when (size) {
            ImageSize.Large -> pathLarge
            else -> pathSmall
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = PaperParcelImage.writeToParcel(this, dest, flags)

    companion object {
        // @JvmField exposes CREATOR as the static field that Parcelable looks up.
        @JvmField
        val CREATOR: Parcelable.Creator<Image> = PaperParcelImage.CREATOR

        // Both paths get one value, so any size returns that path.
        fun fromPath(path: String): Image {
            return Image(pathLarge = path, pathSmall = path)
        }
    }
}
