/*
 * Bridges a camera autofocus result into an Rx subscriber: the single callback emits the success
 * flag and then completes the stream.
 */
package com.prilelin.camera.camera;

import android.hardware.Camera;

import rx.Subscriber;

final class AutoFocusCallbackAdapter implements Camera.AutoFocusCallback {
    private final Subscriber subscriber;

    @Override
    public final void onAutoFocus(boolean success, Camera camera) {
        this.subscriber.onNext(success);
        this.subscriber.onCompleted();
    }


    AutoFocusCallbackAdapter(Subscriber subscriber) {
        super();

        this.subscriber = subscriber;
    }


}
