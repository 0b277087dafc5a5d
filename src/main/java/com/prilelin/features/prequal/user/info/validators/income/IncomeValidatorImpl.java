/*
 * Validates an income form strictly. The text must pass IncomeParser's check, and then its parsed
 * integer is wrapped as Annual or Monthly income according to the form's frequency. Empty text and
 * zero get no special handling here; whatever isValidIncome rejects becomes Left.
 */
package com.prilelin.features.prequal.user.info.validators.income;

import arrow.core.Either;

import com.prilelin.common.format.IncomeParser;
import com.prilelin.features.prequal.user.info.models.Income;
import com.prilelin.features.prequal.user.info.models.IncomeForm;
import com.prilelin.features.prequal.user.info.models.IncomeFrequency;

import javax.inject.Inject;

import kotlin.NoWhenBranchMatchedException;

public final class IncomeValidatorImpl implements IncomeValidator {
    @Inject
    public IncomeValidatorImpl() {
    }

    @Override
    public Either<IncomeValidationError, Income> validateIncome(IncomeForm incomeForm) {
        if (IncomeParser.INSTANCE.isValidIncome(incomeForm.getValue())) {
            int parseIncomeInt = IncomeParser.INSTANCE.parseIncomeInt(incomeForm.getValue());
            IncomeFrequency frequency = incomeForm.getFrequency();
            Income income;
            switch (frequency) {
                case Annual:
                    income = new Income.Annual(parseIncomeInt);
                    break;
                case Monthly:
                    income = new Income.Monthly(parseIncomeInt);
                    break;
                default:
                    // Thrown for any frequency other than the two handled, and not caught here.
                    throw new NoWhenBranchMatchedException();
            }
            // A parsed value of 0 is wrapped like any other amount rather than mapped to a
            // separate case.
            return Either.Companion.right(income);
        }
        // Every rejection returns the same shared error instance.
        return Either.Companion.left(IncomeValidationError.INSTANCE);
    }
}
