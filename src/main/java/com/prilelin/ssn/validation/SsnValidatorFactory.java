/*
 * Dagger factory that builds a new SsnValidatorImpl on every get call, while create always returns
 * the same factory instance.
 */
package com.prilelin.ssn.validation;

import dagger.internal.Factory;

public final class SsnValidatorFactory implements Factory {
    private static final SsnValidatorFactory INSTANCE = new SsnValidatorFactory();

    @Override
    public Object get() {
        return provideInstance();
    }

    public SsnValidatorImpl provideInstance() {
        return new SsnValidatorImpl();
    }

    public static SsnValidatorFactory create() {
        return INSTANCE;
    }
}
