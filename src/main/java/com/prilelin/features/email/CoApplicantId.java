/*
 * Marks the injected integer holding the co-applicant id for this flow.
 */
package com.prilelin.features.email;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface CoApplicantId {
}
