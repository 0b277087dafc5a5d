/*
 * Image helpers for OpenCV Mat frames from the camera: they read the rotation from camera
 * parameters and rotate in place, crop a centred band to an aspect ratio, downscale, classify
 * orientation, decode JPEG bytes, and write a Mat to a file as a Bitmap. rotate and downscaleTo640
 * modify the Mat they receive, while cropToAspect and decodeJpeg return a different Mat. saveAsync
 * wraps saveToFile in an RxJava Observable that does the work on the IO scheduler.
 */
package com.prilelin.camera.imaging;

import android.graphics.Bitmap;
import android.hardware.Camera;

import com.prilelin.camera.camera.RxCamera;
import com.prilelin.common.util.FileUtils;

import java.io.File;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Rect;
import org.opencv.core.Size;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;

import rx.Observable;
import rx.schedulers.Schedulers;

public final class MatUtilsKt {
    /**
     * Returns the raw rotation string after rotating mat in place. When params is null or has no
     * rotation entry, it returns null and leaves mat untouched. A non-numeric value makes parseInt
     * throw NumberFormatException.
     */
    public static final String applyRotationFromParams(Mat mat, Camera.Parameters params) {
        Intrinsics.checkParameterIsNotNull(mat, "receiver$0");
        String result;
        if (params != null) {
            String rotation = params.get("rotation");
            if (rotation != null) {
                rotate(mat, Integer.parseInt(rotation));
                result = rotation;
                return result;
            }
        }

        result = null;
        return result;
    }

    public static final void rotate(Mat mat, int degrees) {
        Intrinsics.checkParameterIsNotNull(mat, "receiver$0");
        // Normalises the angle to quarter turns in 0..3, truncating toward zero. For example, -90
        // gives (-1 % 4 + 4) % 4 = 3, and 45 gives 0.
        int turns = ((degrees / 90) % 4 + 4) % 4;
        // Odd turns swap rows and cols by transposing, and the flip below completes the 90-degree
        // rotation.
        if (turns % 2 != 0) {
            Core.transpose(mat, mat);
        }
        if (turns != 0) {
            // Flip code 1 mirrors around the vertical axis, giving 90 clockwise after the
            // transpose. Code -1 mirrors both axes, giving 180. Code 0 mirrors around the
            // horizontal axis, giving 90 counter-clockwise after the transpose.
            Core.flip(mat, mat, turns == 1 ? 1 : (turns == 2 ? -1 : 0));
        }
    }

    public static final Mat cropToAspect(Mat mat, int aspectX, int aspectY) {
        Intrinsics.checkParameterIsNotNull(mat, "receiver$0");
        int height = mat.rows();
        Mat cropped;
        int length;
        // Takes a centred band spanning the full cols() extent whose other side is cols() * aspectY /
        // aspectX. For example, rows() 1280, cols() 720 and aspect 4:3 give length 540, starting at 640
        // - 270 = 370.
        if (height > mat.cols()) {
            length = (int)((double)mat.cols() * (double)aspectY / (double)aspectX);
            height = mat.rows();
            Rect region = new Rect(0, height / 2 - length / 2, mat.cols(), length);
            // new Mat(mat, region) is a view sharing the source's pixels, so writes through it
            // change mat.
            cropped = new Mat(mat, region);
        } else {
            // Wider or square input gets a centred column band spanning all rows(), with width
            // rows() * aspectY / aspectX. For example, rows() 720 and cols() 1280 at 4:3 give
            // width 540, starting at 640 - 270 = 370.
            length = (int)((double)mat.rows() * (double)aspectY / (double)aspectX);
            cropped = new Mat(mat, new Rect(mat.cols() / 2 - length / 2, 0, length, mat.rows()));
        }

        return cropped;
    }

    public static final void downscaleTo640(Mat mat) {
        Intrinsics.checkParameterIsNotNull(mat, "receiver$0");
        // Only shrinks, never enlarges. For cols() 1920 the scale is 0.333, applied equally on both
        // axes so proportions are kept. A cols() of 0 gives infinity, which skips the resize.
        double scale = (double)640 / (double)mat.cols();
        if (scale < (double)1) {
            // An empty Size makes resize derive the output size from the two scale factors, so
            // 1920x1080 becomes 640x360.
            Imgproc.resize(mat, mat, new Size(), scale, scale, Imgproc.INTER_LINEAR);
        }

    }

    public static final RxCamera.Orientation getMatOrientation(Mat mat) {
        Intrinsics.checkParameterIsNotNull(mat, "receiver$0");
        RxCamera.Orientation orientation;
        // Equal rows() and cols() count as Landscape.
        if (mat.rows() > mat.cols()) {
            orientation = RxCamera.Orientation.Portrait;
        } else {
            orientation = RxCamera.Orientation.Landscape;
        }

        return orientation;
    }

    public static final Mat decodeJpeg(byte[] jpegBytes) {
        Intrinsics.checkParameterIsNotNull(jpegBytes, "receiver$0");
        // imdecode reads from a Mat, so the bytes are copied into a one-row, single-channel 8-bit
        // Mat of the same length.
        Mat jpegData = new Mat(1, jpegBytes.length, CvType.CV_8UC1);
        jpegData.put(0, 0, jpegBytes);
        // Bytes that cannot be decoded yield an empty Mat rather than an exception.
        Mat decoded = Imgcodecs.imdecode(jpegData, Imgcodecs.IMREAD_COLOR);
        Intrinsics.checkExpressionValueIsNotNull(decoded, "Imgcodecs.imdecode(jpegD…, Imgcodecs.IMREAD_COLOR)");
        // IMREAD_COLOR yields a three-channel BGR image, even for a grayscale JPEG.
        return decoded;
    }

    public static final Observable<File> saveAsync(final Mat mat, final File file) {
        Intrinsics.checkParameterIsNotNull(mat, "mat");
        Intrinsics.checkParameterIsNotNull(file, "file");
        // fromCallable defers saveToFile until subscription, and subscribeOn runs it on the IO
        // scheduler. Nothing is written unless the Observable is subscribed, and an exception from
        // the save reaches subscribers through onError.
        Observable observable =( Observable.fromCallable((Callable)(new Callable() {
            public final File saveFile() {
                return MatUtilsKt.saveToFile(mat, file);
            }

            @Override
            public Object call() {
                return this.saveFile();
            }
        }))).subscribeOn(Schedulers.io());
        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.fromCallable …scribeOn(Schedulers.io())");
        return observable;
    }

    public static final File saveToFile(Mat mat, File file) {
        Intrinsics.checkParameterIsNotNull(mat, "mat");
        Intrinsics.checkParameterIsNotNull(file, "file");
        // Creates a 16-bit, alpha-free bitmap with mat's width and height, because matToBitmap
        // needs the two sizes to match.
        Bitmap bitmap = Bitmap.createBitmap(mat.cols(), mat.rows(), Bitmap.Config.RGB_565);
        Utils.matToBitmap(mat, bitmap);
        Intrinsics.checkExpressionValueIsNotNull(bitmap, "bitmap");
        File saved = FileUtils.compressBitmapToFile(bitmap, file, false);
        return saved;
    }
}
