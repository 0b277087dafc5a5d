/*
 * Converts form-level employment and income entries into API model objects, records an analytics
 * event, and hands both lists to the income repository. It returns the repository's Completable.
 * Conversion and tracking run on the calling thread when submitIncomeSources is invoked, not when
 * the result is subscribed. Each input entry yields exactly one output entry in the same order.
 */
package com.prilelin.features.income.domain;

import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.common.util.DateUtils;
import com.prilelin.features.income.Income;
import com.prilelin.features.income.models.Employment;
import com.prilelin.features.todos.details.TodosAnalyticsEvents;
import com.prilelin.repos.income.IncomeRepository;

import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class IncomeManagerImpl implements IncomeManager {

    private final IncomeRepository incomeRepo;
    private final AnalyticsTracker analyticsHub;

    @Inject
    public IncomeManagerImpl(IncomeRepository incomeRepo, AnalyticsTracker analyticsHub) {
        // Both dependencies are checked here, so a null fails at construction with an exception
        // naming the parameter rather than later inside submitIncomeSources.
        Intrinsics.checkParameterIsNotNull(incomeRepo, "incomeRepo");
        Intrinsics.checkParameterIsNotNull(analyticsHub, "analyticsHub");

        this.incomeRepo = incomeRepo;
        this.analyticsHub = analyticsHub;
    }

    @Override
    public Completable submitIncomeSources(List<Employment> employments, List<Income> incomes) {
        Intrinsics.checkParameterIsNotNull(employments, "employments");
        Intrinsics.checkParameterIsNotNull(incomes, "incomes");

        // Convert the form employments into API employments.
        List<com.prilelin.api.models.Employment> apiEmployments =
                new ArrayList<>(CollectionsKt.collectionSizeOrDefault(employments, 10));
        // The list above is presized to the input count, because collectionSizeOrDefault uses a
        // Collection's size and falls back to 10 only for other iterables.
        for (Employment employment : employments) {
            Double incomeAmount = employment.getIncomeAmount();
            // A missing income amount throws before unboxing, which aborts the whole call before
            // any analytics event or repository submission happens.
            if (incomeAmount == null) {
                Intrinsics.throwNpe();
            }
            double amount = incomeAmount;
            com.prilelin.api.models.Employment.Frequency incomeFrequency = employment.getIncomeFrequency();
            String jobTitle = employment.getJobTitle();
            String employerName = employment.getEmployerName();
            String employerPhoneNumber = employment.getEmployerPhoneNumber();
            // The start date is parsed from its string form and must come back non-null, otherwise
            // the following check throws.
            Date startDate = DateUtils.parseDateString(employment.getStartDate());
            Intrinsics.checkExpressionValueIsNotNull(startDate, "DateUtils.from(it.startDate)");
            // Unlike the start date, the parsed end date is passed on without a null check.
            Date endDate = DateUtils.parseDateString(employment.getEndDate());
            // updatedAt is left at its default, null.
            apiEmployments.add(new com.prilelin.api.models.Employment(amount, incomeFrequency, jobTitle, employerName,
                    employerPhoneNumber, startDate, endDate, null));
        }

        // Convert the form incomes into API incomes.
        List<com.prilelin.api.models.Income> apiIncomes =
                new ArrayList<>(CollectionsKt.collectionSizeOrDefault(incomes, 10));
        for (Income income : incomes) {
            // As with employments, a null parsed start date throws here, and no later entry is
            // converted.
            Date startDate = DateUtils.parseDateString(income.getStartDate());
            Intrinsics.checkExpressionValueIsNotNull(startDate, "DateUtils.from(it.startDate)");
            Double payAmount = income.getPayAmount();
            // A missing pay amount throws before unboxing, so one incomplete income entry stops
            // the whole submission.
            if (payAmount == null) {
                Intrinsics.throwNpe();
            }
            double amount = payAmount;
            com.prilelin.api.models.Income.Frequency payFrequency = income.getPayFrequency();
            com.prilelin.api.models.Income.IncomeType incomeType = income.getIncomeType();
            apiIncomes.add(new com.prilelin.api.models.Income(startDate, amount, payFrequency, incomeType));
        }

        // The event is tracked once both lists have converted, whether or not the returned
        // Completable is ever subscribed or succeeds.
        analyticsHub.track(TodosAnalyticsEvents.INSTANCE.getEmploymentAndIncomeSubmitted());
        return incomeRepo.submitIncomes(apiEmployments, apiIncomes);
    }
}
