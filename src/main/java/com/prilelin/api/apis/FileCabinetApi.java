/*
 * Retrofit interface that fetches the user's GloveBoxDocuments.
 */
package com.prilelin.api.apis;

import com.prilelin.api.models.GloveBoxDocuments;

import io.reactivex.Single;

import retrofit2.http.GET;

public interface FileCabinetApi {

	@GET("users/me/documents")
	Single<GloveBoxDocuments> get();

}
