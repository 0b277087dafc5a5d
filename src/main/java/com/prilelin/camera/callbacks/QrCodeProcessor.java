package com.prilelin.camera.callbacks;

import android.hardware.Camera;

import com.prilelin.camera.imaging.LicenseParser;
import com.prilelin.camera.license.LicenseData2;

import com.google.zxing.ReaderException;

import kotlin.d.b.Intrinsics;

import org.opencv.core.Core;
import org.opencv.core.Mat;

/**
 * A preview frame barcode decoder
 */
public final class QrCodeProcessor extends RxPreviewCallback<LicenseData2> {

    /**
     * Set in onPreviewFrame before each frame is passed on, so the decode path reads the size of
     * the current frame.
     */
    private Camera.Size previewSize;
    private final com.google.zxing.e.b_2 reader = new com.google.zxing.e.b_2();

    public QrCodeProcessor() {
        org.opencv.android.a_2.a();
    }

    @Override
    public LicenseData2 processFrame(byte[] frame, Camera camera) {
        return decodeQrCode(frame, camera);
    }

    @Override public void onPreviewFrame(byte[] data, Camera camera) {
        Intrinsics.b(data, "data");
        Intrinsics.b(camera, "camera");
        Camera.Parameters parameters = camera.getParameters();
        Intrinsics.a(parameters, "camera.parameters");
        Camera.Size size = parameters.getPreviewSize();
        Intrinsics.a(size, "camera.parameters.previewSize");
        // Must be stored before delegating to super.onPreviewFrame, because decoding reads it.
        previewSize = size;
        super.onPreviewFrame(data, camera);
    }

    /**
     * Translates a camera frame into a {@link LicenseData2}
     *
     * @param data   the image frame
     * @param camera the current camera
     * @return the parsed license data, or null if nothing could be decoded
     */
    protected LicenseData2 decodeQrCode(byte[] data, Camera camera) {
        Intrinsics.b(data, "data");
        Intrinsics.b(camera, "camera");
        Camera.Size framesize = previewSize;
        if (framesize == null) {
            Intrinsics.b("previewResolution");
        }
        int height = framesize.height;
        framesize = previewSize;
        if (framesize == null) {
            Intrinsics.b("previewResolution");
        }
        int width = framesize.width;

        // Wraps the first height x width bytes of the frame; any bytes after that are not used.
        Mat mat = new Mat(height, width, org.opencv.core.a_2.a);
        mat.a(0, 0, data);

        // transpose + flip rotates the frame by 90 degrees clockwise
        Core.a(mat, mat);
        Core.a(mat, mat, 1);

        // The buffer holds the whole rotated matrix, which feeds the luminance source.
        byte[] buffer = new byte[(int) (mat.h() * mat.a())];
        mat.b(0, 0, buffer);
        com.google.zxing.h luminanceSource = buildLuminanceSource(buffer);
        com.google.zxing.c_2 binaryBitmap = new com.google.zxing.c_2(new com.google.zxing.common.j(luminanceSource));

        try {
            com.google.zxing.j scanResult = reader.a(binaryBitmap);
            reader.a();
            LicenseParser parser = LicenseParser.instance;
            Intrinsics.a(scanResult, "scanResult");
            String text = scanResult.a();
            Intrinsics.a((Object) text, "scanResult.text");
            // Decoded text goes to the shared LicenseParser instance.
            return parser.parseLicense(text);
        } catch (ReaderException e) {
            return null;
        }
    }

    private com.google.zxing.h buildLuminanceSource(byte[] buffer) {
        Camera.Size framesize = previewSize;
        if (framesize == null) {
            Intrinsics.b("previewResolution");
        }
        int height = framesize.height;
        framesize = previewSize;
        if (framesize == null) {
            Intrinsics.b("previewResolution");
        }
        int width = framesize.width;
        framesize = previewSize;
        if (framesize == null) {
            Intrinsics.b("previewResolution");
        }
        int height1 = framesize.height;
        framesize = previewSize;
        if (framesize == null) {
            Intrinsics.b("previewResolution");
        }
        int width1 = framesize.width;
        // Height comes before width in both pairs because the buffer holds the transposed frame.
        return new com.google.zxing.h(buffer, height, width, 0, 0, height1, width1, false);
    }
}
