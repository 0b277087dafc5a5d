/*
 * Checks a raw SSN string with the injected SsnValidator and wraps the outcome in an Either. The
 * left side holds a set of form errors, and the right side holds an Ssn built from the same
 * string. The injected validator is the only check made. The left set therefore holds at most the
 * single InvalidSsn value, and the result is right exactly when that validator does not return
 * Left.
 */
package com.prilelin.features.prequal.user.ssn.domain;

import arrow.core.Either;
import arrow.core.EitherKt;

import com.prilelin.features.prequal.user.ssn.domain.models.SsnFormValidationError;
import com.prilelin.ssn.model.Ssn;
import com.prilelin.ssn.validation.SsnValidator;

import java.util.LinkedHashSet;
import java.util.Set;

import javax.inject.Inject;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class SsnFormValidatorImpl implements SsnFormValidator {
   private final SsnValidator ssnValidator;

   @Inject
   public SsnFormValidatorImpl(SsnValidator ssnValidator) {
      Intrinsics.checkParameterIsNotNull(ssnValidator, "ssnValidator");
      this.ssnValidator = ssnValidator;
   }

   @Override
   public Either<Set<SsnFormValidationError>, Ssn> validateForm(String ssn) {
      // A null input throws here, before the validator is called.
      Intrinsics.checkParameterIsNotNull(ssn, "ssn");
      // LinkedHashSet keeps errors in the order they are added and ignores duplicates.
      Set<SsnFormValidationError> errors = new LinkedHashSet<>();
      // InvalidSsn is added only when the validator returns Left.
      if(this.ssnValidator.validate(ssn).isLeft()) {
         errors.add(SsnFormValidationError.InvalidSsn);
      }

      boolean noErrors = errors.isEmpty();
      Either result;
      if(noErrors) {
         // The Ssn wraps the input string as given, with no trimming or reformatting in this
         // method.
         result = EitherKt.right(new Ssn(ssn));
      } else {
         if(noErrors) {
            throw new NoWhenBranchMatchedException();
         }

         result = EitherKt.left(errors);
      }

      return result;
   }
}
