/*
 * Names PublicProfileFragment through one abstract method and holds no fields or logic.
 */
package com.prilelin.features.main;

import com.prilelin.features.account.publicprofile.PublicProfileFragment;

public abstract class PublicProfileFramgnetModule {

    public abstract PublicProfileFragment providePublicProfileFragment();

}
