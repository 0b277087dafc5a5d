/*
 * Converts an image bucket to an Image: its remote image when no local file is set, otherwise one
 * whose small and large paths are the local path.
 */
@file:JvmName("ImageBucketConverter")

package com.prilelin.models.image

import com.prilelin.api.models.Image
import com.prilelin.api.models.ImageType
import com.prilelin.api.models.ListingDraftImageBucket

fun ListingDraftImageBucket.toImage(): Image {
    if (localUri == null) {
        if (remoteImage != null) {
            return remoteImage
        }
    }
    return Image(
        imageType = ImageType.from(type.value),
        pathSmall = localUri!!.path!!,
        pathLarge = localUri!!.path!!
    )
}
