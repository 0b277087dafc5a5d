/*
 * Computes camera parameters whose exposure compensation follows the frame's brightness. Each
 * preview frame is read as a one-byte-per-pixel image, and the brightness around its center is
 * sampled. When the fixed focus state is a tap focus, the brightness at the tapped point is
 * compared with the center to move the compensation, clamped to the camera's range. Otherwise the
 * parameters come back unchanged.
 */
package com.prilelin.camera.callbacks;

import android.hardware.Camera;

import com.prilelin.camera.camera.RxCamera;

import kotlin.jvm.internal.Intrinsics;

import org.opencv.core.Mat;
import org.opencv.core.CvType;

public final class ExposureProcessor extends RxPreviewCallback<Camera.Parameters> {
    private final RxCamera.FocusState focusState;

    @Override public Camera.Parameters processFrame(byte[] frame, Camera camera) {
        return adjustExposure(frame, camera);
    }

    public ExposureProcessor(RxCamera.FocusState focusState) {
        Intrinsics.checkParameterIsNotNull(focusState, "focusState");
        this.focusState = focusState;
    }

    protected Camera.Parameters adjustExposure(byte[] data, Camera camera) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        Intrinsics.checkParameterIsNotNull(camera, "camera");
        Camera.Parameters params = camera.getParameters();
        Intrinsics.checkExpressionValueIsNotNull(params, "params");
        int height = params.getPreviewSize().height;
        int width = params.getPreviewSize().width;
        // The Mat holds one byte per pixel, so only the first height*width bytes of the frame fill
        // it; for NV21 preview data that is the luma plane.
        Mat mat = new Mat(height, width, CvType.CV_8UC1);
        mat.put(0, 0, data);
        final int stdBrightness = BrightnessSampler.averageBrightness(mat, height / 2, width / 2, 25);

        // Shift the exposure by the brightness difference between the tapped point and the frame center
        if (focusState instanceof RxCamera.FocusState.TapFocus) {
            int tapBrightness = BrightnessSampler.averageBrightness(mat, ((RxCamera.FocusState.TapFocus) focusState).getY(), ((RxCamera.FocusState.TapFocus) focusState).getX(), 25);
            // Integer math runs before the float conversion. With a compensation range of -12..12
            // (24 steps) and a tap 64 levels brighter than the center, 64*24/256 gives 6, so the
            // target drops by 6; a 10-level difference gives 240/256 = 0 and no change.
            float adjustment = (tapBrightness - stdBrightness) * (params.getMaxExposureCompensation() - params.getMinExposureCompensation()) / 256;
            int currentCompensation = params.getExposureCompensation();
            int targetCompensation = Math.min(Math.max((int)(currentCompensation - adjustment), params.getMinExposureCompensation()), params.getMaxExposureCompensation());
            params.setExposureCompensation(targetCompensation);
            return params;
        }

        return params;
    }
}
