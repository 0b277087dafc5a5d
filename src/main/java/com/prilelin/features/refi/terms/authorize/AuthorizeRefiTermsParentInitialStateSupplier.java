/*
 * Supplies the parent screen's initial state as a no-argument function that always returns the
 * shared Idle singleton.
 */
package com.prilelin.features.refi.terms.authorize;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AuthorizeRefiTermsParentInitialStateSupplier extends Lambda<AuthorizeRefiTermsParentView.ViewState.Idle> implements Function0<AuthorizeRefiTermsParentView.ViewState.Idle> {
    /**
     * One shared instance is enough because it captures no state; the parent view model factory
     * passes exactly this object.
     */
    public static final AuthorizeRefiTermsParentInitialStateSupplier INSTANCE = new AuthorizeRefiTermsParentInitialStateSupplier();

    @Override
    public final AuthorizeRefiTermsParentView.ViewState.Idle invoke() {
        return AuthorizeRefiTermsParentView.ViewState.Idle.INSTANCE;
    }

    AuthorizeRefiTermsParentInitialStateSupplier() {
        super(0);
    }
}
