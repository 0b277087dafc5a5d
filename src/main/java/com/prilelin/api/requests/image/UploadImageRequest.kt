/*
 * Request giving a file path to upload and its image type.
 */
package com.prilelin.api.requests.image

import com.prilelin.api.models.ImageType

data class UploadImageRequest(val path: String, val imageType: ImageType)
