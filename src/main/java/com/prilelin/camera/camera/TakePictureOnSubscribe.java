package com.prilelin.camera.camera;

import android.hardware.Camera;

import rx.Observable;
import rx.Subscriber;

public final class TakePictureOnSubscribe implements Observable.OnSubscribe {
    private final Camera.PictureCallback postview;
    private final Camera.ShutterCallback shutter;
    private final Camera.PictureCallback raw;

    private final Camera camera;


    @Override
    public void call(Object o) {
        subscribe((Subscriber) o);
    }

    /**
     * Each subscription triggers one capture. The postview callback runs with the JPEG bytes
     * after the single null emission and completion, so a caller that waits for that completion
     * before listening to the callback's results still gets the picture. No unsubscribe hook is added, so
     * unsubscribing does not cancel the capture.
     */
    public void subscribe(final Subscriber<? super Void> subscriber) {
        Camera.PictureCallback callback = new Camera.PictureCallback() {
            @Override
            public final void onPictureTaken(byte[] data, Camera camera) {

                subscriber.onNext(null);
                subscriber.onCompleted();

                Camera.PictureCallback pictureCallback = postview;
                if (pictureCallback != null) {
                    pictureCallback.onPictureTaken(data, camera);
                }
            }
        };
        // The wrapper fills the JPEG slot, and the camera's own postview slot is not passed.
        this.camera.takePicture(this.shutter, this.raw, callback);
    }


    public TakePictureOnSubscribe(Camera camera, Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback postview) {
        super();

        this.camera = camera;
        this.shutter = shutter;
        this.raw = raw;
        this.postview = postview;
    }


}
