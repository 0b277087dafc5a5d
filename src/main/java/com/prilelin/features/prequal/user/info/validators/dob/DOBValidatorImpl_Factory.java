/*
 * Supplies DOBValidatorImpl to Dagger through one shared stateless factory. Its get method and its
 * static helper each build a new validator.
 */
package com.prilelin.features.prequal.user.info.validators.dob;

import dagger.internal.Factory;

public final class DOBValidatorImpl_Factory implements Factory<DOBValidatorImpl> {
    private static final DOBValidatorImpl_Factory INSTANCE = new DOBValidatorImpl_Factory();

    @Override
    public DOBValidatorImpl get() {
        return new DOBValidatorImpl();
    }

    public static DOBValidatorImpl_Factory create() {
        return INSTANCE;
    }

    public static DOBValidatorImpl newDOBValidatorImpl() {
        return new DOBValidatorImpl();
    }
}
