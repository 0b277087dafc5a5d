/*
 * Single-instance holder whose one static method hands back a LegalDocumentActivity typed as a
 * plain FragmentActivity, returning the same object unchanged.
 */
package com.prilelin.features.legal;

import android.support.v4.app.FragmentActivity;

public final class LegalDocumentActivityModule {

    public static final LegalDocumentActivityModule INSTANCE;

    private LegalDocumentActivityModule() {
    }

    static {
        INSTANCE = new LegalDocumentActivityModule();
    }

    public static final FragmentActivity provideActivity(LegalDocumentActivity legalDocumentActivity) {
        return legalDocumentActivity;
    }
}
