/*
 * Dagger-style factory that builds a new ImagePathRepoImpl from the provided SharedPreferences
 * each time get is called.
 */
package com.prilelin.repos.vehicle2;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImagePathRepoFactory implements Factory {
    private final Provider<SharedPreferences> preferencesProvider;

    /**
     * Asks the provider on every call, so each result is a fresh repo and nothing is cached here.
     */
    public ImagePathRepoImpl createRepo() {
        return new ImagePathRepoImpl(this.preferencesProvider.get());
    }

    public static ImagePathRepoFactory create(Provider<SharedPreferences> preferencesProvider) {
        return new ImagePathRepoFactory(preferencesProvider);
    }

    public ImagePathRepoFactory(Provider<SharedPreferences> preferencesProvider) {
        super();
        this.preferencesProvider = preferencesProvider;
    }

    /**
     * This is a raw Factory, so callers receive Object and must cast it to ImagePathRepoImpl.
     */
    @Override
    public Object get() {
        return this.createRepo();
    }
}
