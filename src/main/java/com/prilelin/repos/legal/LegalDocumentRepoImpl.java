/*
 * Forwards legal document lookups by type to the injected LegalDocumentApi, without caching or
 * transforming the result.
 */
package com.prilelin.repos.legal;

import com.prilelin.api.apis.LegalDocumentApi;
import com.prilelin.api.models.LegalDocument;

import io.reactivex.Single;

import javax.inject.Inject;

import retrofit2.http.GET;
import retrofit2.http.Path;

public final class LegalDocumentRepoImpl implements LegalDocumentApi,
    com.prilelin.repos.legal.LegalDocumentRepo
{
	private final LegalDocumentApi api;

	@Inject
	public LegalDocumentRepoImpl(LegalDocumentApi legalDocumentApi)
	{
		super();
		api = legalDocumentApi;
	}

	/**
	 * The type fills the document_type segment of the annotated path. The Single comes straight
	 * from api.get.
	 */
	@Override
	@GET("legal_docs/{document_type}")
	public Single<LegalDocument> get(@Path("document_type") LegalDocument.Type type)
	{
		return api.get(type);
	}
}
