package com.prilelin.features.todos.details.esign;

import dagger.Module;
import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

/**
 * This module is responsible for passing the esign type from the activity to the fragment.
 */
@Module
public final class ESignModule {
    /**
     * This is the single shared instance, since the constructor is private.
     */
    public static final ESignModule INSTANCE = new ESignModule();

    private ESignModule() {}

    @Provides
    public static final ESignType provideESignType(ESignActivity eSignActivity) {
        // Throws on a null activity before asking it for the type.
        Intrinsics.checkParameterIsNotNull(eSignActivity, "eSignActivity");
        return eSignActivity.getESignType();
    }
}
