/*
 * Forwards Glide's app-module callbacks to a single GlideConfig that this object creates and
 * keeps, so options, component registration and the manifest-parsing switch all follow
 * GlideConfig. The excluded-module set is always empty, so no module class is skipped.
 */
package com.bumptech.glide;

import android.content.Context;
import android.support.annotation.NonNull;

import com.prilelin.util.GlideConfig;

import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor makes of the @GlideModule GlideConfig; Glide finds it by this
 * name.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    /**
     * The one delegate for every callback, created once per instance and never replaced.
     */
    private final GlideConfig appGlideModule;

    GeneratedAppGlideModuleImpl() {
        appGlideModule = new GlideConfig();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide,
                                   @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    @NonNull
    Set<Class<?>> getExcludedModuleClasses() {
        // A new empty set on each call, meaning nothing is excluded.
        return Collections.emptySet();
    }
}
