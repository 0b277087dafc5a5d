/*
 * Wires the SSN form's dependencies. Abstract methods map each implementation (use case, Android
 * view model, name provider, SSN validator, form validator) to the type that callers request. The
 * companion supplies the MVI view model for a given fragment. The static provideSsnFormViewModel
 * only forwards to Companion, so both entry points run the same lookup. That lookup goes through
 * ViewModelProviders scoped to the fragment, so a second request for the same fragment gets back
 * the instance already stored rather than a new one.
 */
package com.prilelin.features.prequal.user.ssn.inject;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;

import com.prilelin.features.prequal.user.ssn.domain.ApplicantNameProvider;
import com.prilelin.features.prequal.user.ssn.domain.ApplicantNameProviderImpl;
import com.prilelin.features.prequal.user.ssn.domain.SsnFormRequest;
import com.prilelin.features.prequal.user.ssn.domain.SsnFormResponse;
import com.prilelin.features.prequal.user.ssn.domain.SsnFormUseCaseImpl;
import com.prilelin.features.prequal.user.ssn.domain.SsnFormValidator;
import com.prilelin.features.prequal.user.ssn.domain.SsnFormValidatorImpl;
import com.prilelin.features.prequal.user.ssn.presentation.SsnFormViewModelImpl;
import com.prilelin.features.prequal.user.ssn.view.SsnFormFragment;
import com.prilelin.features.prequal.user.ssn.view.SsnFormIntent;
import com.prilelin.features.prequal.user.ssn.view.SsnFormViewState;
import com.prilelin.mvi.MviContract;
import com.prilelin.ssn.validation.SsnValidator;
import com.prilelin.ssn.validation.SsnValidatorImpl;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class SsnFormInputModule {
    public static final SsnFormInputModule.Companion Companion = new SsnFormInputModule.Companion(null);

    /**
     * Exposes the use case as the mvi base ViewModel typed by response and request, which is a
     * different type from the Android ViewModel bound below.
     */
    public abstract com.prilelin.mvi.base.ViewModel<SsnFormResponse, SsnFormRequest> bindSsnUseCase(SsnFormUseCaseImpl useCase);

    public abstract ViewModel bindViewModel(SsnFormViewModelImpl viewModel);

    public abstract ApplicantNameProvider bindNameProvider(ApplicantNameProviderImpl nameProvider);

    public abstract SsnValidator bindSsnValidator(SsnValidatorImpl validator);

    public abstract SsnFormValidator bindSsnFormValidator(SsnFormValidatorImpl validator);

    /**
     * Static entry point that delegates to the companion, so callers of either form reach
     * identical code.
     */
    public static final MviContract.MviViewModel<SsnFormIntent, SsnFormViewState> provideSsnFormViewModel(ViewModelProvider.Factory factory, SsnFormFragment fragment) {
        return Companion.provideSsnFormViewModel(factory, fragment);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Ignores the marker and delegates to the private constructor; the static Companion field
         * is created this way with null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final MviContract.MviViewModel<SsnFormIntent, SsnFormViewState> provideSsnFormViewModel(ViewModelProvider.Factory factory, SsnFormFragment fragment) {
            Intrinsics.checkParameterIsNotNull(factory, "factory");
            Intrinsics.checkParameterIsNotNull(fragment, "fragment");
            // Requests the implementation class by name. The cast below depends on
            // SsnFormViewModelImpl also implementing MviContract.MviViewModel, otherwise it throws
            // ClassCastException at runtime.
            ViewModel viewModel = ViewModelProviders.of(fragment, factory).get(SsnFormViewModelImpl.class);
            Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(fr…iewModelImpl::class.java)");
            return (MviContract.MviViewModel) viewModel;
        }
    }
}
