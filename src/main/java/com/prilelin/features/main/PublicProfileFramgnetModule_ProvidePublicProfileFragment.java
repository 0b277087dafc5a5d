/*
 * AndroidInjector subcomponent declaration for PublicProfileFragment, with its Builder mapped to
 * AndroidInjector.Factory so create(fragment) yields the injector.
 */
package com.prilelin.features.main;

import com.prilelin.features.account.publicprofile.PublicProfileFragment;

import dagger.android.AndroidInjector;

public abstract class PublicProfileFramgnetModule_ProvidePublicProfileFragment {
  /**
   * The private constructor blocks instantiation, so only the abstract mapping and the nested
   * types are used.
   */
  private PublicProfileFramgnetModule_ProvidePublicProfileFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PublicProfileFragmentSubcomponent.Builder builder);

  public interface PublicProfileFragmentSubcomponent extends AndroidInjector<PublicProfileFragment> {
    abstract class Builder extends AndroidInjector.Builder<PublicProfileFragment> {}
  }
}
