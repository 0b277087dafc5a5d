/*
 * Names five posting fragments, one abstract method each, and holds no fields or logic. For each
 * method, a companion class named after this module and that method declares the AndroidInjector
 * subcomponent for that fragment.
 */
package com.prilelin.features.main;

import com.prilelin.features.posting.AdjustDetailsFragment;
import com.prilelin.features.posting.AskingPriceFragment;
import com.prilelin.features.posting.DescriptionFragment;
import com.prilelin.features.posting.PhotosFragment;
import com.prilelin.features.posting.TestDriveFragment;

public abstract class NewListingFragmentsModule {

    public abstract AskingPriceFragment provideAskingPriceFragment();

    public abstract PhotosFragment providePhotosFragment();

    public abstract AdjustDetailsFragment provideAdjustDetailsFragment();

    public abstract TestDriveFragment provideTestDriveFragment();

    public abstract DescriptionFragment provideDescriptionFragment();
}
