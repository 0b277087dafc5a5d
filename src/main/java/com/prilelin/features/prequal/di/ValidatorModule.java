/*
 * Lists, for each validator interface used in prequal forms, the implementation class that stands
 * behind it: the vehicle entry and vehicle details screens, the primary and co-applicant forms,
 * and field validators for address, income, date of birth, phone, email and names. Each abstract
 * method accepts an Impl and returns the interface, and there is no state or ordering between
 * them. IncomeValidator is the only interface that appears twice, and a qualifier annotation on
 * each of its methods separates the two.
 */
package com.prilelin.features.prequal.di;

import com.prilelin.features.prequal.user.info.coapp.domain.CoAppInfoFormValidator;
import com.prilelin.features.prequal.user.info.coapp.domain.CoAppInfoFormValidatorImpl;
import com.prilelin.features.prequal.user.info.coapp.domain.CoApplicantEmailValidator;
import com.prilelin.features.prequal.user.info.coapp.domain.CoApplicantEmailValidatorImpl;
import com.prilelin.features.prequal.user.info.primaryapp.domain.PrimaryApplicantFormValidator;
import com.prilelin.features.prequal.user.info.primaryapp.domain.PrimaryApplicantFormValidatorImpl;
import com.prilelin.features.prequal.user.info.validators.address.UserAddressValidator;
import com.prilelin.features.prequal.user.info.validators.address.UserAddressValidatorImpl;
import com.prilelin.features.prequal.user.info.validators.dob.DOBValidator;
import com.prilelin.features.prequal.user.info.validators.dob.DOBValidatorImpl;
import com.prilelin.features.prequal.user.info.validators.email.EmailValidator;
import com.prilelin.features.prequal.user.info.validators.email.EmailValidatorImpl;
import com.prilelin.features.prequal.user.info.validators.income.CoAppIncomeValidator;
import com.prilelin.features.prequal.user.info.validators.income.CoAppIncomeValidatorImpl;
import com.prilelin.features.prequal.user.info.validators.income.DefaultIncomeValidator;
import com.prilelin.features.prequal.user.info.validators.income.IncomeValidator;
import com.prilelin.features.prequal.user.info.validators.income.IncomeValidatorImpl;
import com.prilelin.features.prequal.user.info.validators.name.first.FirstNameValidator;
import com.prilelin.features.prequal.user.info.validators.name.first.FirstNameValidatorImpl;
import com.prilelin.features.prequal.user.info.validators.name.last.LastNameValidator;
import com.prilelin.features.prequal.user.info.validators.name.last.LastNameValidatorImpl;
import com.prilelin.features.prequal.user.info.validators.phone.PhoneNumberValidator;
import com.prilelin.features.prequal.user.info.validators.phone.PhoneNumberValidatorImpl;
import com.prilelin.features.prequal.vehicle.entry.domain.VehicleEntryValidator;
import com.prilelin.features.prequal.vehicle.entry.domain.VehicleEntryValidatorImpl;
import com.prilelin.features.prequal.vehicle.info.domain.RefiVehicleDetailsValidator;
import com.prilelin.features.prequal.vehicle.info.domain.RefiVehicleDetailsValidatorImpl;

public abstract class ValidatorModule {

  /**
   * Vehicle screen validators use a provide prefix and the others use bind, but all share the same
   * Impl-to-interface form.
   */
  public abstract VehicleEntryValidator
  provideVehicleEntryValidator(VehicleEntryValidatorImpl validator);

  public abstract RefiVehicleDetailsValidator
  provideRefiVehicleDetailsValidator(RefiVehicleDetailsValidatorImpl validator);

  /**
   * The form-level validators for primary and co-applicant are separate interfaces from the
   * per-field validators listed after them.
   */
  public abstract PrimaryApplicantFormValidator
  bindPrimaryApplicantFormValidator(PrimaryApplicantFormValidatorImpl validator);

  public abstract UserAddressValidator
  bindAddressValidator(UserAddressValidatorImpl validator);

  @DefaultIncomeValidator
  public abstract IncomeValidator
  bindDefaultIncomeValidator(IncomeValidatorImpl validator);

  @CoAppIncomeValidator
  public abstract IncomeValidator
  bindCoAppIncomeValidator(CoAppIncomeValidatorImpl validator);

  public abstract DOBValidator
  bindDOBValidator(DOBValidatorImpl validator);

  public abstract PhoneNumberValidator
  bindPhoneNumberValidator(PhoneNumberValidatorImpl validator);

  /**
   * The general EmailValidator, which is separate from the co-applicant email validator below;
   * both can be injected side by side because their interface types differ.
   */
  public abstract EmailValidator
  bindEmailValidator(EmailValidatorImpl validator);

  public abstract FirstNameValidator
  bindFirstNameValidator(FirstNameValidatorImpl validator);

  public abstract LastNameValidator
  bindLastNameValidator(LastNameValidatorImpl validator);

  /**
   * A distinct interface type, so no qualifier is needed to tell it apart from EmailValidator.
   */
  public abstract CoApplicantEmailValidator
  bindCoApplicantEmailValidator(CoApplicantEmailValidatorImpl validator);

  /**
   * The co-applicant counterpart to bindPrimaryApplicantFormValidator, declared as its own
   * interface.
   */
  public abstract CoAppInfoFormValidator
  bindCoAppFormValidator(CoAppInfoFormValidatorImpl validator);
}
