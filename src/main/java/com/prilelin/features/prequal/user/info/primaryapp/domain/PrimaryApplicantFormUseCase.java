/*
 * Declares the use-case contract for the primary applicant form as a ViewModel whose type
 * arguments are a result union and PrimaryApplicantFormRequest.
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
import com.prilelin.mvi.base.ViewModel;

import io.andyfox.unions.Union2;
import io.andyfox.unions.Union6;

import java.util.Set;

/**
 * The first type argument is a two-way union: either a validation outcome or an
 * InitialUserDataResponse. In the validation outcome, Left holds a set of field errors and Right
 * holds a PrimaryApplicant. The errors share one Union6 in the order first name, last name, phone,
 * DOB, income, address.
 */
public interface PrimaryApplicantFormUseCase extends ViewModel<Union2<? extends Either<? extends Set<? extends Union6<? extends FirstNameValidationError, ? extends LastNameValidationError, ? extends PhoneNumberValidationError, ? extends DOBValidationError, ? extends IncomeValidationError, ? extends UserAddressValidationError>>, ? extends PrimaryApplicant>, ? extends InitialUserDataResponse>, PrimaryApplicantFormRequest> {
}
