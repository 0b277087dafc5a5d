/*
 * Defines the contract for the co-applicant domain layer as an MVI ViewModel typed by
 * CoApplicantRequest and a three-way union of outputs: a validation outcome, a CoApplicantForm, or
 * a UserAddress.
 */
package com.prilelin.features.prequal.user.info.coapp.domain;

import arrow.core.Either;

import com.prilelin.features.prequal.user.info.models.CoApplicant;
import com.prilelin.features.prequal.user.info.models.UserAddress;
import com.prilelin.features.prequal.user.info.validators.address.UserAddressValidationError;
import com.prilelin.features.prequal.user.info.validators.dob.DOBValidationError;
import com.prilelin.features.prequal.user.info.validators.income.IncomeValidationError;
import com.prilelin.features.prequal.user.info.validators.name.first.FirstNameValidationError;
import com.prilelin.features.prequal.user.info.validators.name.last.LastNameValidationError;
import com.prilelin.features.prequal.user.info.validators.phone.PhoneNumberValidationError;
import com.prilelin.mvi.base.ViewModel;

import io.andyfox.unions.Union3;
import io.andyfox.unions.Union7;

import java.util.Set;

/**
 * The first union arm is an Arrow Either. Its left side is a set of field errors, each one of
 * seven validator error kinds, so several fields can fail together. Its right side is a valid
 * CoApplicant.
 */
public interface CoApplicantUseCase extends ViewModel<Union3<? extends Either<? extends Set<? extends Union7<? extends FirstNameValidationError, ? extends LastNameValidationError, ? extends PhoneNumberValidationError, ? extends DOBValidationError, ? extends IncomeValidationError, ? extends UserAddressValidationError, ? extends CoApplicantEmailValidationError>>, ? extends CoApplicant>, ? extends CoApplicantForm, ? extends UserAddress>, CoApplicantRequest> {
}
