/*
 * Subcomponent that injects an ImageSwitcherFragment, plus a declaration that exposes its Builder
 * as the factory.
 */
package com.prilelin.features.main;

import com.prilelin.features.onboarding.ImageSwitcherFragment;

import dagger.android.AndroidInjector;

public abstract class OnboardingFragmentsModule_ProvideImageSwitcherFragment {
  private OnboardingFragmentsModule_ProvideImageSwitcherFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ImageSwitcherFragmentSubcomponent.Builder builder);

  /**
   * Extends AndroidInjector, so its single inherited method is inject(ImageSwitcherFragment), and
   * it declares nothing else.
   */
  public interface ImageSwitcherFragmentSubcomponent extends AndroidInjector<ImageSwitcherFragment> {
    abstract class Builder extends AndroidInjector.Builder<ImageSwitcherFragment> {}
  }
}
