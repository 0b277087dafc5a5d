/*
 * Exposes a RangeSeekBar's range changes as an RxJava 1 stream of RangeSeekBarEvent, subscribed on
 * the main thread. The listener turns in-progress changes into events with valuesChanged false and
 * finished changes into events with valuesChanged true. Subscribing then emits the current min and
 * max as two initial events. Unsubscribing clears the bar's listener on the main thread.
 */
package com.prilelin.util.events;

import org.florescu.android.rangeseekbar.RangeSeekBar;

import rx.Subscriber;
import rx.android.MainThreadSubscription;
import rx.Observable;

public class RangeSeekBarObservable<T extends Number> implements Observable.OnSubscribe {
    final RangeSeekBar<T> rangeSeekBar;

    @Override
    public void call(Object subscriber) {
        subscribeRangeChanges((Subscriber) subscriber);
    }

    public void subscribeRangeChanges(Subscriber<? super RangeSeekBarEvent<T>> subscriber) {
        // Throws IllegalStateException when called off the main thread, because the listener is
        // set on a view.
        MainThreadSubscription.verifyMainThread();
        final RangeSeekBar.OnRangeSeekBarChangeListener<T> listener = new RangeSeekBar.OnRangeSeekBarChangeListener<T>() {
            @Override
            public void onRangeSeekBarValuesChanging(RangeSeekBar<?> bar, T value, RangeSeekBar.Thumb thumb) {
                subscriber.onNext(RangeSeekBarEvent.create(bar, value, thumb, false));
            }

            @Override
            public void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, T value, RangeSeekBar.Thumb thumb) {
                // When the bar notifies while dragging, the final event carries a null value. For
                // example, releasing the MAX thumb gives value null, thumb MAX, valuesChanged
                // true.
                subscriber.onNext(RangeSeekBarEvent.create(bar, bar.isNotifyWhileDragging() ? null : value, thumb, true));
            }
        };

        this.rangeSeekBar.setOnRangeSeekBarChangeListener(listener);
        subscriber.add(new MainThreadSubscription() {
            @Override
            protected void onUnsubscribe() {
                RangeSeekBarObservable.this.rangeSeekBar.setOnRangeSeekBarChangeListener(null);
            }
        });
        // These initial min and max events let a subscriber see the current range before any drag
        // happens.
        subscriber.onNext(RangeSeekBarEvent.create(this.rangeSeekBar, this.rangeSeekBar.getSelectedMinValue(), RangeSeekBar.Thumb.MIN, false));
        subscriber.onNext(RangeSeekBarEvent.create(this.rangeSeekBar, this.rangeSeekBar.getSelectedMaxValue(), RangeSeekBar.Thumb.MAX, false));
    }

    public RangeSeekBarObservable(final RangeSeekBar<T> rangeSeekBar) {
        this.rangeSeekBar = rangeSeekBar;
    }
}
