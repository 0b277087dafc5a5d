/*
 * Turns one run of an Animation on a View into an RxJava stream. On subscribe it attaches a
 * listener and starts the animation on the view. It then emits an AnimationEvent for each start,
 * repeat and end, and completes after the end event. Disposing clears the animation's listener.
 */
package com.prilelin.animation;

import android.view.View;
import android.view.animation.Animation;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.MainThreadDisposable;
import io.reactivex.functions.Cancellable;

final class AnimationEventOnSubscribe implements ObservableOnSubscribe<AnimationEvent> {
    private final Animation animation;
    private final View view;

    AnimationEventOnSubscribe(Animation animation, View view) {
        this.animation = animation;
        this.view = view;
    }

    @Override
    public void subscribe(final ObservableEmitter<AnimationEvent> emitter) throws Exception {
        // Subscribing off the main thread throws here, before any listener is set or the animation
        // is started.
        MainThreadDisposable.verifyMainThread();

        Animation.AnimationListener listener = new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                // Events that arrive after disposal are dropped instead of being sent to the
                // emitter.
                if (!emitter.isDisposed()) {
                    emitter.onNext(AnimationEvent.of(animation, AnimationEvent.AnimationEventKind.START));
                }

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (!emitter.isDisposed()) {
                    emitter.onNext(AnimationEvent.of(animation, AnimationEvent.AnimationEventKind.END));
                    // The end event completes the stream, and later callbacks see a disposed
                    // emitter, so at most one END reaches the subscriber.
                    emitter.onComplete();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                if (!emitter.isDisposed()) {
                    emitter.onNext(AnimationEvent.of(animation, AnimationEvent.AnimationEventKind.REPEAT));
                }
            }
        };
        animation.start();
        animation.setAnimationListener(listener);
        view.startAnimation(animation);

        emitter.setCancellable(new Cancellable() {
            @Override
            public void cancel() throws Exception {
                // Clears whatever listener the animation holds at cancel time, which is the one
                // set above unless something replaced it.
                animation.setAnimationListener(null);
            }
        });
    }
}
