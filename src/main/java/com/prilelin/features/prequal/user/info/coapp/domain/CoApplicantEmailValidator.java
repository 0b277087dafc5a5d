/*
 * Contract for checking a co-applicant's email string and returning either an error or an Email.
 */
package com.prilelin.features.prequal.user.info.coapp.domain;

import arrow.core.Either;

import com.prilelin.features.prequal.user.info.models.Email;

public interface CoApplicantEmailValidator {
  Either<CoApplicantEmailValidationError, Email> validateEmail(
      String coApplicantEmail);
}
