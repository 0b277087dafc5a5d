/*
 * Builds File handles in the cache and files directories with timestamped names, downloads a URL
 * into a file, and writes bitmaps as JPEG files. Bitmap saving goes saveBitmap, then
 * createCacheFile, then compressBitmapToFile, and saveBitmapInBackground runs that chain on the io
 * scheduler. downloadFile sets no scheduler, so it runs on whichever thread subscribes.
 */
@file:JvmName("FileUtils")

package com.prilelin.common.util

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import rx.Observable
import rx.schedulers.Schedulers

fun createCacheFile(context: Context, prefix: String, suffix: String): File {
    // The name is prefix, then current epoch millis, then suffix, so prefix "img_" and suffix
    // ".jpg" give "img_<millis>.jpg". Two calls in the same millisecond get the same name.
    val filename = buildTimestampedName(prefix, suffix)
    return getCacheFile(context, filename)
}

fun getCacheFile(context: Context, filename: String = "${System.currentTimeMillis()}.jpg")
        = File(context.cacheDir, filename)

fun createFilesFile(context: Context, prefix: String, suffix: String): File {
    val filename = buildTimestampedName(prefix, suffix)
    return getFilesFile(context, filename)
}

fun getFilesFile(context: Context, filename: String)
        = File(context.filesDir, filename)

/**
 * Downloading file from [fileURL] as [directory]
 */
fun downloadFile(fileURL: String, directory: File)
        = Observable.fromCallable {
    // The directory parameter is the target file itself, opened and truncated before any
    // connection is made.
    val fOut = FileOutputStream(directory)
    fOut.use {
        val url = URL(fileURL)
        val connection = url.openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "GET"
            connection.connect()
            connection.inputStream.use { inputStream ->
                val data = ByteArray(1024)
                var read = inputStream.read(data)
                // read returns -1 at end of stream, so the loop stops on any non-positive count.
                while (read > 0) {
                    fOut.write(data, 0, read)
                    read = inputStream.read(data)
                }
            }
        } finally {
            // Runs even if connecting or reading throws, and the exception still reaches the
            // Observable's onError.
            connection.disconnect()
        }

        fOut.close()
    }
    directory
}

// Bitmap saving /////////////////////////////////////////////////////////////

fun saveBitmapInBackground(context: Context, bitmap: Bitmap, suffix: String): Observable<File>
        = Observable.fromCallable { saveBitmap(context, bitmap, suffix) }.subscribeOn(Schedulers.io())

fun saveBitmap(context: Context, bitmap: Bitmap, suffix: String, recycle: Boolean = true): File {
    // With an empty prefix the name is just millis followed by the suffix.
    val file = createCacheFile(context, "", suffix)
    return compressBitmapToFile(bitmap, file, recycle)
}

fun compressBitmapToFile(bitmap: Bitmap, file: File, recycle: Boolean = true): File {
    try {
        val stream = FileOutputStream(file)
        stream.use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream)
            stream.flush()
            stream.close()
        }
    } catch (e: Exception) {
        // Any failure is rethrown unchecked with its cause kept.
        throw RuntimeException(e.message, e)
    } finally {
        // Runs even when compression fails, so a caller passing true must not use the bitmap
        // afterwards.
        if (recycle)
            bitmap.recycle()
    }

    return file
}

// utils /////////////////////////////////////////////////////////////////////

private fun buildTimestampedName(prefix: String, suffix: String)
        = "$prefix${System.currentTimeMillis()}$suffix"

fun deleteFile(filepath: String?) {
    // A null path is ignored, and the result of delete is discarded, so a missing file fails
    // silently.
    if (filepath == null) return

    File(filepath).delete()
}
