/*
 * Fetches the soft-pull consent legal document from the API and exposes only its text. The repo
 * holds just the API client; each call asks it for the SoftPullConsent document and maps the
 * result through a stateless mapper to its content string.
 */
package com.prilelin.features.prequal.user.ssn.data;

import com.prilelin.api.apis.LegalDocumentApi;
import com.prilelin.api.models.LegalDocument;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class SoftPullAgreementTextApiRepo implements SoftPullAgreementTextRepo {
    private final LegalDocumentApi legalDocumentApi;

    // Maps a legal document to its text content.
    static final class ContentMapper implements Function<LegalDocument, String> {
        /**
         * Stateless, so one shared instance serves every call.
         */
        public static final ContentMapper INSTANCE = new ContentMapper();

        ContentMapper() {
        }

        @Override
        public final String apply(LegalDocument legalDocument) {
            Intrinsics.checkParameterIsNotNull(legalDocument, "it");
            return legalDocument.getContent();
        }
    }

    @Inject
    public SoftPullAgreementTextApiRepo(LegalDocumentApi legalDocumentApi) {
        Intrinsics.checkParameterIsNotNull(legalDocumentApi, "legalDocumentApi");
        this.legalDocumentApi = legalDocumentApi;
    }

    @Override
    public Single<String> getSoftPullAgreementText() {
        // map transforms only a successful document and passes API errors through unchanged; each
        // call builds a new chain from the API's Single.
        Single text = this.legalDocumentApi.get(LegalDocument.Type.SoftPullConsent).map(ContentMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(text, "legalDocumentApi.get(Leg…      .map { it.content }");
        return text;
    }
}
