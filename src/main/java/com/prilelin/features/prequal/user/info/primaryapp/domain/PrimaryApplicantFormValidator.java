/*
 * Declares the contract for turning a filled-in primary applicant form into either a
 * PrimaryApplicant or the set of field errors.
 */
package com.prilelin.features.prequal.user.info.primaryapp.domain;

import arrow.core.Either;

import com.prilelin.features.prequal.user.info.models.PrimaryApplicant;
import com.prilelin.features.prequal.user.info.validators.address.UserAddressValidationError;
import com.prilelin.features.prequal.user.info.validators.dob.DOBValidationError;
import com.prilelin.features.prequal.user.info.validators.income.IncomeValidationError;
import com.prilelin.features.prequal.user.info.validators.name.first.FirstNameValidationError;
import com.prilelin.features.prequal.user.info.validators.name.last.LastNameValidationError;
import com.prilelin.features.prequal.user.info.validators.phone.PhoneNumberValidationError;

import io.andyfox.unions.Union6;

import java.util.Set;

public interface PrimaryApplicantFormValidator {

    /**
     * Right carries the built applicant, and Left carries every error found. Each error sits in a
     * Union6 slot by field kind, in the order first name, last name, phone, DOB, income, address.
     */
    Either<Set<Union6<FirstNameValidationError, LastNameValidationError, PhoneNumberValidationError, DOBValidationError, IncomeValidationError, UserAddressValidationError>>, PrimaryApplicant> validateUserInfo(PrimaryApplicantForm primaryUserInfoForm);
}
