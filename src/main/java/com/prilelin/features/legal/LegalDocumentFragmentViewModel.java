/*
 * Fragment view model that fetches a legal document by passing each request straight to
 * LegalDocumentRepo. It adds no caching or scheduling of its own, so every call goes to the
 * repository.
 */
package com.prilelin.features.legal;

import com.prilelin.api.models.LegalDocument;
import com.prilelin.common.viewmodel.RxAndroidLifecycleViewModel;
import com.prilelin.repos.legal.LegalDocumentRepo;

import io.reactivex.Single;

import javax.inject.Inject;

public final class LegalDocumentFragmentViewModel extends RxAndroidLifecycleViewModel implements LegalDocumentViewModel {

    private final LegalDocumentRepo legalDocumentRepo;

    @Inject
    public LegalDocumentFragmentViewModel(LegalDocumentRepo legalDocumentRepo) {
        super();

        this.legalDocumentRepo = legalDocumentRepo;
    }

    @Override
    public Single<LegalDocument> getDocument(LegalDocument.Type type) {
        return legalDocumentRepo.get(type);
    }
}
