package com.prilelin.util.events;

import android.net.Uri;

import io.reactivex.j_2;
import io.reactivex.l;

public final class UriObservable implements l<Uri> {
    private final Uri uri;

    public UriObservable(final Uri uri) {
        this.uri = uri;
    }

    @Override
    public void a(j_2<Uri> observer) {
        // A null uri calls the no-argument a(); otherwise the uri itself is emitted.
        if (uri == null) {
            observer.a();
        } else {
            observer.a(uri);
        }
    }
}
