/*
 * Exposes a SeekBarDisplay's adjusted progress as an RxJava 1 source. On each subscription it
 * checks that it is on the main thread, installs a listener that forwards changes made by the
 * user, registers a main-thread subscription that clears the listener on unsubscribe, and then
 * emits the current value.
 */
package com.prilelin.util.events;

import com.prilelin.widgets.SeekBarDisplay;

import rx.Observable;
import rx.Subscriber;
import rx.android.MainThreadSubscription;

/**
 * Observable for the scaled seekbar progress value.
 */
public class AdjustedProgressOnSubscribe implements Observable.OnSubscribe<Double> {

    final SeekBarDisplay seekBar;
    
    public AdjustedProgressOnSubscribe(SeekBarDisplay value) {
        seekBar = value;
    }
    
    @Override
    public void call(final Subscriber<? super Double> subscriber) {
        // Throws when subscribed off the main thread, because the widget listener must be
        // installed there.
        MainThreadSubscription.verifyMainThread();

        // Create a SeekBarDisplayListener
        SeekBarDisplay.SeekBarDisplayListener watcher = new SeekBarDisplay.SeekBarDisplayListener() {
            @Override
            public void onProgressChanged(SeekBarDisplay seekBar, double progress, boolean fromUser) {
                // Programmatic progress changes are skipped, so only touches by the user produce
                // values after the initial one.
                if (fromUser) {
                    // Reads getAdjustedProgress() from the widget instead of using the progress
                    // argument.
                    subscriber.onNext(seekBar.getAdjustedProgress());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBarDisplay seekBar) { }

            @Override
            public void onStopTrackingTouch(SeekBarDisplay seekBar) { }
        };
        
        // Set the listener
        seekBar.setOnSeekBarDisplayChangeListener(watcher);

        // Unset the listener again on unsubscription
        subscriber.add(new MainThreadSubscription() {
            @Override
            protected void onUnsubscribe() {
                // Passing null empties the widget's listener slot.
                seekBar.setOnSeekBarDisplayChangeListener(null);
            }
        });
        // Emit initial value
        subscriber.onNext(seekBar.getAdjustedProgress());
    }
}
