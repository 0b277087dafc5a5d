/*
 * Supplies SsnFormValidatorImpl for dependency injection from a single SsnValidator provider.
 * create wraps a provider in a new factory, and newSsnFormValidatorImpl builds directly from an
 * instance.
 */
package com.prilelin.features.prequal.user.ssn.domain;

import com.prilelin.ssn.validation.SsnValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SsnFormValidatorImpl_Factory implements Factory<SsnFormValidatorImpl> {
  private final Provider<SsnValidator> ssnValidatorProvider;

  public SsnFormValidatorImpl_Factory(Provider<SsnValidator> ssnValidatorProvider) {
    this.ssnValidatorProvider = ssnValidatorProvider;
  }

  @Override
  public SsnFormValidatorImpl get() {
    // Creates a new validator on each call around whatever the provider returns at that moment. If
    // the provider returns null, the constructor throws.
    return new SsnFormValidatorImpl(ssnValidatorProvider.get());
  }

  public static SsnFormValidatorImpl_Factory create(
      Provider<SsnValidator> ssnValidatorProvider) {
    return new SsnFormValidatorImpl_Factory(ssnValidatorProvider);
  }

  public static SsnFormValidatorImpl newSsnFormValidatorImpl(SsnValidator ssnValidator) {
    return new SsnFormValidatorImpl(ssnValidator);
  }
}
