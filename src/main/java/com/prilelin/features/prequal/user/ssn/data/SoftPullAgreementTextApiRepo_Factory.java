/*
 * Dagger factory that builds the soft-pull text repo from a provider of the legal document API.
 * Unlike the no-argument factories, create() returns a new factory on each call because the
 * factory must hold the provider.
 */
package com.prilelin.features.prequal.user.ssn.data;

import com.prilelin.api.apis.LegalDocumentApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SoftPullAgreementTextApiRepo_Factory implements Factory<SoftPullAgreementTextApiRepo> {
    private final Provider<LegalDocumentApi> legalDocumentApiProvider;

    public SoftPullAgreementTextApiRepo_Factory(Provider<LegalDocumentApi> legalDocumentApiProvider) {
        this.legalDocumentApiProvider = legalDocumentApiProvider;
    }

    @Override
    public SoftPullAgreementTextApiRepo get() {
        // The provider is consulted on every get(), so each repo receives whatever API instance
        // the provider supplies at that moment.
        return new SoftPullAgreementTextApiRepo((LegalDocumentApi) this.legalDocumentApiProvider.get());
    }

    public static SoftPullAgreementTextApiRepo_Factory create(Provider<LegalDocumentApi> legalDocumentApiProvider) {
        return new SoftPullAgreementTextApiRepo_Factory(legalDocumentApiProvider);
    }

    public static SoftPullAgreementTextApiRepo newSoftPullAgreementTextApiRepo(LegalDocumentApi legalDocumentApi) {
        return new SoftPullAgreementTextApiRepo(legalDocumentApi);
    }
}
