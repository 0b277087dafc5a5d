/*
 * Supplies the Configuration by returning the injected ConfigurationApi's Single directly, with
 * nothing cached or transformed here.
 */
package com.prilelin.repos.configuration;

import com.prilelin.api.apis.ConfigurationApi;
import com.prilelin.api.models.Configuration;

import io.reactivex.Single;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigurationRepositoryImpl implements ConfigurationRepository {

    private final ConfigurationApi configApi;

    @Inject
    public ConfigurationRepositoryImpl(ConfigurationApi configApi) {
        // A null API fails at construction rather than on the first getConfiguration call.
        Intrinsics.checkParameterIsNotNull(configApi, "configApi");
        this.configApi = configApi;
    }

    @Override
    public Single<Configuration> getConfiguration() {
        return this.configApi.getConfiguration();
    }
}
