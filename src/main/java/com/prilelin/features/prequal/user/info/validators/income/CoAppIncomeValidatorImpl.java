/*
 * Validates an income form in which an empty or zero value is allowed. Text that parses becomes
 * Annual or Monthly income according to the form's frequency, but zero and empty input both become
 * NotApplicable. Any other text is rejected with the shared IncomeValidationError.
 */
package com.prilelin.features.prequal.user.info.validators.income;

import arrow.core.Either;

import com.prilelin.common.format.IncomeParser;
import com.prilelin.features.prequal.user.info.models.Income;
import com.prilelin.features.prequal.user.info.models.IncomeForm;

import javax.inject.Inject;

import kotlin.NoWhenBranchMatchedException;

public final class CoAppIncomeValidatorImpl implements IncomeValidator {
    @Inject
    public CoAppIncomeValidatorImpl() {
    }

    @Override
    public Either<IncomeValidationError, Income> validateIncome(IncomeForm incomeForm) {
        Income income;
        if (IncomeParser.INSTANCE.isValidIncome(incomeForm.getValue())) {
            int parseIncomeInt = IncomeParser.INSTANCE.parseIncomeInt(incomeForm.getValue());
            switch (incomeForm.getFrequency()) {
                case Annual:
                    income = new Income.Annual(parseIncomeInt);
                    break;
                case Monthly:
                    income = new Income.Monthly(parseIncomeInt);
                    break;
                default:
                    // Reached for any frequency other than Annual or Monthly; it is not caught
                    // here.
                    throw new NoWhenBranchMatchedException();
            }
            // The typed income is built before the zero check, so an unhandled frequency still
            // throws even when the value is 0. For example, "0" with Annual gives NotApplicable.
            return parseIncomeInt == 0 ? Either.Companion.right(Income.NotApplicable.INSTANCE) : Either.Companion.right(income);
        } else if (incomeForm.getValue().length() == 0) {
            return Either.Companion.right(Income.NotApplicable.INSTANCE);
        } else {
            return Either.Companion.left(IncomeValidationError.INSTANCE);
        }
    }
}
