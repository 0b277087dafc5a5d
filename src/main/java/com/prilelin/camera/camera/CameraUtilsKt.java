/*
 * Stateless helpers for a legacy Android camera. They turn a tap point into a focus area, choose a
 * focus mode and read the surface size with the longer side first. They also wrap picture capture
 * and autofocus as Observables backed by TakePictureOnSubscribe and AutoFocusOnSubscribe. Each
 * helper acts only on the camera, parameters or holder passed in.
 */
package com.prilelin.camera.camera;

import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import rx.Observable;
import timber.log.Timber;

public final class CameraUtilsKt {
    /**
     * Half the side of the focus square in focus-area units, so an unclamped area is 100 wide and
     * 100 high.
     */
    private static final float FOCUSED_RECT = 50.0F;

    public static final Rect buildFocusRect(float x, float y) {
        return computeFocusRect(x, y);
    }

    // Maps normalized coordinates to the camera's -1000..1000 focus area space.
    private static final Rect computeFocusRect(float x, float y) {
        Timber.d("x: " + x + ", y: " + y);
        // Inputs from 0 to 1 span -1000 to 1000; x ends up on the horizontal axis and y on the
        // vertical one.
        float top = 2000 * x - 1000;
        float left = 2000 * y - 1000;
        // Each edge is clamped, so areas near a border shrink: x 0.5 and y 0.25 give left -50, top
        // -550, right 50, bottom -450, while x 1 leaves a horizontal span of only 950 to 1000.
        RectF rectF = new RectF(Math.max(top - FOCUSED_RECT, -1000.0F), Math.max(left - FOCUSED_RECT, -1000.0F), Math.min(top + FOCUSED_RECT, 1000.0F), Math.min(left + FOCUSED_RECT, 1000.0F));
        return new Rect(Math.round(rectF.left), Math.round(rectF.top), Math.round(rectF.right), Math.round(rectF.bottom));
    }

    /**
     * Passes no shutter callback; the Observable emits one null and completes when the JPEG
     * arrives, and postview then receives the bytes.
     */
    public static final Observable<Void> takePicture(Camera camera, Camera.PictureCallback raw, Camera.PictureCallback postview) {
        return Observable.create((Observable.OnSubscribe) (new TakePictureOnSubscribe(camera, null, raw, postview)));
    }

    /**
     * Emits the focus success flag once and completes; unsubscribing cancels the focus run.
     */
    public static final Observable<Boolean> autoFocus(Camera camera) {
        return Observable.create((Observable.OnSubscribe) (new AutoFocusOnSubscribe(camera)));
    }

    // Prefers continuous picture focus, falling back to auto focus.
    public static final Unit applyFocusMode(Camera.Parameters parameters) {
        Iterator iterator = parameters.getSupportedFocusModes().iterator();

        Object candidate;
        do {
            if (!iterator.hasNext()) {
                candidate = null;
                break;
            }
            candidate = iterator.next();
        } while (!Intrinsics.areEqual((String) candidate, "continuous-picture"));

        String focusMode = (String) candidate;
        if (focusMode == null) {
            iterator = parameters.getSupportedFocusModes().iterator();

            candidate = null;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                if (Intrinsics.areEqual((String) next, "auto")) {
                    candidate = next;
                    break;
                }
            }

            focusMode = (String) candidate;
        }

        // Returns null and leaves parameters untouched when neither mode is supported; the chosen
        // mode takes effect only once the parameters are applied to the camera.
        Unit result = null;
        if (focusMode != null) {
            parameters.setFocusMode(focusMode);
            result = Unit.INSTANCE;
        }

        return result;
    }

    public static final Point getSurfaceSize(SurfaceHolder holder) {
        Rect rect = holder.getSurfaceFrame();
        Point size;
        // Puts the longer side first, so a 1080 by 1920 portrait frame yields 1920 by 1080; a
        // square frame keeps width then height.
        if (rect.height() > rect.width()) {
            size = new Point(rect.height(), rect.width());
        } else {
            size = new Point(rect.width(), rect.height());
        }

        return size;
    }
}
