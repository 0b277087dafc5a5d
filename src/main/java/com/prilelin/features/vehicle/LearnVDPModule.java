/*
 * Declares the VehicleId qualifier, kept at runtime, and an abstract mapping from
 * LearnVDPFragmentViewModel to the LearnVDPViewModel interface.
 */
package com.prilelin.features.vehicle;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

public abstract class LearnVDPModule {

    @Qualifier
    @Retention(RetentionPolicy.RUNTIME)
    public @interface VehicleId {

    }

    public abstract LearnVDPViewModel provideViewModel(LearnVDPFragmentViewModel viewModel);

}
