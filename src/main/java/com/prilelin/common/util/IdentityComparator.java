/*
 * RxJava 1 two-argument function that returns true only when both arguments are the same
 * reference, so equal but distinct objects give false.
 */
package com.prilelin.common.util;

import rx.functions.Func2;

final class IdentityComparator<T1, T2, R> implements Func2 {

    public static final IdentityComparator instance = new IdentityComparator();

    final boolean isSame(Object lhs, Object rhs) {
        return lhs == rhs;
    }

    @Override
    public Object call(Object lhs, Object rhs) {
        return Boolean.valueOf(isSame(lhs, rhs));
    }
}
