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

    /**
     * Emits every text change, whether made by the user or by code. The input must implement
     * TextEventListenerRegistry, or the cast throws ClassCastException.
     */
    public static final Observable<? extends TextEventListener.TextChangedEvent> observeTextChanges2(TextInputBase receiver$0) {
        return (Observable<? extends TextEventListener.TextChangedEvent>) ((Observable) (new TextChangeObservable((TextEventListenerRegistry) receiver$0)));
    }

    /**
     * Keeps only events whose getByUser is true, dropping programmatic changes.
     */
    public static final Observable<? extends TextEventListener.TextChangedEvent> observeUserTextChanges(TextInputBase receiver$0) {
        Observable userChanges = observeTextChanges2(receiver$0).filter((Predicate) TextChangeByUserFilter.INSTANCE);

        return userChanges;
    }

    /**
     * Emits every formatted-text event. The input must implement FormattedListenerRegistry, or the
     * cast throws ClassCastException.
     */
    public static final Observable<FormattedTextListener.FormattedTextChangedEvent> observeInputEvents(FormattedTextInput receiver$0) {
        return (Observable<FormattedTextListener.FormattedTextChangedEvent>) ((Observable) (new InputEventObservable((FormattedListenerRegistry) receiver$0)));
    }

    /**
     * Keeps only events whose getByUser is true.
     */
    public static final Observable<FormattedTextListener.FormattedTextChangedEvent> observeUserInputEvents(FormattedTextInput receiver$0) {
        Observable<FormattedTextListener.FormattedTextChangedEvent> userEvents = observeInputEvents(receiver$0).filter((Predicate) InputEventByUserFilter.INSTANCE);

        return userEvents;
    }
}
