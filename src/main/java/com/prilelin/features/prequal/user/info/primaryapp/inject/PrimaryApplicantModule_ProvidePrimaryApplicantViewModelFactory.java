/*
 * Supplies the primary-applicant view model through the static
 * PrimaryApplicantModule.providePrimaryApplicantViewModel, which forwards to the Companion. Unlike
 * the Companion-based factory, it needs no module instance: it keeps just the two Providers, draws
 * a ViewModelProvider.Factory and a FragmentActivity from them on every get(), and hands them to
 * the static proxy, which rejects a null result. Nothing is cached, so each get repeats the
 * lookup.
 */
package com.prilelin.features.prequal.user.info.primaryapp.inject;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.FragmentActivity;

import com.prilelin.features.prequal.user.info.models.LCState;
import com.prilelin.features.prequal.user.info.primaryapp.view.PrimaryApplicantContent;
import com.prilelin.features.prequal.user.info.primaryapp.view.PrimaryApplicantIntent;
import com.prilelin.mvi.MviContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrimaryApplicantModule_ProvidePrimaryApplicantViewModelFactory
        implements Factory<MviContract.MviViewModel<PrimaryApplicantIntent, LCState<PrimaryApplicantContent>>> {
    private final Provider<ViewModelProvider.Factory> factoryProvider;

    private final Provider<FragmentActivity> fragmentActivityProvider;

    public PrimaryApplicantModule_ProvidePrimaryApplicantViewModelFactory(
            Provider<ViewModelProvider.Factory> factoryProvider,
            Provider<FragmentActivity> fragmentActivityProvider) {
        this.factoryProvider = factoryProvider;
        this.fragmentActivityProvider = fragmentActivityProvider;
    }

    @Override
    public MviContract.MviViewModel<PrimaryApplicantIntent, LCState<PrimaryApplicantContent>> get() {
        // Values are fetched anew on every call, the factory first and then the activity.
        return proxyProvidePrimaryApplicantViewModel(factoryProvider.get(), fragmentActivityProvider.get());
    }

    public static PrimaryApplicantModule_ProvidePrimaryApplicantViewModelFactory create(
            Provider<ViewModelProvider.Factory> factoryProvider,
            Provider<FragmentActivity> fragmentActivityProvider) {
        return new PrimaryApplicantModule_ProvidePrimaryApplicantViewModelFactory(
                factoryProvider, fragmentActivityProvider);
    }

    /**
     * A public static route for callers holding plain values; get() uses it too, so both share the
     * null guard.
     */
    public static MviContract.MviViewModel<PrimaryApplicantIntent, LCState<PrimaryApplicantContent>>
            proxyProvidePrimaryApplicantViewModel(
                    ViewModelProvider.Factory factory, FragmentActivity fragmentActivity) {
        // Throws NullPointerException with this message on a null result, though the Intrinsics
        // check upstream throws first.
        return Preconditions.checkNotNull(
                PrimaryApplicantModule.providePrimaryApplicantViewModel(factory, fragmentActivity),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
