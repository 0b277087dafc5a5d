/*
 * Bridges a SnapHintView's single hide-listener slot to an Rx subscriber. call passes each new
 * subscriber to subscribeHide. That method installs a listener that forwards every hide as true,
 * and registers a teardown that clears the slot. The stream never completes or errors on its own,
 * so it ends only when the subscriber unsubscribes.
 */
package com.prilelin.blinkersnap.touch;

import com.prilelin.ui.widgets.component.SnapHintView;

import kotlin.jvm.internal.Intrinsics;

import rx.Observable;
import rx.Subscriber;
import rx.android.MainThreadSubscription;
import rx.Subscription;

public final class SnapHintViewOnSubscribe implements Observable.OnSubscribe {

    private final SnapHintView view;

    public final SnapHintView getView() {
        return this.view;
    }

    @Override
    public void call(Object subscriber) {
        this.subscribeHide((Subscriber) subscriber);
    }

    public void subscribeHide(Subscriber<? super Boolean> subscriber) {
        Intrinsics.checkParameterIsNotNull(subscriber, "subscriber");
        // Throws unless called on the main thread, so subscriptions must be made there.
        MainThreadSubscription.verifyMainThread();
        SnapHintViewOnSubscribe.SnapHintHideListener listener = new SnapHintViewOnSubscribe.SnapHintHideListener(subscriber);
        // The view holds one listener, so this replaces whatever an earlier subscription
        // installed.
        this.view.setOnHideSnapHintListener(listener);
        subscriber.add(new MainThreadSubscription() {
            // Detach the hide listener once the subscriber unsubscribes
            @Override
            protected void onUnsubscribe() {
                // MainThreadSubscription runs this on the main thread even when unsubscription
                // starts elsewhere. It clears the slot whichever listener is in it at that moment.
                SnapHintViewOnSubscribe.this.getView().setOnHideSnapHintListener(null);
            }
        });
    }

    public static final class SnapHintHideListener implements SnapHintView.HideListener {

        final Subscriber subscriber;

        @Override
        public void onHide() {
            // The value is always true; it only signals that a hide happened.
            this.subscriber.onNext(true);
        }

        SnapHintHideListener(Subscriber subscriber) {
            this.subscriber = subscriber;
        }
    }

    public SnapHintViewOnSubscribe(SnapHintView view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.view = view;
    }
}
