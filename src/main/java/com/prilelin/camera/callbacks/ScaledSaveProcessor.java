/*
 * Saves a captured JPEG at exactly width by height pixels to a cache file and returns its absolute
 * path. The picture is cropped to the target aspect, then rotated from the camera parameters
 * unless it was already portrait. It is then resized, converted from BGR to RGB and written
 * through an RGB_565 bitmap. The file name is the current time in milliseconds plus .jpg.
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
import org.opencv.core.Size;

public final class ScaledSaveProcessor extends PictureProcessor<String> {
    private final Context context;
    private final int width;
    private final int height;

    @Override public String processFrame(byte[] frame, Camera camera) {
        return saveScaledImage(frame, camera);
    }

    public ScaledSaveProcessor(Context context, int width, int height) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
        this.width = width;
        this.height = height;
        // Width and height must be positive, checked before OpenCV is loaded; failure throws
        // RuntimeException.
        if (!(width > 0)) {
            throw new RuntimeException("width must be > 0: " + this.width);
        }
        if (!(height > 0)) {
            throw new RuntimeException("height must be > 0: " + this.height);
        }
        OpenCVLoader.initDebug();
    }

    protected String saveScaledImage(byte[] data, Camera camera) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        Intrinsics.checkParameterIsNotNull(camera, "camera");

        Mat mat = MatUtilsKt.decodeJpeg(data);
        // Taken from the decoded picture before cropping, since the crop can change which side is
        // longer.
        boolean alreadyRotated = mat.rows() > mat.cols();
        Mat cropped = MatUtilsKt.cropToAspect(mat, width, height);

        if (!alreadyRotated) {
            Timber.d("Rotating");
            MatUtilsKt.applyRotationFromParams(cropped, camera.getParameters());
        }
        // Resizes to width columns by height rows, so the saved file always has the requested
        // size; for 800 by 600 it is 800 wide and 600 tall even if the crop was larger.
        Imgproc.resize(cropped, cropped, new Size(width, height));
        Timber.d("Converting to Bitmap");
        Imgproc.cvtColor(cropped, cropped, Imgproc.COLOR_BGR2RGB);
        Bitmap bitmap = Bitmap.createBitmap(cropped.cols(), cropped.rows(), Bitmap.Config.RGB_565);
        Utils.matToBitmap(cropped, bitmap);
        File file = FileUtils.getCacheFile(context, System.currentTimeMillis() + ".jpg");
        Intrinsics.checkExpressionValueIsNotNull(bitmap, "bitmap");
        String path = FileUtils.compressBitmapToFile(bitmap, file, false).getAbsolutePath();
        Intrinsics.checkExpressionValueIsNotNull(path, "writeBitmapToFile(bitmap, file).absolutePath");
        return path;
    }
}
