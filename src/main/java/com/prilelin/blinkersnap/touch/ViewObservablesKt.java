/*
 * Exposes a view's touch gestures as an Observable of GestureEvent. Each subscription gets its own
 * GestureDetector through ViewTouchOnSubscribe.
 */
package com.prilelin.blinkersnap.touch;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import rx.Observable;

public final class ViewObservablesKt {

    public static final Observable<GestureEvent> touchEvents(View view) {
        Intrinsics.checkParameterIsNotNull(view, "receiver$0");
        return Observable.create((Observable.OnSubscribe) (new ViewTouchOnSubscribe(view)));
    }
}
