package com.prilelin.features.legal;

import com.prilelin.api.models.LegalDocument;
import com.prilelin.common.viewmodel.ViewModelDisposable;

import io.reactivex.Single;

public interface LegalDocumentViewModel extends ViewModelDisposable {
    /**
     * Gives the document of the requested type, wrapped in Single.
     */
    Single<LegalDocument> getDocument(LegalDocument.Type pDoc);
}
