package com.prilelin.camera.callbacks;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;

import com.prilelin.camera.imaging.MatUtilsKt;
import com.prilelin.camera.license.SnapRequest;
import com.prilelin.common.util.FileUtils2;

import java.io.File;

import kotlin.d.b.Intrinsics;

import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

/**
 * Crops to the width:height aspect, writes a grayscale JPEG, and returns its path together with
 * the colour matrix.
 */
public final class GrayscaleProcessor extends PictureProcessor<SnapRequest> {

    private final Context context;
    private final int width;
    private final int height;

    @Override public SnapRequest processFrame(byte[] frame, Camera camera) {
        return convertToGrayscale(frame, camera);
    }

    public GrayscaleProcessor(Context context, int width, int height) {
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

    protected SnapRequest convertToGrayscale(byte[] data, Camera camera) {
        Intrinsics.b(data, "data");
        Intrinsics.b(camera, "camera");
        Mat mat = MatUtilsKt.decodeJpeg(data);
        // This is checked before cropping, because cropping to the target aspect can change which
        // side is longer.
        boolean alreadyRotated = mat.g() > mat.c();
        Mat cropped = MatUtilsKt.cropToAspect(mat, width, height);

        if (!alreadyRotated) {
            c.a.a_2.b("Rotating");
            // Rotation runs after cropping, so the crop is taken along the unrotated axes.
            MatUtilsKt.applyRotationFromParams(cropped, camera.getParameters());
        }
        Imgproc.a(cropped, cropped, new org.opencv.core.d(width, height));
        c.a.a_2.b("Converting to Bitmap");
        // cropped stays in RGB colour and goes into the SnapRequest. Only the grayscale copy is
        // written to disk.
        Imgproc.a(cropped, cropped, Imgproc.COLOR_BGR2RGB);

        // Convert to grayscale
        Mat grayscale = new Mat();
        Imgproc.a(cropped, grayscale, Imgproc.COLOR_RGB2GRAY);

        Bitmap bitmap = Bitmap.createBitmap(grayscale.c(), grayscale.g(), Bitmap.Config.RGB_565);
        Utils.a(grayscale, bitmap);
        // The file name is the current time in milliseconds.
        File grayFile = FileUtils2.getCacheFile(context, System.currentTimeMillis() + ".jpg");
        Intrinsics.a(bitmap, "bitmap");
        String grayPath = FileUtils2.compressBitmapToFile(bitmap, grayFile, false, 4, null)
                .getAbsolutePath();
        Intrinsics.a((Object) grayPath, "grayPath");
        return new SnapRequest(cropped, grayPath);
    }
}
