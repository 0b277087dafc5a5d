/*
 * Checks a co-applicant email in two stages. The general email validator must accept the format
 * first; only then is the address compared against the email of the session's current user. A
 * format failure stops there and is reported as InvalidEmailFormat. A match yields
 * MatchesPrimaryApplicantsEmail. Otherwise the validated Email is returned on the Right.
 */
package com.prilelin.features.prequal.user.info.coapp.domain;

import arrow.core.EitherKt;

import com.prilelin.api.models.User;
import com.prilelin.features.prequal.user.info.models.Email;
import com.prilelin.features.prequal.user.info.validators.email.EmailValidationError;
import com.prilelin.features.prequal.user.info.validators.email.EmailValidator;
import com.prilelin.repos.me.SessionRepository;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class CoApplicantEmailValidatorImpl implements CoApplicantEmailValidator {
  private final EmailValidator emailValidator;
  private final SessionRepository meRepo;
  
  @Inject()
  public CoApplicantEmailValidatorImpl(
  EmailValidator emailValidator,
  SessionRepository meRepo) {
    super();
    this.emailValidator = emailValidator;
    this.meRepo = meRepo;
  }
  
  @java.lang.Override()
  public arrow.core.Either<CoApplicantEmailValidationError, Email> validateEmail(
  java.lang.String coApplicantEmail) {
    // Whatever EmailValidationError comes back is collapsed into the single InvalidEmailFormat
    // case, and its specific detail is dropped.
    arrow.core.Either<EmailValidationError, Email> emailResult = emailValidator.validateEmail(coApplicantEmail);
    arrow.core.Either result;
    if (emailResult instanceof arrow.core.Either.Right) {
      result = validatePrimaryUserEmailWithCoAppEmail((Email) ((arrow.core.Either.Right) emailResult).getB());
    } else {
      result = EitherKt.left(CoApplicantEmailValidationError.InvalidEmailFormat.INSTANCE);
    }
    return result;
  }
  
  // The co-applicant may not reuse the signed-in primary applicant's email.
  private final arrow.core.Either<CoApplicantEmailValidationError, Email> validatePrimaryUserEmailWithCoAppEmail(Email email) {
    // The session user is read on every call, so the comparison reflects whoever is signed in at
    // that moment.
    User me = meRepo.getMe();
    arrow.core.Either result;
    if (Intrinsics.areEqual(me.getEmail(), email.getValue())) {
      result = arrow.core.Either.Companion.left(CoApplicantEmailValidationError.MatchesPrimaryApplicantsEmail.INSTANCE);
    } else {
      result = arrow.core.Either.Companion.right(email);
    }
    return result;
  }
}
