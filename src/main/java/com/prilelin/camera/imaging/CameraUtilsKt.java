/*
 * Helpers that work out camera and preview geometry for an Activity using the
 * android.hardware.Camera API. getCameraOrientation combines the camera's mounting angle from
 * Camera.CameraInfo with the current display rotation, then maps the resulting degrees through
 * DisplayRotation. getScreenOrientation classifies the default display by comparing its height and
 * width. chooseOptimalSize filters preview sizes by aspect ratio and then folds the survivors
 * through pickCloserByHeight to find the height nearest the target. Each $default variant
 * substitutes a default argument when its mask bit is set and then forwards to the full method.
 */
package com.prilelin.camera.imaging;

import android.app.Activity;
import android.graphics.Point;
import android.hardware.Camera;
import android.view.Display;
import android.view.WindowManager;

import com.prilelin.camera.camera.DisplayRotation;
import com.prilelin.camera.camera.RxCamera;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CameraUtilsKt {
    /**
     * Bit 1 of mask swaps cameraId for the default camera 0. The marker argument is ignored.
     */
    public static DisplayRotation getCameraOrientation$default(Activity activity, int cameraId, int mask, Object marker) {
        if ((mask & 1) != 0) {
            cameraId = 0;
        }

        return getCameraOrientation(activity, cameraId);
    }

    public static final DisplayRotation getCameraOrientation(Activity activity, int cameraId) {
        // Throws if activity is null, before any camera query is made.
        Intrinsics.checkParameterIsNotNull(activity, "receiver$0");
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Fills info with the camera's facing and mounting orientation, so cameraId must be a
        // valid camera index.
        Camera.getCameraInfo(cameraId, info);
        WindowManager windowManager = activity.getWindowManager();
        Intrinsics.checkExpressionValueIsNotNull(windowManager, "windowManager");
        Display display = windowManager.getDefaultDisplay();
        Intrinsics.checkExpressionValueIsNotNull(display, "windowManager.defaultDisplay");
        int rotation = display.getRotation();
        int degrees = 0;
        // Display.getRotation reports 0 to 3 for 0, 90, 180 and 270 degrees. Any other value is
        // treated as 0.
        switch (rotation) {
            case 1:
                degrees = 90;
                break;
            case 2:
                degrees = 180;
                break;
            case 3:
                degrees = 270;
                break;
            default:
                degrees = 0;
        }

        int result;
        // Example for a front camera: orientation 270 with display 90 gives (360 - 0) % 360 = 0.
        // The outer % 360 turns a result of 360 into 0.
        if (info.facing == 1) {
            // Front-facing camera: the preview is mirrored
            result = (360 - (info.orientation + degrees) % 360) % 360;
        } else {
            // Back camera: the display angle is subtracted, and adding 360 keeps the result in
            // 0..359. For example, orientation 90 with display 270 gives (90 - 270 + 360) % 360 =
            // 180.
            result = (info.orientation - degrees + 360) % 360;
        }

        return DisplayRotation.Companion.fromDegrees(result);
    }

    public static final RxCamera.Orientation getScreenOrientation(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "receiver$0");
        WindowManager windowManager = activity.getWindowManager();
        Intrinsics.checkExpressionValueIsNotNull(windowManager, "windowManager");
        Display display = windowManager.getDefaultDisplay();
        Intrinsics.checkExpressionValueIsNotNull(display, "display");
        RxCamera.Orientation orientation;
        // Uses the current pixel size of the default display, so the answer follows rotation.
        // Equal width and height count as Landscape.
        if (display.getHeight() > display.getWidth()) {
            orientation = RxCamera.Orientation.Portrait;
        } else {
            orientation = RxCamera.Orientation.Landscape;
        }

        return orientation;
    }

    /**
     * Bit 2 of mask swaps tolerance for the default of 0.2. The marker argument is ignored.
     */
    public static Camera.Size chooseOptimalSize$default(List sizes, Point targetSize, double tolerance, int mask, Object marker) {
        if ((mask & 2) != 0) {
            tolerance = 0.2D;
        }

        return chooseOptimalSize(sizes, targetSize, tolerance);
    }

    public static final Camera.Size chooseOptimalSize(List<? extends Camera.Size> sizes, Point targetSize, double tolerance) {
        Intrinsics.checkParameterIsNotNull(targetSize, "targetSize");
        // A null list gives null. An empty list also ends in null, because neither pass finds a
        // size.
        if (sizes == null) {
            return null;
        } else {
            // Target width over height. A targetSize.y of 0 gives infinity or NaN, so no size
            // passes the filter and the fallback pass runs.
            double aspectRatio = (double)targetSize.x / (double)targetSize.y;
            Iterable allSizes = (Iterable)sizes;
            Collection matching = (Collection)(new ArrayList());
            Iterator iterator = allSizes.iterator();

            while(iterator.hasNext()) {
                Object element = iterator.next();
                Camera.Size size = (Camera.Size)element;
                // Example: a 1280x720 target has ratio 1.778. 1920x1080 differs by 0 and fits,
                // while 640x480 (1.333) differs by 0.444 and is dropped at the default 0.2.
                boolean fits = Math.abs((double)size.width / (double)size.height - aspectRatio) <= tolerance;
                if (fits) {
                    matching.add(element);
                }
            }

            // Prefer sizes with the target aspect ratio, otherwise fall back to all sizes
            Camera.Size best = null;
            Iterator matchingIterator = ((List)matching).iterator();

            while(matchingIterator.hasNext()) {
                // Folds the filtered sizes left to right, keeping the one whose height is nearest
                // targetSize.y.
                best = pickCloserByHeight(best, (Camera.Size)matchingIterator.next(), targetSize.y);
            }

            // best is null only when no size matched the ratio. In that case the same fold runs
            // over every size, ignoring aspect ratio.
            if (best == null) {
                Camera.Size fallback = null;
                Iterator allIterator = allSizes.iterator();

                while(allIterator.hasNext()) {
                    fallback = pickCloserByHeight(fallback, (Camera.Size)allIterator.next(), targetSize.y);
                }

                return fallback;
            } else {
                return best;
            }
        }
    }

    public static final Camera.Size pickCloserByHeight(Camera.Size size, Camera.Size otherSize, int targetHeight) {
        Intrinsics.checkParameterIsNotNull(otherSize, "otherSize");
        // A null current pick is always replaced. Ties keep the current pick, so the earlier of
        // two equally close sizes wins.
        boolean closer = size == null || Math.abs(otherSize.height - targetHeight) < Math.abs(size.height - targetHeight);
        Object result;
        if (closer) {
            result = otherSize;
        } else {
            result = size;
        }

        return (Camera.Size)result;
    }
}
