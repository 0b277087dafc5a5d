/*
 * Dagger factory for LastNameValidatorImpl: create() hands out one shared factory, while get() and
 * the static method each build a new validator that has no dependencies.
 */
package com.prilelin.features.prequal.user.info.validators.name.last;

import dagger.internal.Factory;

public final class LastNameValidatorImpl_Factory implements Factory<LastNameValidatorImpl> {
    private static final LastNameValidatorImpl_Factory INSTANCE = new LastNameValidatorImpl_Factory();

    @Override
    public LastNameValidatorImpl get() {
        return new LastNameValidatorImpl();
    }

    public static LastNameValidatorImpl_Factory create() {
        return INSTANCE;
    }

    public static LastNameValidatorImpl newLastNameValidatorImpl() {
        return new LastNameValidatorImpl();
    }
}
