/*
 * Retrofit interface that fetches one legal document, with the LegalDocument.Type value filling
 * the path.
 */
package com.prilelin.api.apis;

import com.prilelin.api.models.LegalDocument;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface LegalDocumentApi {

	@GET("legal_docs/{document_type}")
	Single<LegalDocument> get(@Path("document_type") LegalDocument.Type type);

}
