// Device camera stand-in: the host's one back camera (android.hardware.Camera), whose preview frames and pictures are a plain image, a light rectangle on a dark ground.
package stubcamera;

import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;

/**
 * Robolectric's ShadowCamera with a device's behaviour where the app relies on it: one back camera (id 0, sensor
 * turned 90 degrees); once the preview runs, frames of the parameters' preview size
 * and format arrive on the looper of the thread that opened it (one-shot callbacks once); takePicture, valid only while
 * the preview runs, stops the preview and hands the shutter, raw (no data) and JPEG callbacks a JPEG of the picture size.
 * Installed for the tests and Start by src/test/resources/robolectric.properties, with {@link PreviewSurface}.
 */
@Implements(Camera.class)
public class DeviceCamera extends ShadowCamera {

    private static final int BACK_CAMERA = 0;
    private static final int SENSOR_ORIENTATION = 90;

    @RealObject private Camera camera;
    private Handler handler;
    private Camera.PreviewCallback previewCallback;
    private boolean oneShot;
    private boolean previewing;
    private final Runnable nextFrame = this::deliverFrame;

    @Implementation
    protected static Camera open() {
        return open(BACK_CAMERA);
    }

    @Implementation
    protected static Camera open(int cameraId) {
        if (cameraId != BACK_CAMERA) {
            throw new RuntimeException("Fail to connect to camera service");
        }
        Camera opened = ShadowCamera.open(cameraId);
        Looper looper = Looper.myLooper();
        ((DeviceCamera) Shadow.extract(opened)).handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        return opened;
    }

    @Implementation
    protected static int getNumberOfCameras() {
        return 1;
    }

    @Implementation
    protected static void getCameraInfo(int cameraId, Camera.CameraInfo info) {
        if (cameraId != BACK_CAMERA) {
            throw new RuntimeException("Unknown camera ID");
        }
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        info.orientation = SENSOR_ORIENTATION;
        info.canDisableShutterSound = true;
    }

    @Implementation
    protected void setPreviewCallback(Camera.PreviewCallback callback) {
        previewCallback = callback;
        oneShot = false;
    }

    @Implementation
    protected void setOneShotPreviewCallback(Camera.PreviewCallback callback) {
        previewCallback = callback;
        oneShot = true;
    }

    @Implementation
    protected void setPreviewCallbackWithBuffer(Camera.PreviewCallback callback) {
        setPreviewCallback(callback);
    }

    @Implementation
    protected void startPreview() {
        super.startPreview();
        previewing = true;
        scheduleFrame();
    }

    @Implementation
    protected void stopPreview() {
        super.stopPreview();
        previewing = false;
        handler.removeCallbacks(nextFrame);
    }

    @Implementation
    protected void release() {
        stopPreview();
        super.release();
    }

    @Implementation
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        takePicture(shutter, raw, null, jpeg);
    }

    @Implementation
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
                               Camera.PictureCallback postview, Camera.PictureCallback jpeg) {
        if (isReleased()) {
            throw new RuntimeException("Camera is being used after Camera.release() was called");
        }
        if (!previewing) {
            throw new RuntimeException("takePicture failed");
        }
        stopPreview();
        Camera.Size size = camera.getParameters().getPictureSize();
        byte[] picture = jpeg(size.width, size.height);
        handler.post(() -> {
            if (shutter != null) shutter.onShutter();
            if (raw != null) raw.onPictureTaken(null, camera);
            if (postview != null) postview.onPictureTaken(null, camera);
            if (jpeg != null) jpeg.onPictureTaken(picture, camera);
        });
    }

    private void scheduleFrame() {
        handler.removeCallbacks(nextFrame);
        handler.postDelayed(nextFrame, 1000 / Math.max(1, camera.getParameters().getPreviewFrameRate()));
    }

    private void deliverFrame() {
        if (!previewing) {
            return;
        }
        Camera.PreviewCallback callback = previewCallback;
        if (callback != null) {
            if (oneShot) {
                previewCallback = null;
            }
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size size = parameters.getPreviewSize();
            callback.onPreviewFrame(frame(size.width, size.height, parameters.getPreviewFormat()), camera);
        }
        if (previewing) {
            scheduleFrame();
        }
    }

    /** Whether (x, y) lies in the light rectangle: half the width and a quarter of the height, centred. */
    private static boolean inShape(int x, int y, int width, int height) {
        return x >= width / 4 && x < width * 3 / 4 && y >= height * 3 / 8 && y < height * 5 / 8;
    }

    /** The plain image as a preview frame: light and dark luma, neutral chroma, laid out as the format asks. */
    static byte[] frame(int width, int height, int format) {
        byte[] luma = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                luma[y * width + x] = (byte) (inShape(x, y, width, height) ? 220 : 50);
            }
        }
        switch (format) {
            case ImageFormat.YUY2: { // Y0 U Y1 V
                byte[] frame = new byte[width * height * 2];
                for (int i = 0; i < luma.length; i++) {
                    frame[2 * i] = luma[i];
                    frame[2 * i + 1] = (byte) 128;
                }
                return frame;
            }
            case ImageFormat.YV12: { // Y plane (stride 16-aligned), then V and U planes at half size
                int yStride = (width + 15) / 16 * 16;
                int cStride = (yStride / 2 + 15) / 16 * 16;
                byte[] frame = new byte[yStride * height + cStride * height / 2 * 2];
                Arrays.fill(frame, yStride * height, frame.length, (byte) 128);
                for (int y = 0; y < height; y++) {
                    System.arraycopy(luma, y * width, frame, y * yStride, width);
                }
                return frame;
            }
            default: { // NV21 (the default), NV16: the Y plane, then interleaved chroma
                int chroma = format == ImageFormat.NV16 ? width * height : width * height / 2;
                byte[] frame = Arrays.copyOf(luma, width * height + chroma);
                Arrays.fill(frame, width * height, frame.length, (byte) 128);
                return frame;
            }
        }
    }

    /** The plain image as a JPEG. */
    static byte[] jpeg(int width, int height) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(new Color(50, 50, 50));
        graphics.fillRect(0, 0, width, height);
        graphics.setColor(new Color(220, 220, 220));
        graphics.fillRect(width / 4, height * 3 / 8, width / 2, height / 4);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return out.toByteArray();
    }
}
