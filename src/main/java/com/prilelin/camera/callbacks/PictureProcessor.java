package com.prilelin.camera.callbacks;

import android.hardware.Camera;

import com.jakewharton.b.c_2;

import kotlin.d.b.Intrinsics;

import rx.e_2;

/**
 * Each taken picture is processed once and the result is pushed to a single relay, which
 * asObservable exposes to subscribers.
 */
public abstract class PictureProcessor<T> implements Camera.PictureCallback {

    private final c_2<T> relay = c_2.a();

    protected c_2<T> getRelay() {
        return relay;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        Intrinsics.b(data, "data");
        Intrinsics.b(camera, "camera");
        // Preview stays stopped after every shot, so the caller must restart it before the next
        // capture.
        camera.stopPreview();
        getRelay().call(processFrame(data, camera));
    }

    protected abstract T processFrame(byte[] frame, Camera camera);

    public final e_2<T> asObservable() {
        c_2<T> relay = getRelay();
        Intrinsics.a(relay, "relay");
        return relay;
    }
}
