/*
 * Models a result that is still loading, a success value or an error, held in a single Union3
 * whose first, second and third cases carry those roles. The Factory's loading, success and error
 * methods each wrap their argument in the matching case. Three lazy flags test which case the
 * union holds on first read and then cache the answer. The union field is final, so a cached flag
 * never goes stale.
 */
package com.prilelin.mvi.base;

import com.prilelin.mvi.Loading;

import io.andyfox.unions.Union3;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * Wraps one Union3 value whose three cases are read as loading, success and error. Equality, hashing
 * and toString use that value only.
 */
public final class Response<T, E> {

    private final Union3<Loading, T, E> union3;

    /**
     * Kotlin property metadata naming isLoading, isSuccess and isError as the properties delegated
     * to the three Lazy fields below.
     */
    static final KProperty[] $$delegatedProperties =
        {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Response.class), "isLoading", "isLoading()Z")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Response.class), "isSuccess", "isSuccess()Z")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Response.class), "isError", "isError()Z"))};

    /**
     * Shared factory that ResponseFactory's static methods delegate to.
     */
    public static final Factory Companion = new Factory(null);

    // Lazily computed flags telling which case the union currently holds.
    private final Lazy loadingLazy$delegate =
        LazyKt.lazy((Function0)new Function0() {
        @Override
        public Boolean invoke() {
            return computeLoading();
        }

        // Maps the First case to true and the Second or Third case to false. For example, a
        // Response from loading() gives true here and false in the other two flags.
        private final boolean computeLoading() {
            boolean result;
            Union3 union = Response.this.getUnion();
            if (union instanceof Union3.First) {
                Loading element = (Loading) ((Union3.First)union).getValue();
                result = true;
            } else if (union instanceof Union3.Second) {
                Object element = ((Union3.Second)union).getValue();
                result = false;
            } else {
                // A union value that is none of the three cases throws instead of returning a
                // flag.
                if (!(union instanceof Union3.Third)) {
                    throw new NoWhenBranchMatchedException();
                }

                Object err = ((Union3.Third)union).getValue();
                result = false;
            }

            return result;
        }
    });

    private final Lazy successLazy$delegate =
        LazyKt.lazy((Function0)new Function0() {
        @Override
        public Boolean invoke() {
            return computeSuccess();
        }

        // True only for the Second case, the one success(value) builds; the carried value is read
        // but not inspected.
        private final boolean computeSuccess() {
            boolean result;
            Union3 union = Response.this.getUnion();
            if (union instanceof Union3.First) {
                Loading element = (Loading) ((Union3.First)union).getValue();
                result = false;
            } else if (union instanceof Union3.Second) {
                Object element = ((Union3.Second)union).getValue();
                result = true;
            } else {
                if (!(union instanceof Union3.Third)) {
                    throw new NoWhenBranchMatchedException();
                }

                Object err = ((Union3.Third)union).getValue();
                result = false;
            }

            return result;
        }
    });

    private final Lazy errorLazy$delegate =
        LazyKt.lazy((Function0)new Function0() {
        @Override
        public Boolean invoke() {
            return computeError();
        }

        // True only for the Third case, built by error(e); for any Response, exactly one of the
        // three flags is true.
        private final boolean computeError() {
            boolean result;
            Union3 union = Response.this.getUnion();
            if (union instanceof Union3.First) {
                Loading element = (Loading) ((Union3.First)union).getValue();
                result = false;
            } else if (union instanceof Union3.Second) {
                Object element = ((Union3.Second)union).getValue();
                result = false;
            } else {
                if (!(union instanceof Union3.Third)) {
                    throw new NoWhenBranchMatchedException();
                }

                Object err = ((Union3.Third)union).getValue();
                result = true;
            }

            return result;
        }
    });

    public final Union3<Loading, T, E> getUnion() {
        return this.union3;
    }

    @Override
    public boolean equals(Object other) {
        // Equality is delegated to Union3.equals through a null-tolerant comparison, so case and
        // value matching follow that class.
        if (this == other) {
            return true;
        } else {
            if (other instanceof Response) {
                Response otherResponse = (Response)other;
                if (Intrinsics.areEqual(this.union3, otherResponse.union3)) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public int hashCode() {
        Union3<Loading, T, E> union = this.union3;
        // The null check matters because the public marker constructor does not reject a null
        // union.
        return union != null ? union.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "Response(union3=" + this.union3 + ")";
    }

    private Response(Union3<Loading, ? extends T, ? extends E> union3) {
        // Unchecked cast from the covariant argument type to the field's type; nothing is checked
        // at runtime here.
        this.union3 = (Union3<Loading, T, E>)union3;
    }

    /**
     * Used by Factory. The marker is ignored and only separates this signature from the private
     * constructor.
     */
    public Response(Union3 union3, DefaultConstructorMarker marker) {
        this(union3);
    }

    public static final class Factory {
        /**
         * Every call builds a new instance around the shared Loading.INSTANCE element.
         */
        public final <T, E> Response<T, E> loading() {
            Loading loading = Loading.INSTANCE;
            Union3 union = Union3.first(loading);
            return new Response(union, null);
        }

        public final <T, E> Response<T, E> success(T value) {
            Union3 union = Union3.second(value);
            return new Response(union, null);
        }

        public final <T, E> Response<T, E> error(E error) {
            Union3 union = Union3.third(error);
            return new Response(union, null);
        }

        private Factory() {}

        /**
         * This is the constructor the static Companion field calls, passing null.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
