/*
 * Decodes QR codes from camera preview frames into DriverLicenseData. onPreviewFrame records the
 * current preview size in a field before passing the frame to the superclass. decodeQrCode then
 * builds a one-byte-per-pixel image from the frame, rotates it 90 degrees clockwise, hands the
 * bytes to ZXing's QR reader and parses the decoded text with LicenseParser. A frame with no
 * readable code yields null instead of an exception.
 */
package com.prilelin.camera.callbacks;

import android.hardware.Camera;

import com.prilelin.camera.imaging.LicenseParser;
import com.prilelin.camera.license.DriverLicenseData;

import com.google.zxing.ReaderException;

import kotlin.jvm.internal.Intrinsics;

import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.android.OpenCVLoader;
import org.opencv.core.CvType;

/**
 * A preview frame barcode decoder
 */
public final class QrCodeProcessor extends RxPreviewCallback<DriverLicenseData> {

    /**
     * Null until the first onPreviewFrame call and replaced on every frame; decodeQrCode and
     * buildLuminanceSource throw an uninitialized-property exception if they run before it is set.
     */
    private Camera.Size previewSize;
    /**
     * One reader is shared across frames and reset after each successful decode.
     */
    private final com.google.zxing.qrcode.QRCodeReader reader = new com.google.zxing.qrcode.QRCodeReader();

    public QrCodeProcessor() {
        OpenCVLoader.initDebug();
    }

    @Override
    public DriverLicenseData processFrame(byte[] frame, Camera camera) {
        return decodeQrCode(frame, camera);
    }

    @Override public void onPreviewFrame(byte[] data, Camera camera) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        Intrinsics.checkParameterIsNotNull(camera, "camera");
        Camera.Parameters parameters = camera.getParameters();
        Intrinsics.checkExpressionValueIsNotNull(parameters, "camera.parameters");
        Camera.Size size = parameters.getPreviewSize();
        Intrinsics.checkExpressionValueIsNotNull(size, "camera.parameters.previewSize");
        previewSize = size;
        super.onPreviewFrame(data, camera);
    }

    /**
     * Translates a camera frame into a {@link DriverLicenseData}
     *
     * @param data   the image frame
     * @param camera the current camera
     * @return the parsed license data, or null if nothing could be decoded
     */
    protected DriverLicenseData decodeQrCode(byte[] data, Camera camera) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        Intrinsics.checkParameterIsNotNull(camera, "camera");
        Camera.Size framesize = previewSize;
        if (framesize == null) {
            Intrinsics.throwUninitializedPropertyAccessException("previewResolution");
        }
        int height = framesize.height;
        framesize = previewSize;
        if (framesize == null) {
            Intrinsics.throwUninitializedPropertyAccessException("previewResolution");
        }
        int width = framesize.width;

        // Only the first height*width bytes, the luma plane of NV21 data, fit in this
        // single-channel Mat.
        Mat mat = new Mat(height, width, CvType.CV_8UC1);
        mat.put(0, 0, data);

        // transpose + flip rotates the frame by 90 degrees clockwise
        Core.transpose(mat, mat);
        Core.flip(mat, mat, 1);

        // After the transpose the Mat is width rows by height columns, but its byte count is still
        // height*width, so the buffer holds the rotated luma plane row by row.
        byte[] buffer = new byte[(int) (mat.total() * mat.elemSize())];
        mat.get(0, 0, buffer);
        // The Mat's native memory is freed here; the rotated pixels live on in buffer.
        mat.release();
        com.google.zxing.PlanarYUVLuminanceSource luminanceSource = buildLuminanceSource(buffer);
        com.google.zxing.BinaryBitmap binaryBitmap = new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(luminanceSource));

        try {
            com.google.zxing.Result scanResult = reader.decode(binaryBitmap);
            reader.reset();
            LicenseParser parser = LicenseParser.INSTANCE;
            Intrinsics.checkExpressionValueIsNotNull(scanResult, "scanResult");
            String text = scanResult.getText();
            Intrinsics.checkExpressionValueIsNotNull(text, "scanResult.text");
            return parser.parseLicense(text);
        } catch (ReaderException e) {
            return null;
        }
    }

    /**
     * Describes the rotated buffer to ZXing: the preview height becomes the row length and the
     * preview width the row count. The crop covers the whole frame with no horizontal mirroring;
     * for a 1280x720 preview that is a 720-wide, 1280-tall image.
     */
    private com.google.zxing.PlanarYUVLuminanceSource buildLuminanceSource(byte[] buffer) {
        Camera.Size framesize = previewSize;
        if (framesize == null) {
            Intrinsics.throwUninitializedPropertyAccessException("previewResolution");
        }
        int height = framesize.height;
        framesize = previewSize;
        if (framesize == null) {
            Intrinsics.throwUninitializedPropertyAccessException("previewResolution");
        }
        int width = framesize.width;
        framesize = previewSize;
        if (framesize == null) {
            Intrinsics.throwUninitializedPropertyAccessException("previewResolution");
        }
        int cropHeight = framesize.height;
        framesize = previewSize;
        if (framesize == null) {
            Intrinsics.throwUninitializedPropertyAccessException("previewResolution");
        }
        int cropWidth = framesize.width;
        return new com.google.zxing.PlanarYUVLuminanceSource(buffer, height, width, 0, 0, cropHeight, cropWidth, false);
    }
}
