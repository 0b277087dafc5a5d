/*
 * Maps a ListingVDPFragmentViewModel argument to the ListingVDPViewModel interface type.
 */
package com.prilelin.features.vehicle;

public abstract class ListingVDPModule {
    public abstract ListingVDPViewModel provideViewModel(ListingVDPFragmentViewModel viewModel);
}
