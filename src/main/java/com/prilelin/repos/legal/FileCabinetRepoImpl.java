/*
 * Forwards requests for the current user's glove box documents to the injected FileCabinetApi
 * unchanged.
 */
package com.prilelin.repos.legal;

import com.prilelin.api.apis.FileCabinetApi;
import com.prilelin.api.models.GloveBoxDocuments;

import io.reactivex.Single;

import javax.inject.Inject;

import retrofit2.http.GET;

public final class FileCabinetRepoImpl implements FileCabinetApi,
    com.prilelin.repos.legal.FileCabinetRepo
{
	private final FileCabinetApi api;

	@Inject
	public FileCabinetRepoImpl(FileCabinetApi fileCabinetApi)
	{
		super();
		api = fileCabinetApi;
	}

	/**
	 * Delegates directly, so the returned Single and any error it carries are the injected api's
	 * own.
	 */
	@Override
	@GET("users/me/documents")
	public Single<GloveBoxDocuments> get()
	{
		return api.get();
	}
}
