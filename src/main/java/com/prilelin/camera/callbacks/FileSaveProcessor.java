/*
 * Turns a captured JPEG into an RGB_565 bitmap, writes it to a cache file named after the current
 * time in milliseconds, and returns the file's absolute path. Portrait pictures are kept as they
 * are; others are first rotated from the camera parameters.
 */
package com.prilelin.camera.callbacks;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;

import com.prilelin.camera.imaging.MatUtilsKt;
import com.prilelin.common.util.FileUtils;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;
import timber.log.Timber;
import org.opencv.android.OpenCVLoader;

public final class FileSaveProcessor extends PictureProcessor<String> {
    private final Context context;

    @Override public String processFrame(byte[] frame, Camera camera) {
        return saveToFile(frame, camera);
    }

    public FileSaveProcessor(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
        // Loads the OpenCV native library, which the Mat and Imgproc calls in saveToFile need.
        OpenCVLoader.initDebug();
    }

    protected String saveToFile(byte[] data, Camera camera) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        Intrinsics.checkParameterIsNotNull(camera, "camera");
        Mat mat = MatUtilsKt.decodeJpeg(data);

        // More rows than columns means the decoded picture is already portrait, so rotation is
        // skipped.
        if (!(mat.rows() > mat.cols())) {
            Timber.d("Rotating");
            MatUtilsKt.applyRotationFromParams(mat, camera.getParameters());
        }
        Timber.d("Converting to Bitmap");
        // The decoded Mat is treated as BGR; swapping to RGB matches the channel order
        // Utils.matToBitmap writes into the bitmap.
        Imgproc.cvtColor(mat, mat, Imgproc.COLOR_BGR2RGB);
        Bitmap bitmap = Bitmap.createBitmap(mat.cols(), mat.rows(), Bitmap.Config.RGB_565);
        Utils.matToBitmap(mat, bitmap);
        File file = FileUtils.getCacheFile(context, System.currentTimeMillis() + ".jpg");
        Intrinsics.checkExpressionValueIsNotNull(bitmap, "bitmap");
        String path = FileUtils.compressBitmapToFile(bitmap, file, false).getAbsolutePath();
        Intrinsics.checkExpressionValueIsNotNull(path, "writeBitmapToFile(bitmap\u2026le)\n        .absolutePath");
        return path;
    }
}
