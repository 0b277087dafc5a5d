/*
 * Wraps GoogleApiClient callbacks as RxJava Observables. One emits connection state events, and
 * the other emits a PlaceBuffer for a place id. Both use unsafeCreate, which hands subscribers
 * directly to the OnSubscribe objects, so those objects handle subscription and unsubscription
 * themselves.
 */
package com.prilelin.util;

import com.prilelin.util.events.ConnectionState;
import com.prilelin.util.events.GoogleApiConnectionObservable;
import com.prilelin.util.events.PlaceObservable;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.places.PlaceBuffer;

import kotlin.jvm.internal.Intrinsics;
import rx.Observable;

public final class PlayServicesObservables {

    public static final Observable<ConnectionState> observeEvents(GoogleApiClient googleApiClient) {
        // One OnSubscribe is created per call and shared by every subscriber of the returned
        // Observable.
        Observable<ConnectionState> observable = Observable.unsafeCreate((Observable.OnSubscribe) (new GoogleApiConnectionObservable(googleApiClient)));
        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.unsafeCreate(\u2026onEventOnSubscribe(this))");
        return observable;
    }

    public static final Observable<PlaceBuffer> observePlaceEvents(GoogleApiClient googleApiClient, String id) {
        // The place id is fixed when the Observable is created. Each lookup for a different id
        // needs a new call.
        Observable<PlaceBuffer> result = Observable.unsafeCreate((Observable.OnSubscribe) (new PlaceObservable(googleApiClient, id)));
        Intrinsics.checkExpressionValueIsNotNull(result, "Observable.unsafeCreate(\u2026entOnSubscribe(this, id))");
        return result;
    }
}
