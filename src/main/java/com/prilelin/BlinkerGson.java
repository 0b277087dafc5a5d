/*
 * Holds one shared Gson, built by GsonFactory on the first getGson() call and returned on every
 * later call. Kotlin's default lazy is synchronized, so concurrent first calls still build it only
 * once.
 */
package com.prilelin;

import com.google.gson.Gson;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class BlinkerGson {

    public static final Gson getGson() {
        return (Gson) gsonLazy.getValue();
    }

    /**
     * Kotlin property metadata for the delegated gson property; getGson never reads it.
     */
    static final /* synthetic */ KProperty[] delegates = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BlinkerGson.class), "gson", "getGson()Lcom/google/gson/Gson;"))};
    public static final BlinkerGson instance = new BlinkerGson();
    private static final Lazy gsonLazy = LazyKt.lazy((Function0) GsonFactory.instance);

    private BlinkerGson() {
    }
}
