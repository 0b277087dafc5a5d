/*
 * Dagger factory that builds a new AuthTokenRepoImpl on each get, taking the StringPreference from
 * its provider at call time rather than at construction. create wraps a provider, and
 * newAuthTokenRepoImpl builds from an instance already in hand.
 */
package com.prilelin.data.auth;

import com.prilelin.storage.StringPreference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthTokenRepoImpl_Factory implements Factory<AuthTokenRepoImpl> {

    private final Provider<StringPreference> stringPreferenceProvider;

    @Override
    public AuthTokenRepoImpl get() {
        // Nothing is cached here, so two calls yield two separate repos.
        return newAuthTokenRepoImpl(this.stringPreferenceProvider.get());
    }

    public AuthTokenRepoImpl_Factory(Provider<StringPreference> stringPreferenceProvider) {
        this.stringPreferenceProvider = stringPreferenceProvider;
    }

    public static final AuthTokenRepoImpl_Factory create(Provider<StringPreference> stringPreferenceProvider) {
        return new AuthTokenRepoImpl_Factory(stringPreferenceProvider);
    }

    public static final AuthTokenRepoImpl newAuthTokenRepoImpl(StringPreference stringPreference) {
        return new AuthTokenRepoImpl(stringPreference);
    }
}
