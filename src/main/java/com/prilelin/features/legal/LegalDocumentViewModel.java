package com.prilelin.features.legal;

import com.prilelin.api.models.LegalDocument;
import com.prilelin.common.viewmodel.ViewModelDisposable;

import io.reactivex.x;

public interface LegalDocumentViewModel extends ViewModelDisposable {
    /**
     * Gives the document of the requested type, wrapped in x.
     */
    x<LegalDocument> getDocument(LegalDocument.Type pDoc);
}
