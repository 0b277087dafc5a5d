/*
 * Binds the interface to NewListingAskingPriceFragmentViewModel, so injecting
 * NewListingAskingPriceViewModel supplies that class.
 */
package com.prilelin.features.posting;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class NewListingAskingPriceModule {
    @Binds
    public abstract NewListingAskingPriceViewModel provideViewModel(NewListingAskingPriceFragmentViewModel viewModel);
}
