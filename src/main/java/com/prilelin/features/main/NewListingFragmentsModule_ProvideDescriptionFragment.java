/*
 * Declares how a DescriptionFragment gets its members injected: a subcomponent whose Builder
 * doubles as the factory.
 */
package com.prilelin.features.main;

import com.prilelin.features.posting.DescriptionFragment;

import dagger.android.AndroidInjector;

public abstract class NewListingFragmentsModule_ProvideDescriptionFragment {
  private NewListingFragmentsModule_ProvideDescriptionFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DescriptionFragmentSubcomponent.Builder builder);

  /**
   * Adds no members of its own, so inject(fragment), inherited from AndroidInjector, is its only
   * call.
   */
  public interface DescriptionFragmentSubcomponent extends AndroidInjector<DescriptionFragment> {
    abstract class Builder extends AndroidInjector.Builder<DescriptionFragment> {}
  }
}
