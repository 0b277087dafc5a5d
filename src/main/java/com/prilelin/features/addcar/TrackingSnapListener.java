/*
 * Adapts two Kotlin callbacks to the SnapListener interface. Each snap request and each snap
 * result is checked for null and forwarded unchanged to its callback, so the caller decides what
 * to track, for example by building an event with AddCarAnalyticsEvents. The listener holds no
 * other state and imposes no order of calls.
 */
package com.prilelin.features.addcar;

import com.prilelin.blinkersnap.SnapRequest;
import com.prilelin.blinkersnap.activity.SnapData;
import com.prilelin.blinkersnap.activity.SnapListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TrackingSnapListener implements SnapListener {
    private final Function1<SnapRequest, Unit> onSnapEventExtra;
    private final Function1<SnapData, Unit> onSnapResultExtra;

    public TrackingSnapListener(Function1<? super SnapRequest, Unit> onSnapEventExtra, Function1<? super SnapData, Unit> onSnapResultExtra) {
        Intrinsics.checkParameterIsNotNull(onSnapEventExtra, "onSnapEventExtra");
        Intrinsics.checkParameterIsNotNull(onSnapResultExtra, "onSnapResultExtra");
        // The unchecked cast only narrows the wildcard types for storage, and the callbacks still
        // receive any SnapRequest or SnapData.
        this.onSnapEventExtra = (Function1<SnapRequest, Unit>) onSnapEventExtra;
        this.onSnapResultExtra = (Function1<SnapData, Unit>) onSnapResultExtra;
    }

    @Override
    public void onSnapEvent(SnapRequest snapEvent) {
        Intrinsics.checkParameterIsNotNull(snapEvent, "snapEvent");
        this.onSnapEventExtra.invoke(snapEvent);
    }

    @Override
    public void onSnapResult(SnapData snapData) {
        Intrinsics.checkParameterIsNotNull(snapData, "snapData");
        this.onSnapResultExtra.invoke(snapData);
    }
}
