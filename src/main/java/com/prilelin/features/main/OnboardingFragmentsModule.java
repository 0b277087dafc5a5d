/*
 * Names ImageSwitcherFragment through one abstract method and holds no state or logic.
 */
package com.prilelin.features.main;

import com.prilelin.features.onboarding.ImageSwitcherFragment;

public abstract class OnboardingFragmentsModule {
    public abstract ImageSwitcherFragment provideImageSwitcherFragment();
}
