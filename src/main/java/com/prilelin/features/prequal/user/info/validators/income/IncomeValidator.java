/*
 * Declares a check that turns an income form into typed Income or an IncomeValidationError.
 */
package com.prilelin.features.prequal.user.info.validators.income;

import arrow.core.Either;

import com.prilelin.features.prequal.user.info.models.Income;
import com.prilelin.features.prequal.user.info.models.IncomeForm;

public interface IncomeValidator {
    Either<IncomeValidationError, Income> validateIncome(IncomeForm incomeForm);
}
