package com.prilelin.util.events;

import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;

import com.prilelin.widgets.SeekBarDisplay;

import rx.Observable;

/**
 * Utility class for creating SeekBarDisplay-related RxJava observables.
 */
public class SeekBarDisplayEvents {

    /**
     * Create an observable for displayed values from a seek bar.
     */
    @CheckResult @NonNull public static Observable<Double> adjustedProgress(
            @NonNull SeekBarDisplay view) {
        // @NonNull is not enforced at runtime, so null fails here instead of at subscription.
        if (view == null) {
            throw new NullPointerException("view == null");
        }
        return Observable.create(new AdjustedProgressOnSubscribe(view));
    }
}
