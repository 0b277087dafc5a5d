/*
 * Turns a TextEventListenerRegistry into an RxJava Observable of text-changed events. Subscribing
 * on the main thread creates a TextChangeDisposable, hands it to the observer and registers it as
 * the registry's listener. The listener relays events to its one observer until disposed, and
 * disposing it unregisters it. Each subscriber gets its own listener, with no state shared between
 * them.
 */
package com.prilelin.rxui.input;

import com.prilelin.rxui.MainThreadKt;
import com.prilelin.ui.widgets.input.datefield.TextEventListener;
import com.prilelin.ui.widgets.input.datefield.TextEventListenerRegistry;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

public final class TextChangeObservable extends Observable<TextEventListener.TextChangedEvent> {
    private final TextEventListenerRegistry view;

    public TextChangeObservable(TextEventListenerRegistry view) {
        super();
        this.view = view;
    }

    @Override
    protected void subscribeActual(Observer<? super TextEventListener.TextChangedEvent> observer) {
        // Off the main thread the observer receives an IllegalStateException naming the current
        // thread, and the registry is left untouched.
        if (!MainThreadKt.isMainThread()) {
            Thread currentThread = Thread.currentThread();
            String message = "Expected to be called on the main thread but was " + currentThread.getName();
            observer.onError(new IllegalStateException(message));
            return;
        }

        TextChangeObservable.TextChangeDisposable listener = new TextChangeObservable.TextChangeDisposable(view, observer);

        // The observer gets its Disposable before the listener is added, so it can dispose even
        // from within the first event.
        observer.onSubscribe(listener);
        view.addListener(listener);
    }

    public static final class TextChangeDisposable extends MainThreadDisposable implements TextEventListener {
        private final TextEventListenerRegistry view;
        private final Observer<? super TextEventListener.TextChangedEvent> observer;

        public TextChangeDisposable(TextEventListenerRegistry view, Observer<? super TextEventListener.TextChangedEvent> observer) {
            super();
            this.view = view;
            this.observer = observer;
        }

        public void textEventReceived(TextEventListener.TextChangedEvent event) {
            // Events that arrive after dispose but before onDispose has run on the main thread are
            // dropped here.
            if (!this.isDisposed()) {
                this.observer.onNext(event);
            }
        }

        /**
         * Runs once, on the main thread, via MainThreadDisposable; the view kept in this listener
         * is the one it unregisters from.
         */
        protected void onDispose() {
            view.removeListener(this);
        }
    }
}
