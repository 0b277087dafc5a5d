package com.prilelin.api.apis;

import com.prilelin.api.models.Configuration;

import io.reactivex.Single;

import retrofit2.http.GET;

/**
 * Retrofit interface that fetches the Configuration object.
 */
public interface ConfigurationApi {

	@GET("configuration")
	Single<Configuration> getConfiguration();

}
