/*
 * Lets the overview screen request navigation to the screen for a given applicant type.
 */
package com.prilelin.features.todos.overview;

import com.prilelin.api.models.ApplicantType;

public interface ApplicantOverviewNavigator {

    void navigateToApplicant(ApplicantType applicantType);

}
