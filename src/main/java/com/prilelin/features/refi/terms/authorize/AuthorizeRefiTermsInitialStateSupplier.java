/*
 * Produces the first view state for the authorize-terms screen as a no-argument function. It keeps
 * the refinance observer and string provider and reads nothing when built. On each invoke it
 * fetches the current refinance through getRefiOrThrow and hands it to
 * AuthorizeRefiTermsViewModelFactory.getInitialState.
 */
package com.prilelin.features.refi.terms.authorize;

import com.prilelin.android.common.resources.StringProvider;
import com.prilelin.features.refi.data.RefinanceObserver;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AuthorizeRefiTermsInitialStateSupplier extends Lambda<AuthorizeRefiTermsView.ViewState> implements Function0<AuthorizeRefiTermsView.ViewState> {
    final RefinanceObserver refiObserver;
    final StringProvider stringProvider;

    @Override
    public final AuthorizeRefiTermsView.ViewState invoke() {
        return AuthorizeRefiTermsViewModelFactory.INSTANCE.getInitialState(this.refiObserver.getRefiOrThrow(), this.stringProvider);
    }

    AuthorizeRefiTermsInitialStateSupplier(RefinanceObserver refinanceObserver, StringProvider stringProvider) {
        // Zero is the arity passed to Kotlin's Lambda base, matching Function0.
        super(0);
        this.refiObserver = refinanceObserver;
        this.stringProvider = stringProvider;
    }
}
