/*
 * Small list helpers for copying and for treating empty lists as absent.
 */
package com.prilelin.api.utils;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class ListUtils {

    /**
     * Works on a new mutable copy, so the caller's list is never changed; operation's edits show
     * only in the returned list.
     */
    public static final <T> List<T> copy(List<? extends T> list, Function1<? super List<T>, Unit> operation) {
        List<T> copy = CollectionsKt.toMutableList((Collection)list);
        operation.invoke(copy);
        return copy;
    }

    public static final <T> List<T> nullIfEmpty(List<? extends T> list) {
        // An empty list becomes null; otherwise the same list instance is returned, not a copy.
        return !list.isEmpty() ? (List<T>) list : null;
    }
}
