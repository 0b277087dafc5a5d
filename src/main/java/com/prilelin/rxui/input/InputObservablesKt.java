/*
 * Entry points that turn text inputs into RxJava streams. The text-change pair builds a
 * TextChangeObservable over a TextInputBase, and the input-event pair builds an
 * InputEventObservable over a FormattedTextInput. Each user variant adds a filter that keeps only
 * events flagged as made by the user. Every call creates a new observable, so each subscription
 * registers its own listener.
 */
package com.prilelin.rxui.input;

import com.prilelin.ui.widgets.input.FormattedTextInput;
import com.prilelin.ui.widgets.input.TextInputBase;
import com.prilelin.ui.widgets.input.datefield.FormattedListenerRegistry;
import com.prilelin.ui.widgets.input.datefield.FormattedTextListener;
import com.prilelin.ui.widgets.input.datefield.TextEventListener;
import com.prilelin.ui.widgets.input.datefield.TextEventListenerRegistry;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;

public final class InputObservablesKt {

    public static final Observable<? extends TextEventListener.TextChangedEvent> observeTextChanges(TextInputBase textInputBase) {
        // The casts through raw Observable only change the static type; the TextInputBase itself
        // is used as the TextEventListenerRegistry.
        return (Observable<? extends TextEventListener.TextChangedEvent>) ((Observable) (new TextChangeObservable(textInputBase)));
    }

    public static final Observable<? extends TextEventListener.TextChangedEvent> observeUserTextChanges(TextInputBase textInputBase) {
        // The filter sits downstream of the main-thread check, so subscribing off the main thread
        // still yields the IllegalStateException rather than an empty stream.
        Observable userChanges = observeTextChanges(textInputBase).filter((Predicate) TextChangeByUserFilter.INSTANCE);

        return userChanges;
    }

    public static final Observable<FormattedTextListener.FormattedTextChangedEvent> observeInputEvents(FormattedTextInput formattedTextInput) {
        // The FormattedTextInput itself is used as the FormattedListenerRegistry that the
        // observable adds its listener to.
        return (Observable<FormattedTextListener.FormattedTextChangedEvent>) ((Observable) (new InputEventObservable(formattedTextInput)));
    }

    public static final Observable<FormattedTextListener.FormattedTextChangedEvent> observeUserInputEvents(FormattedTextInput formattedTextInput) {
        // For example, of events with byUser true, false and true, only the first and third reach
        // the subscriber.
        Observable<FormattedTextListener.FormattedTextChangedEvent> userEvents = observeInputEvents(formattedTextInput).filter((Predicate) InputEventByUserFilter.INSTANCE);

        return userEvents;
    }
}
