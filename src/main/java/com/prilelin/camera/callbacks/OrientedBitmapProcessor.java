package com.prilelin.camera.callbacks;

import android.graphics.Bitmap;
import android.hardware.Camera;

import com.prilelin.camera.camera.RxCamera;
import com.prilelin.camera.imaging.MatUtilsKt;

import kotlin.d.b.Intrinsics;

import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

/**
 * Turns a JPEG capture into a Bitmap, rotating only when the decoded image's orientation differs
 * from the requested one.
 */
public final class OrientedBitmapProcessor extends PictureProcessor<Bitmap> {

    private final RxCamera.Orientation orientation;

    public OrientedBitmapProcessor(RxCamera.Orientation orientation) {
        Intrinsics.b(orientation, "orientation");
        this.orientation = orientation;
        org.opencv.android.a_2.a();
    }

    @Override public Bitmap processFrame(byte[] frame, Camera camera) {
        return convertToBitmap(frame, camera);
    }

    protected Bitmap convertToBitmap(byte[] data, Camera camera) {
        Intrinsics.b(data, "data");
        Intrinsics.b(camera, "camera");
        Mat mat = MatUtilsKt.decodeJpeg(data);
        if (MatUtilsKt.getMatOrientation(mat) != orientation) {
            c.a.a_2.b("Rotating");
            // The rotation amount comes from the camera parameters, not from the requested
            // orientation.
            MatUtilsKt.applyRotationFromParams(mat, camera.getParameters());
        }
        c.a.a_2.b("Converting to Bitmap");
        // The decoded data is BGR, so it is swapped to RGB before being copied into the Bitmap.
        Imgproc.a(mat, mat, Imgproc.COLOR_BGR2RGB);
        // The size is read after any rotation so the Bitmap matches the rotated matrix.
        Bitmap bitmap = Bitmap.createBitmap(mat.c(), mat.g(), Bitmap.Config.RGB_565);
        Utils.a(mat, bitmap);
        Intrinsics.a(bitmap, "bitmap");
        return bitmap;
    }
}
