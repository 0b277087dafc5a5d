/*
 * Wires up the primary-applicant screen: a static provider fetches the shared view model, and
 * abstract members pair implementations with the types they are injected as. The static method on
 * the outer class only forwards to the Companion instance, so both entry points give the same
 * result. The view model comes from ViewModelProviders scoped to the activity, so every fragment
 * of one activity that asks with the same factory gets one shared instance, not a fresh one.
 */
package com.prilelin.features.prequal.user.info.primaryapp.inject;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.support.v4.app.FragmentActivity;

import com.prilelin.features.prequal.user.info.models.LCState;
import com.prilelin.features.prequal.user.info.primaryapp.domain.PrimaryApplicantFormUseCase;
import com.prilelin.features.prequal.user.info.primaryapp.domain.PrimaryApplicantFormUseCaseImpl;
import com.prilelin.features.prequal.user.info.primaryapp.presentation.PrimaryApplicantViewModelImpl;
import com.prilelin.features.prequal.user.info.primaryapp.view.PrimaryApplicantContent;
import com.prilelin.features.prequal.user.info.primaryapp.view.PrimaryApplicantFragment;
import com.prilelin.features.prequal.user.info.primaryapp.view.PrimaryApplicantIntent;
import com.prilelin.mvi.MviContract;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class PrimaryApplicantModule {
    /**
     * The Companion holds no state, so this instance behaves like any other; the static forwarder
     * calls through it.
     */
    public static final Companion Companion = new Companion(null);

    public static final MviContract.MviViewModel<PrimaryApplicantIntent, LCState<PrimaryApplicantContent>>
    providePrimaryApplicantViewModel(final ViewModelProvider.Factory factory, final FragmentActivity fragmentActivity) {
        return Companion.providePrimaryApplicantViewModel(factory, fragmentActivity);
    }

    public static final class Companion {
        private Companion() {}

        /**
         * The marker argument is ignored; it only gives a public way into the private constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final MviContract.MviViewModel<PrimaryApplicantIntent, LCState<PrimaryApplicantContent>>
        providePrimaryApplicantViewModel(final ViewModelProvider.Factory factory, final FragmentActivity fragmentActivity) {
            // Each check throws at once, naming the parameter, if the argument is null, so no
            // lookup runs on bad input.
            Intrinsics.checkParameterIsNotNull(factory, "factory");
            Intrinsics.checkParameterIsNotNull(fragmentActivity, "fragmentActivity");
            // The lookup is keyed by PrimaryApplicantViewModelImpl's class in the activity's
            // store: the factory builds it on the first request only, and later calls return the
            // stored instance.
            ViewModel viewModel = ViewModelProviders.of(fragmentActivity, factory).get(PrimaryApplicantViewModelImpl.class);
            Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(fr…iewModelImpl::class.java)");
            // This raw cast throws ClassCastException if the stored object is not an MviViewModel;
            // its type arguments are not checked at runtime.
            return (MviContract.MviViewModel)viewModel;
        }
    }

    public abstract ViewModel bindViewModel(final PrimaryApplicantViewModelImpl viewModel);

    /**
     * The abstract pairing of the use-case interface with its implementation has no body, so
     * nothing here runs when it is declared.
     */
    public abstract PrimaryApplicantFormUseCase bindPrimaryApplicanFormUseCase(final PrimaryApplicantFormUseCaseImpl useCase);

    /**
     * Pairs with PrimaryApplicantModule_ContributePrimaryApplicantFragment, which declares this
     * fragment's subcomponent and builder.
     */
    public abstract PrimaryApplicantFragment contributePrimaryApplicantFragment();
}
