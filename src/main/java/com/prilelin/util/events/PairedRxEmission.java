/*
 * Immutable value that holds a stream element together with the element before it, with
 * value-based equality, hashing and a readable toString. The previous value is null for the first
 * element.
 */
package com.prilelin.util.events;

import kotlin.jvm.internal.Intrinsics;

public final class PairedRxEmission<T> {
    private final T previous;
    private final T current;

    public final T getPrevious() {
        return this.previous;
    }

    public final T getNewValue() {
        return this.current;
    }

    public PairedRxEmission(T previous, T current) {
        this.previous = previous;
        this.current = current;
    }

    @Override
    public String toString() {
        return "PairedRxEmission(previous=" + this.previous + ", new=" + this.current + ")";
    }

    @Override
    public int hashCode() {
        Object previousValue = this.previous;
        // The hash is 31 times the previous value's hash plus the current value's hash, with null
        // counting as 0. For example, previous null and a current hash of 7 gives 7.
        int result = (previousValue != null?previousValue.hashCode():0) * 31;
        Object currentValue = this.current;
        return result + (currentValue != null?currentValue.hashCode():0);
    }

    @Override
    public boolean equals(Object other) {
        if(this != other) {
            if(other instanceof PairedRxEmission) {
                PairedRxEmission emission = (PairedRxEmission)other;
                // Intrinsics.areEqual treats two nulls as equal and otherwise uses equals().
                if(Intrinsics.areEqual(this.previous, emission.previous) && Intrinsics.areEqual(this.current, emission.current)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
