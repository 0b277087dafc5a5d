/*
 * Wraps the MyCarsResponse.Error constructor as a one-argument Kotlin function, so a Throwable can
 * be turned into an Error response wherever a function is expected, such as MyCarsProcessor's
 * onErrorReturn. It holds no state, so one shared INSTANCE serves every caller. The name, owner
 * and signature methods describe the target for Kotlin reflection.
 */
package com.prilelin.mycars.domain;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

// Function reference to the MyCarsResponse.Error constructor
 final class ErrorResponseConstructor extends FunctionReference implements Function1 {
    public static final ErrorResponseConstructor INSTANCE = new ErrorResponseConstructor();

    @Override
    public Object invoke(final Object o) {
        // The cast throws ClassCastException if anything other than a Throwable is passed in.
        return create((Throwable) o);
    }

    public final MyCarsResponse.Error create(final Throwable error) {
        Intrinsics.checkParameterIsNotNull(error, "p1");
        return new MyCarsResponse.Error(error);
    }

    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(MyCarsResponse.Error.class);
    }

    @Override
    public final String getSignature() {
        return "<init>(Ljava/lang/Throwable;)V";
    }

    ErrorResponseConstructor() {
        // 1 is the arity given to FunctionReference. No receiver is bound, because a constructor
        // needs none.
        super(1);
    }
}
