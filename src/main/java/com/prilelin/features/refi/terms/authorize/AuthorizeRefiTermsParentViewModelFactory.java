/*
 * Assembles the parent authorize-terms view model from four parts: the parent state reducer, the
 * Idle initial-state supplier, drivers built from the refinance repo, and navigation commands
 * built from the authorizer, the refinance observer and three request streams. The request streams
 * are the read sides of the relay pairs in this package: help requests, quits after a failed hard
 * pull, and product reselection. So calls that the child screen makes on the requester side reach
 * this parent's navigation.
 */
package com.prilelin.features.refi.terms.authorize;

import com.prilelin.features.refi.data.RefiAuthorizer;
import com.prilelin.features.refi.data.RefinanceObserver;
import com.prilelin.features.refi.data.RefinanceRepo;
import com.prilelin.mvi.navigation2.Navigation;
import com.prilelin.mvi.viewmodel.NavigatingViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class AuthorizeRefiTermsParentViewModelFactory {
    public static final AuthorizeRefiTermsParentViewModelFactory INSTANCE = new AuthorizeRefiTermsParentViewModelFactory();

    private AuthorizeRefiTermsParentViewModelFactory() {
    }

    public final NavigatingViewModel<AuthorizeRefiTermsParentView.Intents, AuthorizeRefiTermsParentView.ViewState, AuthorizeRefiTermsParentDrivers.Response, AuthorizeRefiTermsParentNavigation.NavCommand> viewModel(RefinanceObserver refinanceObserver, RefinanceRepo refinanceRepo, RefiAuthorizer refiAuthorizer, CreditScoreDisclosureHelpRequests creditScoreDisclosureHelpRequests, QuitRefiAuthorizeAfterHardPullFails quitRefiAuthorizeAfterHardPullFails, RefiProductReselectRequests refiProductReselectRequests) {
        // Each check fails fast with an exception naming the parameter, before anything is built.
        Intrinsics.checkParameterIsNotNull(refinanceObserver, "refiObserver");
        Intrinsics.checkParameterIsNotNull(refinanceRepo, "refiRepo");
        Intrinsics.checkParameterIsNotNull(refiAuthorizer, "refiAuthorizer");
        Intrinsics.checkParameterIsNotNull(creditScoreDisclosureHelpRequests, "helpRequests");
        Intrinsics.checkParameterIsNotNull(quitRefiAuthorizeAfterHardPullFails, "quitRefiAuthorizeAfterHardPullFails");
        Intrinsics.checkParameterIsNotNull(refiProductReselectRequests, "productReselectRequests");
        // The repo reaches only the drivers, while the observer and request streams reach only
        // navigation; Explode is handed through as the queue strategy.
        return new NavigatingViewModel<>(AuthorizeRefiTermsParentStateReducer.INSTANCE.stateReducer(), AuthorizeRefiTermsParentInitialStateSupplier.INSTANCE, AuthorizeRefiTermsParentDrivers.INSTANCE.driversInitializer(refinanceRepo), AuthorizeRefiTermsParentNavigation.INSTANCE.commandsInitializer(refiAuthorizer, refinanceObserver, creditScoreDisclosureHelpRequests, quitRefiAuthorizeAfterHardPullFails, refiProductReselectRequests), Navigation.QueueStrategy.Explode);
    }
}
