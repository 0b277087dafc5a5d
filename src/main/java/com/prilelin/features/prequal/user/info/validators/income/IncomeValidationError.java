/*
 * Defines one shared Throwable, reachable only through INSTANCE, that marks income text failing
 * validation.
 */
package com.prilelin.features.prequal.user.info.validators.income;

public final class IncomeValidationError extends Throwable {
    public static final IncomeValidationError INSTANCE = new IncomeValidationError();

    private IncomeValidationError() {
        super("Invalid income format");
    }
}
