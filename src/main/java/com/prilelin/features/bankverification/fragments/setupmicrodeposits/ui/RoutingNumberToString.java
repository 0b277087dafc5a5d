/*
 * Kotlin function reference to CharSequence.toString for the routing-number text stream. invoke
 * turns each emitted CharSequence into a String, and the name, owner and signature describe that
 * member for Kotlin reflection.
 */
package com.prilelin.features.bankverification.fragments.setupmicrodeposits.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class RoutingNumberToString extends FunctionReference implements Function1 {
    public static final RoutingNumberToString INSTANCE = new RoutingNumberToString();

    RoutingNumberToString() {
        // Arity 1 for the single CharSequence argument.
        super(1);
    }

    @Override
    public final String getName() {
        return "toString";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(CharSequence.class);
    }

    @Override
    public final String getSignature() {
        return "toString()Ljava/lang/String;";
    }

    @Override
    public final Object invoke(Object text) {
        // A null argument throws a NullPointerException.
        return text.toString();
    }
}
