/*
 * RxJava predicate that passes only formatted-text-changed events whose byUser flag is true, so
 * events not marked as user-made are dropped; the class holds no state, so the one shared INSTANCE
 * serves every stream.
 */
package com.prilelin.rxui.input;

import com.prilelin.ui.widgets.input.datefield.FormattedTextListener;

import io.reactivex.functions.Predicate;

final class InputEventByUserFilter<T> implements Predicate {
    public static final InputEventByUserFilter INSTANCE = new InputEventByUserFilter<>();

    public final boolean isByUser(FormattedTextListener.FormattedTextChangedEvent it) {
        return it.getByUser();
    }

    @Override
    public boolean test(Object event) {
        // The cast is unchecked, so any object of another type makes test throw
        // ClassCastException.
        return this.isByUser((FormattedTextListener.FormattedTextChangedEvent) event);
    }
}
