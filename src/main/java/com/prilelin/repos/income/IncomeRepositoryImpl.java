/*
 * Submits employments and incomes in one SubmitIncomesRequest, tagged with the applicationId given
 * at construction.
 */
package com.prilelin.repos.income;

import com.prilelin.api.apis.IncomeApi;
import com.prilelin.api.models.Employment;
import com.prilelin.api.models.Income;
import com.prilelin.api.requests.income.SubmitIncomesRequest;

import io.reactivex.Completable;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class IncomeRepositoryImpl implements IncomeRepository {
    private final IncomeApi incomeApi;
    /**
     * May be null: it is not checked and goes into every request as given.
     */
    private final Integer applicationId;

    public IncomeRepositoryImpl(IncomeApi api, Integer applicationId) {
        Intrinsics.checkParameterIsNotNull(api, "api");
        this.incomeApi = api;
        this.applicationId = applicationId;
    }

    @Override
    public Completable submitIncomes(List<Employment> employments, List<Income> incomes) {
        Intrinsics.checkParameterIsNotNull(employments, "employments");
        Intrinsics.checkParameterIsNotNull(incomes, "incomes");

        // The request takes incomes before employments, the reverse of this method's parameter
        // order.
        return this.incomeApi.submitIncomes(new SubmitIncomesRequest(incomes, employments, applicationId));
    }
}
