package com.prilelin.api.apis;

import com.prilelin.api.models.Affiliate;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;

/**
 * Retrofit interface that fetches the full list of affiliates as a single RxJava Single.
 */
public interface AffiliatesApi {

	@GET("affiliates")
	Single<List<Affiliate>> getAllAffiliates();
}
