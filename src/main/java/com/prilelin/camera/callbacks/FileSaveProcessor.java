package com.prilelin.camera.callbacks;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;

import com.prilelin.camera.imaging.MatUtilsKt;
import com.prilelin.common.util.FileUtils2;

import java.io.File;

import kotlin.d.b.Intrinsics;

import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

/**
 * Saves the full capture to a cache file without cropping or resizing, and emits the file's
 * absolute path.
 */
public final class FileSaveProcessor extends PictureProcessor<String> {
    private final Context context;

    @Override public String processFrame(byte[] frame, Camera camera) {
        return saveToFile(frame, camera);
    }

    public FileSaveProcessor(Context context) {
        Intrinsics.b(context, "context");
        this.context = context;
        org.opencv.android.a_2.a();
    }

    protected String saveToFile(byte[] data, Camera camera) {
        Intrinsics.b(data, "data");
        Intrinsics.b(camera, "camera");
        Mat mat = MatUtilsKt.decodeJpeg(data);

        // Images that already pass this check are kept as decoded. Square images (equal g and c)
        // are rotated.
        if (!(mat.g() > mat.c())) {
            c.a.a_2.b("Rotating");
            MatUtilsKt.applyRotationFromParams(mat, camera.getParameters());
        }
        c.a.a_2.b("Converting to Bitmap");
        // BGR is swapped to RGB before the pixels are copied into the Bitmap.
        Imgproc.a(mat, mat, Imgproc.COLOR_BGR2RGB);
        Bitmap bitmap = Bitmap.createBitmap(mat.c(), mat.g(), Bitmap.Config.RGB_565);
        Utils.a(mat, bitmap);
        // The file name is the current time in milliseconds.
        File file = FileUtils2.getCacheFile(context, System.currentTimeMillis() + ".jpg");
        Intrinsics.a(bitmap, "bitmap");
        String path = FileUtils2.compressBitmapToFile(bitmap, file, false, 4, null).getAbsolutePath();
        Intrinsics.a((Object) path, "writeBitmapToFile(bitmap\u2026le)\n        .absolutePath");
        return path;
    }
}
