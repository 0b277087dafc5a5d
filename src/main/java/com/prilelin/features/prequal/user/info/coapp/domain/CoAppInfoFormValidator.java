/*
 * Contract for turning a filled co-applicant form into either a validated CoApplicant or the set
 * of every field error found. Each error is tagged by its slot in a seven-way union, so callers
 * can tell which field failed by the slot it sits in.
 */
package com.prilelin.features.prequal.user.info.coapp.domain;

import arrow.core.Either;

import com.prilelin.features.prequal.user.info.models.CoApplicant;
import com.prilelin.features.prequal.user.info.validators.address.UserAddressValidationError;
import com.prilelin.features.prequal.user.info.validators.dob.DOBValidationError;
import com.prilelin.features.prequal.user.info.validators.income.IncomeValidationError;
import com.prilelin.features.prequal.user.info.validators.name.first.FirstNameValidationError;
import com.prilelin.features.prequal.user.info.validators.name.last.LastNameValidationError;
import com.prilelin.features.prequal.user.info.validators.phone.PhoneNumberValidationError;

import io.andyfox.unions.Union7;

import java.util.Set;

public interface CoAppInfoFormValidator {
  /**
   * Left holds the errors as Union7 values whose slot order is first name, last name, phone, DOB,
   * income, address, email. Right holds the built CoApplicant.
   */
  Either<Set<Union7<FirstNameValidationError, LastNameValidationError, PhoneNumberValidationError, DOBValidationError, IncomeValidationError, UserAddressValidationError, CoApplicantEmailValidationError>>, CoApplicant> validateCoAppInfo(
      CoApplicantForm coApplicantForm);
}
