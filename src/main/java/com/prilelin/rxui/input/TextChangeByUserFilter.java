/*
 * RxJava predicate that keeps only text-changed events whose byUser flag is true; being stateless,
 * a single shared INSTANCE is used by every filtered stream.
 */
package com.prilelin.rxui.input;

import com.prilelin.ui.widgets.input.datefield.TextEventListener;

import io.reactivex.functions.Predicate;

final class TextChangeByUserFilter<T> implements Predicate {
    public static final TextChangeByUserFilter INSTANCE = new TextChangeByUserFilter<>();

    public final boolean isByUser(TextEventListener.TextChangedEvent it) {
        return it.getByUser();
    }

    @Override
    public boolean test(Object event) {
        // Unchecked cast: any object that is not a TextChangedEvent makes test throw
        // ClassCastException.
        return this.isByUser((TextEventListener.TextChangedEvent) event);
    }
}
