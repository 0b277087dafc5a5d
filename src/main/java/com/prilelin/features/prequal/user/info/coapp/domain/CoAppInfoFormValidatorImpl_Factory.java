/*
 * Dependency-graph factory for CoAppInfoFormValidatorImpl. It holds one provider per field
 * validator (name, phone, DOB, address, income and co-applicant email) and resolves them only when
 * get() is called. Every get() builds a new validator from freshly resolved dependencies. The
 * static helpers either wrap providers in a factory or build the validator directly from resolved
 * instances.
 */
package com.prilelin.features.prequal.user.info.coapp.domain;

import com.prilelin.features.prequal.user.info.validators.address.UserAddressValidator;
import com.prilelin.features.prequal.user.info.validators.dob.DOBValidator;
import com.prilelin.features.prequal.user.info.validators.income.IncomeValidator;
import com.prilelin.features.prequal.user.info.validators.name.first.FirstNameValidator;
import com.prilelin.features.prequal.user.info.validators.name.last.LastNameValidator;
import com.prilelin.features.prequal.user.info.validators.phone.PhoneNumberValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoAppInfoFormValidatorImpl_Factory implements Factory<CoAppInfoFormValidatorImpl> {
  private final Provider<FirstNameValidator> firstNameValidatorProvider;

  private final Provider<LastNameValidator> lastNameValidatorProvider;

  private final Provider<PhoneNumberValidator> phoneNumberValidatorProvider;

  private final Provider<DOBValidator> dobValidatorProvider;

  private final Provider<UserAddressValidator> addressValidatorProvider;

  /**
   * The factory accepts whatever IncomeValidator provider it is given. The CoAppIncomeValidator
   * qualifier sits only on the Impl constructor parameter, so the graph must wire the qualified
   * binding into this slot.
   */
  private final Provider<IncomeValidator> incomeValidatorProvider;

  private final Provider<CoApplicantEmailValidator> coApplicantEmailValidatorProvider;

  public CoAppInfoFormValidatorImpl_Factory(
      Provider<FirstNameValidator> firstNameValidatorProvider,
      Provider<LastNameValidator> lastNameValidatorProvider,
      Provider<PhoneNumberValidator> phoneNumberValidatorProvider,
      Provider<DOBValidator> dobValidatorProvider,
      Provider<UserAddressValidator> addressValidatorProvider,
      Provider<IncomeValidator> incomeValidatorProvider,
      Provider<CoApplicantEmailValidator> coApplicantEmailValidatorProvider) {
    this.firstNameValidatorProvider = firstNameValidatorProvider;
    this.lastNameValidatorProvider = lastNameValidatorProvider;
    this.phoneNumberValidatorProvider = phoneNumberValidatorProvider;
    this.dobValidatorProvider = dobValidatorProvider;
    this.addressValidatorProvider = addressValidatorProvider;
    this.incomeValidatorProvider = incomeValidatorProvider;
    this.coApplicantEmailValidatorProvider = coApplicantEmailValidatorProvider;
  }

  /**
   * Resolves each provider in declaration order and passes the results to the constructor
   * positionally. Every parameter has a distinct type, so a misordered call fails to compile.
   */
  @Override
  public CoAppInfoFormValidatorImpl get() {
    return new CoAppInfoFormValidatorImpl(
        firstNameValidatorProvider.get(),
        lastNameValidatorProvider.get(),
        phoneNumberValidatorProvider.get(),
        dobValidatorProvider.get(),
        addressValidatorProvider.get(),
        incomeValidatorProvider.get(),
        coApplicantEmailValidatorProvider.get());
  }

  /**
   * Static entry point that wraps the seven providers in a new factory, in the same order as the
   * constructor.
   */
  public static CoAppInfoFormValidatorImpl_Factory create(
      Provider<FirstNameValidator> firstNameValidatorProvider,
      Provider<LastNameValidator> lastNameValidatorProvider,
      Provider<PhoneNumberValidator> phoneNumberValidatorProvider,
      Provider<DOBValidator> dobValidatorProvider,
      Provider<UserAddressValidator> addressValidatorProvider,
      Provider<IncomeValidator> incomeValidatorProvider,
      Provider<CoApplicantEmailValidator> coApplicantEmailValidatorProvider) {
    return new CoAppInfoFormValidatorImpl_Factory(firstNameValidatorProvider, lastNameValidatorProvider, phoneNumberValidatorProvider, dobValidatorProvider, addressValidatorProvider, incomeValidatorProvider, coApplicantEmailValidatorProvider);
  }

  /**
   * Builds the validator directly from resolved instances without going through providers.
   */
  public static CoAppInfoFormValidatorImpl newCoAppInfoFormValidatorImpl(
      FirstNameValidator firstNameValidator,
      LastNameValidator lastNameValidator,
      PhoneNumberValidator phoneNumberValidator,
      DOBValidator dobValidator,
      UserAddressValidator addressValidator,
      IncomeValidator incomeValidator,
      CoApplicantEmailValidator coApplicantEmailValidator) {
    return new CoAppInfoFormValidatorImpl(firstNameValidator, lastNameValidator, phoneNumberValidator, dobValidator, addressValidator, incomeValidator, coApplicantEmailValidator);
  }
}
