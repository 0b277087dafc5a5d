package com.prilelin.features.prequal.user.ssn.domain;

import arrow.core.Either;

import com.prilelin.features.prequal.user.ssn.domain.models.SsnFormValidationError;
import com.prilelin.ssn.model.Ssn;

import java.util.Set;

/**
 * Left holds the collected errors and right holds the parsed Ssn. The two are never both present.
 */
public interface SsnFormValidator {
    /**
     * Validates an entire form for submission. If validation fails, it accumulates all
     * validation errors and returns them. Otherwise, validation returns the valid {@link Ssn}.
     */
    Either<Set<SsnFormValidationError>, Ssn> validateForm(String ssn);
}
