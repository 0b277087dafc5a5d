/*
 * Produces a crop of a captured JPEG at exactly width by height pixels, saves a grayscale copy to
 * a cache file, and returns a SnapRequest holding the color RGB Mat and the grayscale file's path.
 * The picture is cropped to the target aspect, then rotated from the camera parameters unless it
 * was already portrait. It is then resized and converted from BGR to RGB, and only after that
 * reduced to gray.
 */
package com.prilelin.camera.callbacks;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;

import com.prilelin.camera.imaging.MatUtilsKt;
import com.prilelin.camera.license.SnapRequest;
import com.prilelin.common.util.FileUtils;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;
import timber.log.Timber;
import org.opencv.android.OpenCVLoader;
import org.opencv.core.Size;

public final class GrayscaleProcessor extends PictureProcessor<SnapRequest> {

    private final Context context;
    private final int width;
    private final int height;

    @Override public SnapRequest processFrame(byte[] frame, Camera camera) {
        return convertToGrayscale(frame, camera);
    }

    public GrayscaleProcessor(Context context, int width, int height) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
        this.width = width;
        this.height = height;
        // Both sizes must be positive; otherwise construction fails with a RuntimeException before
        // OpenCV is loaded.
        if (!(width > 0)) {
            throw new RuntimeException("width must be > 0: " + this.width);
        }
        if (!(height > 0)) {
            throw new RuntimeException("height must be > 0: " + this.height);
        }
        OpenCVLoader.initDebug();
    }

    protected SnapRequest convertToGrayscale(byte[] data, Camera camera) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        Intrinsics.checkParameterIsNotNull(camera, "camera");
        Mat mat = MatUtilsKt.decodeJpeg(data);
        // Orientation is judged before cropping, since the crop to width:height can change which
        // side is longer.
        boolean alreadyRotated = mat.rows() > mat.cols();
        Mat cropped = MatUtilsKt.cropToAspect(mat, width, height);

        if (!alreadyRotated) {
            Timber.d("Rotating");
            MatUtilsKt.applyRotationFromParams(cropped, camera.getParameters());
        }
        // Size takes width then height, so the result has width columns and height rows; for 400
        // by 300 the Mat ends 400 wide and 300 tall whatever its shape after rotation.
        Imgproc.resize(cropped, cropped, new Size(width, height));
        Timber.d("Converting to Bitmap");
        Imgproc.cvtColor(cropped, cropped, Imgproc.COLOR_BGR2RGB);

        // Convert to grayscale
        Mat grayscale = new Mat();
        Imgproc.cvtColor(cropped, grayscale, Imgproc.COLOR_RGB2GRAY);

        Bitmap bitmap = Bitmap.createBitmap(grayscale.cols(), grayscale.rows(), Bitmap.Config.RGB_565);
        Utils.matToBitmap(grayscale, bitmap);
        File grayFile = FileUtils.getCacheFile(context, System.currentTimeMillis() + ".jpg");
        Intrinsics.checkExpressionValueIsNotNull(bitmap, "bitmap");
        String grayPath = FileUtils.compressBitmapToFile(bitmap, grayFile, false)
                .getAbsolutePath();
        Intrinsics.checkExpressionValueIsNotNull(grayPath, "grayPath");
        // cropped is now the RGB version and is handed over in the SnapRequest; the grayscale Mat
        // is used only for the file.
        return new SnapRequest(cropped, grayPath);
    }
}
