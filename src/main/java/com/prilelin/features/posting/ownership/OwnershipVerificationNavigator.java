/*
 * Navigation callbacks the ownership verification view model uses to leave the screen, implemented
 * by the activity.
 */
package com.prilelin.features.posting.ownership;

public abstract interface OwnershipVerificationNavigator {

    void navigateToNewListingFlow();

    void exit();

    void navigateToChangeUsername();

    void navigateToContactSupport(String phoneNumber);
}
