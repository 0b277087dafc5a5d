/*
 * Entry point for observing an Animation's events on a View. Each subscription attaches its own
 * listener and starts the animation again.
 */
package com.prilelin.animation;

import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.animation.Animation;

import io.reactivex.Observable;

public final class AnimationEvents {

    @CheckResult
    @NonNull
    public static Observable<AnimationEvent> observeEvents(@NonNull Animation animation, @NonNull View view) {
        // Nothing runs until subscription; the animation starts only when a subscriber arrives.
        return Observable.create(new AnimationEventOnSubscribe(animation, view));
    }
}
