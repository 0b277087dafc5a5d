/*
 * Base for still-picture callbacks: when a picture arrives it stops the preview, lets the subclass
 * turn the JPEG bytes into a result, and emits that result through a PublishRelay exposed by
 * asObservable.
 */
package com.prilelin.camera.callbacks;

import android.hardware.Camera;

import com.jakewharton.rxrelay.PublishRelay;

import kotlin.jvm.internal.Intrinsics;

import rx.Observable;

public abstract class PictureProcessor<T> implements Camera.PictureCallback {

    private final PublishRelay<T> relay = PublishRelay.create();

    protected PublishRelay<T> getRelay() {
        return relay;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        Intrinsics.checkParameterIsNotNull(camera, "camera");
        camera.stopPreview();
        // A PublishRelay delivers only to current subscribers, so a result emitted before anyone
        // subscribes is not replayed.
        getRelay().call(processFrame(data, camera));
    }

    protected abstract T processFrame(byte[] frame, Camera camera);

    public final Observable<T> asObservable() {
        PublishRelay<T> relay = getRelay();
        Intrinsics.checkExpressionValueIsNotNull(relay, "relay");
        return relay;
    }
}
