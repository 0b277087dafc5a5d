/*
 * Lets the refinance notifications screen open either the co-applicant's or the primary
 * applicant's view.
 */
package com.prilelin.features.todos.overview;

public interface RefiNotificationsNavigator {

    void openCoApplicant();

    void openPrimaryApplicant();

}
