/*
 * Dagger module held as a single INSTANCE with a private constructor, so it is used only through
 * its static provider method. That method checks that the use case and logger are non-null and
 * hands them to VerifyCoAppEmailPresentation, which builds the co-applicant verify-email MVI view
 * model. The nested abstract class declares a method that maps VerifyCoAppEmailUseCaseImpl to the
 * use-case type the provider method takes.
 */
package com.prilelin.features.email.verify;

import com.prilelin.features.todos.overview.verifycoapp.data.VerifyCoAppEmailIntent;
import com.prilelin.features.todos.overview.verifycoapp.data.VerifyCoAppEmailRequest;
import com.prilelin.features.todos.overview.verifycoapp.data.VerifyCoAppEmailResponse;
import com.prilelin.features.todos.overview.verifycoapp.data.VerifyCoAppEmailViewState;
import com.prilelin.features.todos.overview.verifycoapp.domain.VerifyCoAppEmailUseCaseImpl;
import com.prilelin.features.todos.overview.verifycoapp.presentation.VerifyCoAppEmailPresentation;
import com.prilelin.mvi.MviContract;
import com.prilelin.mvi.base.MviLogger;
import com.prilelin.mvi.base.ViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class VerifyCoApplicantEmailModule {

    public static final VerifyCoApplicantEmailModule INSTANCE = new VerifyCoApplicantEmailModule();

    private VerifyCoApplicantEmailModule() {
    }

    public static final MviContract.MviViewModel<VerifyCoAppEmailIntent, VerifyCoAppEmailViewState> provideCoAppVerifyEmailViewModel(
        final ViewModel<VerifyCoAppEmailResponse, VerifyCoAppEmailRequest> useCase,
        final MviLogger logger) {
        Intrinsics.checkParameterIsNotNull(useCase, "useCase");
        Intrinsics.checkParameterIsNotNull(logger, "logger");
        // The returned view model is whatever the presentation object builds; this method adds no
        // state of its own.
        return VerifyCoAppEmailPresentation.INSTANCE.viewModel(useCase, logger);
    }

    public abstract static class VerifyCoApplicantEmailUseCaseModule {

        public abstract ViewModel<VerifyCoAppEmailResponse, VerifyCoAppEmailRequest> provideCoAppVerifyEmailUseCase(
            final VerifyCoAppEmailUseCaseImpl useCaseImpl);
    }
}
