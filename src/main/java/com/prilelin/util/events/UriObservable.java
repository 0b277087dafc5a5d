package com.prilelin.util.events;

import android.net.Uri;

import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

public final class UriObservable implements MaybeOnSubscribe<Uri> {
    private final Uri uri;

    public UriObservable(final Uri uri) {
        this.uri = uri;
    }

    @Override
    public void subscribe(MaybeEmitter<Uri> observer) {
        // A null uri calls onComplete(); otherwise the uri itself is emitted.
        if (uri == null) {
            observer.onComplete();
        } else {
            observer.onSuccess(uri);
        }
    }
}
