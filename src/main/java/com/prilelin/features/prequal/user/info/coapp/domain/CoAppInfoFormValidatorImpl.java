/*
 * Validates every field of a co-applicant form with its own injected validator and gathers all
 * failures rather than stopping at the first. Each field result is unpacked in turn: a success
 * keeps the value, and a failure is wrapped in the Union7 slot for that field and added to one
 * ordered set. Only when that set stays empty are the unpacked values assembled, with the housing
 * expense read straight from the form, into a CoApplicant on the Right. Otherwise the collected
 * errors are returned on the Left.
 */
package com.prilelin.features.prequal.user.info.coapp.domain;

import arrow.core.Either;
import arrow.core.EitherKt;
import arrow.core.PredefKt;

import com.prilelin.features.prequal.user.info.models.CoApplicant;
import com.prilelin.features.prequal.user.info.models.DOB;
import com.prilelin.features.prequal.user.info.models.Email;
import com.prilelin.features.prequal.user.info.models.FirstName;
import com.prilelin.features.prequal.user.info.models.Income;
import com.prilelin.features.prequal.user.info.models.LastName;
import com.prilelin.features.prequal.user.info.models.PhoneNumber;
import com.prilelin.features.prequal.user.info.models.UserAddress;
import com.prilelin.features.prequal.user.info.validators.address.UserAddressValidationError;
import com.prilelin.features.prequal.user.info.validators.address.UserAddressValidator;
import com.prilelin.features.prequal.user.info.validators.dob.DOBValidationError;
import com.prilelin.features.prequal.user.info.validators.dob.DOBValidator;
import com.prilelin.features.prequal.user.info.validators.income.CoAppIncomeValidator;
import com.prilelin.features.prequal.user.info.validators.income.IncomeValidationError;
import com.prilelin.features.prequal.user.info.validators.income.IncomeValidator;
import com.prilelin.features.prequal.user.info.validators.name.first.FirstNameValidationError;
import com.prilelin.features.prequal.user.info.validators.name.first.FirstNameValidator;
import com.prilelin.features.prequal.user.info.validators.name.last.LastNameValidationError;
import com.prilelin.features.prequal.user.info.validators.name.last.LastNameValidator;
import com.prilelin.features.prequal.user.info.validators.phone.PhoneNumberValidationError;
import com.prilelin.features.prequal.user.info.validators.phone.PhoneNumberValidator;

import io.andyfox.unions.Union7;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;

public final class CoAppInfoFormValidatorImpl implements CoAppInfoFormValidator {
  private final FirstNameValidator firstNameValidator;
  private final LastNameValidator lastNameValidator;
  private final PhoneNumberValidator phoneNumberValidator;
  private final DOBValidator dobValidator;
  private final UserAddressValidator addressValidator;
  /**
   * The injected instance is whichever IncomeValidator is bound under the CoAppIncomeValidator
   * qualifier, not the unqualified one.
   */
  private final IncomeValidator incomeValidator;
  private final CoApplicantEmailValidator coApplicantEmailValidator;
  
  @Inject()
  public CoAppInfoFormValidatorImpl(
  FirstNameValidator firstNameValidator,
  LastNameValidator lastNameValidator,
  PhoneNumberValidator phoneNumberValidator,
  DOBValidator dobValidator,
  UserAddressValidator addressValidator, @CoAppIncomeValidator()
  IncomeValidator incomeValidator,
  CoApplicantEmailValidator coApplicantEmailValidator) {
    super();
    this.firstNameValidator = firstNameValidator;
    this.lastNameValidator = lastNameValidator;
    this.phoneNumberValidator = phoneNumberValidator;
    this.dobValidator = dobValidator;
    this.addressValidator = addressValidator;
    this.incomeValidator = incomeValidator;
    this.coApplicantEmailValidator = coApplicantEmailValidator;
  }
  
  @java.lang.Override()
  public arrow.core.Either<java.util.Set<Union7<FirstNameValidationError, LastNameValidationError, PhoneNumberValidationError, DOBValidationError, IncomeValidationError, UserAddressValidationError, CoApplicantEmailValidationError>>, CoApplicant> validateCoAppInfo(
  CoApplicantForm coApplicantForm) {
    // All seven validators run up front, before any result is inspected. A form with several bad
    // fields therefore reports every one of them.
    Either<FirstNameValidationError, FirstName> firstNameResult = firstNameValidator.validateFirstName(coApplicantForm.getLegalFirstName());
    Either<LastNameValidationError, LastName> lastNameResult = lastNameValidator.validateLastName(coApplicantForm.getLegalLastName());
    Either<PhoneNumberValidationError, PhoneNumber> phoneNumberResult = phoneNumberValidator.validatePhoneNumber(coApplicantForm.getPhoneNumber());
    // Unlike the other validators, this one returns a set of errors on failure, so one bad address
    // can add several entries.
    Either<Set<UserAddressValidationError>, UserAddress> addressResult = addressValidator.validateAddressFields(coApplicantForm.getAddressLine1(),
        coApplicantForm.getAptSuite(), coApplicantForm.getCity(), coApplicantForm.getState(),
        coApplicantForm.getZip());
    Either<IncomeValidationError, Income> incomeResult = incomeValidator.validateIncome(coApplicantForm.getIncomeForm());
    Either<DOBValidationError, DOB> dobResult = dobValidator.validateDOB(coApplicantForm.getDob());
    Either<CoApplicantEmailValidationError, Email> emailResult = coApplicantEmailValidator.validateEmail(coApplicantForm.getEmail());

    // Every field is validated; all errors are collected before deciding the result.
    Set errors = new LinkedHashSet();

    FirstName firstName;
    if (firstNameResult instanceof Either.Right) {
      // identity returns its argument unchanged, so this just unwraps the Right value.
      firstName = (FirstName) PredefKt.identity(((Either.Right) firstNameResult).getB());
    } else {
      FirstNameValidationError error = (FirstNameValidationError) ((Either.Left) firstNameResult).getA();
      // The Union7 slot must match the type position in the return signature: first name uses
      // first, last name second, phone third, DOB fourth, income fifth, address sixth, email
      // seventh.
      errors.add(Union7.first(error));
      // The null placeholder is only ever used when errors is empty, and that branch is never
      // taken for a field that set one here.
      firstName = null;
    }

    LastName lastName;
    if (lastNameResult instanceof Either.Right) {
      lastName = (LastName) PredefKt.identity(((Either.Right) lastNameResult).getB());
    } else {
      LastNameValidationError error = (LastNameValidationError) ((Either.Left) lastNameResult).getA();
      errors.add(Union7.second(error));
      lastName = null;
    }

    PhoneNumber phoneNumber;
    if (phoneNumberResult instanceof Either.Right) {
      phoneNumber = (PhoneNumber) PredefKt.identity(((Either.Right) phoneNumberResult).getB());
    } else {
      PhoneNumberValidationError error = (PhoneNumberValidationError) ((Either.Left) phoneNumberResult).getA();
      errors.add(Union7.third(error));
      phoneNumber = null;
    }

    DOB dob;
    if (dobResult instanceof Either.Right) {
      dob = (DOB) PredefKt.identity(((Either.Right) dobResult).getB());
    } else {
      DOBValidationError error = (DOBValidationError) ((Either.Left) dobResult).getA();
      errors.add(Union7.fourth(error));
      dob = null;
    }

    Income income;
    if (incomeResult instanceof Either.Right) {
      income = (Income) PredefKt.identity(((Either.Right) incomeResult).getB());
    } else {
      IncomeValidationError error = (IncomeValidationError) ((Either.Left) incomeResult).getA();
      errors.add(Union7.fifth(error));
      income = null;
    }

    UserAddress address;
    if (addressResult instanceof Either.Right) {
      address = (UserAddress) PredefKt.identity(((Either.Right) addressResult).getB());
    } else {
      // Each address error goes into slot six in the order the set yields them. For example, a bad
      // city and a bad zip add two sixth-slot entries.
      Iterator iterator = CollectionsKt.asSequence((Iterable) (Set) ((Either.Left) addressResult).getA()).iterator();
      while (iterator.hasNext()) {
        UserAddressValidationError error = (UserAddressValidationError) iterator.next();
        errors.add(Union7.sixth(error));
      }
      address = null;
    }

    // Initialized up front, unlike the other fields; the failure branch leaves it null.
    Email email = null;
    if (emailResult instanceof Either.Right) {
      email = (Email) PredefKt.identity(((Either.Right) emailResult).getB());
    } else {
      CoApplicantEmailValidationError error = (CoApplicantEmailValidationError) ((Either.Left) emailResult).getA();
      errors.add(Union7.seventh(error));
    }

    // Worked case: a bad first name and a bad phone leave errors as first(e1) then third(e2), so
    // the Left is returned. With no failures, the Right carries all eight values.
    Either result;
    if (errors.isEmpty()) {
      // The monthly housing expense has no validator; the form's int value is passed through as
      // is.
      int monthlyHousingExpense = coApplicantForm.getMonthlyHousingExpense();
      result = EitherKt.right(new CoApplicant(firstName, lastName, address, phoneNumber, income, monthlyHousingExpense, dob, email));
    } else {
      // Copies the collected errors into a new set before returning them, so the caller does not
      // receive the mutable working set.
      result = EitherKt.left(CollectionsKt.toSet((Iterable) errors));
    }
    return result;
  }
}
