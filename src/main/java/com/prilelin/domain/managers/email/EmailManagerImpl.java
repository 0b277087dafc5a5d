/*
 * Implements EmailManager by passing each call straight to the injected EmailApi and returning its
 * Completable as is, with no threading, retry or error mapping added here.
 */
package com.prilelin.domain.managers.email;

import com.prilelin.api.apis.EmailApi;

import javax.inject.Inject;

public final class EmailManagerImpl implements EmailManager {

    private final EmailApi emailApi;

    @Inject
    public EmailManagerImpl(EmailApi emailApi) {
        this.emailApi = emailApi;
    }

    @Override
    public io.reactivex.Completable resendConfirmationEmail(Integer coAppId) {
        // coAppId may be null, as on the mask-1 path of EmailManagerDefaults; it is forwarded
        // unchanged.
        return emailApi.resendConfirmationEmail(coAppId);
    }

    @Override
    public io.reactivex.Completable updateCoAppEmail(int coAppId, String email) {
        return emailApi.updateCoAppEmail(coAppId, email);
    }
}
