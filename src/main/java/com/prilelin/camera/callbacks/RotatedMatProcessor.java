/*
 * Converts each preview frame into a color Mat cropped toward the given aspect, scaled down and
 * rotated to match the display rotation. The frame bytes are wrapped as a YUV Mat and converted
 * with cvtColor. The result is passed to cropToAspect and downscaleTo640 before the rotation
 * switch, and the caller receives a clone of it.
 */
package com.prilelin.camera.callbacks;

import android.graphics.ImageFormat;
import android.hardware.Camera;

import com.prilelin.camera.camera.DisplayRotation;
import com.prilelin.camera.imaging.MatUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;
import org.opencv.core.CvType;

public final class RotatedMatProcessor extends RxPreviewCallback<Mat> {
    private final int width;
    private final int height;
    private final DisplayRotation rotation;

    @Override public Mat processFrame(byte[] frame, Camera camera) {
        return convertToMat(frame, camera);
    }

    public RotatedMatProcessor(int width, int height, DisplayRotation rotation) {
        Intrinsics.checkParameterIsNotNull(rotation, "rotation");
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        // Non-positive sizes are rejected with IllegalArgumentException; the rotation was already
        // null-checked.
        if (!(width > 0)) {
            throw new IllegalArgumentException("width must be > 0: " + this.width);
        }
        if (!(height > 0)) {
            throw new IllegalArgumentException("height must be > 0: " + this.height);
        }
    }

    protected Mat convertToMat(byte[] data, Camera camera) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        Intrinsics.checkParameterIsNotNull(camera, "camera");
        Camera.Parameters parameters = camera.getParameters();
        Intrinsics.checkExpressionValueIsNotNull(parameters, "parameters");
        int format = parameters.getPreviewFormat();
        // Only NV21, YUY2 and NV16 preview formats are accepted; any other format throws before
        // any Mat is allocated.
        if (!(format == ImageFormat.NV21 || format == ImageFormat.YUY2 || format == ImageFormat.NV16)) {
            throw new IllegalArgumentException("Format incorrect!");
        }
        int widthYuv = parameters.getPreviewSize().width;
        int heightYuv = parameters.getPreviewSize().height;
        // The YUV Mat has one byte per column and height*3/2 rows: the luma plane plus half as
        // many rows of chroma. A 640x480 preview gives a 720-row, 640-column Mat.
        Mat yuvMat = new Mat(heightYuv + heightYuv / 2, widthYuv, CvType.CV_8UC1);
        yuvMat.put(0, 0, data);
        Mat rgba = new Mat();
        Imgproc.cvtColor(yuvMat, rgba, 106);
        yuvMat.release();
        MatUtilsKt.cropToAspect(rgba, width, height);
        MatUtilsKt.downscaleTo640(rgba);

        // Rotations are done as a transpose followed by a flip
        switch (this.rotation) {
            case ROTATION_90:
                Core.transpose(rgba, rgba);
                // Transpose plus a horizontal flip (code 1) turns the image 90 degrees clockwise.
                Core.flip(rgba, rgba, 1);
                break;
            case ROTATION_180:
                // Flip code -1 mirrors both axes, a 180 degree turn with no transpose.
                Core.flip(rgba, rgba, -1);
                break;
            case ROTATION_270:
                Core.transpose(rgba, rgba);
                // Transpose plus a vertical flip (code 0) turns the image 90 degrees
                // counter-clockwise.
                Core.flip(rgba, rgba, 0);
                break;
            default:
                break;
        }
        // The clone is returned and the working Mat released; nothing here releases the clone, so
        // its native memory belongs to the caller.
        Mat result = rgba.clone();
        rgba.release();
        Intrinsics.checkExpressionValueIsNotNull(result, "rgba.clone()");
        return result;
    }
}
