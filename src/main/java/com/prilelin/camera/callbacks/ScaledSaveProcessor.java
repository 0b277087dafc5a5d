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
 * Saves a capture cropped to the width:height aspect and emits the saved file's absolute path.
 */
public final class ScaledSaveProcessor extends PictureProcessor<String> {
    private final Context context;
    private final int width;
    private final int height;

    @Override public String processFrame(byte[] frame, Camera camera) {
        return saveScaledImage(frame, camera);
    }

    public ScaledSaveProcessor(Context context, int width, int height) {
        Intrinsics.b(context, "context");
        this.context = context;
        this.width = width;
        this.height = height;
        if (!(width > 0)) {
            throw new RuntimeException("width must be > 0: " + this.width);
        }
        if (!(height > 0)) {
            throw new RuntimeException("height must be > 0: " + this.height);
        }
        org.opencv.android.a_2.a();
    }

    protected String saveScaledImage(byte[] data, Camera camera) {
        Intrinsics.b(data, "data");
        Intrinsics.b(camera, "camera");

        Mat mat = MatUtilsKt.decodeJpeg(data);
        // This is measured before cropping, because cropping to the target aspect can change which
        // side is longer.
        boolean alreadyRotated = mat.g() > mat.c();
        Mat cropped = MatUtilsKt.cropToAspect(mat, width, height);

        if (!alreadyRotated) {
            c.a.a_2.b("Rotating");
            // Rotation runs after cropping, so the crop is taken along the image's unrotated axes.
            MatUtilsKt.applyRotationFromParams(cropped, camera.getParameters());
        }
        // The constructor's width and height are applied only after any rotation, so they describe
        // the final upright image.
        Imgproc.a(cropped, cropped, new org.opencv.core.d(width, height));
        c.a.a_2.b("Converting to Bitmap");
        // The decoded data is BGR and is swapped to RGB before the Bitmap copy.
        Imgproc.a(cropped, cropped, Imgproc.COLOR_BGR2RGB);
        Bitmap bitmap = Bitmap.createBitmap(cropped.c(), cropped.g(), Bitmap.Config.RGB_565);
        Utils.a(cropped, bitmap);
        File file = FileUtils2.getCacheFile(context, System.currentTimeMillis() + ".jpg");
        Intrinsics.a(bitmap, "bitmap");
        String path = FileUtils2.compressBitmapToFile(bitmap, file, false, 4, null).getAbsolutePath();
        Intrinsics.a((Object) path, "writeBitmapToFile(bitmap, file).absolutePath");
        return path;
    }
}
