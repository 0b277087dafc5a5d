/*
 * Exposes a SnapHintView's hide callback as an Observable. Each subscription installs its own
 * listener through SnapHintViewOnSubscribe and receives true on every hide.
 */
package com.prilelin.blinkersnap.touch;

import com.prilelin.ui.widgets.component.SnapHintView;

import kotlin.jvm.internal.Intrinsics;

import rx.Observable;

public final class SnapHintViewObservablesKt {
    public static final Observable<Boolean> hideSnapHintEvents(SnapHintView snapHintView) {
        Intrinsics.checkParameterIsNotNull(snapHintView, "receiver$0");
        Observable observable = Observable.create((Observable.OnSubscribe) (new SnapHintViewOnSubscribe(snapHintView)));
        if (observable == null) {
            Intrinsics.throwNpe();
        }
        return observable;
    }
}
