/*
 * Marks the injected flag telling whether a co-applicant id was given.
 */
package com.prilelin.features.email;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface IsCoApplicant {
}
