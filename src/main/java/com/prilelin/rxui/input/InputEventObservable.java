/*
 * Turns a FormattedListenerRegistry into an RxJava Observable of formatted-text-changed events.
 * Each subscription must happen on the main thread and creates its own InputEventDisposable, which
 * serves both as the observer's Disposable and as the listener added to the registry. The listener
 * forwards events to its observer until disposed, and disposal removes it from the registry again.
 * Nothing is shared between subscriptions, so two subscribers mean two registered listeners.
 */
package com.prilelin.rxui.input;

import com.prilelin.rxui.MainThreadKt;
import com.prilelin.ui.widgets.input.datefield.FormattedListenerRegistry;
import com.prilelin.ui.widgets.input.datefield.FormattedTextListener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

public final class InputEventObservable extends Observable<FormattedTextListener.FormattedTextChangedEvent> {
    private final FormattedListenerRegistry view;

    public InputEventObservable(FormattedListenerRegistry view) {
        super();
        this.view = view;
    }

    @Override
    protected void subscribeActual(Observer<? super FormattedTextListener.FormattedTextChangedEvent> observer) {
        // Subscribing from any other thread ends the subscription with an IllegalStateException
        // naming the current thread, and no listener is added.
        if (!MainThreadKt.isMainThread()) {
            Thread currentThread = Thread.currentThread();
            String message = "Expected to be called on the main thread but was " + currentThread.getName();
            observer.onError(new IllegalStateException(message));
            return;
        }

        InputEventObservable.InputEventDisposable listener = new InputEventObservable.InputEventDisposable(view, observer);

        // onSubscribe runs before addListener, so the observer already holds its Disposable when
        // the first event can arrive.
        observer.onSubscribe(listener);
        view.addListener(listener);
    }

    /**
     * Both the listener registered on the view and the Disposable handed to one observer; it keeps
     * the view so it can unregister itself.
     */
    public static final class InputEventDisposable extends MainThreadDisposable implements FormattedTextListener {
        private final FormattedListenerRegistry view;
        private final Observer<? super FormattedTextListener.FormattedTextChangedEvent> observer;

        public InputEventDisposable(FormattedListenerRegistry view, Observer<? super FormattedTextListener.FormattedTextChangedEvent> observer) {
            super();
            this.view = view;
            this.observer = observer;
        }

        public void onFormattedTextChanged(FormattedTextListener.FormattedTextChangedEvent event) {
            // MainThreadDisposable may run onDispose later when dispose is called off the main
            // thread, so events arriving in between are dropped by this check.
            if (!this.isDisposed()) {
                this.observer.onNext(event);
            }
        }

        /**
         * MainThreadDisposable calls this once, on the main thread, after the first dispose.
         */
        protected void onDispose() {
            view.removeListener(this);
        }
    }
}
