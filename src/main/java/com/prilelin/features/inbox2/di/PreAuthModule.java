/*
 * Builds the pre-auth layer for dependency injection: a use case that holds the account overview
 * navigator, and a view model that the shared PreAuthPresentation derives from that use case. Both
 * methods carry the MainScope annotation, so the component is meant to reuse one instance of each
 * within that scope.
 */
package com.prilelin.features.inbox2.di;

import com.prilelin.features.account.overview.presentation.AccountOverviewNavigator;
import com.prilelin.features.inbox2.data.PreAuthRequest;
import com.prilelin.features.inbox2.data.PreAuthResponse;
import com.prilelin.features.inbox2.data.PreAuthViewIntent;
import com.prilelin.features.inbox2.data.PreAuthViewState;
import com.prilelin.features.inbox2.domain.PreAuthUseCase;
import com.prilelin.features.inbox2.presentation.PreAuthPresentation;
import com.prilelin.features.main.MainScope;
import com.prilelin.mvi.base.ViewModel;
import com.prilelin.mvi.MviContract;

public final class PreAuthModule {
    public static final PreAuthModule INSTANCE = new PreAuthModule();

    private PreAuthModule() {}

    /**
     * Returns the concrete PreAuthUseCase typed as the generic ViewModel, so consumers see only
     * the response and request types.
     */
    @MainScope
    public static final ViewModel<PreAuthResponse, PreAuthRequest> providePreAuthUseCase(AccountOverviewNavigator accountOverviewNavigator) {
        return new PreAuthUseCase(accountOverviewNavigator);
    }

    @MainScope
    public static final MviContract.MviViewModel<PreAuthViewIntent, PreAuthViewState> providePreAuthViewModel(ViewModel<PreAuthResponse, PreAuthRequest> useCase) {
        // Delegates to the single PreAuthPresentation instance, which builds the view model from
        // the given use case.
        return PreAuthPresentation.INSTANCE.viewModel(useCase);
    }

}
