/*
 * Supplies EmailValidatorImpl to Dagger through one shared stateless factory. Its get method and
 * its static helper each create a new validator.
 */
package com.prilelin.features.prequal.user.info.validators.email;

import dagger.internal.Factory;

public final class EmailValidatorImpl_Factory implements Factory<EmailValidatorImpl> {
    private static final EmailValidatorImpl_Factory INSTANCE = new EmailValidatorImpl_Factory();

    @Override
    public EmailValidatorImpl get() {
        return new EmailValidatorImpl();
    }

    public static EmailValidatorImpl_Factory create() {
        return INSTANCE;
    }

    public static EmailValidatorImpl newEmailValidatorImpl() {
        return new EmailValidatorImpl();
    }
}
