/*
 * Provides an unbound one-argument callable that prints any Throwable's stack trace, with
 * reflection metadata naming Throwable.printStackTrace.
 */
package com.prilelin.features.main.shop.discover

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Function reference to [Throwable.printStackTrace].
 */
internal object ThrowablePrintStackTraceReference : FunctionReference(1), Function1<Throwable, Unit> {

    override fun getName(): String {
        return "printStackTrace"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(Throwable::class.java)
    }

    /**
     * Descriptor lists no parameters, because the Throwable is the receiver rather than an
     * argument.
     */
    override fun getSignature(): String {
        return "printStackTrace()V"
    }

    /**
     * Unbound, so the argument itself acts as the receiver.
     */
    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
