/*
 * Immutable pair of an A/B test value and the key it belongs to, with equality and hashing based
 * on both parts.
 */
package com.prilelin.abtesting;

import kotlin.jvm.internal.Intrinsics;

public final class AbValue<T> {
    private final T data;

    private final String key;

    /**
     * The key must not be null; the data may be null.
     */
    public AbValue(T data, String key) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        this.data = data;
        this.key = key;
    }

    public final T getData() {
        return this.data;
    }

    public boolean equals(Object other) {
        if(this != other) {
            if(other instanceof AbValue) {
                AbValue that = (AbValue)other;
                if(Intrinsics.areEqual(this.data, that.data) && Intrinsics.areEqual(this.key, that.key)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        //noinspection ConstantConditions
        Object field = this.data;
        // The hash is hash(data) * 31 + hash(key), where a null part counts as 0. For example, a
        // data hash of 1 and a key hash of 2 give 33.
        int result = (field != null?field.hashCode():0) * 31;
        field = this.key;
        int hash = (field != null?field.hashCode():0) + result;
        return hash;
    }

    public String toString() {
        return "AbValue(data=" + this.data + ", key=" + this.key + ")";
    }
}
