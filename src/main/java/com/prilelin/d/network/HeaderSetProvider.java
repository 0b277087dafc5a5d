/*
 * Assembles the full set of client headers from four injected pair providers: platform, version,
 * build and environment. Every get() fetches all four pairs fresh, in that order, and passes them
 * to ClientHeaders.provideHeaders, which returns them as one set. Its type matches the header set
 * that AppInfoInterceptorProvider takes.
 */
package com.prilelin.d.network;

import java.util.Set;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Pair;

public final class HeaderSetProvider
    implements Factory<Set<Pair<String, String>>>
{
    @Override
    public Set<Pair<String, String>> get() {
        return provideHeaderSet();
    }

    /**
     * All four parameters share the type Pair<String, String>, so the compiler cannot catch
     * swapped arguments. Each pair carries its own header name, so a swap only changes the set's
     * iteration order.
     */
    public HeaderSetProvider(Provider<Pair<String, String>> platformHeaderProvider, Provider<Pair<String, String>> versionHeaderProvider, Provider<Pair<String, String>> buildHeaderProvider, Provider<Pair<String, String>> environmentHeaderProvider) {
        this.platformHeaderProvider = platformHeaderProvider;
        this.versionHeaderProvider = versionHeaderProvider;
        this.buildHeaderProvider = buildHeaderProvider;
        this.environmentHeaderProvider = environmentHeaderProvider;
    }

    public Set<Pair<String, String>> provideHeaderSet() {
        return createHeaderSet( platformHeaderProvider.get(),  versionHeaderProvider.get(),  buildHeaderProvider.get(),  environmentHeaderProvider.get());
    }

    private final Provider<Pair<String, String>> platformHeaderProvider;
    private final Provider<Pair<String, String>> versionHeaderProvider;
    private final Provider<Pair<String, String>> buildHeaderProvider;
    private final Provider<Pair<String, String>> environmentHeaderProvider;
    public static HeaderSetProvider create(Provider<Pair<String, String>> platformHeaderProvider,Provider<Pair<String, String>> versionHeaderProvider,Provider<Pair<String, String>> buildHeaderProvider,Provider<Pair<String, String>> environmentHeaderProvider) {
        return new HeaderSetProvider(platformHeaderProvider, versionHeaderProvider, buildHeaderProvider, environmentHeaderProvider);
    }

    public static Set<Pair<String, String>> createHeaderSet(Pair<String, String> platformHeader,Pair<String, String> versionHeader,Pair<String, String> buildHeader,Pair<String, String> environmentHeader) {
        // Two equal pairs would merge in the set, leaving fewer than four headers. A null set from
        // ClientHeaders throws a NullPointerException with this message.
        return Preconditions.checkNotNull(ClientHeaders.provideHeaders(platformHeader, versionHeader, buildHeader, environmentHeader), "Cannot return null from a non-@Nullable @Provides method");
    }
}
