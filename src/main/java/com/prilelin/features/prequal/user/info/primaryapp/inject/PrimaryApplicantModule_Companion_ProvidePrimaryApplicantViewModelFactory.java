/*
 * Supplies the primary-applicant view model by calling the provider on a
 * PrimaryApplicantModule.Companion instance. It keeps that instance and two Providers; each get()
 * draws a fresh ViewModelProvider.Factory and FragmentActivity from them and passes both to the
 * static proxy, which makes the call and rejects a null result. Nothing is cached here, so
 * repeated gets repeat the lookup, though the activity-scoped store behind it hands back the same
 * view model for the same activity.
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

public final class PrimaryApplicantModule_Companion_ProvidePrimaryApplicantViewModelFactory
        implements Factory<MviContract.MviViewModel<PrimaryApplicantIntent, LCState<PrimaryApplicantContent>>> {
    /**
     * The receiver of the provider call must be non-null, or the proxy throws
     * NullPointerException.
     */
    private final PrimaryApplicantModule.Companion module;

    /**
     * The Provider is read on every get(), not at construction.
     */
    private final Provider<ViewModelProvider.Factory> factoryProvider;

    private final Provider<FragmentActivity> fragmentActivityProvider;

    public PrimaryApplicantModule_Companion_ProvidePrimaryApplicantViewModelFactory(
            PrimaryApplicantModule.Companion module,
            Provider<ViewModelProvider.Factory> factoryProvider,
            Provider<FragmentActivity> fragmentActivityProvider) {
        this.module = module;
        this.factoryProvider = factoryProvider;
        this.fragmentActivityProvider = fragmentActivityProvider;
    }

    @Override
    public MviContract.MviViewModel<PrimaryApplicantIntent, LCState<PrimaryApplicantContent>> get() {
        // Both providers are queried on every call, the factory first and the activity second.
        return proxyProvidePrimaryApplicantViewModel(
                module, factoryProvider.get(), fragmentActivityProvider.get());
    }

    /**
     * Does the same as the constructor and checks none of its arguments.
     */
    public static PrimaryApplicantModule_Companion_ProvidePrimaryApplicantViewModelFactory create(
            PrimaryApplicantModule.Companion module,
            Provider<ViewModelProvider.Factory> factoryProvider,
            Provider<FragmentActivity> fragmentActivityProvider) {
        return new PrimaryApplicantModule_Companion_ProvidePrimaryApplicantViewModelFactory(
                module, factoryProvider, fragmentActivityProvider);
    }

    /**
     * Lets callers that already hold plain values skip the Provider wrappers; get() also goes
     * through here, so both paths share one null check.
     */
    public static MviContract.MviViewModel<PrimaryApplicantIntent, LCState<PrimaryApplicantContent>>
            proxyProvidePrimaryApplicantViewModel(
                    PrimaryApplicantModule.Companion instance,
                    ViewModelProvider.Factory factory,
                    FragmentActivity fragmentActivity) {
        // Throws NullPointerException with this message on a null result;
        // Companion.providePrimaryApplicantViewModel already throws on a null lookup, so this is a
        // second guard.
        return Preconditions.checkNotNull(
                instance.providePrimaryApplicantViewModel(factory, fragmentActivity),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
