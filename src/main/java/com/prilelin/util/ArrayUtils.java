/*
 * Reports whether any vararg equals the given value by null-aware equality, stopping at the first
 * match; an empty list gives false.
 */
package com.prilelin.util;

import kotlin.jvm.internal.Intrinsics;

public final class ArrayUtils {

    public static final <T> boolean contains(T t, T... list) {
        boolean containsElement = false;

        for (T element : list) {
            if (Intrinsics.areEqual(element, t)) {
                containsElement = true;
                break;
            }
        }

        return containsElement;
    }
}
