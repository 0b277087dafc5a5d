/*
 * Builds PrimaryApplicantFormValidatorImpl instances for Dagger from six validator providers.
 * get() reads each provider once and passes the results by position to the validator constructor,
 * giving a new validator per call. create() wraps ready providers in a factory, and
 * newPrimaryApplicantFormValidatorImpl() builds the validator from plain values. The constructor's
 * qualifier on the income validator does not appear in this factory's parameter types.
 */
package com.prilelin.features.prequal.user.info.primaryapp.domain;

import com.prilelin.features.prequal.user.info.validators.address.UserAddressValidator;
import com.prilelin.features.prequal.user.info.validators.dob.DOBValidator;
import com.prilelin.features.prequal.user.info.validators.income.IncomeValidator;
import com.prilelin.features.prequal.user.info.validators.name.first.FirstNameValidator;
import com.prilelin.features.prequal.user.info.validators.name.last.LastNameValidator;
import com.prilelin.features.prequal.user.info.validators.phone.PhoneNumberValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrimaryApplicantFormValidatorImpl_Factory implements Factory<PrimaryApplicantFormValidatorImpl> {
  /**
   * Supplies the first-name validator, the first constructor argument.
   */
  private final Provider<FirstNameValidator> firstNameValidatorProvider;

  private final Provider<LastNameValidator> lastNameValidatorProvider;

  private final Provider<PhoneNumberValidator> phoneNumberValidatorProvider;

  /**
   * Supplies the DOB validator, which the constructor takes fourth, before the address and income
   * validators.
   */
  private final Provider<DOBValidator> dobValidatorProvider;

  private final Provider<UserAddressValidator> addressValidatorProvider;

  /**
   * Supplies the income validator, passed last.
   */
  private final Provider<IncomeValidator> incomeValidatorProvider;

  public PrimaryApplicantFormValidatorImpl_Factory(Provider<FirstNameValidator> firstNameValidatorProvider,
      Provider<LastNameValidator> lastNameValidatorProvider,
      Provider<PhoneNumberValidator> phoneNumberValidatorProvider,
      Provider<DOBValidator> dobValidatorProvider,
      Provider<UserAddressValidator> addressValidatorProvider,
      Provider<IncomeValidator> incomeValidatorProvider) {
    this.firstNameValidatorProvider = firstNameValidatorProvider;
    this.lastNameValidatorProvider = lastNameValidatorProvider;
    this.phoneNumberValidatorProvider = phoneNumberValidatorProvider;
    this.dobValidatorProvider = dobValidatorProvider;
    this.addressValidatorProvider = addressValidatorProvider;
    this.incomeValidatorProvider = incomeValidatorProvider;
  }

  @Override
  public PrimaryApplicantFormValidatorImpl get() {
    return new PrimaryApplicantFormValidatorImpl(firstNameValidatorProvider.get(), lastNameValidatorProvider.get(), phoneNumberValidatorProvider.get(), dobValidatorProvider.get(), addressValidatorProvider.get(), incomeValidatorProvider.get());
  }

  /**
   * Only stores the providers; no validator is requested until get() runs.
   */
  public static PrimaryApplicantFormValidatorImpl_Factory create(
      Provider<FirstNameValidator> firstNameValidatorProvider,
      Provider<LastNameValidator> lastNameValidatorProvider,
      Provider<PhoneNumberValidator> phoneNumberValidatorProvider,
      Provider<DOBValidator> dobValidatorProvider,
      Provider<UserAddressValidator> addressValidatorProvider,
      Provider<IncomeValidator> incomeValidatorProvider) {
    return new PrimaryApplicantFormValidatorImpl_Factory(firstNameValidatorProvider, lastNameValidatorProvider, phoneNumberValidatorProvider, dobValidatorProvider, addressValidatorProvider, incomeValidatorProvider);
  }

  /**
   * Direct construction path with no providers; its parameter order must stay aligned with the
   * validator constructor.
   */
  public static PrimaryApplicantFormValidatorImpl newPrimaryApplicantFormValidatorImpl(
      FirstNameValidator firstNameValidator, LastNameValidator lastNameValidator,
      PhoneNumberValidator phoneNumberValidator, DOBValidator dobValidator,
      UserAddressValidator addressValidator, IncomeValidator incomeValidator) {
    return new PrimaryApplicantFormValidatorImpl(firstNameValidator, lastNameValidator, phoneNumberValidator, dobValidator, addressValidator, incomeValidator);
  }
}
