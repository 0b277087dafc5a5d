/*
 * Converts a captured JPEG into an RGB_565 bitmap in the orientation given at construction. When
 * getMatOrientation of the decoded picture differs from that orientation, the rotation from the
 * camera parameters is applied. The bitmap is returned directly and nothing is written to disk.
 */
package com.prilelin.camera.callbacks;

import android.graphics.Bitmap;
import android.hardware.Camera;

import com.prilelin.camera.camera.RxCamera;
import com.prilelin.camera.imaging.MatUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;
import timber.log.Timber;
import org.opencv.android.OpenCVLoader;

public final class OrientedBitmapProcessor extends PictureProcessor<Bitmap> {

    private final RxCamera.Orientation orientation;

    public OrientedBitmapProcessor(RxCamera.Orientation orientation) {
        Intrinsics.checkParameterIsNotNull(orientation, "orientation");
        this.orientation = orientation;
        OpenCVLoader.initDebug();
    }

    @Override public Bitmap processFrame(byte[] frame, Camera camera) {
        return convertToBitmap(frame, camera);
    }

    protected Bitmap convertToBitmap(byte[] data, Camera camera) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        Intrinsics.checkParameterIsNotNull(camera, "camera");
        Mat mat = MatUtilsKt.decodeJpeg(data);
        // Rotation is applied only on a mismatch, so a picture already in the requested
        // orientation passes through unrotated.
        if (MatUtilsKt.getMatOrientation(mat) != orientation) {
            Timber.d("Rotating");
            MatUtilsKt.applyRotationFromParams(mat, camera.getParameters());
        }
        Timber.d("Converting to Bitmap");
        // Reorders the channels from BGR to RGB before matToBitmap copies them.
        Imgproc.cvtColor(mat, mat, Imgproc.COLOR_BGR2RGB);
        Bitmap bitmap = Bitmap.createBitmap(mat.cols(), mat.rows(), Bitmap.Config.RGB_565);
        Utils.matToBitmap(mat, bitmap);
        Intrinsics.checkExpressionValueIsNotNull(bitmap, "bitmap");
        return bitmap;
    }
}
