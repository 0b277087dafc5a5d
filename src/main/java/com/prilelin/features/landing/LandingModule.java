/*
 * Declares that a LandingActivityViewModel can be supplied wherever a LandingViewModel is
 * required.
 */
package com.prilelin.features.landing;

public abstract class LandingModule {

    public abstract LandingViewModel provideViewModel(LandingActivityViewModel viewModel);
}
