/*
 * Starts an autofocus run for each subscription and delivers its outcome as one Boolean through
 * AutoFocusCallbackAdapter. Unsubscribing cancels the pending focus on the camera.
 */
package com.prilelin.camera.camera;

import android.hardware.Camera;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.subscriptions.Subscriptions;

public final class AutoFocusOnSubscribe implements Observable.OnSubscribe {
    private final Camera camera;

    @Override
    public void call(Object o) {
        subscribe((Subscriber) o);
    }

    public void subscribe(Subscriber<? super Boolean> subscriber) {
        Camera.AutoFocusCallback callback = new AutoFocusCallbackAdapter(subscriber);
        // Registered before focusing starts, so unsubscribing at any later point stops the
        // camera's focus run.
        subscriber.add(Subscriptions.create(new Action0() {
            @Override
            public final void call() {
                camera.cancelAutoFocus();
            }
        }));
        // Clears any earlier focus request so the new callback is the one the camera invokes.
        camera.cancelAutoFocus();
        camera.autoFocus(callback);
    }


    public AutoFocusOnSubscribe(Camera camera) {
        super();

        this.camera = camera;
    }
}
