/*
 * Declares one call that yields the Configuration as a Single.
 */
package com.prilelin.repos.configuration;

import com.prilelin.api.models.Configuration;

import io.reactivex.Single;

public interface ConfigurationRepository {
    Single<Configuration> getConfiguration();
}
