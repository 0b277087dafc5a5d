/*
 * Supplies IncomeValidatorImpl to Dagger through one shared stateless factory. Both get and the
 * static helper build a new validator each time.
 */
package com.prilelin.features.prequal.user.info.validators.income;

import dagger.internal.Factory;

public final class IncomeValidatorImpl_Factory implements Factory<IncomeValidatorImpl> {
    private static final IncomeValidatorImpl_Factory INSTANCE = new IncomeValidatorImpl_Factory();

    @Override
    public IncomeValidatorImpl get() {
        return new IncomeValidatorImpl();
    }

    public static IncomeValidatorImpl_Factory create() {
        return INSTANCE;
    }

    public static IncomeValidatorImpl newIncomeValidatorImpl() {
        return new IncomeValidatorImpl();
    }
}
