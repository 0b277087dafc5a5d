/*
 * Holds the employment given at construction and builds the add-employment view model from it, a
 * repository and the Android main-thread scheduler.
 */
package com.prilelin.features.income.fragments.addemployment;

import com.prilelin.features.income.models.Employment;
import com.prilelin.mvi.MviContract;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;

public final class ProofOfEmploymentAddEmploymentModule {
    private final Employment employment;

    public final MviContract.MviViewModel<ProofOfEmploymentAddEmploymentMVI.ViewIntent, ProofOfEmploymentAddEmploymentMVI.ViewState> provideViewModel(EmploymentRepo employmentRepo) {
        Intrinsics.checkParameterIsNotNull(employmentRepo, "employmentRepo");
        // The stored employment is passed on without a null check, unlike the repository argument.
        Employment employment = this.employment;
        Scheduler scheduler = AndroidSchedulers.mainThread();
        Intrinsics.checkExpressionValueIsNotNull(scheduler, "AndroidSchedulers.mainThread()");
        // Each call constructs a new view model. The cast only widens it to the MVI interface type
        // the bindings expect.
        return (MviContract.MviViewModel)(new ProofOfEmploymentAddEmploymentViewModel(employmentRepo, employment, scheduler));

    }

    public ProofOfEmploymentAddEmploymentModule(Employment employment) {
        super();
        this.employment = employment;
    }
}
