package com.prilelin.blinkersnap.touch;

import com.prilelin.ui.widgets.component.SnapHintView;

import kotlin.d.b.k;

import rx.e_2;
import rx.l;

/**
 * Turns the hint view's hide callback into a stream of true values. The stream never completes or
 * errors by itself.
 */
public final class SnapHintViewOnSubscribe implements e_2.a_2 {

    private final SnapHintView view;

    public final SnapHintView getView() {
        return this.view;
    }

    @Override
    public void call(Object subscriber) {
        this.subscribeHide((rx.k) subscriber);
    }

    public void subscribeHide(rx.k<? super Boolean> subscriber) {
        k.b(subscriber, "subscriber");
        rx.a.a_2.b();
        SnapHintViewOnSubscribe.SnapHintHideListener listener = new SnapHintViewOnSubscribe.SnapHintHideListener(subscriber);
        this.view.setOnHideSnapHintListener((SnapHintView.HideListener) listener);
        subscriber.add((l) (new rx.a.a_2() {
            // Detach the hide listener once the subscriber unsubscribes
            @Override
            protected void a() {
                // Clearing the listener stops the view from delivering to a finished subscriber.
                SnapHintViewOnSubscribe.this.getView().setOnHideSnapHintListener(null);
            }
        }));
    }

    public static final class SnapHintHideListener implements SnapHintView.HideListener {

        final rx.k subscriber;

        @Override
        public void onHide() {
            // Only true is emitted, so the value carries no state.
            this.subscriber.onNext(true);
        }

        SnapHintHideListener(rx.k subscriber) {
            this.subscriber = subscriber;
        }
    }

    public SnapHintViewOnSubscribe(SnapHintView view) {
        k.b(view, "view");
        this.view = view;
    }
}
