/*
 * Wraps a file as a multipart form part named "image" with media type image/jpeg, keeping the
 * file's own name as the filename.
 */
package com.prilelin.api.utils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class FileUtils {

    public static final MultipartBody.Part toImageMultipartBodyPart(File file) {
        RequestBody imageFileBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        return MultipartBody.Part.createFormData("image", file.getName(), imageFileBody);
    }
}
