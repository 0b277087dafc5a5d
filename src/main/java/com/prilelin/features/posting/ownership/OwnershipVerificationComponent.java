/*
 * Dagger component, bound to the ownership verification scope, that injects the fragment's
 * dependencies.
 */
package com.prilelin.features.posting.ownership;

@OwnershipVerificationScope
public abstract interface OwnershipVerificationComponent {

    void inject(OwnershipVerificationFragment ownershipVerificationFragment);
}
