/*
 * Supplies CoAppIncomeValidatorImpl to Dagger. create always returns one shared stateless factory,
 * and both get and the static helper build a new validator each time.
 */
package com.prilelin.features.prequal.user.info.validators.income;

import dagger.internal.Factory;

public final class CoAppIncomeValidatorImpl_Factory implements Factory<CoAppIncomeValidatorImpl> {
    private static final CoAppIncomeValidatorImpl_Factory INSTANCE = new CoAppIncomeValidatorImpl_Factory();

    @Override
    public CoAppIncomeValidatorImpl get() {
        return new CoAppIncomeValidatorImpl();
    }

    public static CoAppIncomeValidatorImpl_Factory create() {
        return INSTANCE;
    }

    public static CoAppIncomeValidatorImpl newCoAppIncomeValidatorImpl() {
        return new CoAppIncomeValidatorImpl();
    }
}
